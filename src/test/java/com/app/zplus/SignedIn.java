package com.app.zplus;

import androidx.lifecycle.ViewModelProvider;

import com.app.zplus.data.sharedPreference.PreferencesHelper;
import com.app.zplus.panel.PanelServer;
import com.bumptech.glide.Glide;

import org.junit.rules.ExternalResource;

import java.lang.reflect.Field;

/**
 * For Robolectric tests: the panel stand-in is up and the preferences hold what a successful
 * sign-in leaves. Afterwards the statics that outlive a test's Application are cleared.
 */
public class SignedIn extends ExternalResource {

    @Override
    protected void before() throws Exception {
        PanelServer.start();
        PreferencesHelper helper = MyApp.getPreferencesHelper();
        helper.setUserName("demo");
        helper.setPassword("demo");
        helper.setBaseUrl("http://media.host.example/");
        helper.setPrefKeyExpireDate("1735689600");
    }

    @Override
    protected void after() {
        try {
            Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
            factory.setAccessible(true);
            factory.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        Glide.tearDown();
    }
}
