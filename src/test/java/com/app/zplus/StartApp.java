/*
 * Runs the login screen under Robolectric from a plain main method. The arguments travel as a
 * system property into a JUnit run of the nested Launcher test. Launcher starts the panel server,
 * builds LoginActivity and optionally signs in, then waits for a toast or for the activity to
 * finish. It then prints every visible text view and renders the window to a PNG. Failures are
 * printed as stack traces, and the process exits with status 0 either way.
 */
package com.app.zplus;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.app.zplus.panel.PanelServer;
import com.app.zplus.ui.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;

/**
 * README's start command: the panel stand-in, then the app under Robolectric from its launcher,
 * printing what the screen shows and writing target/launcher.png. With a user name and password
 * as arguments it signs in with them and prints the answer.
 */
public class StartApp {

    public static void main(String[] args) {
        // Robolectric loads the run's classes anew, so the arguments go through a property
        System.setProperty("start.signin", String.join(" ", args));
        for (Failure failure : JUnitCore.runClasses(Launcher.class).getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(0);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Launcher {

        @Test
        public void run() throws Exception {
            PanelServer.start();
            LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
            View screen = activity.getWindow().getDecorView();
            // With no arguments the property is empty and splits into one element, so only exactly
            // two words, a name and a password, trigger the sign-in; a password containing a space
            // does not.
            String[] signIn = System.getProperty("start.signin", "").split(" ");
            if (signIn.length == 2) {
                ((EditText) activity.findViewById(R.id.userName)).setText(signIn[0]);
                ((EditText) activity.findViewById(R.id.password)).setText(signIn[1]);
                activity.findViewById(R.id.signIn).performClick();
                // Polls at most 200 times at 50 ms each, about ten seconds. It stops at the first
                // toast (an error) or once the login finished itself after success, and idles the
                // looper each round so LiveData posts reach the activity.
                for (int i = 0; i < 200 && ShadowToast.getTextOfLatestToast() == null && !activity.isFinishing(); i++) {
                    Thread.sleep(50);
                    ShadowLooper.idleMainLooper();
                }
                System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
            }
            print(screen);
            // Measured and laid out at exactly 1280 by 720 before drawing, so the PNG always has
            // that fixed frame size.
            screen.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY));
            screen.layout(0, 0, 1280, 720);
            Bitmap bitmap = Bitmap.createBitmap(1280, 720, Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/launcher.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: target/launcher.png");
        }

        private static void print(View view) {
            // Invisible and gone views are skipped together with their children; an empty text
            // view prints its hint in parentheses instead.
            if (view.getVisibility() != View.VISIBLE) return;
            if (view instanceof TextView) {
                TextView text = (TextView) view;
                System.out.println("[" + view.getClass().getSimpleName() + "] " + text.getText()
                        + (text.getText().length() == 0 && text.getHint() != null ? "(" + text.getHint() + ")" : ""));
            } else if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
