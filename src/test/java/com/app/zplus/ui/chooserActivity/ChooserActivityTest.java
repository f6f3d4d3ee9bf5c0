package com.app.zplus.ui.chooserActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.app.zplus.MyApp;
import com.app.zplus.R;
import com.app.zplus.data.sharedPreference.PreferencesHelper;
import com.bumptech.glide.Glide;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class ChooserActivityTest {

    @After
    public void tearDown() throws Exception {
        // lifecycle 2.2.0 keeps the first test's Application in this static
        Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        factory.setAccessible(true);
        factory.set(null, null);
        Glide.tearDown();
    }

    @Test
    public void homeShowsTheSignedInAccountOnTv() {
        home(false, 1);
    }

    @Test
    public void homeShowsTheSignedInAccountOnPhone() {
        home(true, 0);
    }

    private void home(boolean touchscreen, int deviceType) {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_TOUCHSCREEN, touchscreen);
        // what a successful sign-in stores
        PreferencesHelper prefs = MyApp.getPreferencesHelper();
        prefs.setUserName("viewer");
        prefs.setPassword("secret");
        prefs.setBaseUrl("http://media.host.example/");
        prefs.setPrefKeyExpireDate("1893456000");
        TimeZone.setDefault(TimeZone.getTimeZone("UTC")); // the screen shows dates in the default zone

        ChooserActivity home = Robolectric.setupActivity(ChooserActivity.class);

        assertEquals(deviceType, MyApp.getDeviceType(home));
        assertEquals("viewer", ((TextView) home.findViewById(R.id.usernameTv)).getText().toString());
        assertEquals("2030-01-01 00:00", ((TextView) home.findViewById(R.id.expirationDateValue)).getText().toString());
    }
}
