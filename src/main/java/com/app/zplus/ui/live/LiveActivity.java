/*
 * Hosts the live-TV section. It picks a phone or a wide layout, then waits for categories and
 * after them channels to load through LiveViewModel, showing a loading panel with a message for
 * each stage. Only after categories succeed with data does it start observing channels. When
 * channels succeed it hides the panel, shows the header row and clicks the categories tab for the
 * user. Each of the four header tabs swaps a fragment into homeContainer and leaves only that
 * fragment's field set, and the back key uses those fields to choose which fragment handles it.
 * Each tab also grows and lifts while it has focus.
 */
package com.app.zplus.ui.live;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.zplus.MyApp;
import com.app.zplus.R;
import com.app.zplus.data.LiveRepository;
import com.app.zplus.data.model.LiveCategoriesModel;
import com.app.zplus.data.model.LiveChannelsModel;
import com.app.zplus.data.model.Resource;
import com.app.zplus.ui.live.categories.CategoriesFragment;
import com.app.zplus.ui.live.favories.FavoritesFragment;
import com.app.zplus.ui.live.search.SearchFragment;
import com.app.zplus.ui.live.searchPhone.SearchPhoneFragment;
import com.app.zplus.ui.live.settings.SettingsFragment;
import com.crashlytics.android.Crashlytics;
import com.valdesekamdem.library.mdtoast.MDToast;

import io.fabric.sdk.android.Fabric;

import java.util.List;

public class LiveActivity extends AppCompatActivity {
    /**
     * Shown in loadingText while the channel request reports LOADING.
     */
    private static final String CHANNELS_LOADING = "Loading Channels....";

    /**
     * Taken from the launching intent's "Type" extra; categories() forwards it to
     * CategoriesFragment only when it is non-null.
     */
    String openType = null;
    @BindView(R.id.search)
    TextView search;
    @BindView(R.id.fav)
    TextView Fav;
    @BindView(R.id.categories)
    TextView categories;
    @BindView(R.id.setting)
    TextView setting;
    @BindView(R.id.loadingText)
    TextView loadingText;
    @BindView(R.id.LinearHeaders)
    LinearLayout LinearHeaders;
    @BindView(R.id.loadingView)
    LinearLayout loadingView;
    /**
     * Shown in loadingText while the category request reports LOADING.
     */
    private static final String CATEGORIES_LOADING = "Loading Categories....";
    private LiveViewModel viewModel;
    /**
     * Kept only so onDestroy can clear the shared repository instance.
     */
    private LiveRepository liveRepository;
    /**
     * Only the fragment for the tab clicked last stays non-null, because each click handler nulls
     * the other four; dispatchBackToFragment relies on this to route the back key.
     */
    SearchFragment searchFragment;
    SearchPhoneFragment searchPhoneFragment;
    FavoritesFragment favoritesFragment;
    CategoriesFragment categoriesFragment;
    SettingsFragment settingsFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Phones get activity_live_phone and TV and tablet share activity_live. ButterKnife.bind
        // must follow setContentView, because it looks the bound ids up in the inflated layout.
        switch (MyApp.getDeviceType(this)) {
            case MyApp.DEVICE_TYPE_PHONE:
                setContentView(R.layout.activity_live_phone);
                break;
            case MyApp.DEVICE_TYPE_TV:
            case MyApp.DEVICE_TYPE_TABLET:
                setContentView(R.layout.activity_live);
                break;
        }
        ButterKnife.bind(this);
        openType = getIntent().getStringExtra("Type");
        // ViewModelProviders.of(this) returns the same LiveViewModel across configuration changes.
        // The ViewModel's constructor already seeds its request triggers, so the switchMap chain
        // fetches once this observer makes it active; `this` as owner stops delivery after the
        // activity is destroyed.
        viewModel = ViewModelProviders.of(this).get(LiveViewModel.class);
        viewModel.getLiveCategoryLiveData().observe(this, this::onLiveCategoryResponse);
        liveRepository = LiveRepository.getInstance();


        // Focus-in animation for the search tab: over 200 ms it scales to 1.2 in both axes and
        // rises to elevation 20. The off set returns it to scale 1 and elevation 0, and the other
        // three tabs repeat the same pattern.
        ObjectAnimator elevateOnAnim = ObjectAnimator.ofFloat(search, "elevation", 20f);
        ObjectAnimator scaleXOnAnim = ObjectAnimator.ofFloat(search, "scaleX", 1.2f);
        ObjectAnimator scaleYOnAnim = ObjectAnimator.ofFloat(search, "scaleY", 1.2f);
        elevateOnAnim.setDuration(200);
        scaleXOnAnim.setDuration(200);
        scaleYOnAnim.setDuration(200);
        ObjectAnimator elevateOffAnim = ObjectAnimator.ofFloat(search, "elevation", 0f);
        ObjectAnimator scaleXOffAnim = ObjectAnimator.ofFloat(search, "scaleX", 1f);
        ObjectAnimator scaleYOffAnim = ObjectAnimator.ofFloat(search, "scaleY", 1f);
        elevateOffAnim.setDuration(200);
        scaleXOffAnim.setDuration(200);
        scaleYOffAnim.setDuration(200);
        AnimatorSet scaleOnAnim = new AnimatorSet();
        scaleOnAnim.play(elevateOnAnim).with(scaleXOnAnim).with(scaleYOnAnim);

        AnimatorSet scaleOffAnim = new AnimatorSet();
        scaleOffAnim.play(elevateOffAnim).with(scaleXOffAnim).with(scaleYOffAnim);
        // Losing focus starts the off set, so a tab that the D-pad moves away from shrinks back
        // while the newly focused tab grows.
        search.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                scaleOnAnim.start();

            } else {
                scaleOffAnim.start();
            }
        });

        // Same grow-and-lift pair as search, applied to the favorites tab.
        ObjectAnimator FelevateOnAnim = ObjectAnimator.ofFloat(Fav, "elevation", 20f);
        ObjectAnimator FscaleXOnAnim = ObjectAnimator.ofFloat(Fav, "scaleX", 1.2f);
        ObjectAnimator FscaleYOnAnim = ObjectAnimator.ofFloat(Fav, "scaleY", 1.2f);
        FelevateOnAnim.setDuration(200);
        FscaleXOnAnim.setDuration(200);
        FscaleYOnAnim.setDuration(200);
        ObjectAnimator FelevateOffAnim = ObjectAnimator.ofFloat(Fav, "elevation", 0f);
        ObjectAnimator FscaleXOffAnim = ObjectAnimator.ofFloat(Fav, "scaleX", 1f);
        ObjectAnimator FscaleYOffAnim = ObjectAnimator.ofFloat(Fav, "scaleY", 1f);
        FelevateOffAnim.setDuration(200);
        FscaleXOffAnim.setDuration(200);
        FscaleYOffAnim.setDuration(200);
        AnimatorSet FscaleOnAnim = new AnimatorSet();
        FscaleOnAnim.play(FelevateOnAnim).with(FscaleXOnAnim).with(FscaleYOnAnim);

        AnimatorSet FscaleOffAnim = new AnimatorSet();
        FscaleOffAnim.play(FelevateOffAnim).with(FscaleXOffAnim).with(FscaleYOffAnim);
        Fav.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                FscaleOnAnim.start();

            } else {
                FscaleOffAnim.start();
            }
        });

        // Same pair for the categories tab; ShowCategories' requestFocus triggers it once channels
        // load.
        ObjectAnimator caelevateOnAnim = ObjectAnimator.ofFloat(categories, "elevation", 20f);
        ObjectAnimator casXOnAnim = ObjectAnimator.ofFloat(categories, "scaleX", 1.2f);
        ObjectAnimator casYOnAnim = ObjectAnimator.ofFloat(categories, "scaleY", 1.2f);
        caelevateOnAnim.setDuration(200);
        casXOnAnim.setDuration(200);
        casYOnAnim.setDuration(200);
        ObjectAnimator caelevateOffAnim = ObjectAnimator.ofFloat(categories, "elevation", 0f);
        ObjectAnimator casXOffAnim = ObjectAnimator.ofFloat(categories, "scaleX", 1f);
        ObjectAnimator casYOffAnim = ObjectAnimator.ofFloat(categories, "scaleY", 1f);
        caelevateOffAnim.setDuration(200);
        casXOffAnim.setDuration(200);
        casYOffAnim.setDuration(200);
        AnimatorSet casScaleOnAnim = new AnimatorSet();
        casScaleOnAnim.play(caelevateOnAnim).with(casXOnAnim).with(casYOnAnim);

        AnimatorSet casScaleOffAnimator = new AnimatorSet();
        casScaleOffAnimator.play(caelevateOffAnim).with(casXOffAnim).with(casYOffAnim);
        categories.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                casScaleOnAnim.start();

            } else {
                casScaleOffAnimator.start();
            }
        });

        // Same pair for the settings tab.
        ObjectAnimator selevateOnAnim = ObjectAnimator.ofFloat(setting, "elevation", 20f);
        ObjectAnimator ssXOnAnim = ObjectAnimator.ofFloat(setting, "scaleX", 1.2f);
        ObjectAnimator ssYOnAnim = ObjectAnimator.ofFloat(setting, "scaleY", 1.2f);
        selevateOnAnim.setDuration(200);
        ssXOnAnim.setDuration(200);
        ssYOnAnim.setDuration(200);
        ObjectAnimator selevateOffAnim = ObjectAnimator.ofFloat(setting, "elevation", 0f);
        ObjectAnimator ssXOffAnim = ObjectAnimator.ofFloat(setting, "scaleX", 1f);
        ObjectAnimator ssYOffAnim = ObjectAnimator.ofFloat(setting, "scaleY", 1f);
        selevateOffAnim.setDuration(200);
        ssXOffAnim.setDuration(200);
        ssYOffAnim.setDuration(200);
        AnimatorSet ssScaleOnAnim = new AnimatorSet();
        ssScaleOnAnim.play(selevateOnAnim).with(ssXOnAnim).with(ssYOnAnim);

        AnimatorSet ssScaleOffAnimator = new AnimatorSet();
        ssScaleOffAnimator.play(selevateOffAnim).with(ssXOffAnim).with(ssYOffAnim);
        setting.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                ssScaleOnAnim.start();

            } else {
                ssScaleOffAnimator.start();
            }
        });
        Fabric.with(this, new Crashlytics());
    }

    /**
     * A null resource is ignored. A SUCCESS with null data also does nothing, so the loading panel
     * stays as the LOADING state left it and channels are never requested.
     */
    private void onLiveCategoryResponse(Resource<List<LiveCategoriesModel>> listResource) {
        if (listResource != null) {
            switch (listResource.status) {
                case Resource.SUCCESS:
                    if (listResource.data != null) {
                        onCategorySuccess();
                    }
                    break;
                case Resource.ERROR:
                    onCategoryError(listResource.message);
                    break;
                case Resource.LOADING:
                    onCategoryLoading();
                    break;

            }
        }
    }

    /**
     * Shows the server message, hides the loading panel, then tells the user to reopen the page,
     * since nothing here retries the request.
     */
    private void onCategoryError(String message) {
        MDToast.makeText(this, message, MDToast.LENGTH_LONG,
                MDToast.TYPE_ERROR).show();
        loadingView.setVisibility(View.GONE);

        MDToast.makeText(this, "Please Reopen this page to reload the data", MDToast.LENGTH_LONG,
                MDToast.TYPE_INFO).show();
    }

    private void onCategoryLoading() {
        loadingView.setVisibility(View.VISIBLE);
        loadingText.setText(CATEGORIES_LOADING);
    }

    /**
     * Channels are observed only from here, so the channel request starts only after categories
     * have arrived with data.
     */
    private void onCategorySuccess() {

        viewModel.getLiveChannelsLiveData().observe(this, this::onLiveChannelsResponse);

    }

    /**
     * Unlike the category handler, SUCCESS here does not check data before moving on.
     */
    private void onLiveChannelsResponse(Resource<List<LiveChannelsModel>> listResource) {
        if (listResource != null) {
            switch (listResource.status) {
                case Resource.SUCCESS:
                    onChannelsSuccess();
                    break;
                case Resource.ERROR:
                    onChannelsError(listResource.message);
                    break;
                case Resource.LOADING:
                    onChannelsLoading();
                    break;

            }
        }
    }

    /**
     * Hides the panel, opens the categories tab, then reveals the header row that holds the tabs.
     */
    private void onChannelsSuccess() {
        loadingView.setVisibility(View.GONE);
        ShowCategories();
        LinearHeaders.setVisibility(View.VISIBLE);
    }

    /**
     * requestFocus gives the categories tab focus, which starts its grow animation. performClick
     * runs its bound click listener, which calls categories(), so the categories fragment is the
     * first page shown.
     */
    private void ShowCategories() {

        categories.requestFocus();
        categories.performClick();

    }

    private void onChannelsLoading() {
        loadingView.setVisibility(View.VISIBLE);
        loadingText.setText(CHANNELS_LOADING);
    }

    private void onChannelsError(String message) {
        MDToast.makeText(this, message, MDToast.LENGTH_LONG,
                MDToast.TYPE_ERROR).show();
        loadingView.setVisibility(View.GONE);
        MDToast.makeText(this, "Please Reopen this page to reload the data", MDToast.LENGTH_LONG,
                MDToast.TYPE_INFO).show();

    }

    /**
     * Clears the repository singleton so data it holds does not outlive this screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        liveRepository.clear();
    }

    /**
     * Phones get SearchPhoneFragment and TV or tablet get SearchFragment. The other search field
     * is nulled so dispatchBackToFragment calls the fragment that is actually shown.
     */
    @OnClick(R.id.search)
    void Search() {
        switch (MyApp.getDeviceType(this)) {
            case MyApp.DEVICE_TYPE_PHONE:
                searchPhoneFragment = new SearchPhoneFragment();
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.homeContainer, searchPhoneFragment)
                        .commit();
                searchFragment = null;
                break;
            case MyApp.DEVICE_TYPE_TV:
            case MyApp.DEVICE_TYPE_TABLET:
                searchFragment = new SearchFragment();
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.homeContainer, searchFragment)
                        .commit();
                searchPhoneFragment = null;
                break;
        }



        // Leaves the search fragment as the only non-null field.
        favoritesFragment = null;
        categoriesFragment = null;
        settingsFragment = null;
    }

    @OnClick(R.id.fav)
    void Fav() {

        favoritesFragment = new FavoritesFragment();
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.homeContainer, favoritesFragment)
                .commit();
        searchFragment = null;
        searchPhoneFragment = null;
        categoriesFragment = null;
        settingsFragment = null;
    }

    /**
     * Each click builds a fresh CategoriesFragment; it gets the "Type" argument only when the
     * activity was opened with one.
     */
    @OnClick(R.id.categories)
    void categories() {
        categoriesFragment = new CategoriesFragment();
        if (openType != null) {
            Bundle bundle = new Bundle();
            bundle.putString("Type", openType);
            categoriesFragment.setArguments(bundle);

        }
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.homeContainer, categoriesFragment)
                .commit();
        searchFragment = null;
        searchPhoneFragment = null;
        favoritesFragment = null;
        settingsFragment = null;
    }

    @OnClick(R.id.setting)
    void Setting() {
        settingsFragment = new SettingsFragment();
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.homeContainer, settingsFragment)
                .commit();
        categoriesFragment = null;
        favoritesFragment = null;
        searchFragment = null;
        searchPhoneFragment = null;
    }

    /**
     * The back key is consumed by returning true, so the default back handling runs only if
     * dispatchBackToFragment falls through to onBackPressed. Every other key is logged and passed
     * to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dispatchBackToFragment(keyCode);
            return true;


        } else {
            Log.d("OnKey", String.valueOf(keyCode));
            return super.onKeyDown(keyCode, event);
        }


    }

    /**
     * Checks the fields in order search, phone search, favorites, categories, settings. Since at
     * most one is set, the first non-null field is the shown fragment. For example, after channels
     * load and categories opens, back goes to categoriesFragment.OnKeyDown. Only when no tab has
     * been clicked yet does it call onBackPressed.
     */
    private void dispatchBackToFragment(int keyCode) {
        if (searchFragment != null) {
            searchFragment.OnKeyDown(keyCode);
        } else if(searchPhoneFragment !=null){
            searchPhoneFragment.OnKeyDown(keyCode);
        }
        else {
            if (favoritesFragment != null) {
                favoritesFragment.OnKeyDown(keyCode);
            } else {
                if (categoriesFragment != null) {
                    categoriesFragment.OnKeyDown(keyCode);
                } else {
                    if (settingsFragment != null) {
                        settingsFragment.OnKeyDown(keyCode);
                    } else
                        onBackPressed();

                }
            }
        }
    }
}
