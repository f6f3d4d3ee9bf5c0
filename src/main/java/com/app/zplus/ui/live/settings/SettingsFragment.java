/*
 * Builds the settings screen for phone, tablet and TV layouts. It offers three focusable actions
 * and an EPG switch. onCreateView inflates the layout, binds the views through
 * SettingsFragment_ViewBinding, gives each control a focus animation, and keeps the switch in step
 * with the EPG preference. The hide and reset actions open PIN dialogs that compare the typed
 * value with the PIN held by PreferencesHelper; a match either opens CategoriesLockDialog or
 * stores a new PIN. The info action observes LiveViewModel's info LiveData and, once a result
 * arrives, shows either Dialog_User_Info or a toast. Every dialog and toast uses the context saved
 * in onCreateView, so those handlers rely on it having run.
 */
package com.app.zplus.ui.live.settings;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.zplus.MyApp;
import com.app.zplus.R;
import com.app.zplus.data.db.ZplusDB;
import com.app.zplus.data.model.InfoResponseModel;
import com.app.zplus.data.model.Resource;
import com.app.zplus.data.sharedPreference.PreferencesHelper;
import com.app.zplus.ui.live.LiveViewModel;
import com.crashlytics.android.Crashlytics;
import com.valdesekamdem.library.mdtoast.MDToast;

import io.fabric.sdk.android.Fabric;

public class SettingsFragment extends Fragment {

    @BindView(R.id.tv_hide)
    TextView tv_hide;
    @BindView(R.id.tv_restPin)
    TextView tv_restPin;
    @BindView(R.id.tv_ShowInfo)
    TextView tv_ShowInfo;
    @BindView(R.id.switchEpg)
    Switch switchEpg;
    /**
     * Container of the settings items; onCreateView asks it for focus just before tv_hide.
     */
    @BindView(R.id.LinearSettings)
    LinearLayout linear;

    /**
     * Set from the container in onCreateView; the dialogs, toasts and Crashlytics setup all use
     * it.
     */
    private Context mContext;
    private LiveViewModel liveViewModel;
    /**
     * Holds the last value typed in the hide-categories PIN dialog and is overwritten on each OK
     * tap.
     */
    String pinCode;
    /**
     * The old and new values typed in the reset dialog, both read again on each OK tap before
     * checking.
     */
    String oldPinCode;
    String newPinCode;
    private PreferencesHelper helper;
    private ZplusDB db;
    /**
     * Last state reported by the EPG switch listener; it stays null until the switch actually
     * changes state.
     */
    Boolean IsChecked;




    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = null;
        // device type 0 uses the phone layout, 1 and 2 share the other one
        switch (MyApp.getDeviceType(container.getContext())) {
            case MyApp.DEVICE_TYPE_PHONE: {
                view = inflater.inflate(R.layout.fragment_settings_phone, container, false);
                break;
            }
            // There is no break here, so the TV case falls through into the tablet case and
            // inflates the same layout.
            case MyApp.DEVICE_TYPE_TV: {
            }
            case MyApp.DEVICE_TYPE_TABLET: {
                view = inflater.inflate(R.layout.fragment_settings, container, false);
                break;
            }
        }

        // Fills the @BindView fields and wires the @OnClick handlers; the animator setup and
        // listeners below read those fields, so this must come first.
        ButterKnife.bind(this, view);
        mContext = container.getContext();

        // Scoped to this fragment, so the same LiveViewModel instance is returned across
        // configuration changes while the fragment is alive.
        liveViewModel = ViewModelProviders.of(this).get(LiveViewModel.class);

        db = MyApp.getDb();
        helper = MyApp.getPreferencesHelper();

        // Focus animation for tv_hide: on focus it grows to 1.2x with elevation 20 over 200 ms,
        // and on blur it returns to 1x and elevation 0; each set is built once here and restarted
        // on every focus change.
        ObjectAnimator elevationUp = ObjectAnimator.ofFloat(tv_hide, "elevation", 20);
        ObjectAnimator scaleXUp = ObjectAnimator.ofFloat(tv_hide, "scaleX", 1.2f);
        ObjectAnimator scaleYUp = ObjectAnimator.ofFloat(tv_hide, "scaleY", 1.2f);
        elevationUp.setDuration(200);
        scaleXUp.setDuration(200);
        scaleYUp.setDuration(200);
        ObjectAnimator elevationDown = ObjectAnimator.ofFloat(tv_hide, "elevation", 0);
        ObjectAnimator scaleXDown = ObjectAnimator.ofFloat(tv_hide, "scaleX", 1f);
        ObjectAnimator scaleYDown = ObjectAnimator.ofFloat(tv_hide, "scaleY", 1f);
        elevationDown.setDuration(200);
        scaleXDown.setDuration(200);
        scaleYDown.setDuration(200);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(elevationUp).with(scaleXUp).with(scaleYUp);
        AnimatorSet animatorSet2 = new AnimatorSet();
        animatorSet2.play(elevationDown).with(scaleXDown).with(scaleYDown);


        tv_hide.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                animatorSet.start();
                // A focused item takes the accent color as its background.
                tv_hide.setBackgroundColor(getResources().getColor(R.color.colorAccent));

            } else {
                animatorSet2.start();
                tv_hide.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                // Alpha 200 out of 255 leaves the unfocused background about 78% opaque; it is set
                // after the color so that the color call does not override it.
                tv_hide.getBackground().setAlpha(200);

            }
        });

        // The same grow and shrink pair as tv_hide, built for tv_restPin.
        ObjectAnimator elevationUp1 = ObjectAnimator.ofFloat(tv_restPin, "elevation", 20);
        ObjectAnimator scaleXUp1 = ObjectAnimator.ofFloat(tv_restPin, "scaleX", 1.2f);
        ObjectAnimator scaleYUp1 = ObjectAnimator.ofFloat(tv_restPin, "scaleY", 1.2f);
        elevationUp1.setDuration(200);
        scaleXUp1.setDuration(200);
        scaleYUp1.setDuration(200);
        ObjectAnimator elevationDown1 = ObjectAnimator.ofFloat(tv_restPin, "elevation", 0);
        ObjectAnimator scaleXDown1 = ObjectAnimator.ofFloat(tv_restPin, "scaleX", 1f);
        ObjectAnimator scaleYDown1 = ObjectAnimator.ofFloat(tv_restPin, "scaleY", 1f);
        elevationDown1.setDuration(200);
        scaleXDown1.setDuration(200);
        scaleYDown1.setDuration(200);
        AnimatorSet animatorSet1 = new AnimatorSet();
        animatorSet1.play(elevationUp1).with(scaleXUp1).with(scaleYUp1);
        AnimatorSet animatorSet3 = new AnimatorSet();
        animatorSet3.play(elevationDown1).with(scaleXDown1).with(scaleYDown1);


        tv_restPin.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                animatorSet1.start();
                tv_restPin.setBackgroundColor(getResources().getColor(R.color.colorAccent));


            } else {
                animatorSet3.start();
                tv_restPin.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                tv_restPin.getBackground().setAlpha(200);

            }
        });

        // The same grow and shrink pair, built for tv_ShowInfo.
        ObjectAnimator elevationUp2 = ObjectAnimator.ofFloat(tv_ShowInfo, "elevation", 20);
        ObjectAnimator scaleXUp2 = ObjectAnimator.ofFloat(tv_ShowInfo, "scaleX", 1.2f);
        ObjectAnimator scaleYUp2 = ObjectAnimator.ofFloat(tv_ShowInfo, "scaleY", 1.2f);
        elevationUp2.setDuration(200);
        scaleXUp2.setDuration(200);
        scaleYUp2.setDuration(200);
        ObjectAnimator elevationDown2 = ObjectAnimator.ofFloat(tv_ShowInfo, "elevation", 0);
        ObjectAnimator scaleXDown2 = ObjectAnimator.ofFloat(tv_ShowInfo, "scaleX", 1f);
        ObjectAnimator scaleYDown2 = ObjectAnimator.ofFloat(tv_ShowInfo, "scaleY", 1f);
        elevationDown2.setDuration(200);
        scaleXDown2.setDuration(200);
        scaleYDown2.setDuration(200);
        AnimatorSet animatorSet4 = new AnimatorSet();
        animatorSet4.play(elevationUp2).with(scaleXUp2).with(scaleYUp2);
        AnimatorSet animatorSet5 = new AnimatorSet();
        animatorSet5.play(elevationDown2).with(scaleXDown2).with(scaleYDown2);


        tv_ShowInfo.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                animatorSet4.start();
                tv_ShowInfo.setBackgroundColor(getResources().getColor(R.color.colorAccent));

            } else {
                animatorSet5.start();
                tv_ShowInfo.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                tv_ShowInfo.getBackground().setAlpha(200);

            }
        });

        // The same pair for switchEpg, so the switch also responds visibly to focus.
        ObjectAnimator elevationUp3 = ObjectAnimator.ofFloat(switchEpg, "elevation", 20);
        ObjectAnimator scaleXUp3 = ObjectAnimator.ofFloat(switchEpg, "scaleX", 1.2f);
        ObjectAnimator scaleYUp3 = ObjectAnimator.ofFloat(switchEpg, "scaleY", 1.2f);
        elevationUp3.setDuration(200);
        scaleXUp3.setDuration(200);
        scaleYUp3.setDuration(200);
        ObjectAnimator elevationDown3 = ObjectAnimator.ofFloat(switchEpg, "elevation", 0);
        ObjectAnimator scaleXDown3 = ObjectAnimator.ofFloat(switchEpg, "scaleX", 1f);
        ObjectAnimator scaleYDown3 = ObjectAnimator.ofFloat(switchEpg, "scaleY", 1f);
        elevationDown3.setDuration(200);
        scaleXDown3.setDuration(200);
        scaleYDown3.setDuration(200);
        AnimatorSet animatorSet6 = new AnimatorSet();
        animatorSet6.play(elevationUp3).with(scaleXUp3).with(scaleYUp3);
        AnimatorSet animatorSet7 = new AnimatorSet();
        animatorSet7.play(elevationDown3).with(scaleXDown3).with(scaleYDown3);


        switchEpg.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                animatorSet6.start();
                switchEpg.setBackgroundColor(getResources().getColor(R.color.colorAccent));

            } else {
                animatorSet7.start();
                switchEpg.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                switchEpg.getBackground().setAlpha(200);

            }
        });







        // The focus listeners are already in place, so tv_hide, which ends up with focus, plays
        // its grow animation and takes the accent color on first display.
        linear.requestFocus();
        tv_hide.requestFocus();

        // Registered before the initial setChecked below, so that call also runs this listener
        // when it changes the state and writes the same value back. Calling setChecked with the
        // current state inside the listener does not fire it again, so there is no loop.
        switchEpg.setOnCheckedChangeListener((buttonView, isChecked)->{
            switchEpg.setChecked(isChecked);
            IsChecked= isChecked;

            // The preference holds "yes" when on and null when off; the read below treats any
            // non-null value as on.
            if(isChecked){
                MyApp.getPreferencesHelper().setEPG("yes");
            }else{
                MyApp.getPreferencesHelper().setEPG(null);
            }
        });

        if(MyApp.getPreferencesHelper().getEPG()==null){
            switchEpg.setChecked(false);
        }else{
            switchEpg.setChecked(true);
        }

        // Starts Crashlytics crash reporting with the fragment's context.
        Fabric.with(mContext, new Crashlytics());

        return view;
    }

    /**
     * Only KEYCODE_BACK is handled, by passing it to the host activity; other key codes are
     * ignored, and nothing happens while the fragment has no activity.
     */
    public void OnKeyDown(int _keyCode) {
        switch (_keyCode) {
            case KeyEvent.KEYCODE_BACK: {
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
                break;
            }
        }
    }


    @OnClick(R.id.tv_hide)
    void HideCategories() {
        openGetPinCodeView();
    }


    /**
     * Asks for the PIN before opening the category lock. The OK handler is attached in the show
     * listener because getButton returns a button only after the dialog is shown, and the
     * builder's default handler would close the dialog on every tap; this way a wrong or empty PIN
     * keeps it open.
     */
    private void openGetPinCodeView() {
        EditText editText = new EditText(mContext);
        // Visible-password text input, so the characters stay readable and suggestions are off.
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        editText.setMaxLines(1);
        editText.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        AlertDialog dialog = new AlertDialog.Builder(mContext)
                .setView(editText)
                .setTitle("PIN CODE")
                .setMessage("Enter Pin Code to continue")
                .setIcon(R.drawable.logo_white)
                .setPositiveButton(android.R.string.ok, null) //Set to null. We override the onclick
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        dialog.setOnShowListener(dialogInterface -> {
            AlertDialog alertDialog = (AlertDialog) dialogInterface;
            Button button = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
            button.setOnClickListener(view -> {
                pinCode = editText.getText().toString();
                // Empty input sets an error on the field. Otherwise an exact match with the stored
                // PIN (for example typed "1234" against stored "1234") opens the lock dialog and
                // closes this one, and anything else only shows a toast. A null stored PIN never
                // matches.
                if (!TextUtils.isEmpty(pinCode)) {
                    String pinCodePref = helper.getPinCode();
                    if (pinCode.equals(pinCodePref)) {
                        openCategoriesView();
                        dialog.cancel();
                    } else {
                        MDToast.makeText(mContext, "Wrong Pin Code.", MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    }
                } else {
                    editText.setError("Empty");
                }
            });
            Button btnNegative = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
            btnNegative.setOnClickListener(view -> dialogInterface.cancel());
        });
        dialog.show();
    }

    /**
     * Shown only after a correct PIN, since the check happens in openGetPinCodeView.
     */
    private void openCategoriesView() {
        CategoriesLockDialog dialog = new CategoriesLockDialog(mContext);
        dialog.show();
    }

    @OnClick(R.id.tv_restPin)
    void ResetPinCode() {
        openRestCodeView();
    }

    /**
     * Two numeric password fields stacked in a vertical LinearLayout form the dialog body; this
     * local linear shadows the bound field of the same name.
     */
    private void openRestCodeView() {

        LinearLayout linear = new LinearLayout(mContext);
        linear.setOrientation(LinearLayout.VERTICAL);

        final EditText oldPinC = new EditText(mContext);
        oldPinC.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        oldPinC.setMaxLines(1);
        oldPinC.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        oldPinC.setHint("old Pin");
        linear.addView(oldPinC);

        final EditText newPinC = new EditText(mContext);
        newPinC.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        newPinC.setMaxLines(1);
        newPinC.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        newPinC.setHint("new Pin");
        linear.addView(newPinC);


        AlertDialog dialog = new AlertDialog.Builder(mContext)
                .setView(linear)
                .setTitle("PIN CODE")
                .setMessage("Enter Pin Code to continue")
                .setIcon(R.drawable.logo_white)
                .setPositiveButton(android.R.string.ok, null) //Set to null. We override the onclick
                .setNegativeButton(android.R.string.cancel, null)
                .create();

        dialog.setOnShowListener(dialogInterface -> {
            AlertDialog aDialog = (AlertDialog) dialogInterface;
            Button button = aDialog.getButton(AlertDialog.BUTTON_POSITIVE);
            // Checks run in order: empty old PIN, old PIN not equal to the stored one, then empty
            // new PIN. The first failure marks that field or shows a toast and keeps the dialog
            // open. Only when all pass is the new PIN stored and the dialog closed. Any non-empty
            // value is accepted, so entering "1234" then "7" replaces the PIN with "7".
            button.setOnClickListener(view -> {
                oldPinCode = oldPinC.getText().toString();
                newPinCode = newPinC.getText().toString();
                String pinCodePref = helper.getPinCode();
                if (!TextUtils.isEmpty(oldPinCode)) {
                    if (oldPinCode.equals(pinCodePref)) {
                        if (!TextUtils.isEmpty(newPinCode)) {
                            helper.setPinCode(newPinCode);
                            MDToast.makeText(mContext, "Pin Code Changed.", MDToast.LENGTH_LONG, MDToast.TYPE_SUCCESS).show();
                            dialog.cancel();
                        } else {
                            newPinC.setError("Empty");
                        }
                    } else {
                        MDToast.makeText(mContext, "Wrong Pin Code.", MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    }
                } else {
                    oldPinC.setError("Empty");
                }
            });
            Button btnNegative = aDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
            btnNegative.setOnClickListener(view -> dialog.cancel());
        });
        dialog.show();
    }

    @OnClick(R.id.tv_ShowInfo)
    void ShowInfo() {
        // The result arrives asynchronously through onInfoResponse and is tied to this fragment's
        // lifecycle. The observer of an earlier tap is removed first, so one tap opens one dialog.
        liveViewModel.getInfoLiveData().removeObservers(this);
        // If the LiveData already holds a value, the observer receives it as soon as the fragment
        // is at least started.
        liveViewModel.getInfoLiveData().observe(this, this::onInfoResponse);
    }

    /**
     * A null resource is ignored. SUCCESS opens Dialog_User_Info with the response data, ERROR
     * shows the message in a short toast, and any other status does nothing.
     */
    private void onInfoResponse(Resource<InfoResponseModel> infoResponseModelResource) {
        if (infoResponseModelResource != null) {
            switch (infoResponseModelResource.status) {
                case Resource.SUCCESS: {
                    Dialog_User_Info dialog_user_info = new Dialog_User_Info(mContext, infoResponseModelResource.data);
                    dialog_user_info.show();
                    break;
                }
                case Resource.ERROR: {
                    Toast.makeText(mContext, infoResponseModelResource.message, Toast.LENGTH_SHORT).show();
                    break;
                }
            }
        }
    }
}
