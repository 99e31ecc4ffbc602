/*
 * Runs a translation screen: text is typed, dictated or passed in, source and target languages are
 * chosen on two spinners that share one language array, and TranslateTask translates in the
 * background and writes the result into the lower box. Each action click stores the view id in
 * lastClickedId, is checked in onClick, then goes through runWithInterstitial, which counts
 * actions in prefs and may show an interstitial from AdManager before performPendingAction
 * dispatches on that same stored id. Speech input and the searchable language picker report back
 * through onActivityResult under request codes 1111, 1001 and 1002. Speech of the translation
 * plays through a MediaPlayer that is released on stop and destroy.
 */
package com.soltafen.all.languages.translator.free.voice.translation.screens;

import a.b.k.k;
import a.b.k.l;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import b.e.b.a.a.b_2;
import b.e.b.a.a.f_2;
import b.e.b.a.a.i;
import b.e.b.a.d.q.d_2;
import com.soltafen.all.languages.translator.free.voice.translation.utils.AppUtils;
import com.soltafen.all.languages.translator.free.voice.translation.helpers.AdManager;
import com.soltafen.all.languages.translator.free.voice.translation.helpers.AppSettings;
import com.soltafen.all.languages.translator.free.voice.translation.helpers.TranslateApi;
import com.soltafen.all.languages.translator.free.voice.translation.listeners.AlertOkListener;
import com.soltafen.all.languages.translator.free.voice.translation.listeners.SpeechPreparedListener;

import com.soltafen.all.languages.translator.free.voice.translation.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ActivityDictionaryTranslator extends l implements View.OnClickListener {

    /**
     * sourceText holds the input and targetText the translation; swap exchanges their contents,
     * and most actions read targetText trimmed.
     */
    public EditText sourceText;
    public EditText targetText;

    /**
     * Both spinners use the same adapter, so a position means the same language in each; positions
     * index AppUtils.speakLanguageCodes and speechLanguageCodes, while the selected item's text is
     * the key into AppUtils.languageCodes.
     */
    public Spinner fromSpinner;
    public Spinner toSpinner;

    /**
     * TranslateTask hides sendLayout and shows progressBar while it runs, then reverses both.
     */
    public ProgressBar progressBar;
    public RelativeLayout sendLayout;
    public FrameLayout adContainer;

    /**
     * Assigned first thing in onCreate; hideKeyboard and the toasts read it, so they need onCreate
     * to have run.
     */
    public Activity activity;
    /**
     * Null when no speech is loaded; each speak request releases the old player before creating a
     * new one, so at most one exists.
     */
    public MediaPlayer mediaPlayer;

    public AppSettings prefs;
    public ClipboardManager clipboard;

    /**
     * performPendingAction reads this possibly later, from the ad callback, so it runs whatever id
     * is stored at that moment, which is the latest click.
     */
    public int lastClickedId = 0;

    /**
     * Cycles from 1 to 5 and is saved through prefs after every change, and reloaded in onCreate,
     * so the count carries over between openings of this screen.
     */
    public int adCounter = 1;

    /**
     * Stays null when prefs.isAdFree() is true, which is why every lifecycle method checks it
     * before use.
     */
    public f_2 adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_translate);

        activity = this;
        prefs = AppSettings.getInstance();

        // Any exception in the toolbar setup is swallowed so the rest of onCreate still runs.
        try {
            Toolbar toolbar = findViewById(R.id.toolbar);
            int color = prefs.getPrimaryColor();
            toolbar.setBackgroundColor(color);
            Drawable background = toolbar.getBackground();
            AppUtils.tintDrawable(background, color);
            a(toolbar);
        } catch (Exception ignored) {
        }

        // This one primary color drives every tint and text color below.
        int color = prefs.getPrimaryColor();
        AppUtils.setStatusBarColor(this, color);

        // Each label is colored in its own try, so one failing view does not skip the others.
        TextView copyToTextView = findViewById(R.id.tvCopyTo);
        try {
            copyToTextView.setTextColor(color);
        } catch (Exception ignored) {
        }

        TextView speakToTextView = findViewById(R.id.tvSpeak);
        try {
            speakToTextView.setTextColor(color);
        } catch (Exception ignored) {
        }

        TextView shareTextView = findViewById(R.id.tvShare);
        try {
            shareTextView.setTextColor(color);
        } catch (Exception ignored) {
        }

        TextView clearTextView = findViewById(R.id.tvClear);
        try {
            clearTextView.setTextColor(color);
        } catch (Exception ignored) {
        }

        // This local progress bar shadows the field; the field is set from the same id further
        // down.
        ProgressBar progressBar = findViewById(R.id.translatePro);
        Drawable mDrawable = progressBar.getIndeterminateDrawable();
        AppUtils.tintDrawable(mDrawable, color);

        View copyToButton = findViewById(R.id.btnCopyTo);
        AppUtils.tintView(copyToButton, color);

        View speakToButton = findViewById(R.id.btnSpeakTo);
        AppUtils.tintView(speakToButton, color);

        View shareButton = findViewById(R.id.btnShare);
        AppUtils.tintView(shareButton, color);

        View clearButton = findViewById(R.id.btnClear);
        AppUtils.tintView(clearButton, color);

        // These backgrounds are read straight from findViewById, so each id must exist in the
        // layout or onCreate throws.
        mDrawable = findViewById(R.id.copyToBg).getBackground();
        AppUtils.tintDrawable(mDrawable, color);

        mDrawable = findViewById(R.id.shareBg).getBackground();
        AppUtils.tintDrawable(mDrawable, color);

        mDrawable = findViewById(R.id.speakToBg).getBackground();
        AppUtils.tintDrawable(mDrawable, color);

        mDrawable = findViewById(R.id.clearBg).getBackground();
        AppUtils.tintDrawable(mDrawable, color);

        mDrawable = findViewById(R.id.swapBg).getBackground();
        AppUtils.tintDrawable(mDrawable, color);

        mDrawable = findViewById(R.id.fromSpBg).getBackground();
        AppUtils.tintDrawable(mDrawable, color);

        mDrawable = findViewById(R.id.toSpBg).getBackground();
        AppUtils.tintDrawable(mDrawable, color);

        mDrawable = findViewById(R.id.sendBg).getBackground();
        AppUtils.tintDrawable(mDrawable, color);

        mDrawable = findViewById(R.id.micBg).getBackground();
        AppUtils.tintDrawable(mDrawable, color);

        sourceText = findViewById(R.id.fromEditText);
        View btnCopyTo = findViewById(R.id.btnCopyTo);
        btnCopyTo.setOnClickListener(this);

        View btnSpeakTo = findViewById(R.id.btnSpeakTo);
        btnSpeakTo.setOnClickListener(this);

        // sendLayout is the same sendBg view tinted above, which TranslateTask hides during a
        // translation.
        sendLayout = findViewById(R.id.sendBg);
        View btnSend = findViewById(R.id.btnSend);
        btnSend.setOnClickListener(this);

        fromSpinner = findViewById(R.id.fromSpinner);
        toSpinner = findViewById(R.id.toSpinner);

        Drawable dr = fromSpinner.getBackground();
        AppUtils.styleSpinnerBackground(this, dr);

        dr = toSpinner.getBackground();
        AppUtils.styleSpinnerBackground(this, dr);

        View swapBtn = findViewById(R.id.swapButton);
        swapBtn.setOnClickListener(this);

        // The two picker labels open ActivitySearchable through performPendingAction, with request
        // codes 1001 for source and 1002 for target.
        View toSpinnerBtn = findViewById(R.id.tvToSpinner);
        toSpinnerBtn.setOnClickListener(this);

        View fromSpinnerBtn = findViewById(R.id.tvFromSpinner);
        fromSpinnerBtn.setOnClickListener(this);

        targetText = findViewById(R.id.toEditText);
        View btnShare = findViewById(R.id.btnShare);
        btnShare.setOnClickListener(this);

        this.progressBar = (ProgressBar) findViewById(R.id.translatePro);

        // getSystemService may return null here; the copy action checks for that in both onClick
        // and performPendingAction.
        clipboard = (ClipboardManager) activity.getSystemService(CLIPBOARD_SERVICE);
        adCounter = prefs.getAdCounter();

        adContainer =  findViewById(R.id.llAdView);

        // In ad-free mode the container is hidden and adView stays null.
        if (!prefs.isAdFree()) {
            adView = new f_2(activity);
            adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
            // The overridden a(int) hides the container, so the layout does not keep space for a
            // view that received an error code.
            adView.setAdListener(new b_2() {
                @Override
                public void a(int errorCode) {
                    adContainer.setVisibility(View.GONE);
                }
            });
            // The view is attached to the container, sized from AppUtils.getAdSize, and only then
            // handed the request built on the next line.
            adContainer.addView(adView);
            adView.setAdSize(AppUtils.getAdSize(activity));
            b.e.b.a.a.d_2 adRequest = new b.e.b.a.a.d_2.a_2().a();
            adView.a(adRequest);
        } else {
            adContainer.setVisibility(View.GONE);
        }

        fromSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                // Besides saving the position, the chosen language name becomes the input hint.
                prefs.setFromSpinnerPosition(position);
                sourceText.setHint(fromSpinner.getSelectedItem().toString());
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        toSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                prefs.setToSpinnerPosition(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        // One adapter serves both spinners, keeping their positions aligned.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
                this, R.array.lang_array, R.layout.layout_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        fromSpinner.setAdapter(adapter);
        // Selection is restored from the stored key when present, else position 21; the value is
        // read straight from AppSettings.preferences with 21 as fallback too.
        fromSpinner.setSelection(prefs.contains("dictionary_translation_from_spinner_key")
                ? AppSettings.preferences.getInt("dictionary_translation_from_spinner_key", 21) : 21);

        toSpinner.setAdapter(adapter);
        toSpinner.setSelection(prefs.contains("dictionary_translation_spinner_key")
                ? AppSettings.preferences.getInt("dictionary_translation_spinner_key", 21) : 21);

        View btnMic = findViewById(R.id.btnMic);
        btnMic.setOnClickListener(this);

        View btnClear = findViewById(R.id.btnClear);
        btnClear.setOnClickListener(this);

        // Any non-null extras bundle starts a translation, using "" when fromText is absent.
        Bundle b = getIntent().getExtras();
        if (b != null) {
            String fromText = b.getString("fromText", "");
            sourceText.setText(fromText);
            // The cursor is moved to the end only when there is text, since setSelection on an
            // empty field has nothing to place after.
            if (sourceText.length() > 0) {
                sourceText.setSelection(sourceText.length());
            }

            hideKeyboard(sourceText);
            // Unlike the send button, this path starts TranslateTask without the empty-text,
            // same-language or d_2.b checks and without counting toward the ad. Params are text,
            // target name, source name, the order doInBackground reads them.
            new TranslateTask(this)
                    .execute(sourceText.getText().toString().trim(), toSpinner
                            .getSelectedItem().toString(), fromSpinner
                            .getSelectedItem().toString());
        }
    }

    @Override
    public void onClick(View v) {
        // Stored before the switch so the deferred performPendingAction knows which action to run.
        lastClickedId = v.getId();
        switch (lastClickedId) {
            case R.id.btnSend:
                // The old translation is cleared even when a check below fails.
                targetText.setText("");
                if (sourceText.getText().toString().trim().length() == 0) {
                    AppUtils.showToast(this.activity, "Please enter text first");
                    targetText.setText("");
                    targetText.requestFocus();
                } else if (fromSpinner.getSelectedItemPosition() == toSpinner.getSelectedItemPosition()) {
                    AppUtils.showToast(this.activity, "Please select different translation language");
                } else if (d_2.b(this.activity)) {
                    runWithInterstitial();
                } else {
                    AppUtils.showToastResource(this.activity, R.string.connection_faild);
                }
                break;
            // Swap, clear and the picker labels have no checks and go straight to the ad counter.
            case R.id.swapButton:
                runWithInterstitial();
                break;
            case R.id.btnSpeakTo:
                if (targetText.getText().toString().trim().length() == 0) {
                    AppUtils.showToast(this.activity, "No text to speak");
                    return;
                }
                // An empty entry in speakLanguageCodes for the target position blocks speaking
                // before any ad is counted.
                if(AppUtils.speakLanguageCodes[toSpinner.getSelectedItemPosition()].equals("")){
                    AppUtils.showToast(this.activity, "Speak in this language not supported");
                    return;
                }
                runWithInterstitial();
                break;
            case R.id.btnCopyTo:
                if (targetText.getText().toString().trim().length() == 0) {
                    AppUtils.showToast(this.activity, "No text to copy");
                    return;
                }
                // With a null clipboard the click does nothing, not even counting toward the ad.
                if (clipboard != null) {
                    runWithInterstitial();
                }
                break;
            case R.id.btnShare:
                if (targetText.getText().toString().trim().length() == 0) {
                    AppUtils.showToast(this.activity, "No text to share");
                    return;
                }
                runWithInterstitial();
                break;
            // Both picker labels share one path; performPendingAction tells them apart by the
            // stored id.
            case R.id.tvFromSpinner:
            case R.id.tvToSpinner:
                runWithInterstitial();
                break;
            case R.id.btnClear:
                runWithInterstitial();
                break;
            case R.id.btnMic:
                try {
                    // An empty speech code for the source position stops here with a message.
                    String lang= AppUtils.speechLanguageCodes[fromSpinner.getSelectedItemPosition()];
                    if(lang.equals("")){
                        AppUtils.showToast(this.activity, "Voice Recognition Engine not supported this language.");
                        return;
                    }

                    PackageManager pm = getPackageManager();
                    // Queries for any activity able to handle ACTION_RECOGNIZE_SPEECH; with none,
                    // an alert is shown and no action is queued or counted.
                    List<ResolveInfo> activities = pm.queryIntentActivities(new Intent(
                            RecognizerIntent.ACTION_RECOGNIZE_SPEECH), 0);

                    if (activities.size() != 0) {
                        runWithInterstitial();
                    } else {
                        k builder = new k.a_2(this).a();
                        builder.setTitle("Alert!");
                        builder.d.a("Voice Recognition Engine on this device is not supported.");
                        builder.a(-1, "OK", new AlertOkListener(this));
                        builder.show();
                    }
                } catch (Exception ignored) {
                }
            default:
                break;
        }
    }

    // Shows an interstitial on every fifth action, then runs the pending action.
    public final void runWithInterstitial() {
        // Ad-free users skip the counter and run the action at once.
        if (!prefs.isAdFree()) {
            // Starting from 1, four actions raise the counter to 2, 3, 4 and 5 and run
            // immediately; the fifth sees 5, resets to 1, saves it and tries the interstitial, so
            // one action in five takes the ad path.
            if (this.adCounter == 5) {
                this.adCounter = 1;
                this.prefs.setAdCounter(this.adCounter);
                try {
                    i mInterstitialAd = AdManager.getInstance().getInterstitialAd(this);
                    // When no ad object is returned or its a() is false, the action runs at once
                    // instead.
                    if (mInterstitialAd != null && mInterstitialAd.a()){
                        mInterstitialAd.a_5.d();
                        // On this path the action runs only inside the listener's a(), after
                        // AdManager is asked to load the next one; if that callback never comes,
                        // the action does not run.
                        mInterstitialAd.a(new b_2() {
                            @Override
                            public void a() {
                                AdManager.getInstance().loadInterstitialAd(ActivityDictionaryTranslator.this);
                                triggerAction(ActivityDictionaryTranslator.this);
                            }
                        });
                    } else {
                        performPendingAction();
                    }
                } catch (Exception ignored) {
                    // Any exception on the ad path falls back to running the action directly.
                    performPendingAction();
                }
            } else {
                this.adCounter++;
                this.prefs.setAdCounter(this.adCounter);
                performPendingAction();
            }
        } else {
            performPendingAction();
        }
    }

    /**
     * Dispatches on lastClickedId; the checks made in onClick are not repeated, so a change to
     * them must be kept in onClick.
     */
    public final void performPendingAction() {
        switch (lastClickedId) {
            case R.id.btnSend:
                hideKeyboard(sourceText);
                new TranslateTask(this)
                        .execute(sourceText.getText().toString().trim(), toSpinner.getSelectedItem().toString(),
                                fromSpinner.getSelectedItem().toString());
                break;
            case R.id.swapButton:
                // The texts are trimmed as they are exchanged.
                String toText = targetText.getText().toString().trim();
                String fromText = sourceText.getText().toString().trim();
                targetText.setText(fromText);
                sourceText.setText(toText);
                // The source position is saved before it is overwritten; with source 3 and target
                // 7, source becomes 7 and target 3.
                int fromLan = fromSpinner.getSelectedItemPosition();
                fromSpinner.setSelection(toSpinner.getSelectedItemPosition(),true);
                toSpinner.setSelection(fromLan,true);
                sourceText.requestFocus();
                // Places the cursor after the text that moved into the input box, if any.
                if (toText.length() > 0) {
                    sourceText.setSelection(toText.length());
                }
                break;
            case R.id.btnSpeakTo:
                String speakToText = targetText.getText().toString().trim();
                // The language code for speech comes from languageCodes keyed by the spinner's
                // name, not from the speakLanguageCodes array checked in onClick.
                String lang= AppUtils.languageCodes.get(toSpinner.getSelectedItem().toString());
                try {
                    if (d_2.b(this.activity)) {

                        AppUtils.showToast(this.activity, "Speaking please wait.");
                        // The previous player is stopped and released before a new one is created.
                        stopAndReleasePlayer();

                        mediaPlayer = new MediaPlayer();
                        // prepareAsync returns at once; SpeechPreparedListener receives the
                        // prepared player, and any exception here, such as from setDataSource, is
                        // swallowed with no message.
                        mediaPlayer.setDataSource(this,AppUtils.getSpeechUri(speakToText,lang));
                        mediaPlayer.setOnPreparedListener(new SpeechPreparedListener(this));
                        mediaPlayer.prepareAsync();

                    } else {
                        AppUtils.showToastResource(this.activity, R.string.connection_faild);
                    }
                } catch (Exception ignored) {
                }
                break;
            case R.id.btnCopyTo:
                // The clipboard is checked again, since this can run later from the ad callback.
                if (clipboard == null) {
                    return;
                }
                ClipData clip = ClipData.newPlainText("AllTranslationLabel", targetText.getText().toString().trim());
                clipboard.setPrimaryClip(clip);
                AppUtils.showToast(this.activity, "Text Copied");
                break;
            case R.id.btnShare:
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "");
                sharingIntent.putExtra(Intent.EXTRA_TEXT, targetText.getText().toString().trim());
                // The chooser opens only when some activity can receive the plain-text send
                // intent.
                if (sharingIntent.resolveActivity(getPackageManager()) != null) {
                    startActivity(Intent.createChooser(sharingIntent, "Share via"));
                }
                break;
            case R.id.tvFromSpinner:
                Intent fromLang = new Intent(this.activity, ActivitySearchable.class);
                // Results from these two picker launches are read in onActivityResult under the
                // same codes.
                startActivityForResult(fromLang, 1001);
                break;
            case R.id.tvToSpinner:
                Intent toLang = new Intent(this.activity, ActivitySearchable.class);
                startActivityForResult(toLang, 1002);
                break;
            case R.id.btnClear:
                sourceText.setText("");
                targetText.setText("");
                AppUtils.showToast(this.activity, "Text cleared");
                break;
            case R.id.btnMic:
                try {
                    String lang1= AppUtils.speechLanguageCodes[fromSpinner.getSelectedItemPosition()];
                    // Asks for one free-form result in the source language; the reply arrives in
                    // onActivityResult under 1111.
                    Intent intent = new Intent(
                            RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                    intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE,lang1);
                    intent.putExtra(
                            RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                            RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                    intent.putExtra(RecognizerIntent.EXTRA_PROMPT,
                            "Speak word...");
                    intent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 1);

                    startActivityForResult(intent, 1111);
                } catch (Exception ignored) {
                }
            default:
                break;
        }
    }

    /**
     * Static bridge the ad callback uses to run the pending action on the given instance.
     */
    public static void triggerAction(ActivityDictionaryTranslator activity) {
        activity.performPendingAction();
    }

    /**
     * Can be called repeatedly: a null player returns early, stop is tried only while playing and
     * in its own try so release still happens, and the field is nulled so the next call does
     * nothing.
     */
    public final void stopAndReleasePlayer(){
        try {
            if(mediaPlayer==null)
                return;
            try { if (mediaPlayer.isPlaying()) mediaPlayer.stop(); } catch (Exception e) {}
            mediaPlayer.release();
            mediaPlayer = null;

        }catch (Exception e){
        }

    }

    /**
     * Uses the activity field's input service with the given view's window token; any failure is
     * ignored.
     */
    public final void hideKeyboard(View view) {
        try {
            InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputManager != null)
                inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);

        } catch (Exception ignored) {
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the first recognized string is used; it replaces the input and clears the old
        // translation.
        if (requestCode == 1111 && resultCode == RESULT_OK && data != null) {
            try {
                ArrayList<String> speech_r = data
                        .getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                if (speech_r != null && speech_r.size() > 0) {
                    String speech_result = speech_r.get(0);
                    if (speech_result != null && !speech_result.equals("")) {
                        targetText.setText("");
                        sourceText.setText(speech_result.trim());
                        sourceText.requestFocus();
                        if (sourceText.length() > 0) {
                            sourceText.setSelection(sourceText.length());
                        }

                        // A result made only of spaces passes the earlier check but stops here
                        // after trimming, so nothing is translated.
                        if (!TextUtils.isEmpty(speech_result.trim())) {
                            // Repeats the send button's language and d_2.b checks, but this
                            // translation skips the ad counter.
                            if (fromSpinner.getSelectedItemPosition() == toSpinner
                                    .getSelectedItemPosition()) {
                                AppUtils.showToast(this.activity,
                                        "Please select different translation language");
                            } else if (d_2.b(this.activity)) {
                                hideKeyboard(sourceText);
                                new TranslateTask(this)
                                        .execute(sourceText.getText().toString().trim(), toSpinner
                                                        .getSelectedItem().toString(),
                                                fromSpinner.getSelectedItem().toString());
                            } else {
                                AppUtils.showToastResource(this.activity, R.string.connection_faild);
                            }
                        }
                    }
                }

            } catch (Exception ignored) {
            }
        } else if (requestCode == 1001 && resultCode == RESULT_OK && data != null
                && data.getExtras() != null) {
            // A new source language clears both boxes, since the old text may be in another
            // language.
            try {
                targetText.setText("");
                sourceText.setText("");
                sourceText.requestFocus();

                // getInt returns 0 when the key is missing, which would select the first language.
                int itemPosition = data.getExtras().getInt("itemPosition");
                prefs.setFromLanguagePosition(itemPosition);
                fromSpinner.setSelection(itemPosition);
            } catch (Exception ignored) {
            }
        } else if (requestCode == 1002 && resultCode == RESULT_OK && data != null
                && data.getExtras() != null) {
            // A new target language keeps the input and only clears the translation.
            try {
                targetText.setText("");
                sourceText.requestFocus();
                if (sourceText.length() > 0) {
                    sourceText.setSelection(sourceText.length());
                }

                int itemPosition = data.getExtras().getInt("itemPosition");
                prefs.setToLanguagePosition(itemPosition);
                toSpinner.setSelection(itemPosition);
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void onDestroy(){
        // adView.a() is called before the player is released and before super.onDestroy.
        if (adView != null) {
            adView.a();
        }

        stopAndReleasePlayer();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (adView != null) {
            adView.b();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.c();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Releasing here stops any speech once the screen is no longer visible, not only on
        // destroy.
        stopAndReleasePlayer();
    }

    /**
     * Inner task: onPreExecute swaps sendLayout for the progress bar, doInBackground calls
     * TranslateApi and keeps the text before the separator, and onPostExecute restores the layout
     * and shows the result or a retry toast. It holds the activity weakly but reaches its views
     * through the enclosing instance.
     */
    @SuppressLint("StaticFieldLeak")
    public class TranslateTask extends AsyncTask<String, Void, Void> {
        public WeakReference<ActivityDictionaryTranslator> activityRef;
        /**
         * Stays "" unless a translation succeeds; onPostExecute treats "" as failure.
         */
        public String translatedText = "";

        public TranslateTask(ActivityDictionaryTranslator activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            sendLayout.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public Void doInBackground(String... params) {
            try {
                // params[1] and params[2] are language names turned into codes through
                // AppUtils.languageCodes before the call.
                String detectedTrasnlate = TranslateApi.getInstance().translate(params[0],
                        AppUtils.languageCodes.get(params[1]),
                        AppUtils.languageCodes.get(params[2]));

                // If translate returns null, equals throws, the catch swallows it, and
                // translatedText stays "".
                if (!detectedTrasnlate.equals("")) {
                    // With a reply of the form text, separator, code, only the part before the
                    // first separator is kept as the translation.
                    String[] translateSplit = detectedTrasnlate
                            .split(AppUtils.resultSeparator);
                    translatedText = translateSplit.length > 0 ? translateSplit[0] : "";
                    String detectedLanguage = translateSplit.length > 1 ? translateSplit[1] : "";
                }
            } catch (Exception e) {
            }

            return null;
        }

        @Override
        public void onPostExecute(Void unused) {
            super.onPostExecute(unused);
            try {
                // Returns before restoring the progress bar and send layout when the activity is
                // gone or finishing.
                if (activityRef == null || activityRef.get() == null
                        || activityRef.get().isFinishing()) {
                    return;
                }
                progressBar.setVisibility(View.GONE);
                sendLayout.setVisibility(View.VISIBLE);

                // A result whose lowercase text contains either exception name is treated like an
                // empty one and shows Try Again.
                if (!translatedText.equals("")
                        && !translatedText.toLowerCase().contains(
                        "java.net.unknownhostexception")
                        && !translatedText.toLowerCase().contains(
                        "javax.net.ssl.sslhandshakeexception")) {
                    // The text is passed through AppUtils.formatTranslation before display, and
                    // the formatted form is what lands in targetText.
                    translatedText = AppUtils
                            .formatTranslation(translatedText);
                    targetText.setText(translatedText);
                } else {
                    AppUtils.showToast(activity, "Try Again");
                }

            } catch (Exception ignored) {
            }
        }
    }
}
