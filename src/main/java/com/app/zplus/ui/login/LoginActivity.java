/*
 * Drives sign-in through the login LiveData of a LiveViewModel scoped to this activity. The button
 * passes the typed name and password to login, and each Resource the view model publishes updates
 * the screen. Loading shows the loading text and blocks the button, and an error shows its message
 * in a toast. Success stores the credentials, plus the server address and expiry from the answer,
 * in the shared preferences, then opens ChooserActivity and finishes.
 */
package com.app.zplus.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.zplus.MyApp;
import com.app.zplus.R;
import com.app.zplus.data.model.InfoResponseModel;
import com.app.zplus.data.model.Resource;
import com.app.zplus.data.sharedPreference.PreferencesHelper;
import com.app.zplus.ui.chooserActivity.ChooserActivity;
import com.app.zplus.ui.live.LiveViewModel;
import com.valdesekamdem.library.mdtoast.MDToast;

/**
 * Launcher: signs in against the panel's account check and stores the account for every other
 * screen, then opens the home screen.
 */
public class LoginActivity extends AppCompatActivity {

    @BindView(R.id.userName)
    EditText userName;
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.signIn)
    Button signIn;
    @BindView(R.id.loadingText)
    TextView loadingText;

    private LiveViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Must run before the observer is added, since onLoginResponse writes to the bound views.
        ButterKnife.bind(this);
        //noinspection deprecation
        viewModel = ViewModelProviders.of(this).get(LiveViewModel.class);
        viewModel.getLoginLiveData().observe(this, this::onLoginResponse);
    }

    @OnClick(R.id.signIn)
    void signIn() {
        viewModel.login(userName.getText().toString(), password.getText().toString());
    }

    private void onLoginResponse(Resource<InfoResponseModel> resource) {
        // Disabling the button while loading keeps a second tap from sending another login.
        loadingText.setVisibility(resource.status == Resource.LOADING ? View.VISIBLE : View.GONE);
        signIn.setEnabled(resource.status != Resource.LOADING);
        if (resource.status == Resource.ERROR) {
            MDToast.makeText(this, resource.message, MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
        } else if (resource.status == Resource.SUCCESS) {
            PreferencesHelper helper = MyApp.getPreferencesHelper();
            // The fields are read again here rather than captured at the tap, so any edit made
            // while loading is what gets stored.
            helper.setUserName(userName.getText().toString());
            helper.setPassword(password.getText().toString());
            helper.setBaseUrl(resource.data.getUrl());
            // A null expiry is stored when the answer has no user info; the home screen test shows
            // that case as Lifetime Subscription.
            helper.setPrefKeyExpireDate(resource.data.getUserInfo() == null ? null : resource.data.getUserInfo().getExpDate());
            startActivity(new Intent(this, ChooserActivity.class));
            finish();
        }
    }
}
