/*
 * Text translation screen where the user types source text, picks source and target languages, and
 * taps action buttons. Each tap goes through onClick, which stores the tapped id in clickedViewId.
 * checkAndRun then checks the input for that id, and runOrShowAd either calls dispatchClick
 * directly or hands off to the interstitial manager with a RefreshCallback; dispatchClick acts on
 * the same stored id. Translations leave through startTranslation and come back through
 * onTranslate, which restores the translate button, records the result and shows it.
 */
package app.translate.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.ViewModelProvider;

import app.adapter.TextSpinnerAdapter;
import app.anim.ScaleGroup;
import app.anim.ScaleTouchAnimator;
import app.db.translator.TranslatorDb;
import app.helper.AppUtils;
import app.helpers.ClipboardHelper;
import app.helpers.KeyboardHelper;
import app.helpers.NetworkHelper;
import app.helpers.InterstitialAdManager;
import app.helpers.TranslatePreferences;
import app.model.LocalizedLabel;
import app.task.SingleTranslationTask;
import app.task.TextChunkTask;
import app.viewmodel2.CollectionColorViewModel;
import app.camera.callbacks.RefreshListener;

import com.soltafen.all.languages.translator.free.voice.translation.R;
import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivitySearchable;

public class TranslateFragment extends TranslateBaseFragment implements View.OnClickListener, RefreshListener {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Id of the last tapped view. Only onClick writes it, and checkAndRun and dispatchClick both
     * read it, so both steps act on the same tap. The initial 0 matches no branch.
     */
    public int clickedViewId = 0;
    public View rootView;
    public TranslatorDb translatorDb;
    public AppCompatEditText fromEditText;
    public Spinner fromSpinner;
    public Spinner toSpinner;
    public AppCompatTextView toEditText;
    public ProgressBar translateProgress;
    public RelativeLayout translateButton;

    /**
     * All three launchers are registered as field initializers because the activity result API
     * needs registration before the fragment is started. Each result goes to the callback object
     * passed in.
     */
    public final ActivityResultLauncher<Intent> fromSpinnerLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ClearAndSelectResultCallback(this)
    );

    public final ActivityResultLauncher<Intent> speechLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new SpeechResultCallback(this)
    );

    public final ActivityResultLauncher<Intent> toSpinnerLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new SelectAndTranslateResultCallback(this)
    );

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated only once and reused when the fragment's view is rebuilt, so the
        // same widgets and their text come back. It is inflated without attaching, because the
        // fragment attaches the returned view itself.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_translate, container, false);
        }
        // The view model comes from the activity's provider, so this instance is shared with other
        // fragments of that activity.
        CollectionColorViewModel collectionColorViewModel =
                new ViewModelProvider(getActivity()).get(CollectionColorViewModel.class);
        // The observer lives as long as the fragment's view. Every new collection color repaints
        // the controls through applyThemeColor.
        collectionColorViewModel.getCollectionColor().observe(getViewLifecycleOwner(), newItem -> applyThemeColor(newItem));
        return rootView;
    }

    /**
     * releasePlayer runs on pause, on destroy, on every click and on refresh, so it runs whenever
     * the screen leaves the foreground or a new action starts.
     */
    @Override
    public void onPause() {
        super.onPause();
        releasePlayer();
    }

    @Override
    public FrameLayout getAdContainer() {
        return null;
    }

    @Override
    public void onClick(View view) {
        // The keyboard is hidden and releasePlayer runs before any checking, so this happens even
        // when checkAndRun rejects the tap.
        KeyboardHelper.getInstance(activity).hideKeyboard(activity, fromEditText);
        clickedViewId = view.getId();
        releasePlayer();
        checkAndRun();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releasePlayer();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // applyThemeColor looks up its views through rootView itself, so it can run before the
        // widget fields below are assigned.
        applyThemeColor(languageIndex);

        fromEditText = rootView.findViewById(R.id.fromEditText);
        translateButton = rootView.findViewById(R.id.btnTranslate);
        fromSpinner = rootView.findViewById(R.id.fromSpinner);
        toSpinner = rootView.findViewById(R.id.toSpinner);
        // Both spinners are disabled, so languages change through the tvFromSpinner and
        // tvToSpinner taps, which open ActivitySearchable. setSelection calls in code still change
        // them.
        fromSpinner.setEnabled(false);
        toSpinner.setEnabled(false);
        AppUtils.tintDrawableWhite(activity, fromSpinner.getBackground());
        AppUtils.tintDrawableWhite(activity, toSpinner.getBackground());
        toEditText = rootView.findViewById(R.id.toEditText);
        translateProgress = rootView.findViewById(R.id.translatePro);

        rootView.findViewById(R.id.tvFromSpinner).setOnClickListener(this);
        rootView.findViewById(R.id.tvToSpinner).setOnClickListener(this);
        new ScaleGroup(
                rootView.findViewById(R.id.btnCopyTo),
                rootView.findViewById(R.id.btnSpeakTo),
                rootView.findViewById(R.id.btnTranslate),
                rootView.findViewById(R.id.btnSwap),
                rootView.findViewById(R.id.btnClear),
                rootView.findViewById(R.id.btnMic),
                rootView.findViewById(R.id.btnShare)
        ).setScale(1, 10f)
                .setPressDuration(20L)
                .setReleaseDuration(60L)
                .setPressInterpolator(ScaleTouchAnimator.DEFAULT_INTERPOLATOR)
                .setReleaseInterpolator(ScaleTouchAnimator.DEFAULT_INTERPOLATOR)
                .setOnClickListener(new ActionClickListener(this));

        AppUtils.disableSelectionActionsCompat(fromEditText);

        translatorDb = TranslatorDb.getInstance();

        // Each source selection is saved to preferences, and its language label becomes the input
        // hint. The position is an index into appHelper.getLanguages(), the same list used for
        // every lookup by getSelectedItemPosition.
        fromSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                preferences.setFromSpinner(position);
                fromEditText.setHint(appHelper.getLanguages().get(position).resolveLabelFromContext(activity));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        toSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                preferences.setToSpinner(position);
                toEditText.setHint(appHelper.getLanguages().get(position).resolveLabelFromContext(activity));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // One adapter over appHelper.getLanguages() backs both spinners, so a position means the
        // same language on either side. The swap in dispatchClick relies on this.
        TextSpinnerAdapter adapter = new TextSpinnerAdapter(LayoutInflater.from(activity), appHelper.getLanguages());
        fromSpinner.setAdapter(adapter);
        // Without a stored key, the source starts at position 21 and the target at 0. With a key,
        // the stored position is used, and the getInt default repeats the same fallback.
        fromSpinner.setSelection(preferences.hasKey("from_spinner_key") ? TranslatePreferences.getPreferences().getInt("from_spinner_key", 21) : 21);
        toSpinner.setAdapter(adapter);
        toSpinner.setSelection(preferences.hasKey("to_spinner_key") ? TranslatePreferences.getPreferences().getInt("to_spinner_key", 0) : 0);
    }

    /**
     * Checks the stored click before runOrShowAd. Copy, share and speak need non-empty trimmed
     * output, so an output of only spaces counts as empty and shows a message. Speak also needs a
     * non-empty name for the target language. Mic needs a non-empty key for the source language
     * and an available recognizer. Swap, clear and the two language taps always pass, and ids not
     * listed here do nothing.
     */
    public final void checkAndRun() {
        if (clickedViewId == R.id.btnCopyTo) {
            if (TextUtils.isEmpty(toEditText.getText().toString().trim())) {
                AppUtils.showMessageRes(activity, R.string.no_text_to_copy);
            } else {
                runOrShowAd();
            }
        } else if (clickedViewId == R.id.btnSpeakTo) {
            if (TextUtils.isEmpty(toEditText.getText().toString().trim())) {
                AppUtils.showMessageRes(activity, R.string.no_text_to_speak);
            } else {
                if (appHelper.getLanguages().get(toSpinner.getSelectedItemPosition()).name.equals("")) {
                    AppUtils.showMessageRes(activity, R.string.speak_not_supported);
                } else {
                    runOrShowAd();
                }
            }
        } else if (clickedViewId == R.id.btnMic) {
            // Any exception from the mic checks is swallowed, so the tap then does nothing.
            try {
                if (appHelper.getLanguages().get(fromSpinner.getSelectedItemPosition()).key.equals("")) {
                    AppUtils.showMessageRes(activity, R.string.voice_recognition_not_supported);
                } else if (AppUtils.checkSpeechRecognitionAvailable(activity)) {
                    runOrShowAd();
                }
            } catch (Exception e) {
            }
        } else if (clickedViewId == R.id.btnSwap || clickedViewId == R.id.btnClear ||
                clickedViewId == R.id.tvFromSpinner || clickedViewId == R.id.tvToSpinner) {
            runOrShowAd();
        } else if (clickedViewId == R.id.btnTranslate) {
            // The output is cleared before the check, so a previous translation never stays next
            // to new or empty input.
            toEditText.setText("");
            if (!TextUtils.isEmpty(fromEditText.getText().toString().trim())) {
                runOrShowAd();
            } else {
                AppUtils.showMessageRes(activity, R.string.enter_text_first);
                fromEditText.setText("");
                fromEditText.requestFocus();
            }
        } else if (clickedViewId == R.id.btnShare) {
            if (TextUtils.isEmpty(toEditText.getText().toString().trim())) {
                AppUtils.showMessageRes(activity, R.string.no_text_to_share);
            } else {
                runOrShowAd();
            }
        }
    }

    /**
     * The interstitial path runs only when preferences.isPremium() is false and AppUtils.darkTheme
     * is true; any other combination dispatches at once. If the ad manager throws, dispatchClick
     * still runs, so the action is not lost.
     */
    public final void runOrShowAd() {
        try {
            // Non-premium users may see an interstitial before the action runs
            if (!preferences.isPremium() && AppUtils.darkTheme) {
                InterstitialAdManager.instance.showAdEveryNClicks(activity, new RefreshCallback(this));
            } else {
                dispatchClick();
            }
        } catch (Exception e) {
            dispatchClick();
        }
    }

    /**
     * Performs the action for clickedViewId without checking the input again, so it relies on
     * checkAndRun having passed for the same id.
     */
    public final void dispatchClick() {
        if (clickedViewId == R.id.btnCopyTo) {
            ClipboardHelper.getInstance(activity).copyText(activity, toEditText.getText().toString().trim());
        } else if (clickedViewId == R.id.btnSpeakTo) {
            // Speak hands the trimmed output and the target language's value to translateText from
            // the base fragment.
            translateText(toEditText.getText().toString().trim(), appHelper.getLanguages().get(toSpinner.getSelectedItemPosition()).value);
        } else if (clickedViewId == R.id.tvFromSpinner) {
            fromSpinnerLauncher.launch(new Intent(activity, ActivitySearchable.class));
        } else if (clickedViewId == R.id.tvToSpinner) {
            toSpinnerLauncher.launch(new Intent(activity, ActivitySearchable.class));
        } else if (clickedViewId == R.id.btnMic) {
            // Speech input needs a connection. The intent asks for free-form recognition in the
            // source language's key, returns a single result, and delivers it to speechLauncher.
            if (NetworkHelper.getInstance(activity).isInternetConnected(activity)) {
                String languageCode = appHelper.getLanguages().get(fromSpinner.getSelectedItemPosition()).key;
                Intent intent = new Intent();
                intent.setAction("android.speech.action.RECOGNIZE_SPEECH");
                intent.putExtra("android.speech.extra.LANGUAGE", languageCode);
                intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
                intent.putExtra("android.speech.extra.PROMPT", activity.getString(R.string.speak_now));
                intent.putExtra("android.speech.extra.MAX_RESULTS", 1);
                speechLauncher.launch(intent);
            } else {
                AppUtils.showMessageRes(activity, R.string.connection_faild);
            }
        } else if (clickedViewId == R.id.btnSwap) {
            // The texts swap only when there is output, but the languages always swap: with the
            // source at 21 and the target at 0, the source becomes 0 and the target 21. The source
            // position is saved first because the first setSelection overwrites it.
            String translatedText = toEditText.getText().toString().trim();
            if (!TextUtils.isEmpty(translatedText)) {
                toEditText.setText(fromEditText.getText().toString().trim());
                fromEditText.setText(translatedText);
            }
            int fromSpinnerPosition = fromSpinner.getSelectedItemPosition();
            fromSpinner.setSelection(toSpinner.getSelectedItemPosition(), true);
            toSpinner.setSelection(fromSpinnerPosition, true);
            fromEditText.requestFocus();
            AppUtils.moveCursorToEnd(fromEditText);
        } else if (clickedViewId == R.id.btnClear) {
            fromEditText.setText("");
            toEditText.setText("");
            AppUtils.showMessageRes(activity, R.string.text_cleared);
        } else if (clickedViewId == R.id.btnTranslate) {
            startTranslation(fromEditText.getText().toString().trim(), appHelper.getLanguages().get(fromSpinner.getSelectedItemPosition()), appHelper.getLanguages().get(toSpinner.getSelectedItemPosition()));
        } else if (clickedViewId == R.id.btnShare) {
            String text = toEditText.getText().toString().trim();
            try {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                intent.putExtra("android.intent.extra.SUBJECT", "");
                intent.putExtra("android.intent.extra.TEXT", text);
                intent.setType("text/plain");
                // The chooser opens only if some activity can handle plain-text sharing, and any
                // failure here is swallowed.
                if (intent.resolveActivity(activity.getPackageManager()) != null) {
                    activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_via)));
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * releasePlayer runs on a new thread, so the caller of onRefresh does not wait for it.
     */
    @Override
    public void onRefresh() {
        new Thread(this::releasePlayer).start();
    }

    /**
     * First hides the button and shows progress, then picks one of three paths. Text that
     * AppUtils.isTooLongForUrl flags goes to a TextChunkTask whose TranslateTaskCallback
     * translates the pieces. Otherwise the translation object, if set, gets a formatted request
     * URL; if it is not set, a SingleTranslationTask runs. Every path passes the target value
     * before the source value. Without a connection only a message is shown, and the button stays
     * visible.
     */
    public final void startTranslation(String query, LocalizedLabel fromLang, LocalizedLabel toLang) {
        if (NetworkHelper.getInstance(activity).isInternetConnected(activity)) {
            KeyboardHelper.getInstance(activity).hideKeyboard(activity, fromEditText);
            translateButton.setVisibility(View.GONE);
            translateProgress.setVisibility(View.VISIBLE);
            if (AppUtils.isTooLongForUrl(query)) {
                cancelRecognition();
                (speechRecognizer = new TextChunkTask()).setCallback(new TranslateTaskCallback(this, query, fromLang, toLang));
                speechRecognizer.execute(query);
            } else {
                if (translation != null) {
                    String url = AppUtils.formatRequestUrl(AppUtils.translateFallbackFormat, query, toLang.value, fromLang.value);
                    translation.requestPairAsync(url, new TranslateRequest(this, query, fromLang, toLang));
                } else {
                    cancelTranslation();
                    (translationTask = new SingleTranslationTask()).setCallback(new ResultForwarder(this, query, fromLang, toLang));
                    translationTask.execute(query, toLang.value, fromLang.value);
                }
            }
        } else {
            AppUtils.showMessageRes(activity, R.string.connection_faild);
        }
    }

    /**
     * Hides the progress and shows the button on every result, undoing what startTranslation did.
     * An empty result shows a message. Otherwise the pair is stored with each language flagged 1
     * when its name is non-empty and 0 when empty. A database failure is swallowed, so the text is
     * still shown.
     */
    @Override
    public void onTranslate(String translatedText, String outputMessage, String fromText, LocalizedLabel from, LocalizedLabel to) {
        translateProgress.setVisibility(View.GONE);
        translateButton.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(translatedText)) {
            AppUtils.showMessageRes(activity, R.string.check_internet_or_time);
        } else {
            try {
                if (translatorDb != null) {
                    translatorDb.insertTranslationResult(from.resolveLabelFromContext(activity),
                            fromText,
                            from.value,
                            from.name.equals("") ? 0 : 1,
                            to.resolveLabelFromContext(activity),
                            translatedText,
                            to.value,
                            to.name.equals("") ? 0 : 1,
                            outputMessage);
                }
            } catch (Exception e) {
            }
            toEditText.setText(translatedText);
        }
    }

    /**
     * Does nothing until rootView exists. Each text color change sits in its own try, so a missing
     * label does not stop the later tints; the ripple and background tints that follow have no
     * such guard.
     */
    public final void applyThemeColor(int color) {
        if (rootView != null) {
            AppCompatTextView copyToText = rootView.findViewById(R.id.tvCopyTo);
            try {
                copyToText.setTextColor(color);
            } catch (Exception e) {
            }
            AppCompatTextView speakText = rootView.findViewById(R.id.tvSpeak);
            try {
                speakText.setTextColor(color);
            } catch (Exception e) {
            }
            AppCompatTextView shareText = rootView.findViewById(R.id.tvShare);
            try {
                shareText.setTextColor(color);
            } catch (Exception e) {
            }
            AppCompatTextView clearText = rootView.findViewById(R.id.tvClear);
            try {
                clearText.setTextColor(color);
            } catch (Exception e) {
            }
            AppUtils.tintDrawable(((ProgressBar) rootView.findViewById(R.id.translatePro)).getIndeterminateDrawable(), color);
            AppUtils.setRippleColor(rootView.findViewById(R.id.btnCopyTo), color);
            AppUtils.setRippleColor(rootView.findViewById(R.id.btnSpeakTo), color);
            AppUtils.setRippleColor(rootView.findViewById(R.id.btnShare), color);
            AppUtils.setRippleColor(rootView.findViewById(R.id.btnClear), color);
            AppUtils.setRippleColor(rootView.findViewById(R.id.btnSwap), color);
            AppUtils.tintDrawable(rootView.findViewById(R.id.copyToBg).getBackground(), color);
            AppUtils.tintDrawable(rootView.findViewById(R.id.shareBg).getBackground(), color);
            AppUtils.tintDrawable(rootView.findViewById(R.id.speakToBg).getBackground(), color);
            AppUtils.tintDrawable(rootView.findViewById(R.id.clearBg).getBackground(), color);
            AppUtils.tintDrawable(rootView.findViewById(R.id.swapBg).getBackground(), color);
            AppUtils.tintDrawable(rootView.findViewById(R.id.fromSpBg).getBackground(), color);
            AppUtils.tintDrawable(rootView.findViewById(R.id.toSpBg).getBackground(), color);
            AppUtils.tintDrawable(rootView.findViewById(R.id.btnTranslate).getBackground(), color);
            AppUtils.tintDrawable(rootView.findViewById(R.id.btnMic).getBackground(), color);
            AppUtils.tintAppCompatCursor((AppCompatEditText) rootView.findViewById(R.id.fromEditText), color);
        }
    }
}
