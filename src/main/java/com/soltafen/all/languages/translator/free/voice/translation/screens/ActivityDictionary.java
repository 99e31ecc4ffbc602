/*
 * Shows a word lookup screen: the user picks a source language from a horizontal list, types or
 * speaks a word, and the returned HTML is shown in a WebView with copy, speak, share, favourite
 * and translate actions. Most actions run through performPendingAction, which branches on
 * pendingAction, a view id compared against the screen's buttons. showInterstitialThenAction
 * decides whether an interstitial ad comes first. A search uses the Retrofit API built in onCreate
 * when both it and the inherited cache client exist, and otherwise starts a WordLookupTask. The
 * result state in favouriteEntry, translatedText and audioUri is shared by the actions and is
 * cleared by resetResult whenever the input empties or a new search begins.
 */
package com.soltafen.all.languages.translator.free.voice.translation.screens;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltafen.all.languages.translator.free.voice.translation.R;
import app.db.translator.TranslatorDb;
import app.helpers.ClipboardHelper;
import app.helpers.NetworkHelper;
import app.helpers.ProgressDialog;
import app.adapter.TextSpinnerAdapter;
import app.helpers.InterstitialAdManager;
import app.anim.ScaleGroup;
import app.anim.ScaleTouchAnimator;
import translate.client.DictionaryCallback;
import translate.client.TextListener;
import translate.client.TranslateApi;
import translate.client.TranslateClient;
import app.model.FeatureInfo;
import app.model.ResourceLabelItem;
import app.task.DictionaryLookupTask;
import app.task.WordLookupTask;
import app.ui.listeners.BaseTranslatorActivity;
import app.ui.listeners.DialogClickListener;
import app.ui.listeners.DictionaryButtonClickListener;
import app.ui.listeners.DictionaryCheckListener;
import app.ui.listeners.DictionaryDialogClickListener;
import app.ui.listeners.DictionaryItemSelectedListener;
import app.ui.listeners.DictionaryListener;
import app.ui.listeners.DictionaryRefreshRunnable;
import app.ui.listeners.DictionaryResultCallback2;
import app.ui.listeners.DictionaryShortcutRunnable;
import app.ui.listeners.DictionarySpeechResultHandler;
import app.ui.listeners.DictionarySwapClickListener;
import app.ui.listeners.DictionaryTextCallback;
import app.ui.listeners.DictionaryTranslateCallback;
import app.helper.AppUtils;
import app.helper.DialogHelper;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class ActivityDictionary extends BaseTranslatorActivity {
    public static final int DEFAULT_INDEX;
    /**
     * Built in onCreate only when cache is non-null. It stays null if building fails, and searches
     * then use WordLookupTask instead.
     */
    public TranslateApi apiInterface;
    public AppCompatEditText inputEditText;

    /**
     * onDestroy clears this task's listener field.
     */
    public DictionaryLookupTask adHelper;

    /**
     * Inflated once in setupViews and reused by every translate dialog. It is detached from its
     * previous parent before each reuse.
     */
    public View translateDialogView;
    public FrameLayout translateAdPlaceholder;

    public LayoutInflater layoutInflater;

    public LinearLayoutManager layoutManager;

    public TranslatorDb favouritesDatabase;

    /**
     * Holds the current result's favourite record. An order of -1 means the record is not stored;
     * any other order is the database row id used to delete it.
     */
    public FeatureInfo favouriteEntry = null;

    public ProgressDialog progressDialog;
    public AppCompatImageView favouriteIcon;

    public View deleteDialogView;
    public FrameLayout deleteAdPlaceholder;
    /**
     * An empty value makes the speak action use text-to-speech on translatedText. Any other value
     * is parsed as a Uri and played. Each search resets it to empty.
     */
    public String audioUri = "";
    public AppCompatImageView subscribeIcon;

    public WebView webView;
    public WordLookupTask searchTask;

    /**
     * Set from the "isFromShortcut" extra. When true, a back press skips the interstitial.
     */
    public boolean fromShortcut = false;
    /**
     * Compared with view ids in performPendingAction. A value that matches none of them, such as
     * the initial 0, does nothing.
     */
    public int pendingAction = 0;
    /**
     * Plain text of the last result, taken from stripHtml. Copy, speak and share use it. It is
     * empty when there is no result.
     */
    public String translatedText = "";
    public AppCompatImageView translateIcon;
    /**
     * Launched by the mic action. DictionarySpeechResultHandler handles the recognizer's result.
     */
    public final ActivityResultLauncher<Intent> speechLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new DictionarySpeechResultHandler(this));
    /**
     * Launches ActivityDicFavourites. DictionaryResultCallback2 handles its result.
     */
    public final ActivityResultLauncher<Intent> favouritesLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new DictionaryResultCallback2(this));

    static {
        DEFAULT_INDEX = 0;
    }

    @Override
    public FrameLayout getAdLayout() {
        return (FrameLayout) findViewById(R.id.llAdView);
    }

    @Override
    public void onPremiumChanged(boolean isPremium) {
        // Returns early so a finishing or destroyed activity's views are not touched.
        if (isDestroyed() || isFinishing()) return;
        // Looked up lazily in case this callback arrives before setupViews has stored the icon.
        if (subscribeIcon == null) subscribeIcon = findViewById(R.id.ivSubscribe);
        if (subscribeIcon != null) {
            // A premium state shows the icon and shakes it. Otherwise the icon is hidden.
            if (isPremium) { subscribeIcon.setVisibility(View.VISIBLE); AppUtils.shakeView(activity, subscribeIcon); }
            // V1's setPremium(true) is the free-OCR flag (as in ProDialogClickListener), not the subscription flag.
            else { settings.setFreeOcr(true); subscribeIcon.setVisibility(View.GONE); }
        }
    }

    @Override
    public void onBackPressed() {
        releasePlayer();
        try {
            // Premium users, disabled ads, or a launch from a shortcut go straight back. All other
            // cases show an interstitial first. Any exception falls back to a plain back press.
            if (settings.isPremium() || !AppUtils.showAds || fromShortcut) {
                getOnBackPressedDispatcher().onBackPressed();
            } else {
                // finish is the callback, so the activity closes only after the ad flow completes.
                InterstitialAdManager.instance.showAd(activity, this::finish);
            }
        } catch (Exception e) {
            getOnBackPressedDispatcher().onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.activity_dictionary);
            Bundle extras = getIntent().getExtras();
            // Without extras, or without the key, fromShortcut stays false.
            if (extras != null) fromShortcut = extras.getBoolean("isFromShortcut", false);
            // Must run before the next two calls, because it assigns inputEditText and webView.
            setupViews();
            AppUtils.disableSelectionActionsCompat(inputEditText);
            AppUtils.disableLongClick(webView);
            // The API is built only when the base class's cache client exists. Otherwise
            // apiInterface stays null and searches use the local task.
            if (cache != null) {
                String searchPrefix = AppUtils.googleSearchPrefix;
                TranslateApi orCreateClient = null;
                try {
                    // The base URL comes from AppUtils.googleSearchPrefix. The built client is
                    // kept in static DialogHelper fields, so later instances with the same base
                    // URL reuse it.
                    String baseUrl = AppUtils.extractBaseUrl(searchPrefix);
                    TranslateApi api;
                    // Reuse the cached client while the base URL is unchanged
                    if (baseUrl.equals(DialogHelper.cachedBaseUrl)) {
                        api = DialogHelper.cachedApi;
                    } else {
                        DialogHelper.cachedBaseUrl = baseUrl;
                        Retrofit.Builder builder = new Retrofit.Builder();
                        builder.baseUrl(DialogHelper.cachedBaseUrl);
                        // The scalars converter lets the API return response bodies as plain
                        // Strings.
                        builder.addConverterFactory(ScalarsConverterFactory.create());
                        api = (TranslateApi) builder.build().create(TranslateApi.class);
                        DialogHelper.cachedApi = api;
                    }
                    orCreateClient = api;
                } catch (Exception | ExceptionInInitializerError | OutOfMemoryError | NoClassDefFoundError | NoSuchMethodError unused) {}
                apiInterface = orCreateClient;
            }
        } catch (Exception ex) {
            // A setup failure is reported to Crashlytics and the activity is closed, so it is not
            // left half-initialised.
            FirebaseCrashlytics.getInstance().recordException(new Exception("ActivityDictionary onCreate Crash-> " + ex.getMessage()));
            finish();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_dictionary, menu);
        DialogHelper.showOptionalMenuIcons(menu, themeColor);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        // Audio is stopped and both listeners are detached before the WebView is destroyed and the
        // superclass is called.
        releasePlayer();
        cancelSearch();
        DictionaryLookupTask task = adHelper;
        if (task != null) task.listener = null;
        WebView view = webView;
        if (view != null) view.destroy();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Shortcut creation runs on a new background thread.
        if (id == R.id.create_shortcut) { new Thread(new DictionaryShortcutRunnable(this)).start(); return true; }
        else if (id == R.id.show_fav) {
            releasePlayer();
            AppUtils.logAnalyticsEventFromActivity(activity, "SHOW_DIC_FAVOURITE");
            favouritesLauncher.launch(new Intent(activity, ActivityDicFavourites.class), null);
            return true;
        } else if (id == R.id.clear_fav) {
            // The dialog opens only when the database instance exists. The item is reported as
            // handled either way.
            if (favouritesDatabase != null) {
                try {
                    Activity context = activity;
                    if (context != null && !context.isFinishing() && !activity.isDestroyed()) {
                        if (deleteDialogView == null) deleteDialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_layout_delete_history, null);
                        if (deleteAdPlaceholder == null) deleteAdPlaceholder = deleteDialogView.findViewById(R.id.fl_adplaceholder);
                        // Tall screens get the medium native ad layout; others get the small one.
                        loadNativeAd(deleteAdPlaceholder, R.string.native_clear_history, AppUtils.isTallScreen(activity) ? R.layout.native_ad_medium : R.layout.native_ad_small, true);
                        // A view can have only one parent. The reused dialog view is removed from
                        // its previous container before setView, otherwise adding it again throws.
                        if (deleteDialogView.getParent() != null) ((ViewGroup) deleteDialogView.getParent()).removeAllViews();
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.DialogMaterial);
                        builder.setView(deleteDialogView);
                        builder.setCancelable(true);
                        ((AppCompatTextView) deleteDialogView.findViewById(R.id.msg)).setText(R.string.dialog_delete_favourites);
                        AlertDialog dialog = builder.create();
                        dialog.setCanceledOnTouchOutside(true);
                        dialog.setCancelable(true);
                        AppUtils.tintDrawable(deleteDialogView.findViewById(R.id.btnOk).getBackground(), themeColor);
                        ((Button) deleteDialogView.findViewById(R.id.btnCancel)).setTextColor(themeColor);
                        ScaleGroup scaleGroup = new ScaleGroup(new View[]{deleteDialogView.findViewById(R.id.btnOk), deleteDialogView.findViewById(R.id.btnCancel)});
                        scaleGroup.setScale(1, 10.0f);
                        scaleGroup.setPressDuration(20L);
                        scaleGroup.setReleaseDuration(60L);
                        scaleGroup.setPressInterpolator(ScaleTouchAnimator.DEFAULT_INTERPOLATOR);
                        scaleGroup.setReleaseInterpolator(ScaleTouchAnimator.DEFAULT_INTERPOLATOR);
                        // One DialogClickListener handles both the OK and Cancel buttons of this
                        // dialog.
                        scaleGroup.setOnClickListener(new DialogClickListener(this, dialog));
                        // Premium users see the dialog without the ad area.
                        if (settings.isPremium()) deleteAdPlaceholder.setVisibility(View.GONE);
                        else deleteAdPlaceholder.setVisibility(View.VISIBLE);
                        dialog.show();
                    }
                } catch (Exception unused) {}
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() { super.onPause(); WebView view = webView; if (view != null) view.onPause(); }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Hides the create-shortcut item once the dictionary shortcut already exists.
        if (DialogHelper.hasDynamicShortcut(activity, settings, "dictionary_shortcut")) {
            menu.findItem(R.id.create_shortcut).setVisible(false);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onResume() { super.onResume(); WebView view = webView; if (view != null) view.onResume(); }

    /**
     * Audio stops whenever the activity leaves the screen.
     */
    @Override
    public void onStop() { super.onStop(); releasePlayer(); }

    /**
     * Binds and themes the screen and prepares the reusable dialog views. It also wires the shared
     * button listener and the language list. onCreate calls it before any field it assigns is
     * used.
     */
    public final void setupViews() {
        favouritesDatabase = TranslatorDb.getInstance();
        subscribeIcon = findViewById(R.id.ivSubscribe);
        // Hidden until onPremiumChanged decides whether to show it.
        subscribeIcon.setVisibility(View.GONE);
        progressDialog = new ProgressDialog(activity, getString(R.string.fetching_data), themeColor);
        layoutInflater = LayoutInflater.from(activity);
        // Toolbar setup failures are ignored, and the screen continues without a support action
        // bar.
        try { Toolbar toolbar = findViewById(R.id.toolbar); toolbar.setBackgroundColor(themeColor); AppUtils.tintDrawable(toolbar.getBackground(), themeColor); getDelegate().setSupportActionBar(toolbar); } catch (Exception unused) {}
        
        // Pre-inflated so the clear-favourites menu item can reuse the same view and ad
        // placeholder.
        deleteDialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_layout_delete_history, null);
        deleteAdPlaceholder = deleteDialogView.findViewById(R.id.fl_adplaceholder);
        
        // Theme tinting. An exception stops the rest of this block but not the rest of setup.
        try {
            AppUtils.setStatusBarTint(this, themeColor);
            TextView tvSpTitle = (AppCompatTextView) findViewById(R.id.tvSpTitle);
            try { tvSpTitle.setTextColor(themeColor); } catch (Exception unused) {}
            TextView tvSpTitl = (AppCompatTextView) findViewById(R.id.tvSpTitl);
            try { tvSpTitl.setTextColor(themeColor); } catch (Exception unused) {}
            TextView tvCopyTo = (AppCompatTextView) findViewById(R.id.tvCopyTo);
            try { tvCopyTo.setTextColor(themeColor); } catch (Exception unused) {}
            TextView tvSpeak = (AppCompatTextView) findViewById(R.id.tvSpeak);
            try { tvSpeak.setTextColor(themeColor); } catch (Exception unused) {}
            TextView tvShare = (AppCompatTextView) findViewById(R.id.tvShare);
            try { tvShare.setTextColor(themeColor); } catch (Exception unused) {}
            TextView tvClear = (AppCompatTextView) findViewById(R.id.tvClear);
            try { tvClear.setTextColor(themeColor); } catch (Exception unused) {}
            TextView tvFav = (AppCompatTextView) findViewById(R.id.tvFav);
            try { tvFav.setTextColor(themeColor); } catch (Exception unused) {}
            AppUtils.setRippleColor(findViewById(R.id.btnCopyTo), themeColor);
            AppUtils.setRippleColor(findViewById(R.id.btnSpeakTo), themeColor);
            AppUtils.setRippleColor(findViewById(R.id.btnShare), themeColor);
            AppUtils.setRippleColor(findViewById(R.id.btnClear), themeColor);
            AppUtils.setRippleColor(findViewById(R.id.btnFav), themeColor);
            AppUtils.setRippleColor(findViewById(R.id.btnTranslate), themeColor);
            AppUtils.setRippleColor(findViewById(R.id.btnMic), themeColor);
            AppUtils.tintDrawable(findViewById(R.id.tv_line).getBackground(), themeColor);
            AppUtils.tintDrawable(findViewById(R.id.copyToBg).getBackground(), themeColor);
            AppUtils.tintDrawable(findViewById(R.id.shareBg).getBackground(), themeColor);
            AppUtils.tintDrawable(findViewById(R.id.speakToBg).getBackground(), themeColor);
            AppUtils.tintDrawable(findViewById(R.id.clearBg).getBackground(), themeColor);
            AppUtils.tintDrawable(findViewById(R.id.favBg).getBackground(), themeColor);
            AppUtils.tintDrawable(findViewById(R.id.micBg).getBackground(), themeColor);
            AppUtils.tintDrawable(findViewById(R.id.ivBgImage).getBackground(), themeColor);
            AppUtils.tintDrawable(findViewById(R.id.searchBg).getBackground(), themeColor);
            AppUtils.tintDrawable(findViewById(R.id.translateBg).getBackground(), themeColor);
            AppUtils.tintAppCompatCursor((AppCompatEditText) findViewById(R.id.fromEditText), themeColor);
        } catch (Exception unused2) {}

        // All main buttons share one press-scale group and one DictionaryButtonClickListener.
        ScaleGroup scaleGroup = new ScaleGroup(new View[]{findViewById(R.id.ivSubscribe), findViewById(R.id.btnFav), findViewById(R.id.btn_search), findViewById(R.id.searchBg), findViewById(R.id.btnTranslate), findViewById(R.id.btnCopyTo), findViewById(R.id.btnSpeakTo), findViewById(R.id.btnMic), findViewById(R.id.btnShare), findViewById(R.id.btnClear)});
        scaleGroup.setScale(1, 10.0f);
        scaleGroup.setPressDuration(20L);
        scaleGroup.setReleaseDuration(60L);
        scaleGroup.setPressInterpolator(ScaleTouchAnimator.DEFAULT_INTERPOLATOR);
        scaleGroup.setReleaseInterpolator(ScaleTouchAnimator.DEFAULT_INTERPOLATOR);
        scaleGroup.setOnClickListener(new DictionaryButtonClickListener(this));
        
        // Pre-inflated for the translate action in performPendingAction.
        translateDialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_layout_translation, null);
        translateAdPlaceholder = translateDialogView.findViewById(R.id.fl_adplaceholder);
        loadBannerAd((LinearLayout) findViewById(R.id.layout_ad_loading), R.string.dictionary_banner_id, AppUtils.showDefinitions, AppUtils.historyLoaded);
        
        inputEditText = findViewById(R.id.fromEditText);
        inputEditText.addTextChangedListener(new TextWatcher() {
            // Emptying the field clears the shown result and its favourite state, so a stale
            // result is not left beside an empty input.
            @Override public void afterTextChanged(Editable s) { if (s.length() == 0) resetResult(); }
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
        });
        
        webView = findViewById(R.id.text);
        RecyclerView rvLang = findViewById(R.id.rvLang);
        translateIcon = findViewById(R.id.ivTranslate);
        favouriteIcon = findViewById(R.id.ivFav);
        // Orientation 0 is horizontal, without reversed layout.
        layoutManager = new LinearLayoutManager(this, 0, false);
        rvLang.setLayoutManager(layoutManager);
        rvLang.setHorizontalScrollBarEnabled(true);
        rvLang.setAdapter(new DictionaryAdapter());
        layoutManager.setSmoothScrollbarEnabled(true);
        // Posted to the list's message queue, so DictionaryRefreshRunnable runs after this setup
        // pass has finished.
        rvLang.post(new DictionaryRefreshRunnable(this));
        // Starts the back-and-forth rotation of the translate icon, which then repeats through its
        // own end callback.
        rotateTranslateIcon(true);
    }

    /**
     * Lists languageProvider's translation languages as rows. The row whose position equals
     * settings.getDictionarySpinner() gets a tinted selection background.
     */
    public class DictionaryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final ActivityDictionary dictionary = ActivityDictionary.this;
        /**
         * Ids equal positions, so an item's id depends only on its place in the list.
         */
        @Override public long getItemId(int position) { return position; }
        @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new DictionaryViewHolder(LayoutInflater.from(activity).inflate(R.layout.row_item_dictionary, parent, false));
        }
        @Override public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            DictionaryViewHolder holder = (DictionaryViewHolder) viewHolder;
            ResourceLabelItem labelItem = (ResourceLabelItem) languageProvider.getTranslationLanguages().get(position);
            holder.titleView.setText(labelItem.resolveLabel(activity));
            // If the icon cannot be set, the row keeps only its label.
            try { holder.iconView.setImageResource(labelItem.subtitleResId); } catch (Exception | OutOfMemoryError unused) {}
            // Each bind sets the background explicitly, because recycled rows would otherwise keep
            // an old highlight. For example, a stored spinner value of 2 highlights the third row,
            // and every other row is made transparent.
            if (position == settings.getDictionarySpinner()) {
                holder.rootLayout.setBackgroundResource(R.drawable.dic_selection);
                AppUtils.tintDrawable(holder.rootLayout.getBackground(), themeColor);
            } else {
                holder.rootLayout.setBackgroundColor(ContextCompat.getColor(activity, android.R.color.transparent));
            }
        }
        @Override public int getItemCount() { return languageProvider.getTranslationLanguages().size(); }
        public class DictionaryViewHolder extends RecyclerView.ViewHolder {
            public final DictionaryAdapter adapter = DictionaryAdapter.this;
            public final AppCompatTextView titleView;
            public final AppCompatImageView iconView;
            public final RelativeLayout rootLayout;
            public DictionaryViewHolder(View view) {
                super(view);
                titleView = view.findViewById(R.id.name);
                iconView = view.findViewById(R.id.icon);
                rootLayout = view.findViewById(R.id.rl);
                AppUtils.setRippleColor(view.findViewById(R.id.rlRipple), themeColor);
                // The listener receives this holder, so a tap can be tied to the holder's row.
                view.setOnClickListener(new DictionarySwapClickListener(this));
            }
        }
    }

    /**
     * Runs the pending action at once for premium users or when AppUtils.vibrationFeedback is
     * false. Otherwise it goes through the ad manager's every-N-clicks interstitial with a
     * DictionaryListener. Any exception runs the action directly.
     */
    public final void showInterstitialThenAction() {
        try {
            if (settings.isPremium() || !AppUtils.vibrationFeedback) performPendingAction();
            else InterstitialAdManager.instance.showAdEveryNClicks(activity, new DictionaryListener(this));
        } catch (Exception unused) { performPendingAction(); }
    }

    /**
     * Carries out the action named by pendingAction. Translate opens a dialog, mic launches speech
     * recognition, and the copy, speak, favourite, share, clear and search actions all work on the
     * current result state.
     */
    public final void performPendingAction() {
        if (pendingAction == R.id.btnTranslate) {
            AppUtils.logAnalyticsEventFromActivity(activity, "DICTIONARY_TRANSLATION");
            try {
                Activity context = activity;
                if (context != null && !context.isFinishing() && !activity.isDestroyed()) {
                    if (translateDialogView == null) translateDialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_layout_translation, null);
                    if (translateAdPlaceholder == null) translateAdPlaceholder = translateDialogView.findViewById(R.id.fl_adplaceholder);
                    // Tall screens get the medium native ad layout; others get the small one.
                    loadNativeAdWithTop(translateAdPlaceholder, R.string.native_dictionary_translate, AppUtils.isTallScreen(activity) ? R.layout.native_ad_medium : R.layout.native_ad_small, true);
                    // Detaches the reused view from any earlier dialog before setView, for the
                    // same single-parent reason as the clear dialog.
                    if (translateDialogView.getParent() != null) ((ViewGroup) translateDialogView.getParent()).removeAllViews();
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.DialogMaterial);
                    builder.setView(translateDialogView);
                    Spinner spTranslateIn = translateDialogView.findViewById(R.id.spTranslateIn);
                    RadioButton rbWord = translateDialogView.findViewById(R.id.rbWord);
                    RadioButton rbDescription = translateDialogView.findViewById(R.id.rbDescription);
                    AppUtils.tintDrawable(translateDialogView.findViewById(R.id.btnTranslate).getBackground(), themeColor);
                    AppUtils.tintDrawable(translateDialogView.findViewById(R.id.spBgDialog).getBackground(), themeColor);
                    ((Button) translateDialogView.findViewById(R.id.btnCancel)).setTextColor(themeColor);
                    AppUtils.tintDrawableWhite(this, spTranslateIn.getBackground());
                    // Both entries of AppUtils.checkedStates map to themeColor, so the radio tint
                    // is the same in every listed state.
                    ColorStateList tint = new ColorStateList(AppUtils.checkedStates, new int[]{themeColor, themeColor});
                    rbWord.setButtonTintList(tint);
                    rbDescription.setButtonTintList(tint);
                    // Exactly one radio is checked, taken from the saved boolean: true checks
                    // rbWord.
                    rbWord.setChecked(settings.isDictionaryRadioSelection());
                    rbDescription.setChecked(!settings.isDictionaryRadioSelection());
                    rbWord.setOnCheckedChangeListener(new DictionaryCheckListener(this));
                    spTranslateIn.setAdapter(new TextSpinnerAdapter(layoutInflater, languageProvider.getLanguages()));
                    // Restores the saved target language position in the spinner.
                    spTranslateIn.setSelection(settings.getDictionaryTranslationSpinner());
                    spTranslateIn.setOnItemSelectedListener(new DictionaryItemSelectedListener(this));
                    builder.setCancelable(true);
                    AlertDialog dialog = builder.create();
                    dialog.setCancelable(true);
                    dialog.setCanceledOnTouchOutside(true);
                    ScaleGroup scaleGroup = new ScaleGroup(new View[]{translateDialogView.findViewById(R.id.btnTranslate), translateDialogView.findViewById(R.id.btnCancel)});
                    scaleGroup.setScale(1, 10.0f);
                    scaleGroup.setPressDuration(20L);
                    scaleGroup.setReleaseDuration(60L);
                    scaleGroup.setPressInterpolator(ScaleTouchAnimator.DEFAULT_INTERPOLATOR);
                    scaleGroup.setReleaseInterpolator(ScaleTouchAnimator.DEFAULT_INTERPOLATOR);
                    // The listener gets rbWord so it can read the word-or-description choice when
                    // the dialog's translate button is tapped.
                    scaleGroup.setOnClickListener(new DictionaryDialogClickListener(this, dialog, rbWord));
                    if (settings.isPremium()) translateAdPlaceholder.setVisibility(View.GONE);
                    else translateAdPlaceholder.setVisibility(View.VISIBLE);
                    dialog.show();
                }
            } catch (Exception unused) {}
        } else if (pendingAction == R.id.btnMic) {
            Activity context = activity;
            // The recognizer language is the key of the currently selected translation language.
            // The extras request a free-form model and a single result.
            String languageCode = ((ResourceLabelItem) languageProvider.getTranslationLanguages().get(settings.getDictionarySpinner())).key;
            Intent intent = new Intent();
            intent.setAction("android.speech.action.RECOGNIZE_SPEECH");
            intent.putExtra("android.speech.extra.LANGUAGE", languageCode);
            intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
            intent.putExtra("android.speech.extra.PROMPT", context.getString(R.string.speak_now));
            intent.putExtra("android.speech.extra.MAX_RESULTS", 1);
            speechLauncher.launch(intent, null);
        }
        else if (pendingAction == R.id.btnCopyTo) ClipboardHelper.getInstance(activity).copyText(activity, translatedText);
        else if (pendingAction == R.id.btnSpeakTo) {
            // With no audio Uri from a search, text-to-speech reads translatedText in the selected
            // language's key. Otherwise the stored audio is played.
            if (audioUri.equals("")) speakText(translatedText, ((ResourceLabelItem) languageProvider.getTranslationLanguages().get(settings.getDictionarySpinner())).key);
            else speakUri(Uri.parse(audioUri));
        } else if (pendingAction == R.id.btnFav) {
            try {
                if (favouritesDatabase != null && favouriteEntry != null) {
                    AppUtils.logAnalyticsEventFromActivity(activity, "ADD_DIC_FAVOURITE");
                    FeatureInfo info = favouriteEntry;
                    // Toggles the favourite. An order of -1 inserts the record and stores the
                    // returned row id. For example, an id of 42 sets order to 42, and the next tap
                    // deletes row 42 and sets order back to -1.
                    if (info.order == -1) {
                        long id = favouritesDatabase.insertDictionaryResult(info.title, info.subtitle, info.iconPath, info.enabled ? 1 : 0, info.summary, info.category, info.link);
                        // A returned id of -1 means the insert failed; order stays -1 and a retry
                        // message is shown.
                        if (id != -1) {
                            // The long row id is narrowed to int to fit the order field.
                            favouriteEntry.order = (int) id;
                            try { favouriteIcon.setImageResource(R.drawable.ic_favourite); } catch (Exception | OutOfMemoryError unused) {}
                            AppUtils.showMessageRes(activity, R.string.added_in_favourites);
                        } else AppUtils.showMessageRes(activity, R.string.try_again);
                    } else {
                        favouritesDatabase.deleteDictionaryResult(info.order);
                        favouriteEntry.order = -1;
                        try { favouriteIcon.setImageResource(R.drawable.ic_fav_border); } catch (Exception | OutOfMemoryError unused2) {}
                        AppUtils.showMessageRes(activity, R.string.removed_from_favourites);
                    }
                }
            } catch (Exception e) { e.printStackTrace(); }
        } else if (pendingAction == R.id.btnShare) {
            Activity context = activity;
            String text = translatedText;
            try {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                intent.putExtra("android.intent.extra.SUBJECT", "");
                intent.putExtra("android.intent.extra.TEXT", text);
                intent.setType("text/plain");
                // The chooser is started only when some app can handle the send intent. This
                // avoids an ActivityNotFoundException.
                if (intent.resolveActivity(context.getPackageManager()) != null) {
                    context.startActivity(Intent.createChooser(intent, context.getString(R.string.share_via)));
                }
            } catch (Exception unused) {}
        }
        else if (pendingAction == R.id.btnClear) { inputEditText.setText(""); inputEditText.requestFocus(); resetResult(); }
        else if (pendingAction == R.id.btn_search || pendingAction == R.id.searchBg) {
            // The selected language's value is wrapped in slashes to form the lookup path, so a
            // value v becomes "/v/". The query text is trimmed first.
            ResourceLabelItem radioModel = (ResourceLabelItem) languageProvider.getTranslationLanguages().get(settings.getDictionarySpinner());
            String textToSearch = inputEditText.getText().toString().trim();
            // Without a connection, only a message is shown and the current result stays.
            if (NetworkHelper.getInstance(activity).isInternetConnected(activity)) {
                progressDialog.show();
                // The old audio Uri and result are cleared before the request, so a failed search
                // leaves nothing stale.
                audioUri = "";
                resetResult();
                TranslateApi translateApi = apiInterface;
                if (translateApi != null) {
                    TranslateClient translateClient = cache;
                    if (translateClient != null) {
                        String query = AppUtils.buildSearchUrl("/" + radioModel.value + "/", textToSearch);
                        // The callback is set on the shared client before enqueueing. It carries
                        // the language and query so the response can be matched to them.
                        translateClient.textListener = new DictionaryTranslateCallback(this, radioModel, textToSearch);
                        try {
                            // The request runs asynchronously, and the return skips the local
                            // fallback. A failure while enqueueing, including OutOfMemoryError, is
                            // reported through the listener's onError.
                            translateApi.getDictionaryEntry(query).enqueue(new DictionaryCallback(translateClient));
                            return;
                        } catch (Exception unused) {
                            TextListener textListener = translateClient.textListener;
                            if (textListener != null) textListener.onError();
                            return;
                        } catch (OutOfMemoryError unused2) {
                            TextListener textListener2 = translateClient.textListener;
                            if (textListener2 != null) textListener2.onError();
                            return;
                        }
                    }
                }
                // Fall back to the local lookup task when no API client is available
                cancelSearch();
                searchTask = new WordLookupTask(activity);
                searchTask.setListener(new DictionaryTextCallback(this, radioModel, textToSearch));
                searchTask.execute(new String[]{"/" + radioModel.value + "/", textToSearch});
            } else {
                AppUtils.showMessageRes(activity, R.string.connection_faild);
            }
        }
    }

    /**
     * Puts the caret in the search field and opens the keyboard, for a search tapped with no text.
     */
    public final void focusSearchInput() {
        inputEditText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(inputEditText, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Clears the current WordLookupTask's listener. It runs before each local search and in
     * onDestroy.
     */
    public final void cancelSearch() { if (searchTask != null) searchTask.setListener(null); }

    /**
     * Opens the translator screen with featureType 2 and the text passed through
     * AppUtils.pendingQuery. The extras come from favouriteEntry's link and iconPath, so
     * favouriteEntry must already be set by a successful showResult.
     */
    public final void openTranslator(String text) {
        if (TextUtils.isEmpty(text)) {
            AppUtils.showMessageRes(activity, R.string.no_text_to_translate);
        } else {
            AppUtils.pendingQuery = text;
            startActivity(new Intent(activity, ActivityDicHistoryTranslator.class).putExtra("featureType", 2)
                    .putExtra("fromPos", favouriteEntry.link).putExtra("fromCode", favouriteEntry.iconPath));
        }
    }

    /**
     * Shows a lookup result. An empty body sets translatedText to empty and shows a message: no
     * result when the query is "noResult", otherwise a connection or timeout message. A non-empty
     * body is stripped to plain text, matched against stored favourites, and rendered.
     */
    public final void showResult(String rawHtml, ResourceLabelItem selectedLang, String queriedText) {
        try {
            if (TextUtils.isEmpty(rawHtml)) {
                translatedText = "";
                if (queriedText.equals("noResult")) AppUtils.showMessageRes(activity, R.string.no_result_found);
                else AppUtils.showMessageRes(activity, R.string.check_internet_or_time);
            } else {
                translatedText = AppUtils.stripHtml(rawHtml);
                // Looks up an existing favourite for the queried word, so the heart icon reflects
                // whether it is already stored.
                if (favouritesDatabase != null) favouriteEntry = favouritesDatabase.getDictionaryFavouriteByWord(queriedText);
                try {
                    if (favouriteEntry == null) {
                        // No stored favourite exists, so an unsaved record with order -1 is built.
                        // A later favourite tap inserts it. The fifth argument is true only when
                        // the language name is not empty.
                        FeatureInfo featureInfo = new FeatureInfo(-1, selectedLang.resolveLabel(activity), queriedText, selectedLang.name, !selectedLang.name.equals(""), translatedText, rawHtml, "" + selectedLang.iconResId);
                        favouriteEntry = featureInfo;
                    } else {
                        try { favouriteIcon.setImageResource(R.drawable.ic_favourite); } catch (Exception | OutOfMemoryError unused) {}
                    }
                } catch (Exception unused2) {}
                loadHtml(rawHtml);
            }
        } catch (Exception unused3) {}
        // The progress dialog is dismissed on every path, including after a caught exception.
        progressDialog.dismiss();
    }

    /**
     * Renders HTML with no base URL. If loading throws, it retries once after switching the
     * WebView to a software layer (layer type 1), and a second failure is ignored.
     */
    public final void loadHtml(String content) {
        try {
            webView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
        } catch (Exception unused) {
            try {
                webView.setLayerType(1, null);
                webView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
            } catch (Exception unused2) {}
        }
    }

    /**
     * Clears the favourite record and the plain text, resets the heart icon, and blanks the
     * WebView. Search, clear and an emptied input use it.
     */
    public final void resetResult() {
        favouriteEntry = null;
        translatedText = "";
        try { favouriteIcon.setImageResource(R.drawable.ic_fav_border); } catch (Exception | OutOfMemoryError unused) {}
        loadHtml("");
    }

    /**
     * Each call rotates the translate icon once, over 1400 ms, around a pivot at 60% of its width
     * and 50% of its height (type 1 is relative to the view itself). When the animation ends it
     * calls itself with the opposite direction. For example, true turns 0 to 360 degrees, then
     * false turns 360 back to 0, and this repeats.
     */
    public void rotateTranslateIcon(final boolean clockwise) {
        RotateAnimation rotateAnimation;
        if (clockwise) rotateAnimation = new RotateAnimation(0.0f, 360.0f, 1, 0.6f, 1, 0.5f);
        else rotateAnimation = new RotateAnimation(360.0f, 0.0f, 1, 0.6f, 1, 0.5f);
        rotateAnimation.setDuration(1400L);
        rotateAnimation.setRepeatCount(0);
        rotateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override public void onAnimationEnd(Animation animation) { rotateTranslateIcon(!clockwise); }
            @Override public void onAnimationRepeat(Animation animation) {}
            @Override public void onAnimationStart(Animation animation) {}
        });
        translateIcon.startAnimation(rotateAnimation);
    }

}
