/*
 * Runs the main translation screen: two language spinners, a source and a result text box, and
 * buttons to send, swap, copy, share, speak, clear and dictate. Each button click passes through
 * onClick for input checks, then runActionWithAd for the ad counter, then performAction for the
 * work itself. Sending starts the inner TranslateTask, which calls TranslatorApi off the main
 * thread, saves a history row through DBHelper and writes the translation into toEditText. Speech
 * input, the language picker screen and billing all return through onActivityResult and
 * handleActivityResult. The purchased flag, AppSettings and the saved theme color decide whether
 * banner, native and interstitial ads appear and how views are tinted, and finishWithResult
 * reports theme and purchase changes to the caller.
 */
package com.soltafen.all.languages.translator.free.voice.translation.screens;

import a.b.k.k;
import a.b.k.v;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.widget.Toolbar;

import b.b.a.a.a.c_2;
import b.b.a.a.a.g;
import b.e.b.a.a.f_2;
import b.e.b.a.a.i;
import b.e.b.a.a.n.j;
import b.e.b.a.d.q.d_2;
import b.e.b.a.g.a.av1;
import b.e.b.a.g.a.d2;
import b.e.b.a.g.a.fw1;
import b.e.b.a.g.a.g8;
import b.e.b.a.g.a.k2;
import b.e.b.a.g.a.s;
import b.e.b.a.g.a.xv1;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.soltafen.all.languages.translator.free.voice.translation.DBHelper;
import com.soltafen.all.languages.translator.free.voice.translation.R;
import com.soltafen.all.languages.translator.free.voice.translation.helpers.AdManager;
import com.soltafen.all.languages.translator.free.voice.translation.helpers.AppSettings;
import com.soltafen.all.languages.translator.free.voice.translation.helpers.TranslatorApi;
import com.soltafen.all.languages.translator.free.voice.translation.listeners.DeleteHistoryClickListener;
import com.soltafen.all.languages.translator.free.voice.translation.utils.AppUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * onCreate registers this activity as the click listener for every button, so onClick is the
 * single entry point for all of them.
 */
public class ActivityTranslator extends a.b.k.l implements View.OnClickListener {

    /**
     * Holds the translated text. Copy, share and speak read from it, and it is cleared before each
     * send.
     */
    public EditText toEditText;

    /**
     * Container of the send button. It is hidden while TranslateTask runs and shown again when the
     * task finishes, so only the progress bar is visible during a request.
     */
    public RelativeLayout sendLayout;

    /**
     * Taken from getSystemService in onCreate. When it is null, the copy action quietly does
     * nothing.
     */
    public ClipboardManager clipboardManager;

    public ProgressBar progressBar;

    /**
     * At most one player exists at a time. releaseMediaPlayer frees it before a new clip starts,
     * and again in onStop and onDestroy.
     */
    public MediaPlayer mediaPlayer;

    public AppSettings settings;

    /**
     * Inflated once in onCreate and reused by each clear-history dialog, so it must be detached
     * from its old parent before a new dialog takes it.
     */
    public View deleteHistoryView;

    /**
     * Lives inside deleteHistoryView rather than the main layout, so the native ad shows only in
     * the clear-history dialog.
     */
    public FrameLayout nativeAdContainer;

    /**
     * The native ad currently shown. A replaced ad has a() called on it before it is dropped, and
     * onDestroy does the same for the last one.
     */
    public j nativeAd;

    /**
     * Stays null when its construction in onCreate throws, and every use checks for that.
     */
    public c_2 billingProcessor;

    public FrameLayout bannerContainer;

    /**
     * Stays null when the user had already bought at creation time, which the lifecycle methods
     * check before calling it.
     */
    public f_2 adView;

    /**
     * Always equal to this once onCreate has run; used as the Context for toasts, intents and
     * inflation.
     */
    public Activity activity;

    public DBHelper dbHelper;

    public EditText fromEditText;

    public Spinner fromSpinner;

    public Spinner toSpinner;

    /**
     * Set by onClick and read by performAction. performAction may run only after an interstitial's
     * listener fires, so this field carries the button id across that delay.
     */
    public int clickedViewId = 0;

    /**
     * Counts actions from 1 to 5 between interstitials. It is loaded from AppSettings in onCreate
     * and written back after every change, so the count survives restarts.
     */
    public int clickCount = 1;

    /**
     * Set to true only by updatePurchaseState and never reset here. finishWithResult reports it to
     * the caller.
     */
    public boolean purchased = false;

    /**
     * Set when the user picks or resets a color, so finishWithResult can tell the caller that the
     * theme changed.
     */
    public boolean themeChanged = false;

    /**
     * Billing callbacks. The no-argument a() and b() and the callback with a product id each
     * re-check the purchase through updatePurchaseState; the callback with an error code and a
     * Throwable ignores them.
     */
    public c_2.c_3 billingHandler = new c_2.c_3() {
        @Override
        public void a() {
            updatePurchaseState();
        }

        @Override
        public void a(int errorCode, Throwable error) {
        }

        @Override
        public void a(String productId, g details) {
            updatePurchaseState();
        }

        @Override
        public void b() {
            updatePurchaseState();
        }
    };

    /**
     * When the billing processor's check for the product id returns true, this sets purchased,
     * saves the flag to AppSettings and hides both the native and banner ad containers. It never
     * clears the flag, so a false check leaves the earlier state as it was.
     */
    public void updatePurchaseState() {
        c_2 processor = this.billingProcessor;
        if (processor != null && processor.e.a("com.soltafen.all.languages.translator")) {
            this.purchased = true;
            this.settings.setPurchased(true);
            this.nativeAdContainer.setVisibility(View.GONE);
            this.bannerContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Does the work for the button stored in clickedViewId. onClick has already checked the input,
     * so the cases here do not re-check text or languages. Unknown ids fall to default and do
     * nothing.
     */
    public final void performAction() {
        switch (this.clickedViewId) {
            case R.id.btnClear:
                this.fromEditText.setText("");
                this.toEditText.setText("");
                AppUtils.showToast(this.activity, "Text cleared");
                return;
            case R.id.btnCopyTo:
                if (this.clipboardManager != null) {
                    this.clipboardManager.setPrimaryClip(ClipData.newPlainText("AllTranslationLabel", this.toEditText.getText().toString().trim()));
                    AppUtils.showToast(this.activity, "Text Copied");
                }
                return;
            case R.id.btnMic:
                try {
                    Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
                    // speechLanguageCodes is indexed by the from spinner position, so that array
                    // must follow the order of R.array.lang_array. onClick has already refused an
                    // empty code.
                    intent.putExtra("android.speech.extra.LANGUAGE", AppUtils.speechLanguageCodes[this.fromSpinner.getSelectedItemPosition()]);
                    intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
                    intent.putExtra("android.speech.extra.PROMPT", "Speak word...");
                    intent.putExtra("android.speech.extra.MAX_RESULTS", 1);
                    // The recognized text comes back through onActivityResult and
                    // handleActivityResult under request code 1111.
                    startActivityForResult(intent, 1111);
                    return;
                } catch (Exception unused) {
                    return;
                }
            case R.id.btnSend:
                hideKeyboard(this.fromEditText);
                TranslateTask translateTask = new TranslateTask(this);
                // The task receives the source text, the target language name and the source
                // language name in that order. doInBackground maps both names to codes through
                // AppUtils.languageCodes.
                String[] strArr = new String[3];
                strArr[0] = this.fromEditText.getText().toString().trim();
                strArr[1] = this.toSpinner.getSelectedItem().toString();
                strArr[2] = this.fromSpinner.getSelectedItem().toString();
                translateTask.execute(strArr);
                return;
            case R.id.btnShare:
                Intent shareIntent = new Intent("android.intent.action.SEND");
                shareIntent.setType("text/plain");
                shareIntent.putExtra("android.intent.extra.SUBJECT", "");
                shareIntent.putExtra("android.intent.extra.TEXT", this.toEditText.getText().toString().trim());
                // The chooser opens only when some app can handle ACTION_SEND, so a device with no
                // share target does not throw.
                if (shareIntent.resolveActivity(getPackageManager()) != null) {
                    startActivity(Intent.createChooser(shareIntent, "Share via"));
                }
                return;
            case R.id.btnSpeakTo:
                String trim = this.toEditText.getText().toString().trim();
                // The language code is looked up by the spinner's display name, not by its
                // position.
                String languageCode = AppUtils.languageCodes.get(this.toSpinner.getSelectedItem().toString());
                try {
                    // When d_2.b returns false, no player is created and the connection-failed
                    // toast is shown instead.
                    if (d_2.b(this.activity)) {
                        AppUtils.showToast(this.activity, "Speaking please wait.");
                        // Releasing any earlier player first keeps two clips from playing over
                        // each other and frees the old player's resources.
                        releaseMediaPlayer();
                        this.mediaPlayer = new MediaPlayer();
                        this.mediaPlayer.setDataSource(this, AppUtils.getSpeechUri(trim, languageCode));
                        this.mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer player) {
                                player.start();
                            }
                        });
                        // Loading happens asynchronously, and playback starts only in onPrepared.
                        // Errors thrown before this point are swallowed by the catch below.
                        this.mediaPlayer.prepareAsync();
                        return;
                    }
                    AppUtils.showToastRes(this.activity, R.string.connection_faild);
                    return;
                } catch (Exception unused2) {
                    return;
                }
            case R.id.swapButton:
                // Swaps both texts and both spinner positions. Example: from English with "hi" and
                // to French with "salut" becomes from French with "salut" and to English with
                // "hi". The cursor is then placed at the end of the new source text.
                String trim2 = this.toEditText.getText().toString().trim();
                this.toEditText.setText(this.fromEditText.getText().toString().trim());
                this.fromEditText.setText(trim2);
                // The old from position is kept in a local because fromSpinner changes before
                // toSpinner takes that position.
                int selectedItemPosition = this.fromSpinner.getSelectedItemPosition();
                this.fromSpinner.setSelection(this.toSpinner.getSelectedItemPosition(), true);
                this.toSpinner.setSelection(selectedItemPosition, true);
                this.fromEditText.requestFocus();
                if (trim2.length() > 0) {
                    this.fromEditText.setSelection(trim2.length());
                }
                return;
            case R.id.tvFromSpinner:
                // Opens the searchable language list. The picked position returns under request
                // code 1001 for the source here and 1002 for the target below.
                startActivityForResult(new Intent(this.activity, ActivitySearchable.class), 1001);
                return;
            case R.id.tvToSpinner:
                startActivityForResult(new Intent(this.activity, ActivitySearchable.class), 1002);
                return;
            default:
                return;
        }
    }

    /**
     * Builds a native ad request for the clear-history ad unit. It registers a listener that
     * renders each loaded ad, sets ad options built with videoOptionsBuilder.a set to true, adds
     * an ad listener whose error callback is empty, then builds the loader and requests one ad.
     */
    public final void loadNativeAd() {
        String adUnitId = getString(R.string.native_clear_history);
        v.b(this, "context cannot be null");
        fw1 builder = xv1.i.b_4.a(this, adUnitId, new g8());
        j.b_2 loadedListener = new j.b_2() {
            @Override
            public void a(j loadedAd) {
                // The previous ad has a() called on it before it is replaced. The new ad is
                // rendered into a freshly inflated view, and the container is emptied first so it
                // holds only that view.
                j previousAd = ActivityTranslator.this.nativeAd;
                if (previousAd != null) {
                    previousAd.a();
                }
                ActivityTranslator.this.nativeAd = loadedAd;
                UnifiedNativeAdView unifiedNativeAdView = (UnifiedNativeAdView) ActivityTranslator.this.getLayoutInflater()
                        .inflate(R.layout.copy_native_ad, null);
                ActivityTranslator.this.populateNativeAdView(loadedAd, unifiedNativeAdView);
                ActivityTranslator.this.nativeAdContainer.removeAllViews();
                ActivityTranslator.this.nativeAdContainer.addView(unifiedNativeAdView);
            }
        };
        try {
            if (false) {
                throw (RemoteException) null;
            }
            builder.a(new k2(loadedListener));
        } catch (RemoteException e) {
            d_2.d("Failed to add google native ad listener", e);
        }
        b.e.b.a.a.l.a_2 videoOptionsBuilder = new b.e.b.a.a.l.a_2();
        videoOptionsBuilder.a = true;
        b.e.b.a.a.l videoOptions = videoOptionsBuilder.a();
        b.e.b.a.a.n.c_2.a_2 adOptionsBuilder = new b.e.b.a.a.n.c_2.a_2();
        adOptionsBuilder.e = videoOptions;
        b.e.b.a.a.n.c_2 adOptions = adOptionsBuilder.a();
        try {
            if (false) {
                throw (RemoteException) null;
            }
            builder.a(new s(adOptions));
        } catch (RemoteException e2) {
            d_2.d("Failed to specify native ad options", e2);
        }
        b.e.b.a.a.b_2 adListener = new b.e.b.a.a.b_2() {
            @Override
            public void a(int errorCode) {
            }
        };
        try {
            if (false) {
                throw (RemoteException) null;
            }
            builder.a(new av1(adListener));
        } catch (RemoteException e3) {
            d_2.d("Failed to set AdListener.", e3);
        }
        b.e.b.a.a.c_2 adLoader;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            adLoader = new b.e.b.a.a.c_2(this, builder.n0());
        } catch (RemoteException e4) {
            d_2.c("Failed to build AdLoader.", e4);
            adLoader = null;
        }
        adLoader.a(new b.e.b.a.a.d_2.a_2().a());
    }

    /**
     * Stops the player if it is playing, releases it and clears the field. The inner catch means
     * an exception from isPlaying or stop still lets release run.
     */
    public final void releaseMediaPlayer() {
        try {
            if (this.mediaPlayer != null) {
                try {
                    if (this.mediaPlayer.isPlaying()) {
                        this.mediaPlayer.stop();
                    }
                } catch (Exception unused) {
                }
                this.mediaPlayer.release();
                this.mediaPlayer = null;
            }
        } catch (Exception unused2) {
        }
    }

    /**
     * Paints the status bar, four action labels, the progress bar's indeterminate drawable, four
     * action buttons and nine button backgrounds with the saved theme color. onCreate calls it,
     * and so does each theme change, so a new view follows the theme only if it is added here.
     */
    public final void applyThemeColors() {
        int e = this.settings.getThemeColor();
        AppUtils.setStatusBarColor(this, e);
        TextView copyToLabel = (TextView) findViewById(R.id.tvCopyTo);
        // Each label color is set inside its own try, so one missing label does not stop the rest
        // from being colored.
        try {
            copyToLabel.setTextColor(e);
        } catch (Exception unused) {
        }
        TextView speakLabel = (TextView) findViewById(R.id.tvSpeak);
        try {
            speakLabel.setTextColor(e);
        } catch (Exception unused2) {
        }
        TextView shareLabel = (TextView) findViewById(R.id.tvShare);
        try {
            shareLabel.setTextColor(e);
        } catch (Exception unused3) {
        }
        TextView clearLabel = (TextView) findViewById(R.id.tvClear);
        try {
            clearLabel.setTextColor(e);
        } catch (Exception unused4) {
        }
        AppUtils.tintDrawable(((ProgressBar) findViewById(R.id.translatePro)).getIndeterminateDrawable(), e);
        AppUtils.tintView((View) findViewById(R.id.btnCopyTo), e);
        AppUtils.tintView((View) findViewById(R.id.btnSpeakTo), e);
        AppUtils.tintView((View) findViewById(R.id.btnShare), e);
        AppUtils.tintView((View) findViewById(R.id.btnClear), e);
        AppUtils.tintDrawable(findViewById(R.id.copyToBg).getBackground(), e);
        AppUtils.tintDrawable(findViewById(R.id.shareBg).getBackground(), e);
        AppUtils.tintDrawable(findViewById(R.id.speakToBg).getBackground(), e);
        AppUtils.tintDrawable(findViewById(R.id.clearBg).getBackground(), e);
        AppUtils.tintDrawable(findViewById(R.id.swapBg).getBackground(), e);
        AppUtils.tintDrawable(findViewById(R.id.fromSpBg).getBackground(), e);
        AppUtils.tintDrawable(findViewById(R.id.toSpBg).getBackground(), e);
        AppUtils.tintDrawable(findViewById(R.id.sendBg).getBackground(), e);
        AppUtils.tintDrawable(findViewById(R.id.micBg).getBackground(), e);
    }

    /**
     * Hides the soft keyboard for the window that holds view. A null input method manager or any
     * exception is ignored.
     */
    public final void hideKeyboard(View view) {
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) this.activity.getSystemService("input_method");
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        } catch (Exception unused) {
        }
    }

    /**
     * Reports what changed while this screen was open: both changes give themePurchase, a theme
     * change alone gives theme, a purchase alone gives purchase, and with neither no result is
     * set. Example: picking a color without buying finishes with RESULT_OK and resultFor=theme.
     */
    public final void finishWithResult() {
        if (this.themeChanged || this.purchased) {
            Intent intent = new Intent();
            String str = "resultFor";
            if (this.themeChanged && this.purchased) {
                intent.putExtra(str, "themePurchase");
            } else if (this.themeChanged) {
                intent.putExtra(str, "theme");
            } else if (this.purchased) {
                intent.putExtra(str, "purchase");
            }
            setResult(-1, intent);
        }
        finish();
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        c_2 processor = this.billingProcessor;
        if (processor == null || !processor.a(i, i2, intent)) {
            super.onActivityResult(i, i2, intent);
            handleActivityResult(i, i2, intent);
        }
    }

    @Override
    public void onBackPressed() {
        // For a user who has not bought, if AdManager supplies an interstitial whose a() returns
        // true, interstitial.a_5.d() is called and finishing is left to the listener set next,
        // which reloads the interstitial and then calls finishWithResult. In every other case the
        // screen finishes at once.
        if (!this.settings.isPurchased()) {
            i interstitial = AdManager.getInstance().getInterstitial(this);
            if (interstitial != null && interstitial.a()) {
                interstitial.a_5.d();
                interstitial.a(new b.e.b.a.a.b_2() {
                    @Override
                    public void a() {
                        AdManager.getInstance().reloadInterstitial(ActivityTranslator.this);
                        ActivityTranslator.this.finishWithResult();
                    }
                });
                return;
            }
        }
        finishWithResult();
    }

    @Override
    public void onClick(View view) {
        this.clickedViewId = view.getId();
        String noTextToSpeak = "No text to speak";
        String speakNotSupported = "Speak in this language not supported";
        String noTextToShare = "No text to share";
        String noTextToCopy = "No text to copy";
        switch (this.clickedViewId) {
            case R.id.btnClear:
            case R.id.swapButton:
            case R.id.tvFromSpinner:
            case R.id.tvToSpinner:
                break;
            case R.id.btnCopyTo:
                // When this check on toEditText is true, the no-text toast is shown and the click
                // is dropped. A null clipboard drops the click without a toast.
                if (b.a.b.a.a_2.a(this.toEditText)) {
                    AppUtils.showToast(this.activity, noTextToCopy);
                    return;
                } else if (this.clipboardManager == null) {
                    return;
                }
                break;
            case R.id.btnMic:
                try {
                    // An empty speech code means the recognizer cannot take this language.
                    // Otherwise at least one activity must handle RECOGNIZE_SPEECH, or an alert is
                    // shown. This case calls runActionWithAd itself and returns, so it skips the
                    // shared call at the end.
                    if (AppUtils.speechLanguageCodes[this.fromSpinner.getSelectedItemPosition()].equals("")) {
                        AppUtils.showToast(this.activity, "Voice Recognition Engine not supported this language.");
                    } else if (getPackageManager().queryIntentActivities(new Intent("android.speech.action.RECOGNIZE_SPEECH"), 0).size() != 0) {
                        runActionWithAd();
                    } else {
                        k create = new k.a_2(this).a();
                        create.setTitle("Alert!");
                        create.d.a("Voice Recognition Engine on this device is not supported.");
                        create.a(-1, "OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int which) {
                                dialogInterface.dismiss();
                            }
                        });
                        create.show();
                    }
                    return;
                } catch (Exception unused) {
                    return;
                }
            case R.id.btnSend:
                // The result box is cleared before the checks, so an old translation never stays
                // beside new source text. Equal spinner positions, or a false d_2.b check, stop
                // the send with a toast.
                this.toEditText.setText("");
                if (!b.a.b.a.a_2.a(this.fromEditText)) {
                    if (this.fromSpinner.getSelectedItemPosition() == this.toSpinner.getSelectedItemPosition()) {
                        AppUtils.showToast(this.activity, "Please select different translation language");
                        return;
                    } else if (!d_2.b(this.activity)) {
                        AppUtils.showToastRes(this.activity, R.string.connection_faild);
                        return;
                    }
                } else {
                    AppUtils.showToast(this.activity, "Please enter text first");
                    this.toEditText.setText("");
                    this.toEditText.requestFocus();
                    return;
                }
                break;
            case R.id.btnShare:
                if (b.a.b.a.a_2.a(this.toEditText)) {
                    AppUtils.showToast(this.activity, noTextToShare);
                    return;
                }
                break;
            case R.id.btnSpeakTo:
                if (b.a.b.a.a_2.a(this.toEditText)) {
                    AppUtils.showToast(this.activity, noTextToSpeak);
                    return;
                } else if (AppUtils.speakLanguageCodes[this.toSpinner.getSelectedItemPosition()].equals("")) {
                    AppUtils.showToast(this.activity, speakNotSupported);
                    return;
                }
                break;
            default:
                return;
        }
        runActionWithAd();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_translate);
        this.activity = this;
        this.settings = AppSettings.getInstance();
        setupToolbar();
        applyThemeColors();
        // The dialog view is inflated here so the native ad can load into it before the
        // clear-history dialog first opens.
        this.deleteHistoryView = LayoutInflater.from(this.activity).inflate(R.layout.layout_delete_history_dialog, null);
        this.nativeAdContainer = (FrameLayout) this.deleteHistoryView.findViewById(R.id.fl_adplaceholder);
        this.fromEditText = (EditText) findViewById(R.id.fromEditText);
        findViewById(R.id.btnCopyTo).setOnClickListener(this);
        findViewById(R.id.btnSpeakTo).setOnClickListener(this);
        this.sendLayout = (RelativeLayout) findViewById(R.id.sendBg);
        findViewById(R.id.btnSend).setOnClickListener(this);
        this.fromSpinner = (Spinner) findViewById(R.id.fromSpinner);
        this.toSpinner = (Spinner) findViewById(R.id.toSpinner);
        AppUtils.tintBackground(this, this.fromSpinner.getBackground());
        AppUtils.tintBackground(this, this.toSpinner.getBackground());
        findViewById(R.id.swapButton).setOnClickListener(this);
        findViewById(R.id.tvToSpinner).setOnClickListener(this);
        findViewById(R.id.tvFromSpinner).setOnClickListener(this);
        this.toEditText = (EditText) findViewById(R.id.toEditText);
        findViewById(R.id.btnShare).setOnClickListener(this);
        this.progressBar = (ProgressBar) findViewById(R.id.translatePro);
        this.clipboardManager = (ClipboardManager) getSystemService("clipboard");
        this.clickCount = this.settings.getClickCount();
        this.bannerContainer = (FrameLayout) findViewById(R.id.llAdView);
        // Users who have bought skip the banner and the native ad entirely, and adView stays null.
        if (this.settings.isPurchased()) {
            this.bannerContainer.setVisibility(View.GONE);
        } else {
            this.adView = new f_2(this.activity);
            this.adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
            // When the banner fails to load, its container is hidden so it takes no space.
            this.adView.setAdListener(new b.e.b.a.a.b_2() {
                @Override
                public void a(int errorCode) {
                    ActivityTranslator.this.bannerContainer.setVisibility(View.GONE);
                }
            });
            this.bannerContainer.addView(this.adView);
            this.adView.setAdSize(AppUtils.getAdSize(this.activity));
            this.adView.a(new b.e.b.a.a.d_2.a_2().a());
            loadNativeAd();
        }
        DBHelper existingHelper = DBHelper.instance;
        // Reuses DBHelper.instance when it exists and creates a new helper only otherwise.
        this.dbHelper = existingHelper == null ? new DBHelper(this) : existingHelper;
        this.fromSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                ActivityTranslator.this.settings.setFromLanguage(position);
                ActivityTranslator.this.fromEditText.setHint(ActivityTranslator.this.fromSpinner.getSelectedItem().toString());
            }
        });
        this.toSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                ActivityTranslator.this.settings.setToLanguage(position);
            }
        });
        ArrayAdapter<CharSequence> createFromResource = ArrayAdapter.createFromResource(this, R.array.lang_array, R.layout.layout_spinner_item);
        createFromResource.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.fromSpinner.setAdapter(createFromResource);
        // Restores the saved source position, or position 21 of lang_array when none is saved. The
        // target position defaults to 0 in the same way.
        this.fromSpinner.setSelection(this.settings.contains("from_spinner_key") ? AppSettings.preferences.getInt("from_spinner_key", 21) : 21);
        // Both spinners share one adapter, so their positions index the same list. This is what
        // lets the checks compare positions to detect a same-language pair.
        this.toSpinner.setAdapter(createFromResource);
        this.toSpinner.setSelection(this.settings.contains("to_spinner_key") ? AppSettings.preferences.getInt("to_spinner_key", 0) : 0);
        findViewById(R.id.btnMic).setOnClickListener(this);
        findViewById(R.id.btnClear).setOnClickListener(this);
        try {
            // Creation and the c() call share one try. On failure billingProcessor may stay null,
            // and the remove-ads item then does nothing.
            this.billingProcessor = new c_2(this, "YOUR_LICENSE_KEY", this.billingHandler);
            this.billingProcessor.c();
        } catch (Exception unused) {
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_translate, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.change_theme:
                // Builds a color picker seeded with the current theme color. Both Set and Reset
                // save a color, set themeChanged for finishWithResult, and repaint the toolbar and
                // views.
                b.d.a.j.b_2 colorDialogBuilder = new b.d.a.j.b_2(this);
                colorDialogBuilder.a_5.a_5.f = "Choose Color";
                int e = this.settings.getThemeColor();
                colorDialogBuilder.n[0] = e;
                b.d.a.k.c_2 renderer = v.a(b.d.a.c_2.c_3.FLOWER);
                colorDialogBuilder.c.setRenderer(renderer);
                colorDialogBuilder.h_3 = true;
                colorDialogBuilder.i = false;
                colorDialogBuilder.c.setDensity(12);
                colorDialogBuilder.a("Set", new b.d.a.j.a_2() {
                    @Override
                    public void a(DialogInterface dialogInterface, int selectedColor, Integer[] colors) {
                        // -1 means no color was chosen, so fall back to the default theme color
                        int color = selectedColor == -1 ? Color.parseColor("#0B3470") : selectedColor;
                        dialogInterface.dismiss();
                        ActivityTranslator.this.themeChanged = true;
                        ActivityTranslator.this.settings.setThemeColor(color);
                        ActivityTranslator.this.setupToolbar();
                        ActivityTranslator.this.applyThemeColors();
                    }
                });
                DialogInterface.OnClickListener resetListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        dialogInterface.dismiss();
                        ActivityTranslator.this.settings.setThemeColor(Color.parseColor("#0B3470"));
                        ActivityTranslator.this.themeChanged = true;
                        ActivityTranslator.this.setupToolbar();
                        ActivityTranslator.this.applyThemeColors();
                    }
                };
                // The Reset button is set through the dialog's alert params; its listener saves
                // the default color.
                AlertController.b_2 alertParams = colorDialogBuilder.a_5.a_5;
                alertParams.l = "Reset";
                alertParams.n = resetListener;
                colorDialogBuilder.a().show();
                return true;
            case R.id.clear:
                // The dialog reuses deleteHistoryView. If the view or the ad container is null, it
                // is rebuilt, and a new native ad is requested for users who have not bought.
                if (this.dbHelper != null) {
                    try {
                        if (this.deleteHistoryView == null) {
                            this.deleteHistoryView = LayoutInflater.from(this.activity).inflate(R.layout.layout_delete_history_dialog, null);
                        }
                        if (this.nativeAdContainer == null) {
                            this.nativeAdContainer = (FrameLayout) this.deleteHistoryView.findViewById(R.id.fl_adplaceholder);
                            if (!this.settings.isPurchased()) {
                                loadNativeAd();
                            }
                        }
                        // A view can have only one parent, so it is detached from any earlier
                        // dialog before this dialog's builder takes it.
                        if (this.deleteHistoryView.getParent() != null) {
                            ((ViewGroup) this.deleteHistoryView.getParent()).removeAllViews();
                        }
                        k.a_2 dialogBuilder = new k.a_2(this.activity, R.style.DialogMaterial);
                        dialogBuilder.a(this.deleteHistoryView);
                        dialogBuilder.a_5.r = true;
                        final k create = dialogBuilder.a();
                        int e2 = this.settings.getThemeColor();
                        AppUtils.tintDrawable(this.deleteHistoryView.findViewById(R.id.btnOk).getBackground(), e2);
                        AppUtils.tintDrawable(this.deleteHistoryView.findViewById(R.id.btnCancel).getBackground(), e2);
                        // Deletion is handled by DeleteHistoryClickListener, which receives both
                        // this activity and the dialog.
                        this.deleteHistoryView.findViewById(R.id.btnOk).setOnClickListener(new DeleteHistoryClickListener(this, create));
                        this.deleteHistoryView.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                create.dismiss();
                            }
                        });
                        // Visibility is set on every opening because the purchase state may have
                        // changed since the ad loaded.
                        if (this.settings.isPurchased()) {
                            this.nativeAdContainer.setVisibility(View.GONE);
                        } else {
                            this.nativeAdContainer.setVisibility(View.VISIBLE);
                        }
                        create.show();
                    } catch (Exception unused2) {
                    }
                }
                return true;
            case R.id.dictionary:
                AppUtils.trackEvent(this, "DICTIONARY");
                startActivity(new Intent(this, ActivityDictionary.class));
                return true;
            case R.id.remove_ads:
                try {
                    // The outcome comes back through billingHandler and onActivityResult, which
                    // update the purchase state.
                    if (this.billingProcessor != null) {
                        this.billingProcessor.a(this, "com.soltafen.all.languages.translator");
                    }
                } catch (Exception unused3) {
                }
                return true;
            case R.id.show:
                AppUtils.trackEvent(this, "HISTORY");
                startActivity(new Intent(this, ActivityHistory.class));
                return true;
            default:
                return super.onOptionsItemSelected(menuItem);
        }
    }

    /**
     * For users who have not bought, counts actions toward an interstitial. Example: counts 1 to 4
     * each add one and run performAction straight away. At 5 the count resets to 1, and
     * performAction runs from the ad listener when an ad is available, or at once otherwise. If
     * the ad path throws, control falls to the final performAction. Users who have bought run
     * performAction with no counting.
     */
    public final void runActionWithAd() {
        if (!this.settings.isPurchased()) {
            int count = this.clickCount;
            // every fifth action shows an interstitial before running it
            if (count == 5) {
                this.clickCount = 1;
                this.settings.setClickCount(this.clickCount);
                try {
                    i interstitial = AdManager.getInstance().getInterstitial(this);
                    if (interstitial != null && interstitial.a()) {
                        interstitial.a_5.d();
                        interstitial.a(new b.e.b.a.a.b_2() {
                            @Override
                            public void a() {
                                AdManager.getInstance().reloadInterstitial(ActivityTranslator.this);
                                ActivityTranslator.this.performAction();
                            }
                        });
                        return;
                    }
                    performAction();
                    return;
                } catch (Exception unused) {
                }
            } else {
                this.clickCount = count + 1;
                this.settings.setClickCount(this.clickCount);
            }
        }
        performAction();
    }

    /**
     * Handles three request codes. 1111 puts the first speech result in the source box and
     * translates at once when the languages differ and d_2.b passes. 1001 and 1002 set the source
     * or target language from the picker's itemPosition extra. Results other than RESULT_OK, or
     * without data or extras, are ignored.
     */
    public final void handleActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == 1111 && resultCode == -1 && intent != null) {
            try {
                ArrayList<String> stringArrayListExtra = intent.getStringArrayListExtra("android.speech.extra.RESULTS");
                if (stringArrayListExtra != null && stringArrayListExtra.size() > 0) {
                    String spokenText = stringArrayListExtra.get(0);
                    // Only the first recognition result is used, which matches the single result
                    // asked for in performAction.
                    if (spokenText != null && !spokenText.equals("")) {
                        this.toEditText.setText("");
                        this.fromEditText.setText(spokenText.trim());
                        this.fromEditText.requestFocus();
                        if (this.fromEditText.length() > 0) {
                            this.fromEditText.setSelection(this.fromEditText.length());
                        }
                        // Speech made only of spaces leaves the source box empty and stops here
                        // without a translation.
                        if (TextUtils.isEmpty(spokenText.trim())) {
                            return;
                        }
                        if (this.fromSpinner.getSelectedItemPosition() == this.toSpinner.getSelectedItemPosition()) {
                            AppUtils.showToast(this.activity, "Please select different translation language");
                        } else if (!d_2.b(this.activity)) {
                            AppUtils.showToastRes(this.activity, R.string.connection_faild);
                        } else {
                            hideKeyboard(this.fromEditText);
                            TranslateTask translateTask = new TranslateTask(this);
                            String[] strArr = new String[3];
                            strArr[0] = this.fromEditText.getText().toString().trim();
                            strArr[1] = this.toSpinner.getSelectedItem().toString();
                            strArr[2] = this.fromSpinner.getSelectedItem().toString();
                            translateTask.execute(strArr);
                        }
                    }
                }
            } catch (Exception unused2) {
            }
        } else if (requestCode == 1001 && resultCode == -1 && intent != null && intent.getExtras() != null) {
            try {
                // A new source language clears both boxes, while a new target language below
                // clears only the result and keeps the source text with the cursor at its end.
                this.toEditText.setText("");
                this.fromEditText.setText("");
                this.fromEditText.requestFocus();
                int position = intent.getExtras().getInt("itemPosition");
                // The position is saved to settings and applied to the spinner; the spinner
                // listener then saves it again.
                this.settings.setFromLanguage(position);
                this.fromSpinner.setSelection(position);
            } catch (Exception unused3) {
            }
        } else if (requestCode == 1002 && resultCode == -1 && intent != null && intent.getExtras() != null) {
            try {
                this.toEditText.setText("");
                this.fromEditText.requestFocus();
                if (this.fromEditText.length() > 0) {
                    this.fromEditText.setSelection(this.fromEditText.length());
                }
                int position = intent.getExtras().getInt("itemPosition");
                this.settings.setToLanguage(position);
                this.toSpinner.setSelection(position);
            } catch (Exception unused4) {
            }
        }
    }

    @Override
    public void onDestroy() {
        b.e.b.a.a.g bannerAdView = this.adView;
        if (bannerAdView != null) {
            bannerAdView.a();
        }
        j loadedNativeAd = this.nativeAd;
        if (loadedNativeAd != null) {
            loadedNativeAd.a();
        }
        releaseMediaPlayer();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The banner gets b() here and c() in onResume, following the activity lifecycle.
        b.e.b.a.a.g bannerAdView = this.adView;
        if (bannerAdView != null) {
            bannerAdView.b();
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        if (!(menu.findItem(R.id.remove_ads) == null || this.settings == null)) {
            menu.findItem(R.id.remove_ads).setVisible(!this.settings.isPurchased());
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onResume() {
        super.onResume();
        b.e.b.a.a.g bannerAdView = this.adView;
        if (bannerAdView != null) {
            bannerAdView.c();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        releaseMediaPlayer();
    }

    /**
     * Colors the toolbar and its background with the theme color, then passes it to a(). It is
     * called again after each theme change so the toolbar follows the new color.
     */
    public final void setupToolbar() {
        try {
            Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
            int e = this.settings.getThemeColor();
            toolbar.setBackgroundColor(e);
            AppUtils.tintDrawable(toolbar.getBackground(), e);
            a(toolbar);
        } catch (Exception unused) {
        }
    }

    /**
     * Runs one translation. onPreExecute swaps the send button for the progress bar,
     * doInBackground calls TranslatorApi and splits the reply, and onPostExecute restores the
     * button, saves a history row and shows the translation.
     */
    @SuppressLint({"StaticFieldLeak"})
    public class TranslateTask extends AsyncTask<String, Void, String> {

        // Second part of the reply. It stays empty when the reply has no separator or the call
        // fails.
        public String extraText = "";

        // Stays empty when the call fails or returns an empty string, and onPostExecute treats
        // that as a failed translation.
        public String translatedText = "";

        // Checked in onPostExecute so the views are not touched once the activity is gone or
        // finishing.
        public WeakReference<ActivityTranslator> activityReference;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            ActivityTranslator.this.sendLayout.setVisibility(View.GONE);
            ActivityTranslator.this.progressBar.setVisibility(View.VISIBLE);
        }

        public TranslateTask(ActivityTranslator activityTranslator) {
            this.activityReference = new WeakReference<>(activityTranslator);
        }

        @Override
        public String doInBackground(String... strArr) {
            String str4 = "";
            // Exceptions from the call leave both fields empty, which makes onPostExecute show Try
            // Again.
            try {
                String a = TranslatorApi.getInstance().translate(strArr[0], AppUtils.languageCodes.get(strArr[1]), AppUtils.languageCodes.get(strArr[2]));
                if (!a.equals(str4)) {
                    // the response holds the translation and an extra part, joined by a separator
                    String[] split = a.split(AppUtils.resultSeparator);
                    // Example: a reply of "hola", the separator and "extra" gives translatedText
                    // "hola" and extraText "extra". A reply with no separator gives the whole
                    // reply and an empty extra.
                    if (split.length > 0) {
                        this.translatedText = split[0];
                    } else {
                        this.translatedText = str4;
                    }
                    if (split.length > 1) {
                        this.extraText = split[1];
                    } else {
                        this.extraText = str4;
                    }
                }
            } catch (Exception unused) {
            }
            // The results travel through the fields, not through the return value.
            return null;
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            try {
                // Nothing is shown when the activity is gone or already finishing.
                if (this.activityReference == null || this.activityReference.get() == null || this.activityReference.get().isFinishing()) {
                    return;
                }
                ActivityTranslator.this.progressBar.setVisibility(View.GONE);
                ActivityTranslator.this.sendLayout.setVisibility(View.VISIBLE);
                String translation = this.translatedText;
                // An empty result, or text that contains an unknown-host or SSL-handshake
                // exception name, counts as a failure and shows only a Try Again toast.
                if (translation.equals("") || translation.toLowerCase().contains("java.net.unknownhostexception") || translation.toLowerCase().contains("javax.net.ssl.sslhandshakeexception")) {
                    AppUtils.showToast(ActivityTranslator.this.activity, "Try Again");
                    return;
                }
            } catch (Exception e3) {
                return;
            }
            String extra = "";
            try {
                try {
                    // In the extra text, the HTML apostrophe entity becomes a plain apostrophe and
                    // each "d>" becomes the translation. The translation itself is then passed
                    // through AppUtils.cleanText.
                    extra = this.extraText.replace("&#39;", "'").replace("d>", this.translatedText);
                    this.translatedText = AppUtils.cleanText(this.translatedText);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (ActivityTranslator.this.dbHelper != null) {
                        // For each side, the history row stores the language name, the text, the
                        // language code, and 1 or 0 for whether that language has a speak code,
                        // followed by the extra text.
                        ActivityTranslator.this.dbHelper.addHistory(ActivityTranslator.this.fromSpinner.getSelectedItem().toString(), ActivityTranslator.this.fromEditText.getText().toString(), AppUtils.languageCodes.get(ActivityTranslator.this.fromSpinner.getSelectedItem().toString()), AppUtils.speakLanguageCodes[ActivityTranslator.this.fromSpinner.getSelectedItemPosition()].equals("") ? 0 : 1, ActivityTranslator.this.toSpinner.getSelectedItem().toString(), this.translatedText, AppUtils.languageCodes.get(ActivityTranslator.this.toSpinner.getSelectedItem().toString()), AppUtils.speakLanguageCodes[ActivityTranslator.this.toSpinner.getSelectedItemPosition()].equals("") ? 0 : 1, extra);
                    }
                } catch (Exception unused) {
                }
                // The translation is shown even when the history write failed, because that
                // failure is caught separately above.
                ActivityTranslator.this.toEditText.setText(this.translatedText);
            } catch (Exception e2) {
            }
        }
    }

    /**
     * Registers each asset view of the layout with the native ad view and tints them with the
     * theme color. Each optional asset is filled, or its view is hidden when the ad lacks it, and
     * the ad is bound last.
     */
    public final void populateNativeAdView(j nativeAd, UnifiedNativeAdView unifiedNativeAdView) {
        unifiedNativeAdView.setMediaView((MediaView) unifiedNativeAdView.findViewById(R.id.ad_media));
        unifiedNativeAdView.setHeadlineView(unifiedNativeAdView.findViewById(R.id.ad_headline));
        unifiedNativeAdView.setBodyView(unifiedNativeAdView.findViewById(R.id.ad_body));
        unifiedNativeAdView.setCallToActionView(unifiedNativeAdView.findViewById(R.id.ad_call_to_action));
        unifiedNativeAdView.setIconView(unifiedNativeAdView.findViewById(R.id.ad_app_icon));
        unifiedNativeAdView.setPriceView(unifiedNativeAdView.findViewById(R.id.ad_price));
        unifiedNativeAdView.setStarRatingView(unifiedNativeAdView.findViewById(R.id.ad_stars));
        unifiedNativeAdView.setStoreView(unifiedNativeAdView.findViewById(R.id.ad_store));
        unifiedNativeAdView.setAdvertiserView(unifiedNativeAdView.findViewById(R.id.ad_advertiser));
        ((TextView) unifiedNativeAdView.getHeadlineView()).setText(nativeAd.e());
        int e = this.settings.getThemeColor();
        AppUtils.tintRatingBar((RatingBar) unifiedNativeAdView.findViewById(R.id.ad_stars), e);
        AppUtils.tintDrawable(unifiedNativeAdView.findViewById(R.id.tvAd).getBackground(), e);
        AppUtils.tintDrawable(unifiedNativeAdView.findViewById(R.id.ad_call_to_action).getBackground(), e);
        TextView bodyLabel = (TextView) unifiedNativeAdView.findViewById(R.id.ad_body);
        try {
            bodyLabel.setTextColor(e);
        } catch (Exception unused) {
        }
        TextView headlineLabel = (TextView) unifiedNativeAdView.findViewById(R.id.ad_headline);
        try {
            headlineLabel.setTextColor(e);
        } catch (Exception unused2) {
        }
        TextView priceLabel = (TextView) unifiedNativeAdView.findViewById(R.id.ad_price);
        try {
            priceLabel.setTextColor(e);
        } catch (Exception unused3) {
        }
        TextView storeLabel = (TextView) unifiedNativeAdView.findViewById(R.id.ad_store);
        try {
            storeLabel.setTextColor(e);
        } catch (Exception unused4) {
        }
        TextView advertiserLabel = (TextView) unifiedNativeAdView.findViewById(R.id.ad_advertiser);
        try {
            advertiserLabel.setTextColor(e);
        } catch (Exception unused5) {
        }
        // Each optional asset follows the same rule: a null value hides the view with GONE (8),
        // otherwise the view becomes VISIBLE (0) and is filled.
        if (nativeAd.c() == null) {
            unifiedNativeAdView.getBodyView().setVisibility(8);
        } else {
            unifiedNativeAdView.getBodyView().setVisibility(0);
            ((TextView) unifiedNativeAdView.getBodyView()).setText(nativeAd.c());
        }
        if (nativeAd.d() == null) {
            unifiedNativeAdView.getCallToActionView().setVisibility(8);
        } else {
            unifiedNativeAdView.getCallToActionView().setVisibility(0);
            ((Button) unifiedNativeAdView.getCallToActionView()).setText(nativeAd.d());
        }
        // The cast to d2 reaches its field c, whose b_4 supplies the icon drawable; a null c hides
        // the icon view.
        d2 adWithIcon = (d2) nativeAd;
        if (adWithIcon.c == null) {
            unifiedNativeAdView.getIconView().setVisibility(8);
        } else {
            ((ImageView) unifiedNativeAdView.getIconView()).setImageDrawable(adWithIcon.c.b_4);
            unifiedNativeAdView.getIconView().setVisibility(0);
        }
        if (nativeAd.f() == null) {
            unifiedNativeAdView.getPriceView().setVisibility(8);
        } else {
            unifiedNativeAdView.getPriceView().setVisibility(0);
            ((TextView) unifiedNativeAdView.getPriceView()).setText(nativeAd.f());
        }
        if (nativeAd.h() == null) {
            unifiedNativeAdView.getStoreView().setVisibility(8);
        } else {
            unifiedNativeAdView.getStoreView().setVisibility(0);
            ((TextView) unifiedNativeAdView.getStoreView()).setText(nativeAd.h());
        }
        if (nativeAd.g() == null) {
            unifiedNativeAdView.getStarRatingView().setVisibility(8);
        } else {
            ((RatingBar) unifiedNativeAdView.getStarRatingView()).setRating(nativeAd.g().floatValue());
            unifiedNativeAdView.getStarRatingView().setVisibility(0);
        }
        if (nativeAd.b() == null) {
            unifiedNativeAdView.getAdvertiserView().setVisibility(8);
        } else {
            ((TextView) unifiedNativeAdView.getAdvertiserView()).setText(nativeAd.b());
            unifiedNativeAdView.getAdvertiserView().setVisibility(0);
        }
        // Binding comes after all asset views are registered and filled.
        unifiedNativeAdView.setNativeAd(nativeAd);
        b.e.b.a.a.k videoController = nativeAd.i();
        // An empty callback is attached only when the video controller's a() returns true.
        if (videoController.a()) {
            videoController.a(new b.e.b.a.a.k.a_2() {
                @Override
                public void a() {
                }
            });
        }
    }
}
