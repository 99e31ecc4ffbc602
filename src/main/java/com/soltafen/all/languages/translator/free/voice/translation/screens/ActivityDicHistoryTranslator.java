/*
 * Runs a translation screen with source and target language spinners, opened in one of three modes
 * chosen by the "featureType" extra: 1 reloads a saved history row by "historyId", 2 takes the
 * static pending query and translates it at once, and 3 loads a dictionary row by "dicID" and
 * translates its word or summary. Every tap goes through one chain: onClick stores the view id in
 * clickedViewId, validateAndRun checks that button's preconditions, showAdThenRun may show an
 * interstitial first, and performClickAction acts on the stored id. The translate method starts
 * one of three request paths. onTranslationDetails restores the button, saves a non-empty result
 * to the database and sets resultChanged, which onBackPressed passes back to the caller.
 */
package com.soltafen.all.languages.translator.free.voice.translation.screens;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.soltafen.all.languages.translator.free.voice.translation.R;
import app.db.translator.TranslatorDb;
import app.ui.listeners.BaseTranslatorActivity;
import app.ui.listeners.DicHistoryClickListener;
import app.ui.listeners.DicHistoryReloadListener;
import app.ui.listeners.DicHistoryResetListener;
import app.ui.listeners.DicHistoryResultListener;
import app.ui.listeners.DicHistoryTranslatorCallback;
import app.ui.listeners.DicSpeechResultListener;
import app.ui.listeners.TranslateFlowCallback;
import app.ui.listeners.TranslateResultForwarder;
import app.ui.listeners.TranslateStarter;
import app.helpers.ClipboardHelper;
import app.helpers.KeyboardHelper;
import app.helpers.NetworkHelper;
import app.helpers.ProgressDialog;
import app.helpers.InterstitialAdManager;
import app.adapter.TextSpinnerAdapter;
import app.anim.ScaleGroup;
import app.anim.ScaleTouchAnimator;
import app.model.FeatureInfo;
import app.model.LocalizedLabel;
import app.helper.AppUtils;
import app.task.LanguageSelectTask;
import app.task.SingleTranslationTask;
import app.task.TaskStatus;
import app.task.TextChunkTask;

/**
 * Extends the shared translator base, which supplies settings, languageProvider, themeColor, the
 * player and the task fields that this screen reuses.
 */
public class ActivityDicHistoryTranslator extends BaseTranslatorActivity implements View.OnClickListener {

    public AppCompatEditText fromEditText;
    public AppCompatTextView toEditText;
    public Spinner toSpinner, fromSpinner;
    public ProgressBar progressBar;
    /**
     * Id of the last tapped view, 0 before any tap; both validateAndRun and performClickAction
     * read it, so it must be set before either runs.
     */
    public int clickedViewId = 0;
    public RelativeLayout translateButton;
    public LanguageSelectTask translationTask;
    public ProgressDialog progressDialog;
    public static final int DEFAULT_FEATURE = 0;
    /**
     * Stays -1 when no extras or no key arrive, so none of the mode branches in onCreate run; the
     * target spinner listener also reads it.
     */
    public int featureType = -1;
    /**
     * Becomes true only after a non-empty translation result arrives, never on clear or swap.
     */
    public boolean resultChanged = false;
    /**
     * Singleton used to read history and dictionary rows and to store each new result.
     */
    public TranslatorDb databaseHelper;

    // Launchers for the language search screens and speech input
    public final ActivityResultLauncher<Intent> fromSearchLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new DicHistoryResetListener(this));

    /**
     * Started by the mic action with a speech recognition intent; the result goes to
     * DicSpeechResultListener.
     */
    public final ActivityResultLauncher<Intent> speechLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new DicSpeechResultListener(this));

    /**
     * Registered as a field initializer, so registration happens before the activity starts, which
     * the Activity Result API requires; tvToSpinner launches it, and tvFromSpinner uses
     * fromSearchLauncher.
     */
    public final ActivityResultLauncher<Intent> toSearchLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new DicHistoryResultListener(this));

    @Override
    public FrameLayout getAdLayout() {
        return findViewById(R.id.llAdView);
    }

    /**
     * Stops playback, then returns RESULT_OK with "resultFor" set to "refresh" only if a result
     * was saved during this visit; otherwise finish leaves the default canceled result.
     */
    @Override
    public void onBackPressed() {
        releasePlayer();
        if (resultChanged) {
            Intent intent = new Intent();
            intent.putExtra("resultFor", "refresh");
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    /**
     * Hides the keyboard and stops audio before every action, then records the id so
     * validateAndRun knows which button to check.
     */
    @Override
    public void onClick(View view) {
        KeyboardHelper.getInstance(activity).hideKeyboard(activity, fromEditText);
        clickedViewId = view.getId();
        releasePlayer();
        validateAndRun();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dic_translate);
        // Toolbar styling is wrapped so that a failure here is ignored and the rest of onCreate
        // still runs.
        try {
            Toolbar toolbar = findViewById(R.id.toolbar);
            toolbar.setBackgroundColor(themeColor);
            AppUtils.tintDrawable(toolbar.getBackground(), themeColor);
            getDelegate().setSupportActionBar(toolbar);
        } catch (Exception ignored) {
        }
        AppUtils.setStatusBarTint(this, themeColor);

        // Each label gets its own try, so one failing lookup does not skip the tint of the others.
        try {
            ((AppCompatTextView) findViewById(R.id.tvCopyTo)).setTextColor(themeColor);
        } catch (Exception ignored) {
        }
        try {
            ((AppCompatTextView) findViewById(R.id.tvSpeak)).setTextColor(themeColor);
        } catch (Exception ignored) {
        }
        try {
            ((AppCompatTextView) findViewById(R.id.tvShare)).setTextColor(themeColor);
        } catch (Exception ignored) {
        }
        try {
            ((AppCompatTextView) findViewById(R.id.tvClear)).setTextColor(themeColor);
        } catch (Exception ignored) {
        }
        // The progress spinner, button ripples and control backgrounds all take the theme color.
        AppUtils.tintDrawable(((ProgressBar) findViewById(R.id.translatePro)).getIndeterminateDrawable(), themeColor);
        AppUtils.setRippleColor(findViewById(R.id.btnCopyTo), themeColor);
        AppUtils.setRippleColor(findViewById(R.id.btnSpeakTo), themeColor);
        AppUtils.setRippleColor(findViewById(R.id.btnShare), themeColor);
        AppUtils.setRippleColor(findViewById(R.id.btnClear), themeColor);
        AppUtils.tintDrawable(findViewById(R.id.copyToBg).getBackground(), themeColor);
        AppUtils.tintDrawable(findViewById(R.id.shareBg).getBackground(), themeColor);
        AppUtils.tintDrawable(findViewById(R.id.speakToBg).getBackground(), themeColor);
        AppUtils.tintDrawable(findViewById(R.id.clearBg).getBackground(), themeColor);
        AppUtils.tintDrawable(findViewById(R.id.swapBg).getBackground(), themeColor);
        AppUtils.tintDrawable(findViewById(R.id.fromSpBg).getBackground(), themeColor);
        AppUtils.tintDrawable(findViewById(R.id.toSpBg).getBackground(), themeColor);
        AppUtils.tintDrawable(findViewById(R.id.btnTranslate).getBackground(), themeColor);
        AppUtils.tintDrawable(findViewById(R.id.btnMic).getBackground(), themeColor);


        AppUtils.tintAppCompatCursor((AppCompatEditText) findViewById(R.id.fromEditText), themeColor);

        this.fromEditText = findViewById(R.id.fromEditText);
        this.translateButton = findViewById(R.id.btnTranslate);
        this.fromSpinner = findViewById(R.id.fromSpinner);
        this.toSpinner = findViewById(R.id.toSpinner);
        this.databaseHelper = TranslatorDb.getInstance();

        AppUtils.tintDrawableWhite(this, fromSpinner.getBackground());
        AppUtils.tintDrawableWhite(this, toSpinner.getBackground());
        findViewById(R.id.tvToSpinner).setOnClickListener(this);
        findViewById(R.id.tvFromSpinner).setOnClickListener(this);
        this.toEditText = findViewById(R.id.toEditText);
        progressBar = findViewById(R.id.translatePro);

        // All seven action buttons share one press-scale animation, 20 ms on press and 60 ms on
        // release, and one click listener.
        View[] btnViews = {
                findViewById(R.id.btnCopyTo), findViewById(R.id.btnSpeakTo), findViewById(R.id.btnTranslate),
                findViewById(R.id.btnSwap), findViewById(R.id.btnClear), findViewById(R.id.btnMic),
                findViewById(R.id.btnShare)};
        ScaleGroup scaleTouch = new ScaleGroup(btnViews);
        scaleTouch.setScale(1, 10f);
        scaleTouch.setPressDuration(20L);
        scaleTouch.setReleaseDuration(60L);
        scaleTouch.setPressInterpolator(ScaleTouchAnimator.defaultInterpolator);
        scaleTouch.setReleaseInterpolator(ScaleTouchAnimator.defaultInterpolator);
        scaleTouch.setOnClickListener(new DicHistoryClickListener(this));
        AppUtils.disableSelectionActionsCompat(fromEditText);
        loadBannerAd((LinearLayout) findViewById(R.id.layout_ad_loading), R.string.dictionary_translation_banner_id, AppUtils.keepScreenOn, AppUtils.speechReady);

        // Both spinners share the same adapter, so a position is also the index into
        // languageProvider.getLanguages(); the hint shows that language's localized name.
        this.fromSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                fromEditText.setHint(languageProvider.getLanguages().get(position).resolveLabelFromActivity(activity));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        this.toSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // History entries keep the saved target language unchanged
                if (featureType != 1) {
                    // The saved position is what selectLanguages restores into the target spinner
                    // in modes 2 and 3.
                    settings.setDictionaryTranslationSpinner(position);
                }
                toEditText.setHint(languageProvider.getLanguages().get(position).resolveLabelFromActivity(activity));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Both spinners use one adapter over the same list, so swapping positions between them
        // swaps languages exactly.
        TextSpinnerAdapter spinnerAdapter = new TextSpinnerAdapter(LayoutInflater.from(activity), languageProvider.getLanguages());
        fromSpinner.setAdapter(spinnerAdapter);
        toSpinner.setAdapter(spinnerAdapter);
        findViewById(R.id.btnMic).setOnClickListener(this);
        findViewById(R.id.btnClear).setOnClickListener(this);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            featureType = extras.getInt("featureType", -1);
            // History mode fills both fields from the row and starts a LanguageSelectTask with the
            // row's iconPath and link, with no new translation request.
            if (featureType == 1) {

                progressDialog = new ProgressDialog(activity, getString(R.string.fetching_data), themeColor, true);
                FeatureInfo row = databaseHelper.getTranslationResults(extras.getInt("historyId"));
                if (row != null) {
                    fromEditText.setText(row.subtitle);
                    toEditText.setText(row.summary);
                    // Detaches any earlier task before a new one replaces the field.
                    clearTranslationTask();
                    translationTask = new LanguageSelectTask(languageProvider.getLanguages());
                    translationTask.listener = new DicHistoryTranslatorCallback(this);
                    if (translationTask.getStatus() == TaskStatus.RUNNING) {
                        translationTask.cancel(true);
                    }
                    translationTask.execute(new String[]{row.iconPath, row.link});
                } else {
                    // A missing row shows a retry message and closes the screen.
                    AppUtils.showMessageRes(activity, R.string.try_again);
                    finish();
                }

            } else if (featureType == 2) {
                // If "fromCode" is missing, it defaults to "af", which has no fixed case, so the
                // source position comes from "fromPos", which defaults to "0".
                selectLanguages(extras.getString("fromCode", "af"), extras.getString("fromPos", "0"));
                fromEditText.setText(AppUtils.pendingQuery);
                // The static query is cleared after it is read, so the next screen that opens does
                // not pick it up again.
                AppUtils.pendingQuery = "";
                AppUtils.moveCursorToEnd(fromEditText);
                // Blank or whitespace-only input is not sent; the user sees the filled field and
                // can tap translate.
                if (!TextUtils.isEmpty(fromEditText.getText().toString().trim())) {
                    translate(fromEditText.getText().toString().trim(), languageProvider.getLanguages().get(fromSpinner.getSelectedItemPosition()), languageProvider.getLanguages().get(toSpinner.getSelectedItemPosition()));
                }
            } else if (featureType == 3) {
                // Dictionary mode uses the row's iconPath as the language code and link as the
                // position string, the same two fields history mode passes to its task.
                FeatureInfo row = databaseHelper.getDictionaryResultsById(extras.getInt("dicID"));
                if (row != null) {
                    selectLanguages(row.iconPath, row.link);
                    // "isWord" picks the row's subtitle; otherwise its summary becomes the input.
                    if (extras.getBoolean("isWord")) {
                        fromEditText.setText(row.subtitle);
                    } else {
                        fromEditText.setText(row.summary);
                    }
                    AppUtils.moveCursorToEnd(fromEditText);
                    if (!TextUtils.isEmpty(fromEditText.getText().toString().trim())) {
                        translate(fromEditText.getText().toString().trim(), languageProvider.getLanguages().get(fromSpinner.getSelectedItemPosition()), languageProvider.getLanguages().get(toSpinner.getSelectedItemPosition()));
                    }
                } else {
                    AppUtils.showMessageRes(activity, R.string.try_again);
                    finish();
                }
            }
        }
    }

    /**
     * Clears the listener first and cancels only a RUNNING task; it does nothing when no task
     * exists, so onDestroy can always call it.
     */
    public final void clearTranslationTask() {
        if (translationTask != null) {
            translationTask.listener = null;
            if (translationTask.getStatus() == TaskStatus.RUNNING) {
                translationTask.cancel(true);
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The task is detached after the base teardown, so no callback is left pointing at this
        // finished screen.
        clearTranslationTask();
        releasePlayer();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Playback stops whenever the screen leaves view, not only on destroy.
        releasePlayer();
    }

    /**
     * The target spinner always goes back to the saved setting. The source comes from a fixed
     * position for five codes, otherwise from parsing the second argument. For example, code "ru"
     * gives 77 whatever the position string is, code "af" with "12" gives 12, and "abc" throws
     * NumberFormatException and falls back to 0. A null code makes the switch throw and also ends
     * at 0.
     */
    public final void selectLanguages(String languageCode, String autoLanguageCode) {
        toSpinner.setSelection(settings.getDictionaryTranslationSpinner());
        // Some language codes map to fixed spinner positions
        try {
            switch (languageCode) {
                case "pt":
                    fromSpinner.setSelection(74);
                    break;
                case "ko":
                    fromSpinner.setSelection(51);
                    break;
                case "ru":
                    fromSpinner.setSelection(77);
                    break;
                case "es":
                    fromSpinner.setSelection(88);
                    break;
                case "tr":
                    fromSpinner.setSelection(97);
                    break;
                default:
                    fromSpinner.setSelection(Integer.parseInt(autoLanguageCode));
            }
        } catch (Exception e) {
            fromSpinner.setSelection(0);
        }
    }


    /**
     * Offline, only a message appears and no view changes. Online, the translate button is swapped
     * for the progress bar; onTranslationDetails is the method here that swaps them back.
     */
    public final void translate(String textToTranslate, final LocalizedLabel fromLang, final LocalizedLabel toLang) {
        if (NetworkHelper.getInstance(activity).isInternetConnected(activity)) {
            KeyboardHelper.getInstance(activity).hideKeyboard(activity, fromEditText);
            translateButton.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);

            // choose between the chunked task and the request client
            if (AppUtils.isTooLongForUrl(textToTranslate)) {
                // Long text goes through a TextChunkTask kept in speechTask after any earlier one
                // is cancelled; TranslateStarter carries the text and both languages on.
                cancelSpeech();
                TextChunkTask chunkTask = new TextChunkTask();
                this.speechTask = chunkTask;
                chunkTask.setCallback(new TranslateStarter(ActivityDicHistoryTranslator.this, textToTranslate, fromLang, toLang));
                this.speechTask.execute(new String[]{textToTranslate});
                return;
            }

            if (cache != null) {
                // Arguments go as text, target code, then source code, the same order the fallback
                // task receives below.
                String url = AppUtils.formatRequestUrl(AppUtils.translateFallbackFormat, textToTranslate, toLang.code, fromLang.code);
                cache.requestPairAsync(url, new TranslateFlowCallback(this, textToTranslate, fromLang, toLang));
            } else {
                // Without a cache, any earlier single task is cancelled before a new one is stored
                // and run.
                cancelTranslate();
                SingleTranslationTask singleTask = new SingleTranslationTask();
                this.translateTask = singleTask;
                singleTask.setCallback(new TranslateResultForwarder(ActivityDicHistoryTranslator.this, textToTranslate, fromLang, toLang));
                this.translateTask.execute(new String[]{textToTranslate, toLang.code, fromLang.code});
            }

        } else {
            AppUtils.showMessageRes(activity, R.string.connection_faild);
        }
    }

    @Override
    public void onTranslationDetails(String mainTranslationPortion, String phoneticLine, String originalTextPortion, LocalizedLabel detectedLanguage, LocalizedLabel targetLanguage) {
        // The button and progress bar are restored before the empty check, so a failed request
        // still leaves the screen usable.
        this.progressBar.setVisibility(View.GONE);
        this.translateButton.setVisibility(View.VISIBLE);
        // An empty main result shows the internet or timeout message; nothing is saved and
        // resultChanged keeps its value.
        if (mainTranslationPortion.equals("")) {
            AppUtils.showMessageRes(activity, R.string.check_internet_or_time);
            return;
        }
        resultChanged = true;
        try {
            if (databaseHelper != null) {
                // Each language's speak flag is 1 when its speakCode is non-empty, else 0; for
                // example, a target with speakCode "" is stored with flag 0.
                databaseHelper.insertTranslationResult(detectedLanguage.resolveLabelFromActivity(activity), originalTextPortion, detectedLanguage.code, detectedLanguage.speakCode.equals("") ? 0 : 1, targetLanguage.resolveLabelFromActivity(activity), mainTranslationPortion, targetLanguage.code, targetLanguage.speakCode.equals("") ? 0 : 1, phoneticLine);
            }
        } catch (Exception e) {
        }
        this.toEditText.setText(mainTranslationPortion);
    }


    /**
     * Premium users, or a hidden top ad, skip the interstitial and act at once; any exception also
     * falls back to acting directly, so the tap is not lost.
     */
    public final void showAdThenRun() {
        try {
            if (!settings.isPremium() && AppUtils.topAdVisible) {
                InterstitialAdManager.instance.showAdEveryNClicks(activity, new DicHistoryReloadListener(this));
            } else {
                performClickAction();
            }
        } catch (Exception e) {
            performClickAction();
        }
    }


    /**
     * Acts on clickedViewId only; every precondition has already been checked in validateAndRun.
     */
    public final void performClickAction() {
        if (clickedViewId == R.id.btnCopyTo) {
            ClipboardHelper.getInstance(activity).copyText(activity, toEditText.getText().toString().trim());
        } else if (clickedViewId == R.id.btnSpeakTo) {
            // Speech uses the code of the language selected in the target spinner, the same one
            // whose speakCode validateAndRun checked.
            speakText(toEditText.getText().toString().trim(), languageProvider.getLanguages().get(toSpinner.getSelectedItemPosition()).code);
        } else if (clickedViewId == R.id.tvFromSpinner) {
            fromSearchLauncher.launch(new Intent(activity, ActivitySearchable.class), null);
        } else if (clickedViewId == R.id.tvToSpinner) {
            toSearchLauncher.launch(new Intent(activity, ActivitySearchable.class), null);
        } else if (clickedViewId == R.id.btnMic) {
            if (NetworkHelper.getInstance(activity).isInternetConnected(activity)) {
                try {
                    // The recognizer receives the source language key, free-form model, a prompt
                    // and a limit of one result.
                    String voiceCode = languageProvider.getLanguages().get(fromSpinner.getSelectedItemPosition()).key;
                    Intent voiceIntent = new Intent();
                    voiceIntent.setAction("android.speech.action.RECOGNIZE_SPEECH");
                    voiceIntent.putExtra("android.speech.extra.LANGUAGE", voiceCode);
                    voiceIntent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
                    voiceIntent.putExtra("android.speech.extra.PROMPT", activity.getString(R.string.speak_now));
                    voiceIntent.putExtra("android.speech.extra.MAX_RESULTS", 1);
                    speechLauncher.launch(voiceIntent, null);
                } catch (Exception e) {
                }
            } else {
                AppUtils.showMessageRes(activity, R.string.connection_faild);
            }
        } else if (clickedViewId == R.id.btnSwap) {
            // The texts are swapped only when the output is non-empty: the old output becomes
            // input and the old input becomes output.
            String temp = toEditText.getText().toString().trim();
            if (!TextUtils.isEmpty(temp)) {
                toEditText.setText(fromEditText.getText().toString().trim());
                fromEditText.setText(temp);
            }
            // The spinners swap even when the texts do not, for example source 5 and target 12
            // become 12 and 5. The new target position also goes through the target listener,
            // which saves it unless in history mode.
            int position = fromSpinner.getSelectedItemPosition();
            fromSpinner.setSelection(toSpinner.getSelectedItemPosition(), true);
            toSpinner.setSelection(position, true);
            fromEditText.requestFocus();
            AppUtils.moveCursorToEnd(fromEditText);

        } else if (clickedViewId == R.id.btnClear) {
            fromEditText.setText("");
            toEditText.setText("");
            AppUtils.showMessageRes(activity, R.string.text_cleared);
        } else if (clickedViewId == R.id.btnTranslate) {
            translate(fromEditText.getText().toString().trim(), languageProvider.getLanguages().get(fromSpinner.getSelectedItemPosition()), languageProvider.getLanguages().get(toSpinner.getSelectedItemPosition()));
        } else if (clickedViewId == R.id.btnShare) {
            String shareText = toEditText.getText().toString().trim();
            try {
                Intent shareIntent = new Intent();
                shareIntent.setAction("android.intent.action.SEND");
                shareIntent.putExtra("android.intent.extra.SUBJECT", "");
                shareIntent.putExtra("android.intent.extra.TEXT", shareText);
                shareIntent.setType("text/plain");
                // The chooser opens only if some activity can handle a plain-text send.
                if (shareIntent.resolveActivity(activity.getPackageManager()) != null) {
                    activity.startActivity(Intent.createChooser(shareIntent, activity.getString(R.string.share_via)));
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Checks the preconditions for the tapped button and calls showAdThenRun only when they hold;
     * an unmatched id such as the initial 0 does nothing.
     */
    public final void validateAndRun() {
        if (clickedViewId == R.id.btnCopyTo) {
            if (TextUtils.isEmpty(toEditText.getText().toString().trim())) {
                AppUtils.showMessageRes(activity, R.string.no_text_to_copy);
            } else {
                showAdThenRun();
            }
        } else if (clickedViewId == R.id.btnSpeakTo) {
            if (TextUtils.isEmpty(toEditText.getText().toString().trim())) {
                AppUtils.showMessageRes(activity, R.string.no_text_to_speak);
            } else if (languageProvider.getLanguages().get(toSpinner.getSelectedItemPosition()).speakCode.equals("")) {
                AppUtils.showMessageRes(activity, R.string.speak_not_supported);
            } else {
                showAdThenRun();
            }
        } else if (clickedViewId == R.id.btnMic) {
            try {
                // An empty recognition key means voice input is not offered for the source
                // language; otherwise the device must report recognition as available, and any
                // exception ends the tap silently.
                if (languageProvider.getLanguages().get(fromSpinner.getSelectedItemPosition()).key.equals("")) {
                    AppUtils.showMessageRes(activity, R.string.voice_recognition_not_supported);
                } else {
                    if (AppUtils.checkSpeechRecognitionAvailable(activity)) {
                        showAdThenRun();
                    }
                }
            } catch (Exception ignored) {
            }
        } else if (clickedViewId == R.id.btnSwap ||
                clickedViewId == R.id.btnClear || clickedViewId == R.id.tvFromSpinner ||
                clickedViewId == R.id.tvToSpinner) {
            showAdThenRun();
        } else if (clickedViewId == R.id.btnTranslate) {
            // The old output is cleared before the input check, so even an empty-input tap wipes
            // the previous result.
            toEditText.setText("");
            if (!TextUtils.isEmpty(fromEditText.getText().toString().trim())) {
                showAdThenRun();
            } else {
                AppUtils.showMessageRes(activity, R.string.enter_text_first);
                // Blank input is reset to "", which also removes whitespace-only content, and
                // focus returns to the field.
                fromEditText.setText("");
                fromEditText.requestFocus();
            }
        } else if (clickedViewId == R.id.btnShare) {
            if (TextUtils.isEmpty(toEditText.getText().toString().trim())) {
                AppUtils.showMessageRes(activity, R.string.no_text_to_share);
            } else {
                showAdThenRun();
            }
        }
    }


}
