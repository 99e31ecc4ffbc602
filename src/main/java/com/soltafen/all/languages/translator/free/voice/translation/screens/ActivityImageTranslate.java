/*
 * Shows text handed in from an earlier screen, translates it into the language picked in the
 * target spinner, and displays the result with copy, speak, share and clear actions. onCreate
 * tints the views with savedVersion and restores the spinner index from preferences. When the text
 * is not blank, onCreate then calls startTranslation at once. startTranslation swaps the translate
 * button for a progress bar and hands off to translateText, and showTranslation swaps them back
 * and shows the text or an error. The spinner index is stored under a notepad slot or under
 * "image_spinner_key", depending on fromNotepad.
 */
package com.soltafen.all.languages.translator.free.voice.translation.screens;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.soltafen.all.languages.translator.free.voice.translation.R;

import app.helpers.KeyboardHelper;
import app.helpers.NetworkHelper;
import app.helpers.TranslatePreferences;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import app.adapter.TextSpinnerAdapter;
import app.anim.ScaleGroup;
import app.anim.ScaleTouchAnimator;
import app.ui.listeners.BaseTranslatorActivity;
import app.ui.listeners.ImageTranslateClickListener;
import app.ui.listeners.ImageTranslateResultCallback;
import app.helper.AppUtils;

public class ActivityImageTranslate extends BaseTranslatorActivity implements View.OnClickListener {
    public AppCompatEditText fromEditText;
    public AppCompatTextView toTextView;

    public ProgressBar translateProgress;

    public Spinner toSpinner;
    public RelativeLayout translateButton;
    /**
     * Set from the "isFromNotepad" extra. It chooses which preference slot holds the target
     * spinner index, so notepad launches and image launches keep separate language choices.
     */
    public boolean fromNotepad = false;

    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the activity is started. onClick uses it to open ActivitySearchable, and
     * ImageTranslateResultCallback receives what that screen returns.
     */
    public final ActivityResultLauncher<Intent> searchLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ImageTranslateResultCallback(this));

    @Override
    public FrameLayout getAdLayout() {
        return findViewById(R.id.fl_adplaceholder);
    }


    @Override
    public void onBackPressed() {
        // Releases the player before the default back handling closes the screen; the clear button
        // reuses this path through onClick.
        releasePlayer();
        super.onBackPressed();
    }

    @Override
    public void showTranslation(String text) {
        // Both branches first undo the button and progress swap made in startTranslation, so the
        // button comes back even when the translation failed.
        translateProgress.setVisibility(View.GONE);
        translateButton.setVisibility(View.VISIBLE);
        // Null or empty text is treated as a failed translation and only shows the internet or
        // timeout message, leaving the previous result in toTextView.
        if (TextUtils.isEmpty(text)) {
            AppUtils.showMessageRes(activity, R.string.check_internet_or_time);
        } else {
            toTextView.setText(text);
        }
    }

    @Override
    public void onClick(View v) {
        // The keyboard is hidden for every click, before the view id is checked.
        KeyboardHelper.getInstance(activity).hideKeyboard(activity, fromEditText);
        int i = v.getId();
        if (i == R.id.tvToSpinner) {
            searchLauncher.launch(new Intent(activity, ActivitySearchable.class), null);
        } else if (i == R.id.btnClear) {
            onBackPressed();
        }
    }

    public final void startTranslation(String query, String destinationLanguage) {
        // Without a connection, nothing changes on screen except a message, so the translate
        // button stays visible for another try.
        if (NetworkHelper.getInstance(activity).isInternetConnected(activity)) {
            KeyboardHelper.getInstance(activity).hideKeyboard(activity, fromEditText);
            translateButton.setVisibility(View.GONE);
            translateProgress.setVisibility(View.VISIBLE);
            translateText(query, destinationLanguage);
        } else {
            AppUtils.showMessageRes(activity, R.string.connection_faild);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_translate);

        // Toolbar setup failures are swallowed so the rest of the screen is still built, just
        // without a themed action bar.
        try {
            Toolbar toolbar = findViewById(R.id.toolbar);
            toolbar.setBackgroundColor(savedVersion);
            AppUtils.tintDrawable(toolbar.getBackground(), savedVersion);
            getDelegate().setSupportActionBar(toolbar);
        } catch (Exception ignored) {
        }
        AppUtils.setStatusBarTint(this, savedVersion);

        // Each text color is set in its own try block, so a failure on one view does not skip the
        // others.
        AppCompatTextView copyTo = findViewById(R.id.tvCopyTo);
        try {
            copyTo.setTextColor(savedVersion);
        } catch (Exception ignored) {
        }

        AppCompatTextView speak = findViewById(R.id.tvSpeak);
        try {
            speak.setTextColor(savedVersion);
        } catch (Exception ignored) {
        }

        AppCompatTextView share = findViewById(R.id.tvShare);
        try {
            share.setTextColor(savedVersion);
        } catch (Exception ignored) {
        }

        AppCompatTextView clear = findViewById(R.id.tvClear);
        try {
            clear.setTextColor(savedVersion);
        } catch (Exception ignored) {
        }

        AppUtils.setRippleColor(findViewById(R.id.btnCopyTo), savedVersion);
        AppUtils.setRippleColor(findViewById(R.id.btnSpeakTo), savedVersion);
        AppUtils.setRippleColor(findViewById(R.id.btnShare), savedVersion);
        AppUtils.setRippleColor(findViewById(R.id.btnClear), savedVersion);
        AppUtils.tintDrawable(((ProgressBar) findViewById(R.id.translatePro)).getIndeterminateDrawable(), savedVersion);
        AppUtils.tintDrawable(findViewById(R.id.copyToBg).getBackground(), savedVersion);
        AppUtils.tintDrawable(findViewById(R.id.shareBg).getBackground(), savedVersion);
        AppUtils.tintDrawable(findViewById(R.id.speakToBg).getBackground(), savedVersion);
        AppUtils.tintDrawable(findViewById(R.id.clearBg).getBackground(), savedVersion);
        AppUtils.tintDrawable(findViewById(R.id.spBg).getBackground(), savedVersion);
        AppUtils.tintDrawable(findViewById(R.id.btnTranslate).getBackground(), savedVersion);
        AppUtils.tintAppCompatCursor((AppCompatEditText) findViewById(R.id.fromEditText), savedVersion);

        fromEditText = findViewById(R.id.fromEditText);
        AppUtils.disableSelectionActionsCompat(fromEditText);
        // Reads the text left in AppUtils.pendingQuery and clears it right away, so a later launch
        // of this screen does not start with the same text again.
        fromEditText.setText(AppUtils.pendingQuery);
        AppUtils.pendingQuery = "";
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {// Check so it works with the text from notepad!
            fromNotepad = bundle.getBoolean("isFromNotepad", false);
            AppUtils.moveCursorToEnd(fromEditText);
        }


        findViewById(R.id.btnCopyTo).setOnClickListener(this);
        findViewById(R.id.btnSpeakTo).setOnClickListener(this);
        translateButton = findViewById(R.id.btnTranslate);
        findViewById(R.id.btnTranslate).setOnClickListener(this);


        toSpinner = findViewById(R.id.toSpinner);
        AppUtils.tintDrawableWhite(this, toSpinner.getBackground());
        findViewById(R.id.tvToSpinner).setOnClickListener(this);

        toTextView = findViewById(R.id.toEditText);

        findViewById(R.id.btnShare).setOnClickListener(this);

        translateProgress = findViewById(R.id.translatePro);

        //Buttons Click Animation
        View[] buttonsArray = new View[]{
                findViewById(R.id.btnCopyTo),
                findViewById(R.id.btnSpeakTo),
                findViewById(R.id.btnTranslate),
                findViewById(R.id.btnShare),
        };


        // Adds a press and release scale animation to the four action buttons. The
        // ImageTranslateClickListener is set through the group, separately from the onClick
        // listeners attached above.
        new ScaleGroup(buttonsArray)
                .setScale(1, 10)
                .setPressDuration(20)
                .setReleaseDuration(60)
                .setPressInterpolator(ScaleTouchAnimator.DEFAULT_INTERPOLATOR)
                .setReleaseInterpolator(ScaleTouchAnimator.DEFAULT_INTERPOLATOR)
                .setOnClickListener(new ImageTranslateClickListener(this));

        loadNativeAd(R.string.native_copy, R.layout.native_ad_small, true);

        // Registered before the adapter and the initial selection are set, so the restored
        // selection also updates the hint and writes the index back to preferences.
        toSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long id) {
                // The position i indexes the same language list that feeds the adapter, so the
                // hint shows the label of the chosen target language.
                toTextView.setHint(languages.getLanguages().get(i).resolveLabelFromActivity(activity));
                if (fromNotepad) {
                    prefs.setNotepadTranslationSpinner(i);
                } else {
                    prefs.preferences.edit().putInt("image_spinner_key", i).apply();
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        toSpinner.setAdapter(new TextSpinnerAdapter(LayoutInflater.from(activity), languages.getLanguages()));
        if (fromNotepad) {
            toSpinner.setSelection(prefs.getNotepadTranslationSpinner());
        } else {
            // Falls back to index 0, the first language in the list, when the key has never been
            // stored.
            toSpinner.setSelection(prefs.hasKey("image_spinner_key") ? TranslatePreferences.preferences.getInt("image_spinner_key", 0) : 0);
        }

        findViewById(R.id.btnClear).setOnClickListener(this);

        // Blank or whitespace-only input skips the automatic translation. For input such as "
        // hola ", the trimmed "hola" is sent.
        if (!TextUtils.isEmpty(fromEditText.getText().toString().trim())) {
            // Recomputes the same index used by the setSelection call above and passes that
            // language's value as the destination.
            startTranslation(fromEditText.getText().toString().trim(), languages.getLanguages().get(fromNotepad ? prefs.getNotepadTranslationSpinner() : prefs.hasKey("image_spinner_key") ? TranslatePreferences.preferences.getInt("image_spinner_key", 0) : 0).value);
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        // Also released on stop, so playback does not continue while the screen is hidden;
        // onDestroy repeats the call.
        releasePlayer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releasePlayer();
    }
}
