/*
 * Screen that takes text handed to the app, translates it into a language picked from a spinner,
 * and lets the user copy, speak or share the result. onCreate tints the views with accentColor,
 * fills the input through loadIntentText, restores the saved target language and translates at
 * once if input arrived. Every click stores its view id in lastClickedId; validateAndAct checks
 * that action's preconditions, and runActionWithAd either runs performSelectedAction directly for
 * premium users or shows an interstitial first. translateText2 swaps the translate button for a
 * progress bar, and showTranslation swaps them back when a result arrives.
 */
package com.soltafen.all.languages.translator.free.voice.translation.screens;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import com.soltafen.all.languages.translator.free.voice.translation.R;
import app.ui.listeners.BaseTranslatorActivity;
import app.ui.listeners.CopyReloadListener;
import app.ui.listeners.CopyResultListener;
import app.ui.listeners.CopyServiceToggleListener;
import app.ui.listeners.CopyStartListener;
import app.helpers.ClipboardHelper;
import app.helpers.KeyboardHelper;
import app.helpers.NetworkHelper;
import app.adapter.TextSpinnerAdapter;
import app.helpers.InterstitialAdManager;
import app.anim.ScaleGroup;
import app.anim.ScaleTouchAnimator;
import app.helper.AppUtils;

/**
 * Two click paths feed lastClickedId: onClick here, and the ScaleGroup listener for the copy,
 * speak, translate and share buttons.
 */
public class ActivityCopy extends BaseTranslatorActivity implements View.OnClickListener {

    public AppCompatEditText inputEditText;
    public Spinner languageSpinner;
    public AppCompatTextView outputTextView;
    public ProgressBar progressBar;
    public RelativeLayout translateContainer;
    /**
     * Starts at 0, which no generated resource id uses, so until a click is recorded
     * validateAndAct and performSelectedAction match no branch and do nothing.
     */
    public int lastClickedId = 0;

    /**
     * Registered as a field initializer so registration happens before the activity starts, which
     * the activity result API requires; results from the search screen go to CopyResultListener.
     */
    public final ActivityResultLauncher<Intent> searchLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CopyResultListener(this));

    public static final int DEFAULT_POSITION = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_copy);
        // Toolbar styling is optional: any exception here is swallowed so the rest of onCreate
        // still runs.
        try {
            Toolbar toolbar = findViewById(R.id.toolbar);
            toolbar.setBackgroundColor(accentColor);
            AppUtils.tintDrawable(toolbar.getBackground(), accentColor);

            setSupportActionBar(toolbar);
        } catch (Exception e) {
            // Toolbar style setup failed silently
        }
        AppUtils.setStatusBarTint(this, accentColor);

        AppCompatTextView copyText =  findViewById(R.id.tvCopyTo);
        try {
            copyText.setTextColor(accentColor);
        } catch (Exception e) {}

        AppCompatTextView speakText = findViewById(R.id.tvSpeak);
        try {
            speakText.setTextColor(accentColor);
        } catch (Exception e) {}

        AppCompatTextView shareText = findViewById(R.id.tvShare);
        try {
            shareText.setTextColor(accentColor);
        } catch (Exception e) {}

        AppCompatTextView clear = findViewById(R.id.tvClear);
        try {
            clear.setTextColor(accentColor);
        } catch (Exception e) {}

        AppUtils.setRippleColor(findViewById(R.id.btnCopyTo), accentColor);
        AppUtils.setRippleColor(findViewById(R.id.btnSpeakTo), accentColor);
        AppUtils.setRippleColor(findViewById(R.id.btnShare), accentColor);
        AppUtils.setRippleColor(findViewById(R.id.btnClear), accentColor);

        AppUtils.tintDrawable(((ProgressBar) findViewById(R.id.translatePro)).getIndeterminateDrawable(), accentColor);
        AppUtils.tintDrawable(findViewById(R.id.copyToBg).getBackground(),accentColor);
        AppUtils.tintDrawable(findViewById(R.id.shareBg).getBackground(),accentColor);
        AppUtils.tintDrawable(findViewById(R.id.speakToBg).getBackground(),accentColor);
        AppUtils.tintDrawable(findViewById(R.id.clearBg).getBackground(),accentColor);
        AppUtils.tintDrawable(findViewById(R.id.spBg).getBackground(),accentColor);
        AppUtils.tintDrawable(findViewById(R.id.btnTranslate).getBackground(),accentColor);
        // Tints the caret of the input field; the same view is assigned to inputEditText just
        // below.
        AppUtils.tintAppCompatCursor((AppCompatEditText) findViewById(R.id.fromEditText), accentColor);

        inputEditText = findViewById(R.id.fromEditText);
        AppUtils.disableSelectionActionsCompat(inputEditText);

        // Must run after inputEditText is assigned, since loadIntentText writes into it.
        loadIntentText(getIntent());

        // Translate button container
        translateContainer = findViewById(R.id.btnTranslate);
        // START spinner
        languageSpinner = findViewById(R.id.toSpinner);
        AppUtils.tintDrawableWhite(this, languageSpinner.getBackground());

        View spinnerTouch = findViewById(R.id.tvToSpinner);
        spinnerTouch.setOnClickListener(this);

        SwitchCompat serviceSwitchCompat = findViewById(R.id.switchC);

        // The stored state is applied before the listener is attached, so this setChecked call
        // does not trigger CopyServiceToggleListener.
        serviceSwitchCompat.setChecked(prefs.isCopyService());
        serviceSwitchCompat.setOnCheckedChangeListener(new CopyServiceToggleListener(this));

        outputTextView = findViewById(R.id.toEditText);
        progressBar = findViewById(R.id.translatePro);

        View copyButton = findViewById(R.id.btnCopyTo);
        View speakButton = findViewById(R.id.btnSpeakTo);

        View translateButton = findViewById(R.id.btnTranslate);

        View shareButton = findViewById(R.id.btnShare);

        // general OnClickListener
        View[] clickViews = new View[] {copyButton, speakButton, translateButton, shareButton};

        ScaleGroup scaleGroup = new ScaleGroup(clickViews);
        scaleGroup.setScale(1, 10);

        scaleGroup.setPressDuration(20);
        scaleGroup.setReleaseDuration(60);
        scaleGroup.setPressInterpolator(ScaleTouchAnimator.DEFAULT_INTERPOLATOR);
        scaleGroup.setReleaseInterpolator(ScaleTouchAnimator.DEFAULT_INTERPOLATOR);
        scaleGroup.setOnClickListener(new CopyStartListener(this));
        loadNativeAd(R.string.native_copy, R.layout.native_ad_small, true);

        // Set language list
        languageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The output field's hint shows the label of the chosen language, and the position
                // is saved so the next launch reopens on it.
                outputTextView.setHint(languages.getLanguages().get(position).resolveLabelFromActivity(ActivityCopy.this.activity));
                prefs.setCopySpinner(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });
        languageSpinner.setAdapter(new TextSpinnerAdapter(LayoutInflater.from(activity), languages.getLanguages()));
        languageSpinner.setSelection(prefs.getCopySpinner());

        View clearButton = findViewById(R.id.btnClear);
        clearButton.setOnClickListener(this);

        // Text that came in with the launch is translated right away into the saved language; a
        // blank or whitespace-only input skips this.
        if (!TextUtils.isEmpty(inputEditText.getText().toString().trim()))
            translateText2(inputEditText.getText().toString().trim(), languages.getLanguages().get(prefs.getCopySpinner()).value);
    }

    /**
     * Also called from onNewIntent, so a new selection replaces the current input. With extras
     * present the text comes only from PROCESS_TEXT, and below API 23 the input is set to empty.
     */
    public final void loadIntentText(Intent intent) {
        String pageTitle = "";
        Bundle b = intent.getExtras();

        if (b != null) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Read-only selections (text in a web page) are taken too: this screen only
                    // translates the text and never hands it back. A missing extra throws here;
                    // the catch below then leaves the input empty.
                    pageTitle = b.getCharSequence("android.intent.extra.PROCESS_TEXT").toString();
                }
            } catch (Exception e) {
                // Intent processing failed silently
            }
        }else{

            // Without extras the app-wide pendingQuery is used and then reset to "", so a stored
            // query fills the input only once.
            pageTitle = AppUtils.pendingQuery;
            AppUtils.pendingQuery = "";
        }

        inputEditText.setText(pageTitle);
        AppUtils.moveCursorToEnd(inputEditText);
    }

    /**
     * Handles only the spinner label and the clear button. The id is stored before validateAndAct
     * because that method and the later performSelectedAction both branch on it.
     */
    @Override
    public void onClick(View v) {
        KeyboardHelper.getInstance(activity).hideKeyboard(activity, inputEditText);
        lastClickedId = v.getId();
        // Any playback from an earlier speak action is released before the next action starts.
        releasePlayer();
        validateAndAct();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releasePlayer();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        loadIntentText(intent);
    }

    /**
     * When offline, only a message is shown and the button and progress bar keep their state.
     * Otherwise the button is hidden and the spinner shown until showTranslation reverses the
     * swap.
     */
    public final void translateText2(String toTranslate, String languageCode){
        if (NetworkHelper.getInstance(activity).isInternetConnected(activity)) {
            KeyboardHelper.getInstance(activity).hideKeyboard(activity, inputEditText);
            translateContainer.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            translateText(toTranslate, languageCode);
        } else {
            AppUtils.showMessageRes(activity, R.string.connection_faild);
        }
    }

    /**
     * Releases playback as soon as the screen is hidden, not only when it is destroyed.
     */
    @Override
    public void onStop() {
        super.onStop();
        releasePlayer();
    }

    /**
     * The button and progress bar are always restored, even for an empty result. For the translate
     * button the output was already cleared in validateAndAct, so an empty result leaves it blank.
     */
    @Override
    public void showTranslation(String text) {
        progressBar.setVisibility(View.GONE);
        translateContainer.setVisibility(View.VISIBLE);

        if (TextUtils.isEmpty(text))
            AppUtils.showMessageRes(activity, R.string.check_internet_or_time);
        else
            outputTextView.setText(text);
    }

    /**
     * If showing the ad throws, the catch runs the action directly, so the click is not lost.
     */
    public final void runActionWithAd(){
        try {
            if (prefs.isPremium()) {
                performSelectedAction();
            } else {
                // Non-premium users see an interstitial first; the action itself is left to
                // CopyReloadListener.
                InterstitialAdManager.instance.showAd(activity, new CopyReloadListener(this));
            }
        }catch (Exception ex){
            performSelectedAction();
        }
    }

    /**
     * Acts on lastClickedId as it stands when this runs, which may be after an ad has closed.
     * Speak and translate use the spinner's current position, not the saved one.
     */
    public final void performSelectedAction(){
        if (lastClickedId == R.id.btnCopyTo)
            ClipboardHelper.getInstance(activity).copyText(activity, outputTextView.getText().toString().trim());
        else if (lastClickedId == R.id.btnSpeakTo) {
            speakText(outputTextView.getText().toString().trim(), languages.getLanguages().get(languageSpinner.getSelectedItemPosition()).value);
        }else if (lastClickedId == R.id.tvToSpinner) {
            searchLauncher.launch(new Intent(this, ActivitySearchable.class), null);
        }else if (lastClickedId == R.id.btnClear)
            finish();
        else if (lastClickedId == R.id.btnTranslate) {
            translateText2(inputEditText.getText().toString().trim(), languages.getLanguages().get(languageSpinner.getSelectedItemPosition()).value);
        }else if (lastClickedId == R.id.btnShare) {
            Activity context = activity;
            String text = outputTextView.getText().toString().trim();
            try {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_SUBJECT, "");
                intent.putExtra(Intent.EXTRA_TEXT, text);
                intent.setType("text/plain");
                // The chooser opens only when some app can take plain text; otherwise, or on any
                // exception, sharing silently does nothing.
                if (intent.resolveActivity(context.getPackageManager()) != null) {
                    context.startActivity(Intent.createChooser(intent, context.getString(R.string.share_via)));
                }
            } catch (Exception e) {}
        }
    }

    /**
     * Copy, speak and share require non-blank output, and translate requires non-blank input.
     * Clear and the spinner label pass straight through to runActionWithAd.
     */
    public final void validateAndAct() {
        if (lastClickedId == R.id.btnCopyTo) {
            if (TextUtils.isEmpty(outputTextView.getText().toString().trim())) {
                AppUtils.showMessageRes(activity, R.string.no_text_to_copy);
                return;
            }
            runActionWithAd();
        } else if (lastClickedId == R.id.btnSpeakTo) {
            if (TextUtils.isEmpty(outputTextView.getText().toString().trim())) {
                AppUtils.showMessageRes(activity, R.string.no_text_to_speak);
                return;
            }
            // A language whose name is empty is treated as having no speech support.
            if (languages.getLanguages().get(languageSpinner.getSelectedItemPosition()).name.equals("")) {
                AppUtils.showMessageRes(activity, R.string.speak_not_supported);
            } else {
                runActionWithAd();
            }
        } else if (lastClickedId == R.id.btnClear || lastClickedId == R.id.tvToSpinner) {
            runActionWithAd();
        } else if (lastClickedId == R.id.btnTranslate) {
            // The previous result is cleared first, so an old translation never sits next to new
            // input.
            outputTextView.setText("");
            if (!TextUtils.isEmpty(inputEditText.getText().toString().trim())) {
                runActionWithAd();
            } else {
                AppUtils.showMessageRes(activity, R.string.enter_text_first);
                // Whitespace-only input such as "   " is trimmed to empty, and the field is
                // emptied before focus returns to it.
                inputEditText.setText("");
                inputEditText.requestFocus();
            }
        } else if (lastClickedId == R.id.btnShare) {
            if (TextUtils.isEmpty(outputTextView.getText().toString().trim())) {
                AppUtils.showMessageRes(activity, R.string.no_text_to_share);
                return;
            }
            runActionWithAd();
        }
    }

    /**
     * Gives the base class the frame in this layout that is reserved for ads.
     */
    @Override
    public FrameLayout getAdLayout() {
        return findViewById(R.id.fl_adplaceholder);
    }

}
