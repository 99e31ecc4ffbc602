/*
 * Shows one dictionary entry, looked up by the integer "dicID" intent extra in the local
 * translator database, and offers translate, copy, speak and share actions on it. onCreate runs
 * init, which applies the theme color, loads a banner ad, renders the entry's HTML body in a
 * WebView and keeps its summary in currentText. setupButtonListener then wires the four action
 * buttons. handleButtonClick dispatches on pendingAction, which is compared against those buttons'
 * view ids, and showInterstitialThenAction may put an interstitial ad in front of it. Any
 * exception during onCreate is reported to Crashlytics and the screen closes.
 */
package com.soltafen.all.languages.translator.free.voice.translation.screens;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import app.db.translator.TranslatorDb;
import app.helpers.ClipboardHelper;
import app.adapter.TextSpinnerAdapter;
import app.helpers.InterstitialAdManager;
import app.anim.ScaleGroup;
import app.anim.ScaleTouchAnimator;
import app.model.FeatureInfo;
import app.ui.listeners.DictionaryDetailClickListener;
import app.ui.listeners.DictionaryDetailListener;
import app.ui.listeners.DictionaryDetailSpinnerListener;
import app.ui.listeners.DictionaryDialogListener;
import app.ui.listeners.DictionaryRadioCheckListener;
import app.ui.listeners.SpeechBaseActivity;
import app.helper.AppUtils;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.soltafen.all.languages.translator.free.voice.translation.R;

import androidx.appcompat.app.AlertDialog;

public class ActivityDictionaryDetail extends SpeechBaseActivity {
    public static final int DEFAULT_MODE = 0;
    public View dialogView;
    public FrameLayout adPlaceholder;
    public LayoutInflater inflater;
    /**
     * Holds the view id of the action to run; handleButtonClick matches it against the four button
     * ids, so the initial 0 matches none and runs nothing.
     */
    public int pendingAction = 0;
    public TranslatorDb translatorDb;
    /**
     * Stays null when there are no extras or no entry has the id; the speak action checks for
     * null, while openHistoryTranslator reads its order directly.
     */
    public FeatureInfo dictionaryEntry = null;
    /**
     * Text used by copy, speak and share; it is the entry's summary, or "" when no entry was
     * loaded.
     */
    public String currentText = "";
    
    public AppCompatImageView ivTranslate;
    
    public AppCompatTextView tvFromTxt;
    
    public WebView text;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Setup is all-or-nothing: any exception is recorded with its message and the activity
        // finishes instead of showing a half-built screen.
        try {
            setContentView(R.layout.activity_dictionary_detail);
            translatorDb = TranslatorDb.getInstance();
            init();
            setupButtonListener();
            // Runs after init because init is where the WebView field is assigned.
            AppUtils.disableLongClick(text);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(new Exception("ActivityDictionaryDetail onCreate Crash-> " + e.getMessage()));
            finish();
        }
    }
    
    @Override
    public void onDestroy() {
        // The player is released here as well as in onStop, and the WebView is destroyed before
        // the base class tears down.
        releasePlayer();
        if (text != null) text.destroy();
        super.onDestroy();
    }
    
    @Override
    public void onPause() {
        super.onPause();
        // The WebView's own pause and resume are forwarded from the activity lifecycle.
        if (text != null) text.onPause();
    }
    
    @Override
    public void onResume() {
        super.onResume();
        if (text != null) text.onResume();
    }
    
    @Override
    public FrameLayout getAdLayout() {
        return findViewById(R.id.llAdView);
    }
    
    @Override
    public void onStop() {
        super.onStop();
        // Releases the player whenever the screen stops, not only when it is destroyed.
        releasePlayer();
    }
    
    /**
     * Themes the views, prepares the reusable translation dialog view, starts the banner ad and
     * icon spin, then fills the screen from the database entry.
     */
    public final void init() {
        inflater = LayoutInflater.from(activity);
        
        // Each styling step sits in its own try so that a missing view or tint failure is ignored
        // without aborting the rest of init.
        try {
            Toolbar toolbar = findViewById(R.id.toolbar);
            toolbar.setBackgroundColor(savedVersion);
            AppUtils.tintDrawable(toolbar.getBackground(), savedVersion);
            getDelegate().setSupportActionBar(toolbar);
        } catch (Exception ignored) {
        }
        
        try {
            AppUtils.setStatusBarTint(this, savedVersion);

            AppCompatTextView tvTitle = findViewById(R.id.tvSpTitle);
            // Each title color is set in a separate try, so one missing label does not skip the
            // labels after it.
            try {
                tvTitle.setTextColor(savedVersion);
            } catch (Exception ignored) {
            }
            AppCompatTextView tvCopyTo = findViewById(R.id.tvCopyTo);
            try {
                tvCopyTo.setTextColor(savedVersion);
            } catch (Exception ignored) {
            }
            AppCompatTextView tvSpeak = findViewById(R.id.tvSpeak);
            try {
                tvSpeak.setTextColor(savedVersion);
            } catch (Exception ignored) {
            }
            AppCompatTextView tvShare = findViewById(R.id.tvShare);
            try {
                tvShare.setTextColor(savedVersion);
            } catch (Exception ignored) {
            }
            AppUtils.setRippleColor(findViewById(R.id.btnCopyTo), savedVersion);
            AppUtils.setRippleColor(findViewById(R.id.btnSpeakTo), savedVersion);
            AppUtils.setRippleColor(findViewById(R.id.btnShare), savedVersion);
            AppUtils.setRippleColor(findViewById(R.id.btnTranslate), savedVersion);
            AppUtils.tintDrawable(findViewById(R.id.tv_line).getBackground(), savedVersion);
            AppUtils.tintDrawable(findViewById(R.id.copyToBg).getBackground(), savedVersion);
            AppUtils.tintDrawable(findViewById(R.id.shareBg).getBackground(), savedVersion);
            AppUtils.tintDrawable(findViewById(R.id.speakToBg).getBackground(), savedVersion);
            
            AppUtils.tintDrawable(findViewById(R.id.ivBgImage).getBackground(), savedVersion);
            AppUtils.tintDrawable(findViewById(R.id.spBg).getBackground(), savedVersion);
            AppUtils.tintDrawable(findViewById(R.id.translateBg).getBackground(), savedVersion);
            
            AppUtils.tintCursor(findViewById(R.id.fromEditText), savedVersion);
        } catch (Exception ignored) {
        }
        
        // Inflated once with no parent and kept for reuse; handleButtonClick inflates it again
        // only if this field is null.
        dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_layout_translation, null);
        adPlaceholder = dialogView.findViewById(R.id.fl_adplaceholder);
        
        loadBannerAd(findViewById(R.id.layout_ad_loading), R.string.dictionary_detail_banner_id, AppUtils.autoDetect, AppUtils.adsEnabled);
        
        tvFromTxt = findViewById(R.id.fromEditText);
        text = findViewById(R.id.text);
        AppCompatTextView tvLang = findViewById(R.id.tvLang);
        ivTranslate = findViewById(R.id.ivTranslate);
        // Starts the translate icon's endless back-and-forth spin (see animateRotation).
        animateRotation(true);
        
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // getInt returns 0 when the key is absent, and that 0 is still looked up.
            int dicID = extras.getInt("dicID");
            dictionaryEntry = translatorDb.getDictionaryResultsById(dicID);
            if (dictionaryEntry != null) {
                // The subtitle goes in the from field, the title in the language label, the
                // summary becomes the shareable text, and category holds the HTML shown in the
                // WebView.
                tvFromTxt.setText(dictionaryEntry.subtitle);
                tvLang.setText(dictionaryEntry.title);
                currentText = dictionaryEntry.summary;
                try {
                    // A null base URL with inline "text/html" data renders the entry's markup
                    // directly.
                    text.loadDataWithBaseURL(null, dictionaryEntry.category, "text/html", "UTF-8", null);
                } catch (Exception ignored) {
                    // Retry with software rendering when hardware rendering fails
                    try {
                        text.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                        text.loadDataWithBaseURL(null, dictionaryEntry.category, "text/html", "UTF-8", null);
                    } catch (Exception ignore) {
                    }
                }
            }
        }
    }
    
    public final void showInterstitialThenAction() {
        try {
            // Premium users, or a cleared confirmExit flag, skip the interstitial and run the
            // action at once; any exception also falls back to running it directly.
            if (!prefs.isPremium() && AppUtils.confirmExit) {
                InterstitialAdManager.instance.showAd(activity, new DictionaryDetailListener(this));
            } else {
                handleButtonClick();
            }
        } catch (Exception e) {
            handleButtonClick();
        }
    }
    
    public final void handleButtonClick() {
        if (pendingAction == R.id.btnTranslate) {
            AppUtils.logAnalyticsEventFromActivity(activity, "DICTIONARY_TRANSLATION");
            try {
                
                // The dialog is built only while the activity is alive, because showing a dialog
                // on a finishing or destroyed activity throws.
                if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                    if (dialogView == null) {
                        dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_layout_translation, null);
                    }
                    if (adPlaceholder == null) {
                        adPlaceholder = dialogView.findViewById(R.id.fl_adplaceholder);
                    }
                    
                    // The native ad uses the medium layout on tall screens and the small one
                    // otherwise.
                    loadNativeAd(adPlaceholder, R.string.native_dictionary_translate,
                            AppUtils.isTallScreen(activity) ? R.layout.native_ad_medium : R.layout.native_ad_small, true);
                    
                    // The reused dialogView may still be attached to the previous dialog's
                    // container, and setView would throw if it kept that parent, so it is detached
                    // first.
                    if (dialogView.getParent() != null) {
                        ((ViewGroup) dialogView.getParent()).removeAllViews();
                    }
                    
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.DialogMaterial);
                    builder.setView(dialogView);
                    Spinner spTranslateIn = dialogView.findViewById(R.id.spTranslateIn);
                    RadioButton rbWord = dialogView.findViewById(R.id.rbWord);
                    RadioButton rbDescription = dialogView.findViewById(R.id.rbDescription);
                    AppUtils.tintDrawable(dialogView.findViewById(R.id.btnTranslate).getBackground(), savedVersion);
                    AppUtils.tintDrawable(dialogView.findViewById(R.id.spBgDialog).getBackground(), savedVersion);
                    ((Button) dialogView.findViewById(R.id.btnCancel)).setTextColor(savedVersion);
                    
                    AppUtils.tintDrawableWhite(this, spTranslateIn.getBackground());
                    
                    // Both color entries are the theme color, so the radio buttons are tinted the
                    // same whether checked or not.
                    ColorStateList colorStateList = new ColorStateList(AppUtils.checkedStates,
                            new int[]{savedVersion, savedVersion});
                    rbWord.setButtonTintList(colorStateList);
                    rbDescription.setButtonTintList(colorStateList);
                    
                    // Restores the word/description choice from prefs before the listener is
                    // attached, so the restore does not reach DictionaryRadioCheckListener.
                    rbWord.setChecked(prefs.isDictionaryRadioSelection());
                    rbDescription.setChecked(!prefs.isDictionaryRadioSelection());
                    rbWord.setOnCheckedChangeListener(new DictionaryRadioCheckListener(this));
                    spTranslateIn.setAdapter(new TextSpinnerAdapter(inflater, languages.getLanguages()));
                    // The saved spinner index must be a valid position in the languages list.
                    spTranslateIn.setSelection(prefs.getDictionaryTranslationSpinner());
                    spTranslateIn.setOnItemSelectedListener(new DictionaryDetailSpinnerListener(this));
                    
                    builder.setCancelable(true);
                    
                    AlertDialog dialog = builder.create();
                    dialog.setCancelable(true);
                    dialog.setCanceledOnTouchOutside(true);
                    
                    // The dialog's Translate and Cancel buttons share one press animation, and
                    // their listener receives the dialog and rbWord so it can read the chosen
                    // mode.
                    View[] dialogButtons = {dialogView.findViewById(R.id.btnTranslate), dialogView.findViewById(R.id.btnCancel)};
                    ScaleGroup scaleGroup = new ScaleGroup(dialogButtons);
                    scaleGroup.setScale(1, 10.0F);
                    scaleGroup.setPressDuration(20L);
                    scaleGroup.setReleaseDuration(60L);
                    AccelerateDecelerateInterpolator interpolator = ScaleTouchAnimator.DEFAULT_INTERPOLATOR;
                    scaleGroup.setPressInterpolator(interpolator);
                    scaleGroup.setReleaseInterpolator(interpolator);
                    scaleGroup.setOnClickListener(new DictionaryDialogListener(this, dialog, rbWord));
                    
                    // The native ad was requested above regardless of status; premium users only
                    // have its placeholder hidden.
                    if (prefs.isPremium())
                        adPlaceholder.setVisibility(View.GONE);
                    else adPlaceholder.setVisibility(View.VISIBLE);
                    dialog.show();
                }
            } catch (Exception ignored) {
            }
        } else if (pendingAction == R.id.btnCopyTo) {
            // Copies currentText, which can be "" when no entry was found.
            ClipboardHelper.getInstance(activity).copyText(activity, currentText);
        } else if (pendingAction == R.id.btnSpeakTo) {
            if (dictionaryEntry != null) {
                // Passes the entry's iconPath as the second argument of speakText; nothing is
                // spoken when there is no entry.
                speakText(currentText, dictionaryEntry.iconPath);
            }
        } else if (pendingAction == R.id.btnShare) {
            try {
                // Shares currentText as plain text with an empty subject; if no app can handle the
                // intent, nothing is shown and nothing is reported.
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_SUBJECT, "");
                intent.putExtra(Intent.EXTRA_TEXT, currentText);
                intent.setType("text/plain");
                if (intent.resolveActivity(activity.getPackageManager()) != null) {
                    activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_via)));
                }
            } catch (Exception ignored) {
            }
        }
    }
    
    /**
     * query is only checked for null or empty, which shows a message; it is not passed on. The
     * history translator gets featureType 3, the entry's order as "dicID" and the word/description
     * flag.
     */
    public final void openHistoryTranslator(boolean openWordMode, String query) {
        if (TextUtils.isEmpty(query))
            AppUtils.showMessageRes(activity, R.string.no_text_to_translate);
        else
            startActivity(
                    new Intent(activity, ActivityDicHistoryTranslator.class)
                            .putExtra("featureType", 3)
                            .putExtra("dicID", dictionaryEntry.order)
                            .putExtra("isWord", openWordMode)
            );
    }
    
    /**
     * Spins ivTranslate once over 1400 ms around a pivot at 60% of its width and 50% of its
     * height. onAnimationEnd calls this method again with the flag flipped, so the icon turns
     * 0→360, then 360→0, and keeps alternating for as long as the animation ends normally.
     */
    public void animateRotation(final boolean reverse) {
        RotateAnimation rotate;
        
        if (reverse) {
            rotate = new RotateAnimation(0, 360,
                    RotateAnimation.RELATIVE_TO_SELF,
                    0.6f,
                    RotateAnimation.RELATIVE_TO_SELF,
                    0.5f);
        } else {
            rotate = new RotateAnimation(360, 0,
                    RotateAnimation.RELATIVE_TO_SELF,
                    0.6f,
                    RotateAnimation.RELATIVE_TO_SELF,
                    0.5f);
        }
        
        rotate.setDuration(1400);
        rotate.setRepeatCount(0);
        rotate.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }
            
            @Override
            public void onAnimationEnd(Animation animation) {
                // Alternate the rotation direction on every run
                animateRotation(!reverse);
            }
            
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        
        ivTranslate.startAnimation(rotate);
    }
    
    /**
     * Gives the four action buttons one shared press animation (20 ms press, 60 ms release) and a
     * single click listener that receives this activity.
     */
    public final void setupButtonListener() {
        View[] buttons = {
                findViewById(R.id.btnTranslate),
                findViewById(R.id.btnCopyTo),
                findViewById(R.id.btnSpeakTo),
                findViewById(R.id.btnShare)
        };
        ScaleGroup scaleGroup = new ScaleGroup(buttons);
        scaleGroup.setScale(1, 10.0F);
        scaleGroup.setPressDuration(20L);
        scaleGroup.setReleaseDuration(60L);
        AccelerateDecelerateInterpolator interpolator = ScaleTouchAnimator.DEFAULT_INTERPOLATOR;
        scaleGroup.setPressInterpolator(interpolator);
        scaleGroup.setReleaseInterpolator(interpolator);
        scaleGroup.setOnClickListener(new DictionaryDetailClickListener(this));
    }
}
