/*
 * Checks that the login screen refuses credentials the panel rejects, with the SignedIn rule built
 * with false. Each attempt builds a new activity, fills the user and password fields, clicks sign
 * in, waits for a toast and returns its text. A refused attempt must keep the activity open and
 * leave no user name or base URL in the preferences.
 */
package com.app.zplus.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.widget.EditText;

import com.app.zplus.MyApp;
import com.app.zplus.R;
import com.app.zplus.SignedIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Rule
    public SignedIn panel = new SignedIn(false);

    private String signIn(String user, String pass) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.userName)).setText(user);
        ((EditText) activity.findViewById(R.id.password)).setText(pass);
        activity.findViewById(R.id.signIn).performClick();
        // The toast is the only result awaited; its text is what each test compares against the
        // panel's refusal message.
        SignedIn.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertFalse(activity.isFinishing());
        assertNull(MyApp.getPreferencesHelper().getUserName());
        assertNull(MyApp.getPreferencesHelper().getBaseUrl());
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void unknownUserIsRefusedByThePanel() {
        assertEquals("code invalid", signIn("nobody", "secret"));
    }

    @Test
    public void expiredAccountIsRefused() {
        assertEquals("Code is expired", signIn("demo", "demo"));
    }
}
