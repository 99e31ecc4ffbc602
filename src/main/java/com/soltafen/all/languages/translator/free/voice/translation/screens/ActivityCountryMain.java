/*
 * Hosts three pages in a ViewPager2 (country list, currency converter, travel guide) under a
 * custom three-button bottom bar, which selectTab recolours as pages change and whose choice is
 * saved to preferences and restored on create. On create, and again through onComplete, the
 * country data is fetched as JSON with a Retrofit API cached per base url in static DialogHelper
 * fields. A successful fetch is parsed in a JsonParseTask, a network failure falls back to a
 * LanguageListTask, and not-found or other errors pass null. onCountriesLoaded publishes the list
 * to the static AppUtils.countries and the CountryViewModel, then dismisses the progress dialog.
 * Back first closes an open detail fragment on the country page, otherwise leaves through
 * exitScreen, which may show an interstitial before finishWithResult. Both tasks are detached and
 * cancelled on destroy.
 */
package com.soltafen.all.languages.translator.free.voice.translation.screens;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.soltafen.all.languages.translator.free.voice.translation.R;

import app.translate.ui.TravelGuideFragment;
import app.translate.ui.CountryDetailFragment;
import app.translate.ui.CountryListFragment;
import app.translate.ui.CurrencyConverterFragment;
import app.ui.listeners.BaseTranslatorActivity;
import app.ui.listeners.CountrySelectListener;
import app.ui.listeners.CountryDialogListener;
import app.ui.listeners.CountryListener;
import app.ui.listeners.CountryMainClickListener;
import app.ui.listeners.CountryShortcutRunnable;
import app.helpers.ProgressDialog;
import app.helpers.TranslatePreferences;
import app.helpers.DepthPageTransformer;
import app.helpers.InterstitialAdManager;
import app.viewmodel2.CollectionColorViewModel;
import app.viewmodel2.CountryViewModel;
import app.anim.ScaleGroup;
import app.anim.ScaleTouchAnimator;
import app.camera.callbacks.MarkerListener;
import app.camera.callbacks.CompletionListener;
import app.model.Country;
import translate.client.CountryCallback;
import translate.client.TextListener;
import translate.client.TranslateApi;
import translate.client.TranslateClient;
import app.helper.AppUtils;
import app.helper.DialogHelper;
import app.task.LanguageListTask;
import app.task.JsonParseTask;
import app.task.TaskStatus;

import java.util.List;

import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

// Country info, currency converter and travel guide tabs shown in a ViewPager2
public class ActivityCountryMain extends BaseTranslatorActivity implements CompletionListener {

    // Globals
    public static final int ZERO = 0;

    // Variables
    public int selectedTab = -1;
    /**
     * Set from the "isFromShortcut" intent extra in onCreate; when true, exitScreen skips the
     * interstitial and finishes at once.
     */
    public boolean fromShortcut = false;
    /**
     * Read by finishWithResult: when true the screen returns RESULT_OK with a "theme" extra to its
     * caller.
     */
    public boolean themeChanged = false;

    // Bottom navigation button labels
    public AppCompatTextView detailBarText;
    public AppCompatTextView currencyBarText;
    public AppCompatTextView travelBarText;

    // Bottom navigation buttons
    public AppCompatImageView detailBarIcon;
    public AppCompatImageView currencyBarIcon;
    public AppCompatImageView travelBarIcon;

    // Misc
    public JsonParseTask countryTask;
    /**
     * Kept so cancelDataTask can detach and stop the previous fallback task before a new one
     * replaces it.
     */
    public LanguageListTask dataTask;
    /**
     * Assigned only when the adapter builds page 0; onBackPressed casts it back to
     * CountryListFragment to reach its child fragments.
     */
    public MarkerListener countryFragment;
    public CollectionColorViewModel tabViewModel;
    /**
     * Its countriesSource receives the same list that is stored in AppUtils.countries.
     */
    public CountryViewModel countryInfoModel;

    // Views and objects
    public ViewPager2 viewPager;
    /**
     * Shown by onComplete and dismissed by onCountriesLoaded on every outcome, success or failure.
     */
    public ProgressDialog loadingDialog;
    public AppCompatImageView subscribeIcon;

    /**
     * Retry entry point: shows the dialog and reruns the whole load, so a retry again tries the
     * network first and only then the local fallback.
     */
    @Override
    public void onComplete() {
        // Show progress dialog while loading
        loadingDialog.show();
        loadCountries();
    }

    // Cancel data task
    public final void cancelDataTask() {
        // The listener is cleared even when the task has already finished, so the old task no
        // longer holds this activity's callback; cancel(true) is only attempted while the status
        // is RUNNING.
        LanguageListTask task = dataTask;
        if (task != null) {
            // Reset listener
            task.listener = null;
            // If task is running, cancel it
            if (task.getStatus() == TaskStatus.RUNNING) {
                task.cancel(true);
            }
        }
    }

    // Fetch the countries JSON online, or fall back to the local data task
    public final void loadCountries() {
        // The inherited client is required for the network path; when it is null the local data
        // task is started straight away.
        TranslateClient client = cache;
        if (client != null) {
            String url = AppUtils.countryDataUrl;
            // The listener is stored on the client because the CountryCallback enqueued below is
            // given that client, and the failure branches below read the listener back from it.
            client.textListener =
                    new TextListener() {
                        @Override
                        public void onNetworkError() {
                            // Only a network failure falls back to the local task; not-found and
                            // other errors end the load with null instead.
                            startDataTask();
                        }

                        @Override
                        public void onNotFound() {
                            // Null leaves AppUtils.countries null and dismisses the dialog without
                            // the error message, which onCountriesLoaded shows only for an empty,
                            // non-null list.
                            onCountriesLoaded(null);
                        }

                        @Override
                        public void onError() {
                            onCountriesLoaded(null);
                        }

                        @Override
                        public void onSuccess(String json) {
                            // Call an AsyncTask to move parsing json into background thread
                            cancelCountryTask();
                            // The previous parse task is cancelled first, so only one parse task
                            // at a time delivers its result to onCountriesLoaded.
                            countryTask = new JsonParseTask();
                            JsonParseTask task = countryTask;
                            task.listener = countries -> onCountriesLoaded(countries);
                            if (task.getStatus() == TaskStatus.RUNNING) {
                                task.cancel(true);
                            }
                            countryTask.execute(json);
                        }
                    };
            // Stays null if building the API throws, which sends the code below into the
            // network-error fallback.
            TranslateApi api = null;
            try {
                // The Retrofit API is cached by base url: when this url yields the same base url
                // as last time, the stored API is reused and no new Retrofit instance is built.
                String baseUrl = AppUtils.extractBaseUrl(url);
                if (baseUrl.equals(DialogHelper.cachedBaseUrl)) {
                    // Reuse the client built for the same base url
                    api = DialogHelper.cachedApi;
                } else {
                    DialogHelper.cachedBaseUrl = baseUrl;
                    Retrofit.Builder builder = new Retrofit.Builder();
                    builder.baseUrl(DialogHelper.cachedBaseUrl);
                    // The scalars converter lets the call return the response body as a plain
                    // String, the form onSuccess receives.
                    builder.addConverterFactory(ScalarsConverterFactory.create());
                    api = DialogHelper.cachedApi = builder.build().create(TranslateApi.class);
                }
            } catch (Exception | ExceptionInInitializerError | OutOfMemoryError | NoClassDefFoundError | NoSuchMethodError e) {
                // The client could not be created
            }
            // A missing API, or any exception or OutOfMemoryError while enqueueing, is reported
            // through the listener as a network error, so every failure here still ends in the
            // local fallback.
            try {
                if (api == null) {
                    TextListener listener = client.textListener;
                    if (listener != null) {
                        listener.onNetworkError();
                    }
                } else {
                    // enqueue runs asynchronously; the outcome arrives later through
                    // CountryCallback, not on this call's return.
                    api.getDictionaryEntry(url).enqueue(new CountryCallback(client));
                }
            } catch (Exception e) {
                TextListener listener = client.textListener;
                if (listener != null) {
                    listener.onNetworkError();
                }
            } catch (OutOfMemoryError e) {
                TextListener listener = client.textListener;
                if (listener != null) {
                    listener.onNetworkError();
                }
            }
        } else {
            // No client available, so go straight to the local task.
            startDataTask();
        }
    }

    // Receives the loaded countries, or null when loading failed
    public final void onCountriesLoaded(List<Country> countries) {
        // LiveData.setValue throws when called off the main thread; that exception is swallowed
        // here, after the static list has already been assigned.
        try {
            // Shared country list
            AppUtils.countries = countries;
            if (countryInfoModel != null) {
                countryInfoModel.countriesSource.setValue(countries);
            }
        } catch (Exception e) {
            // ignore
        }
        // Show error
        if (countries != null && countries.size() == 0) {
            // Only an empty list shows this message; null, used for failures, shows nothing.
            AppUtils.showMessageRes(activity, R.string.check_internet_or_time);
        }
        // Dismissed on every outcome, including null and empty lists.
        loadingDialog.dismiss();
    }

    // Select a tab and update icons
    public final void selectTab(int tab, boolean firstTime) {
        // Saved before recolouring so onCreate can reopen the same page next time; a tab outside
        // 0..2 is still saved but matches no case and recolours nothing.
        prefs.preferences.edit().putInt("country_selected_tab_key", tab).apply();
        int whiteColor = ContextCompat.getColor(activity, android.R.color.white);
        switch (tab) {
            // Each case gives the selected button a white background with accent text and icon,
            // and the other two an accent background with white text and icons.
            case 0:
                // The only caller shown passes true, so an analytics event is logged on every page
                // change.
                if (firstTime) {
                    // Log analytics event when requested
                    AppUtils.logAnalyticsEventFromActivity(activity, "COUNTRY_INFO");
                }
                // Country info tab selected
                AppUtils.tintDrawable(findViewById(R.id.detailBar).getBackground(), whiteColor);
                AppUtils.tintDrawable(findViewById(R.id.currencyBar).getBackground(), accentColor);
                AppUtils.tintDrawable(findViewById(R.id.travelBar).getBackground(), accentColor);
                detailBarText.setTextColor(accentColor);
                currencyBarText.setTextColor(whiteColor);
                travelBarText.setTextColor(whiteColor);
                AppUtils.tintAppCompatImageView(detailBarIcon, accentColor);
                AppUtils.tintAppCompatImageView(currencyBarIcon, whiteColor);
                AppUtils.tintAppCompatImageView(travelBarIcon, whiteColor);
                break;
            case 1:
                if (firstTime) {
                    AppUtils.logAnalyticsEventFromActivity(activity, "CURRENCY");
                }
                // Currency converter selected in viewpager
                AppUtils.tintDrawable(findViewById(R.id.detailBar).getBackground(), accentColor);
                AppUtils.tintDrawable(findViewById(R.id.currencyBar).getBackground(), whiteColor);
                AppUtils.tintDrawable(findViewById(R.id.travelBar).getBackground(), accentColor);
                detailBarText.setTextColor(whiteColor);
                currencyBarText.setTextColor(accentColor);
                travelBarText.setTextColor(whiteColor);
                AppUtils.tintAppCompatImageView(detailBarIcon, whiteColor);
                AppUtils.tintAppCompatImageView(currencyBarIcon, accentColor);
                AppUtils.tintAppCompatImageView(travelBarIcon, whiteColor);
                break;
            case 2:
                if (firstTime) {
                    AppUtils.logAnalyticsEventFromActivity(activity, "TRAVEL_GUIDE");
                }
                // Travel guide selected in viewpager
                AppUtils.tintDrawable(findViewById(R.id.detailBar).getBackground(), accentColor);
                AppUtils.tintDrawable(findViewById(R.id.currencyBar).getBackground(), accentColor);
                AppUtils.tintDrawable(findViewById(R.id.travelBar).getBackground(), whiteColor);
                detailBarText.setTextColor(whiteColor);
                currencyBarText.setTextColor(whiteColor);
                travelBarText.setTextColor(accentColor);
                AppUtils.tintAppCompatImageView(detailBarIcon, whiteColor);
                AppUtils.tintAppCompatImageView(currencyBarIcon, whiteColor);
                AppUtils.tintAppCompatImageView(travelBarIcon, accentColor);
                break;
        }
    }

    // Set up activity toolbar
    public final void setupToolbar() {
        // Any exception is swallowed, so a missing view can leave the toolbar only partly tinted.
        try {
            // Tint status bar
            AppUtils.setStatusBarTint(this, accentColor);
            AppUtils.tintDrawable(findViewById(R.id.top_bar_layout).getBackground(), accentColor);
            Toolbar toolbar = findViewById(R.id.toolbar);
            toolbar.setBackgroundColor(accentColor);
            AppUtils.tintDrawable(toolbar.getBackground(), accentColor);
            // Installing the toolbar as the action bar is what makes the menu from
            // onCreateOptionsMenu appear in it.
            getDelegate().setSupportActionBar(toolbar);
        } catch (Exception ignored) {
        }
    }

    // Start the AsyncTask that loads the countries list
    public final void startDataTask() {
        // The old task is detached and cancelled before the field is replaced, so at most one
        // fallback task is referenced at a time.
        cancelDataTask();
        LanguageListTask task = new LanguageListTask();
        dataTask = task;
        // The task reports to a CountryDialogListener wrapping this activity rather than calling
        // onCountriesLoaded directly.
        task.listener = new CountryDialogListener(this);
        if (task.getStatus() == TaskStatus.RUNNING) {
            task.cancel(true);
        }
        dataTask.execute();
    }

    @Override
    public FrameLayout getAdLayout() {
        // Hook for the inherited ad code: returns the container that hosts the banner.
        return findViewById(R.id.llAdView);
    }

    @Override
    public void onPremiumChanged(boolean showSubscribe) {
        // The callback can arrive after the screen has gone, so views are not touched then.
        if (isDestroyed() || isFinishing()) {
            return;
        }
        // Show or hide the subscribe button
        if (subscribeIcon == null) {
            // Looked up lazily in case the callback runs before onCreate has stored the view.
            subscribeIcon = findViewById(R.id.ivSubscribe);
        }
        if (subscribeIcon != null) {
            if (showSubscribe) {
                subscribeIcon.setVisibility(View.VISIBLE);
                AppUtils.shakeView(activity, subscribeIcon);
            } else {
                // Only the button is hidden: storing the subscription flag here would open the
                // subscription gates without a purchase.
                subscribeIcon.setVisibility(View.GONE);
            }
        }
    }

    // Pager adapter for each countries tab
    public class CountryPagerAdapter extends FragmentStateAdapter {

        // Constructors
        public CountryPagerAdapter(FragmentActivity fa) {
            // A FragmentStateAdapter owned by the activity, so its pages follow the activity's
            // fragment manager.
            super(fa);
        }

        // Get number of fragments in pager
        @Override
        public int getItemCount() {
            // Must match the three cases below and the three tabs handled by selectTab.
            return 3;
        }

        // Get a fragment and setup data
        @Override
        public Fragment createFragment(int position) {
            switch (position) {
                case 0:
                    // Only page 0 is kept in a field, because back handling must reach its child
                    // fragment manager.
                    ActivityCountryMain.this.countryFragment = new CountryListFragment();
                    return (CountryListFragment) countryFragment;
                case 1:
                    return new CurrencyConverterFragment();
                case 2:
                // Any position other than 0 or 1 falls through to the travel guide.
                default:
                    return new TravelGuideFragment();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_country_main);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            fromShortcut = extras.getBoolean("isFromShortcut", false);
        }

        subscribeIcon = findViewById(R.id.ivSubscribe);
        // Created here but not shown: the load started at the end of onCreate runs without the
        // dialog, unlike a load started from onComplete.
        loadingDialog =
                new ProgressDialog(
                        activity, getString(R.string.fetching_data), accentColor, true);
        // Set static global data to null before we start
        AppUtils.countries = null;
        tabViewModel = new ViewModelProvider(this).get(CollectionColorViewModel.class);
        countryInfoModel = new ViewModelProvider(this).get(CountryViewModel.class);

        // Setup toolbar
        setupToolbar();
        // Always hide premium icon
        subscribeIcon.setVisibility(View.GONE);
        findViewById(R.id.view_pager_layout).setVisibility(View.VISIBLE);

        // Bottom navigation views
        detailBarText = findViewById(R.id.tvDetailBar);
        detailBarIcon = findViewById(R.id.ivDetailBar);
        currencyBarText = findViewById(R.id.tvCurrencyBar);
        currencyBarIcon = findViewById(R.id.ivCurrencyBar);
        travelBarText = findViewById(R.id.tvTravelBar);
        travelBarIcon = findViewById(R.id.ivTravelBar);

        // Apply new scale to the group of views
        View[] views =
                new View[] {
                        findViewById(R.id.ivSubscribe),
                        findViewById(R.id.detailBar),
                        findViewById(R.id.currencyBar),
                        findViewById(R.id.travelBar)
                };
        ScaleGroup group = new ScaleGroup(views);
        group.setScale(1, 10.0f);
        group.setPressDuration(20L);
        group.setReleaseDuration(60L);
        // The same default interpolator is used for both press and release.
        AccelerateDecelerateInterpolator interpolator = ScaleTouchAnimator.DEFAULT_INTERPOLATOR;
        group.setPressInterpolator(interpolator);
        group.setReleaseInterpolator(interpolator);

        // Listen for click events to the menu items
        group.setOnClickListener(new CountryMainClickListener(this));

        viewPager = findViewById(R.id.vPager);
        // DepthPageTransformer animates pages as they are swiped.
        viewPager.setPageTransformer(new DepthPageTransformer());
        viewPager.setAdapter(new CountryPagerAdapter(this));
        viewPager.registerOnPageChangeCallback(
                new ViewPager2.OnPageChangeCallback() {
                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }

                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                        // selectedTab starts at -1, so the first page reported always passes this
                        // check; later callbacks for the same page are ignored.
                        if (selectedTab != position) {
                            selectedTab = position;
                            selectTab(position, true);
                            // Offer the subscription on tabs other than the first one
                            if (position != 0 && prefs.isSubscribed()) {
                                AppUtils.checkSubscriptionAndOpen(activity);
                            }
                        }
                    }
                });
        // With no saved key the pager opens on page 0; otherwise the value last written by
        // selectTab is restored.
        int firstTab =
                prefs.hasKey("country_selected_tab_key")
                        ? TranslatePreferences.preferences.getInt("country_selected_tab_key", 0)
                        : 0;
        viewPager.setCurrentItem(firstTab);

        // Load the banner ad
        loadBannerAd(
                findViewById(R.id.layout_ad_loading),
                R.string.country_detail_banner_id,
                AppUtils.showSynonyms,
                AppUtils.offlineMode);

        // Started without showing the loading dialog; the dialog is shown only when the load comes
        // through onComplete.
        loadCountries();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_country, menu);
        // Make this menu icons tinted
        DialogHelper.showOptionalMenuIcons(menu, accentColor);
        // Returning the superclass result keeps default menu handling.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        // Both tasks are detached so neither can call back into the destroyed activity.
        super.onDestroy();
        // Cancel this task if it is running
        cancelDataTask();
        cancelCountryTask();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.create_shortcut) {
            // Create or get a shortcut
            new Thread(new CountryShortcutRunnable(this)).start();
            return true;
        } else if (id == R.id.change_theme) {
            // Open the item list to choose theme
            try {
                // The dialog is shown only while the activity is alive; any failure is ignored and
                // the item still counts as handled.
                if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                    DialogHelper.showColorPickerDialog(
                            activity,
                            accentColor,
                            new CountrySelectListener(this),
                            Color.parseColor("#0B3470"));
                }
            } catch (Exception e) {
                // Ignore the error
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Called each time the menu is prepared, so the create item disappears once the
        // "country_shortcut" dynamic shortcut exists.
        if (DialogHelper.hasDynamicShortcut(activity, prefs, "country_shortcut")) {
            menu.findItem(R.id.create_shortcut).setVisible(false);
        }

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onBackPressed() {
        // On the country tab, close an open detail fragment before leaving the screen
        try {
            // Null when page 0 has not been created by this adapter, in which case back simply
            // leaves.
            if (countryFragment != null) {
                if (viewPager.getCurrentItem() == 0) {
                    Fragment fragment = (CountryListFragment) countryFragment;
                    boolean shouldExit;
                    try {
                        // A detail fragment in the list fragment's countryDetail container means
                        // back should close it instead of leaving.
                        Fragment detail = fragment.getChildFragmentManager().findFragmentById(R.id.countryDetail);
                        if (detail instanceof CountryDetailFragment) {
                            FragmentManager manager = fragment.getChildFragmentManager();
                            FragmentTransaction transaction = manager.beginTransaction();
                            transaction.remove(detail);
                            transaction.commit();
                            // Running the removal immediately means the next back press already
                            // sees no detail fragment and leaves the screen.
                            manager.executePendingTransactions();
                            shouldExit = false;
                        } else {
                            shouldExit = true;
                        }
                    } catch (Exception e) {
                        // If the lookup fails, back leaves the screen instead of staying stuck.
                        shouldExit = true;
                    }
                    if (shouldExit) {
                        exitScreen();
                    }
                } else {
                    // Exit from current tab
                    exitScreen();
                }
            } else {
                exitScreen();
            }
        } catch (Exception ignored) {
            // Any other failure still leaves the screen, so back always does something.
            exitScreen();
        }
    }

    // End session and finish screen
    public final void finishWithResult() {
        // When themeChanged is false no result is set, so the caller gets the default
        // RESULT_CANCELED.
        if (themeChanged) {
            Intent returnIntent = new Intent();
            returnIntent.putExtra("resultFor", "theme");
            setResult(Activity.RESULT_OK, returnIntent);
        }
        finish();
    }

    // Show an interstitial ad before exiting, unless premium or opened from a shortcut
    public final void exitScreen() {
        try {
            // The interstitial is used only for non-premium users with ads enabled who did not
            // open the screen from a shortcut; after the ad, a CountryListener wrapping this
            // activity takes over.
            if (!prefs.isPremium()
                    && AppUtils.showAds
                    && !fromShortcut) {
                // Show ad before exiting
                InterstitialAdManager.instance.showAd(
                        activity,
                        new CountryListener(this));
            } else {
                finishWithResult();
            }
        } catch (Exception e) {
            // A failure while showing the ad still finishes the screen.
            finishWithResult();
        }
    }

    // Cancel country task if not null and running
    public final void cancelCountryTask() {
        // Same detach-then-cancel steps as cancelDataTask, applied to the JSON parse task.
        JsonParseTask task = countryTask;
        if (task != null) {
            // Reset listener
            task.listener = null;
            // If task is running, cancel it
            if (task.getStatus() == TaskStatus.RUNNING) {
                task.cancel(true);
            }
        }
    }
}
