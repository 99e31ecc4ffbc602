/*
 * Handles the dictionary screen's action buttons. It hides the keyboard, records the clicked view
 * id in the screen's pendingAction, starts click feedback on a new thread, then checks the
 * precondition for that id. A passing check calls showInterstitialThenAction with the id already
 * stored in pendingAction. A failing check shows a message instead. Subscribe bypasses the checks
 * and opens the subscription screen directly.
 */
package app.ui.listeners;

import android.text.TextUtils;
import android.view.View;

import app.helper.AppUtils;
import app.helpers.KeyboardHelper;
import app.model.ResourceLabelItem;

import com.soltafen.all.languages.translator.free.voice.translation.R;
import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityDictionary;

public final class DictionaryButtonClickListener implements View.OnClickListener {

    public final ActivityDictionary activity;

    public DictionaryButtonClickListener(ActivityDictionary activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ActivityDictionary activity = this.activity;
        KeyboardHelper.getInstance(activity.activity).hideKeyboard(activity.activity, activity.inputEditText);
        // Stored before any branch so the id is in place when the action call runs; the branches
        // below read it back from the same field.
        activity.pendingAction = view.getId();
        // The feedback thread is not awaited, so the checks below run without waiting for it.
        new Thread(() -> activity.performClickFeedback()).start();
        // Validates the clicked button's preconditions before running its action
        int clickedId = activity.pendingAction;
        if (clickedId == R.id.btnTranslate) {
            if (activity.favouriteEntry == null) {
                AppUtils.showMessageRes(activity.activity, R.string.please_search_word_first);
            } else {
                activity.showInterstitialThenAction();
            }
        } else if (clickedId == R.id.ivSubscribe) {
            AppUtils.openSubscription(activity.activity);
        } else if (clickedId == R.id.btnMic) {
            try {
                // Looks up the language at the dictionary spinner's saved index, where an empty
                // key marks a language without voice recognition. Any exception thrown here ends
                // the click with no message.
                if (((ResourceLabelItem) activity.languageProvider.getTranslationLanguages().get(activity.translatePref.getDictionarySpinner())).key.equals("")) {
                    AppUtils.showMessageRes(activity.activity, R.string.voice_recognition_not_supported);
                } else if (AppUtils.canStartVoiceInput(activity.activity)) {
                    activity.showInterstitialThenAction();
                }
            } catch (Exception e) {
            }
        } else if (clickedId == R.id.btnCopyTo) {
            // Copy, speak and share all need a non-empty translatedText; TextUtils.isEmpty treats
            // null and "" alike.
            if (TextUtils.isEmpty(activity.translatedText)) {
                AppUtils.showMessageRes(activity.activity, R.string.no_text_to_copy);
            } else {
                activity.showInterstitialThenAction();
            }
        } else if (clickedId == R.id.btnSpeakTo) {
            if (TextUtils.isEmpty(activity.translatedText)) {
                AppUtils.showMessageRes(activity.activity, R.string.no_text_to_speak);
            } else {
                activity.showInterstitialThenAction();
            }
        } else if (clickedId == R.id.btnShare) {
            if (TextUtils.isEmpty(activity.translatedText)) {
                AppUtils.showMessageRes(activity.activity, R.string.no_text_to_share);
            } else {
                activity.showInterstitialThenAction();
            }
        } else if (clickedId == R.id.btnClear) {
            activity.showInterstitialThenAction();
        } else if (clickedId != R.id.btn_search && clickedId != R.id.searchBg) {
            if (clickedId == R.id.btnFav) {
                if (activity.favouriteEntry == null) {
                    AppUtils.showMessageRes(activity.activity, R.string.please_search_word_first);
                } else {
                    activity.showInterstitialThenAction();
                }
            }
        } else if (TextUtils.isEmpty(activity.inputEditText.getText().toString().trim())) {
            AppUtils.showMessageRes(activity.activity, R.string.enter_text_first);
            activity.focusSearchInput();
        } else {
            activity.showInterstitialThenAction();
        }
    }
}
