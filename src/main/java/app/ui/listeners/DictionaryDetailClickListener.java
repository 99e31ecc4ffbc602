/*
 * Handles the action buttons on the dictionary detail screen. Each click hides the keyboard,
 * stores the clicked view id in the activity's pendingAction and starts click feedback on a new
 * thread. It then checks the input that button needs: a dictionary entry for translate, or
 * non-empty current text for copy, speak and share. A failed check shows a string-resource
 * message; a passed check calls the activity's interstitial-then-action method, with pendingAction
 * already holding the button id.
 */
package app.ui.listeners;

import android.text.TextUtils;
import android.view.View;

import app.helper.AppUtils;
import app.helpers.KeyboardHelper;

import com.soltafen.all.languages.translator.free.voice.translation.R;
import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityDictionaryDetail;

    public final class DictionaryDetailClickListener implements View.OnClickListener {

        public final ActivityDictionaryDetail activity;

        public DictionaryDetailClickListener(ActivityDictionaryDetail activity) {
            this.activity = activity;
        }

        @Override
        public final void onClick(View v){
            ActivityDictionaryDetail activity = this.activity;
            KeyboardHelper.getInstance(activity.context).hideKeyboard(activity.context, activity.tvFromTxt);
            activity.pendingAction = v.getId();
            // Feedback runs on its own thread and is not awaited, so the checks below go ahead
            // straight away.
            new Thread(() -> {
                activity.performClickFeedback();
            }).start();
            // The id is read back from the activity field, so it is the value just stored from v.
            final int id = activity.pendingAction;
            if (id == R.id.btnTranslate) {
                if (activity.dictionaryEntry == null) {
                    AppUtils.showMessageRes(activity.context, R.string.please_enter_word_first);
                } else {
                    activity.showInterstitialThenAction();
                }
            } else if (id == R.id.btnCopyTo) {
                // TextUtils.isEmpty is true for both null and a zero-length string, so either one
                // shows the message.
                if (TextUtils.isEmpty(activity.currentText)) {
                    AppUtils.showMessageRes(activity.context, R.string.no_text_to_copy);
                } else {
                    activity.showInterstitialThenAction();
                }
            } else if (id == R.id.btnSpeakTo) {
                if (TextUtils.isEmpty(activity.currentText)) {
                    AppUtils.showMessageRes(activity.context, R.string.no_text_to_speak);
                } else {
                    activity.showInterstitialThenAction();
                }
            } else if (id == R.id.btnShare) {
                if (TextUtils.isEmpty(activity.currentText)) {
                    AppUtils.showMessageRes(activity.context, R.string.no_text_to_share);
                } else {
                    activity.showInterstitialThenAction();
                }
            }
        }
    }
