package app.ui.listeners;

import android.text.TextUtils;
import android.view.View;

import app.helper.AppUtils;
import app.helpers.KeyboardHelper;
import app.model.ResourceLabelItem;

import com.soltafen.all.languages.translator.free.voice.translation.R;
import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityDictionary;

/**
 * Dispatches clicks on the dictionary screen, checking each button's precondition before its
 * action runs.
 */
public final class DictionaryButtonClickListener implements View.OnClickListener {

    public final ActivityDictionary activity;

    public DictionaryButtonClickListener(ActivityDictionary activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ActivityDictionary activity = this.activity;
        KeyboardHelper.getInstance(activity.activity).hideKeyboard(activity.activity, activity.etSearch);
        // Stored before the background thread starts. The dispatch below reads it back from the
        // activity. The thread runs alongside the checks below and is not awaited.
        activity.clickedViewId = view.getId();
        new Thread(() -> activity.runClickBackgroundTask()).start();
        // Validates the clicked button's preconditions before running its action
        int clickedId = activity.clickedViewId;
        if (clickedId == R.id.btnTranslate) {
            if (activity.currentWord == null) {
                AppUtils.showToast(activity.activity, R.string.please_search_word_first);
            } else {
                activity.performClickAction();
            }
        } else if (clickedId == R.id.ivSubscribe) {
            AppUtils.openSubscription(activity.activity);
        } else if (clickedId == R.id.btnMic) {
            try {
                // An empty voiceCode means the dictionary language has no voice input. Errors
                // here, such as a bad language index, are swallowed.
                if (((ResourceLabelItem) activity.languageProvider.getLanguages().get(activity.translatePref.getDictionaryLanguage())).voiceCode.equals("")) {
                    AppUtils.showToast(activity.activity, R.string.voice_recognition_not_supported);
                } else if (AppUtils.canStartVoiceInput(activity.activity)) {
                    activity.performClickAction();
                }
            } catch (Exception e) {
            }
        } else if (clickedId == R.id.btnCopyTo) {
            // Copy, speak and share each need translated text and only show a toast without it.
            if (TextUtils.isEmpty(activity.translatedText)) {
                AppUtils.showToast(activity.activity, R.string.no_text_to_copy);
            } else {
                activity.performClickAction();
            }
        } else if (clickedId == R.id.btnSpeakTo) {
            if (TextUtils.isEmpty(activity.translatedText)) {
                AppUtils.showToast(activity.activity, R.string.no_text_to_speak);
            } else {
                activity.performClickAction();
            }
        } else if (clickedId == R.id.btnShare) {
            if (TextUtils.isEmpty(activity.translatedText)) {
                AppUtils.showToast(activity.activity, R.string.no_text_to_share);
            } else {
                activity.performClickAction();
            }
        } else if (clickedId == R.id.btnClear) {
            activity.performClickAction();
        } else if (clickedId != R.id.btn_search && clickedId != R.id.searchBg) {
            if (clickedId == R.id.btnFav) {
                if (activity.currentWord == null) {
                    AppUtils.showToast(activity.activity, R.string.please_search_word_first);
                } else {
                    activity.performClickAction();
                }
            }
        } else if (TextUtils.isEmpty(activity.etSearch.getText().toString().trim())) {
            AppUtils.showToast(activity.activity, R.string.enter_text_first);
            activity.focusSearchInput();
        } else {
            activity.performClickAction();
        }
    }
}
