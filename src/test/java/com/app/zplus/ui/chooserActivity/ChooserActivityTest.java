package com.app.zplus.ui.chooserActivity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.app.zplus.MyApp;
import com.app.zplus.R;
import com.app.zplus.SignedIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class ChooserActivityTest {

    @Rule
    public SignedIn signedIn = new SignedIn();

    @Test
    public void homeShowsTheSignedInAccountOnTv() {
        home(false, 1);
    }

    @Test
    public void homeShowsTheSignedInAccountOnPhone() {
        home(true, 0);
    }

    private void home(boolean touchscreen, int deviceType) {
        SignedIn.touchscreen(touchscreen);
        TimeZone.setDefault(TimeZone.getTimeZone("UTC")); // the screen shows dates in the default zone

        ChooserActivity home = Robolectric.setupActivity(ChooserActivity.class);

        assertEquals(deviceType, MyApp.getDeviceType(home));
        assertEquals("demo", ((TextView) home.findViewById(R.id.usernameTv)).getText().toString());
        assertEquals("2025-01-01 00:00", ((TextView) home.findViewById(R.id.expirationDateValue)).getText().toString());
    }
}
