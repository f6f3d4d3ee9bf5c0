/*
 * Shows the home menu: six focusable cards that each open a section, a ticking clock, the user's
 * name and the subscription expiry. onCreate picks a TV or phone layout, binds the views, gives
 * each card a grow-on-focus animation and a click action, starts a once-a-second clock on the main
 * looper, and fills the text from PreferencesHelper. Cards start LiveActivity or VodActivity with
 * a "Type" extra, open YouTube or its store page, show a dialog of three more LiveActivity
 * choices, or show SettingsFragment in the chooserFrame overlay. The overlay's visibility decides
 * whether back hides it or leaves, and onStart hides the system bars again on every start.
 */
package com.app.zplus.ui.chooserActivity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.zplus.MyApp;
import com.app.zplus.R;
import com.app.zplus.data.sharedPreference.PreferencesHelper;
import com.app.zplus.ui.live.LiveActivity;
import com.app.zplus.ui.live.settings.SettingsFragment;
import com.app.zplus.ui.vod.VodActivity;
import com.crashlytics.android.Crashlytics;
import com.valdesekamdem.library.mdtoast.MDToast;

import io.fabric.sdk.android.Fabric;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class ChooserActivity extends AppCompatActivity {

    private static final String TAG = "choose";
    @BindView(R.id.expirationDateValue)
    TextView expirationDateValue;
    @BindView(R.id.liveCard)
    CardView liveCard;
    @BindView(R.id.moviesCard)
    CardView moviesCard;
    @BindView(R.id.seriesCard)
    CardView seriesCard;
    @BindView(R.id.settingsCard)
    CardView settingsCard;
    @BindView(R.id.netflixCard)
    CardView netflixCard;
    @BindView(R.id.youtubeCard)
    CardView youtubeCard;
    @BindView(R.id.timeTv)
    TextView timeTv;
    @BindView(R.id.usernameTv)
    TextView usernameTv;
    /**
     * Root of the layout; hideSystemUi sets the immersive flags on this view.
     */
    @BindView(R.id.chooserView)
    ConstraintLayout chooserView;
    /**
     * Overlay that hosts SettingsFragment; its visibility is the state onBackPressed and the
     * frame's own click listener read to decide whether to hide it.
     */
    @BindView(R.id.chooserFrame)
    FrameLayout chooserFrame;
    /**
     * Shared preferences access taken from MyApp in onCreate; read once there for the expiry date
     * and user name.
     */
    private PreferencesHelper helper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // device type: 0 = phone, 1 and 2 = TV / box
        switch (MyApp.getDeviceType(this)) {
            case MyApp.DEVICE_TYPE_TV:
            case MyApp.DEVICE_TYPE_TABLET:
                setContentView(R.layout.activity_chooser_tv);
                break;
            case MyApp.DEVICE_TYPE_PHONE:
                setContentView(R.layout.activity_chooser_phone);
                break;
        }
        // Must come after setContentView, because the binding looks the views up in the window's
        // decor view.
        ButterKnife.bind(this);
        helper = MyApp.getPreferencesHelper();
        // Each card gets the same pair of animator sets: focus-in raises elevation to 10 and
        // scales to 1.1 in 200 ms, focus-out returns to elevation 0 and scale 1.0. The block is
        // repeated below with suffixes 1 to 5 for the other five cards.
        ObjectAnimator focusInElevation = ObjectAnimator.ofFloat(liveCard, "cardElevation", 10f);
        ObjectAnimator focusInscaleX = ObjectAnimator.ofFloat(liveCard, "scaleX", 1.1f);
        ObjectAnimator focusInscaleY = ObjectAnimator.ofFloat(liveCard, "scaleY", 1.1f);

        focusInElevation.setDuration(200);
        focusInscaleX.setDuration(200);
        focusInscaleY.setDuration(200);
        ObjectAnimator focusOutElevation = ObjectAnimator.ofFloat(liveCard, "cardElevation", 0f);
        ObjectAnimator focusOutscaleX = ObjectAnimator.ofFloat(liveCard, "scaleX", 1.0f);
        ObjectAnimator focusOutscaleY = ObjectAnimator.ofFloat(liveCard, "scaleY", 1.0f);

        focusOutElevation.setDuration(200);
        focusOutscaleX.setDuration(200);
        focusOutscaleY.setDuration(200);

        // The three animators in each set run together, so elevation and both scales change in
        // step.
        AnimatorSet focusInAnim = new AnimatorSet();
        focusInAnim.play(focusInElevation).with(focusInscaleX).with(focusInscaleY);

        AnimatorSet focusOutAnim = new AnimatorSet();
        focusOutAnim.play(focusOutElevation).with(focusOutscaleX).with(focusOutscaleY);

        // Focus listeners matter on TV, where D-pad focus, not touch, moves the selection between
        // cards.
        liveCard.setOnFocusChangeListener((v, hasFocus) -> {

            if (hasFocus) {
                focusInAnim.start();
            } else {

                focusOutAnim.start();
            }
        });


        ObjectAnimator focusInElevation1 = ObjectAnimator.ofFloat(moviesCard, "cardElevation", 10f);
        ObjectAnimator focusInscaleX1 = ObjectAnimator.ofFloat(moviesCard, "scaleX", 1.1f);
        ObjectAnimator focusInscaleY1 = ObjectAnimator.ofFloat(moviesCard, "scaleY", 1.1f);

        focusInElevation1.setDuration(200);
        focusInscaleX1.setDuration(200);
        focusInscaleY1.setDuration(200);
        ObjectAnimator focusOutElevation1 = ObjectAnimator.ofFloat(moviesCard, "cardElevation", 0f);
        ObjectAnimator focusOutscaleX1 = ObjectAnimator.ofFloat(moviesCard, "scaleX", 1.0f);
        ObjectAnimator focusOutscaleY1 = ObjectAnimator.ofFloat(moviesCard, "scaleY", 1.0f);

        focusOutElevation1.setDuration(200);
        focusOutscaleX1.setDuration(200);
        focusOutscaleY1.setDuration(200);

        AnimatorSet focusInAnim1 = new AnimatorSet();
        focusInAnim1.play(focusInElevation1).with(focusInscaleX1).with(focusInscaleY1);

        AnimatorSet focusOutAnim1 = new AnimatorSet();
        focusOutAnim1.play(focusOutElevation1).with(focusOutscaleX1).with(focusOutscaleY1);

        moviesCard.setOnFocusChangeListener((v, hasFocus) -> {

            if (hasFocus) {
                focusInAnim1.start();
            } else {

                focusOutAnim1.start();
            }
        });


        ObjectAnimator focusInElevation2 = ObjectAnimator.ofFloat(seriesCard, "cardElevation", 10f);
        ObjectAnimator focusInscaleX2 = ObjectAnimator.ofFloat(seriesCard, "scaleX", 1.1f);
        ObjectAnimator focusInscaleY2 = ObjectAnimator.ofFloat(seriesCard, "scaleY", 1.1f);

        focusInElevation2.setDuration(200);
        focusInscaleX2.setDuration(200);
        focusInscaleY2.setDuration(200);
        ObjectAnimator focusOutElevation2 = ObjectAnimator.ofFloat(seriesCard, "cardElevation", 0f);
        ObjectAnimator focusOutscaleX2 = ObjectAnimator.ofFloat(seriesCard, "scaleX", 1.0f);
        ObjectAnimator focusOutscaleY2 = ObjectAnimator.ofFloat(seriesCard, "scaleY", 1.0f);

        focusOutElevation2.setDuration(200);
        focusOutscaleX2.setDuration(200);
        focusOutscaleY2.setDuration(200);

        AnimatorSet focusInAnim2 = new AnimatorSet();
        focusInAnim2.play(focusInElevation2).with(focusInscaleX2).with(focusInscaleY2);

        AnimatorSet focusOutAnim2 = new AnimatorSet();
        focusOutAnim2.play(focusOutElevation2).with(focusOutscaleX2).with(focusOutscaleY2);

        seriesCard.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                focusInAnim2.start();
            } else {

                focusOutAnim2.start();
            }
        });


        ObjectAnimator focusInElevation3 = ObjectAnimator.ofFloat(settingsCard, "cardElevation", 10f);
        ObjectAnimator focusInscaleX3 = ObjectAnimator.ofFloat(settingsCard, "scaleX", 1.1f);
        ObjectAnimator focusInscaleY3 = ObjectAnimator.ofFloat(settingsCard, "scaleY", 1.1f);

        focusInElevation3.setDuration(200);
        focusInscaleX3.setDuration(200);
        focusInscaleY3.setDuration(200);
        ObjectAnimator focusOutElevation3 = ObjectAnimator.ofFloat(settingsCard, "cardElevation", 0f);
        ObjectAnimator focusOutscaleX3 = ObjectAnimator.ofFloat(settingsCard, "scaleX", 1.0f);
        ObjectAnimator focusOutscaleY3 = ObjectAnimator.ofFloat(settingsCard, "scaleY", 1.0f);

        focusOutElevation3.setDuration(200);
        focusOutscaleX3.setDuration(200);
        focusOutscaleY3.setDuration(200);

        AnimatorSet focusInAnim3 = new AnimatorSet();
        focusInAnim3.play(focusInElevation3).with(focusInscaleX3).with(focusInscaleY3);

        AnimatorSet focusOutAnim3 = new AnimatorSet();
        focusOutAnim3.play(focusOutElevation3).with(focusOutscaleX3).with(focusOutscaleY3);

        settingsCard.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                focusInAnim3.start();
            } else {

                focusOutAnim3.start();
            }
        });


        ObjectAnimator focusInElevation4 = ObjectAnimator.ofFloat(netflixCard, "cardElevation", 10f);
        ObjectAnimator focusInscaleX4 = ObjectAnimator.ofFloat(netflixCard, "scaleX", 1.1f);
        ObjectAnimator focusInscaleY4 = ObjectAnimator.ofFloat(netflixCard, "scaleY", 1.1f);

        focusInElevation4.setDuration(200);
        focusInscaleX4.setDuration(200);
        focusInscaleY4.setDuration(200);
        ObjectAnimator focusOutElevation4 = ObjectAnimator.ofFloat(netflixCard, "cardElevation", 0f);
        ObjectAnimator focusOutscaleX4 = ObjectAnimator.ofFloat(netflixCard, "scaleX", 1.0f);
        ObjectAnimator focusOutscaleY4 = ObjectAnimator.ofFloat(netflixCard, "scaleY", 1.0f);

        focusOutElevation4.setDuration(200);
        focusOutscaleX4.setDuration(200);
        focusOutscaleY4.setDuration(200);

        AnimatorSet focusInAnim4 = new AnimatorSet();
        focusInAnim4.play(focusInElevation4).with(focusInscaleX4).with(focusInscaleY4);

        AnimatorSet focusOutAnim4 = new AnimatorSet();
        focusOutAnim4.play(focusOutElevation4).with(focusOutscaleX4).with(focusOutscaleY4);

        netflixCard.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                focusInAnim4.start();
            } else {

                focusOutAnim4.start();
            }
        });

        ObjectAnimator focusInElevation5 = ObjectAnimator.ofFloat(youtubeCard, "cardElevation", 10f);
        ObjectAnimator focusInscaleX5 = ObjectAnimator.ofFloat(youtubeCard, "scaleX", 1.1f);
        ObjectAnimator focusInscaleY5 = ObjectAnimator.ofFloat(youtubeCard, "scaleY", 1.1f);

        focusInElevation5.setDuration(200);
        focusInscaleX5.setDuration(200);
        focusInscaleY5.setDuration(200);
        ObjectAnimator focusOutElevation5 = ObjectAnimator.ofFloat(youtubeCard, "cardElevation", 0f);
        ObjectAnimator focusOutscaleX5 = ObjectAnimator.ofFloat(youtubeCard, "scaleX", 1.0f);
        ObjectAnimator focusOutscaleY5 = ObjectAnimator.ofFloat(youtubeCard, "scaleY", 1.0f);

        focusOutElevation5.setDuration(200);
        focusOutscaleX5.setDuration(200);
        focusOutscaleY5.setDuration(200);

        AnimatorSet focusInAnim5 = new AnimatorSet();
        focusInAnim5.play(focusInElevation5).with(focusInscaleX5).with(focusInscaleY5);

        AnimatorSet focusOutAnim5 = new AnimatorSet();
        focusOutAnim5.play(focusOutElevation5).with(focusOutscaleX5).with(focusOutscaleY5);

        youtubeCard.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                focusInAnim5.start();
            } else {

                focusOutAnim5.start();
            }
        });

        // Gives the D-pad a starting card; gaining focus here also fires liveCard's focus-in
        // animation, so it starts out enlarged.
        liveCard.requestFocus();

        liveCard.setOnClickListener(v -> {
            Intent in = new Intent(ChooserActivity.this, LiveActivity.class);
            startActivity(in);

        });

        // Movies and series share VodActivity and differ only in the "Type" extra, "Movies" or
        // "Series".
        moviesCard.setOnClickListener(v -> {
            Intent in = new Intent(ChooserActivity.this, VodActivity.class);
            in.putExtra("Type", "Movies");
            startActivity(in);
        });

        seriesCard.setOnClickListener(v -> {
            Intent in = new Intent(ChooserActivity.this, VodActivity.class);
            in.putExtra("Type", "Series");
            startActivity(in);
        });

        netflixCard.setOnClickListener(v -> showNetflixDialog());
        // Every click builds a new SettingsFragment and replaces whatever is in chooserFrame, so
        // repeated clicks never stack fragments.
        settingsCard.setOnClickListener(v -> {
            chooserFrame.setVisibility(View.VISIBLE);
            Fragment fragment = new SettingsFragment();
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.chooserFrame, fragment).commit();
        });

        // Tapping the overlay only hides it; the fragment stays attached and is replaced on the
        // next settings click.
        chooserFrame.setOnClickListener(view -> {
            chooserFrame.setVisibility(View.GONE);
        });

        youtubeCard.setOnClickListener(v -> openYoutube());

        // show time on textview and update it every 1000ms
        Handler h = new Handler(MyApp.getAppContext().getMainLooper());
        // Runs once right away so the clock is filled at once. It then reposts itself every second
        // on the main looper until the activity is destroyed.
        Runnable r = new Runnable() {
            @Override
            public void run() {
                setTime();
                // Posts to a Handler built on the app context's main looper, so setTime always
                // touches timeTv on the UI thread.
                if (!isDestroyed()) h.postDelayed(this, 1000 /*the interval*/);
            }
        };
        r.run();

        // A null stored expiry means no end date. Otherwise the value must be numeric seconds; a
        // non-numeric string makes parseLong throw and ends onCreate.
        if (helper.getPrefKeyExpireDate() == null) {
            expirationDateValue.setText("Lifetime Subscription");
        } else {
            expirationDateValue.setText(getDateCurrentTimeZone(Long.parseLong(helper.getPrefKeyExpireDate())));
        }

        usernameTv.setText(helper.getUserName());

        //fabric
        Fabric.with(this, new Crashlytics());

    }


    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so the bars are hidden again after returning from any screen
        // launched from here.
        hideSystemUi();
    }

    /**
     * Hides the status and navigation bars in sticky immersive mode.
     */
    @SuppressLint("InlinedApi")
    private void hideSystemUi() {
        // LAYOUT_STABLE and LAYOUT_HIDE_NAVIGATION lay the content out as if the bars were absent,
        // so it does not shift when a swipe briefly brings them back under IMMERSIVE_STICKY.
        chooserView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /**
     * Takes seconds, not milliseconds: a stored 60 becomes 60000 ms before formatting. The result
     * uses the device's default time zone and a 24-hour clock.
     */
    private String getDateCurrentTimeZone(long timestamp) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp * 1000);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return sdf.format(calendar.getTime());
    }

    /**
     * Formats the current time with a 12-hour hh field plus an AM/PM marker and the literal word
     * "at" between date and time; a new formatter is built on each one-second tick.
     */
    public void setTime() {
        String currentDateTimeString = new SimpleDateFormat("yyyy-MM-dd 'at' hh:mm:ss a").format(new Date(System.currentTimeMillis()));
        timeTv.setText(currentDateTimeString);
    }

    @Override
    public void onBackPressed() {
        // A first back press closes the settings overlay; only when it is already gone does back
        // leave the activity.
        if (chooserFrame.getVisibility() == View.VISIBLE) {
            chooserFrame.setVisibility(View.GONE);
        } else
            super.onBackPressed();
    }

    private void openYoutube() {
        // Looks up the YouTube app's launch intent; a null result means no launchable package by
        // that name.
        if (getPackageManager().getLaunchIntentForPackage("com.google.android.youtube") != null) {
            startActivity(getPackageManager().getLaunchIntentForPackage("com.google.android.youtube"));
        } else {
            // Falls back to the store page for the app with ACTION_VIEW, then shows a long toast
            // stating the app is missing.
            Intent i = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.youtube"));
            startActivity(i);
            MDToast mdToast = MDToast.makeText(ChooserActivity.this, "Youtube not installed", MDToast.LENGTH_LONG, 1);
            mdToast.show();
        }
    }

    /**
     * Builds a new dialog on each click, inflating the TV or phone layout with the same
     * device-type switch as onCreate; the view is inflated with no parent since the dialog owns
     * it.
     */
    private void showNetflixDialog() {
        View dialogView = null;
        switch (MyApp.getDeviceType(this)) {
            case MyApp.DEVICE_TYPE_TV:
            case MyApp.DEVICE_TYPE_TABLET:
                dialogView = LayoutInflater.from(this).inflate(R.layout.netflix_dialog, null, false);
                break;
            case MyApp.DEVICE_TYPE_PHONE:
                dialogView = LayoutInflater.from(this).inflate(R.layout.netflix_dialog_phone, null, false);
                break;
        }

        AlertDialog alertCountry = new AlertDialog.Builder(this).
                setView(dialogView).setCancelable(true).create();
        // These lookups assume both dialog layouts define all three ids; a missing one leaves null
        // and the listener setup below throws.
        final TextView ArabicFilms = dialogView.findViewById(R.id.NetflixArabic);
        final TextView EnglishFilms = dialogView.findViewById(R.id.NetflixEnglish);
        final TextView Series = dialogView.findViewById(R.id.NetflixSeries);
        // Listeners are attached only once the dialog is shown, and the first option takes focus
        // so D-pad users start on it.
        alertCountry.setOnShowListener(dialogInterface -> {
            ArabicFilms.requestFocus();
            // Each option starts LiveActivity with its own "Type" extra and then dismisses the
            // dialog, so coming back lands on the cards, not the dialog.
            ArabicFilms.setOnClickListener(v -> {
                Intent intent = new Intent(ChooserActivity.this, LiveActivity.class);
                intent.putExtra("Type", "Arabic");
                startActivity(intent);
                alertCountry.dismiss();

            });
            EnglishFilms.setOnClickListener(v -> {
                Intent intent = new Intent(ChooserActivity.this, LiveActivity.class);
                intent.putExtra("Type", "Mix");
                startActivity(intent);


                alertCountry.dismiss();
            });
            Series.setOnClickListener(v -> {
                Intent intent = new Intent(ChooserActivity.this, LiveActivity.class);
                intent.putExtra("Type", "Ger");
                startActivity(intent);
                alertCountry.dismiss();
            });
        });

        alertCountry.show();
    }
}
