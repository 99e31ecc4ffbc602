/*
 * Provides one click handler for the action buttons of the image translation screen. Each tap
 * first hides the keyboard over the source box and starts click feedback on a separate thread,
 * then branches on the view id. Copy, speak and share act on the trimmed translated text and show
 * a message when it is blank. Translate clears the old output and starts a new translation of the
 * trimmed source text. Language data comes from the screen's language provider, indexed by the
 * target spinner's selected position. Other ids get only the keyboard and feedback steps.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import app.helper.AppUtils;
import app.helpers.ClipboardHelper;
import app.helpers.KeyboardHelper;

import com.soltafen.all.languages.translator.free.voice.translation.R;
import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityImageTranslate;

public final class ImageTranslateClickListener implements View.OnClickListener {
	
	public final ActivityImageTranslate activity;
	
	public ImageTranslateClickListener(ActivityImageTranslate activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View view) {
		int id;
		ActivityImageTranslate imageTranslate = this.activity;
		KeyboardHelper.getInstance(imageTranslate.activity).hideKeyboard(imageTranslate.activity, activity.fromEditText);
		// Feedback runs off the UI thread so the button action below is not delayed.
		new Thread(() -> activity.performClickFeedback()).start();
		id = view.getId();
		if (id == R.id.btnCopyTo) {
			// Trimming first means text made only of spaces counts as empty.
			if (TextUtils.isEmpty(activity.toTextView.getText().toString().trim())) {
				AppUtils.showMessageRes(imageTranslate.activity, R.string.no_text_to_copy);
			} else {
				ClipboardHelper.getInstance(imageTranslate.activity).copyText(imageTranslate.activity, imageTranslate.toTextView.getText().toString().trim());
			}
		} else if (id == R.id.btnSpeakTo) {
			if (TextUtils.isEmpty(activity.toTextView.getText().toString().trim())) {
				AppUtils.showMessageRes(imageTranslate.activity, R.string.no_text_to_speak);
			} else {
			    // Speech goes ahead only when the selected language's name is non-empty, and that
			    // language's value is passed as the speech language. Otherwise the unsupported
			    // message is shown.
			    if (!imageTranslate.languageProvider.getLanguages().get(imageTranslate.toSpinner.getSelectedItemPosition()).name.equals("")) {
					imageTranslate.speakText(imageTranslate.toTextView.getText().toString().trim(), 
							imageTranslate.languageProvider.getLanguages().get(imageTranslate.toSpinner.getSelectedItemPosition()).value);
				} else {
					AppUtils.showMessageRes(imageTranslate.activity, R.string.speak_not_supported);
				}
			}
		} else if (id == R.id.btnTranslate) {
			// The output is cleared before the check, so a previous translation never stays next
			// to new or empty input.
			imageTranslate.toTextView.setText("");
			if (!TextUtils.isEmpty(imageTranslate.fromEditText.getText().toString().trim())) {
				imageTranslate.startTranslation(imageTranslate.fromEditText.getText().toString().trim(), 
						imageTranslate.languageProvider.getLanguages().get(imageTranslate.toSpinner.getSelectedItemPosition()).value);
			} else {
				AppUtils.showMessageRes(imageTranslate.activity, R.string.enter_text_first);
				// The source box is emptied, which removes any whitespace-only content, and then
				// focused for typing.
				imageTranslate.fromEditText.setText("");
				imageTranslate.fromEditText.requestFocus();
			}
		} else if (id == R.id.btnShare) {
			if (TextUtils.isEmpty(activity.toTextView.getText().toString().trim())) {
				AppUtils.showMessageRes(activity.activity, R.string.no_text_to_share);
			} else {
				ActivityImageTranslate activity = this.activity;
				Activity context = activity.activity;
				String text = activity.toTextView.getText().toString().trim();

				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
				// The subject extra is sent as an empty string, so only the text extra carries
				// content.
				String subject = "";
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(subject, "subject");
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "text");
				try {
					Intent shareIntent = new Intent();
					shareIntent.setAction("android.intent.action.SEND");
					shareIntent.putExtra("android.intent.extra.SUBJECT", subject);
					shareIntent.putExtra("android.intent.extra.TEXT", text);
					shareIntent.setType("text/plain");
					// resolveActivity returns null when no installed app accepts a plain-text
					// send; then nothing is launched and no message is shown.
					if (shareIntent.resolveActivity(context.getPackageManager()) != null) {
						context.startActivity(Intent.createChooser(shareIntent, context.getString(R.string.share_via)));
					}
				} catch (Exception ignored) {
				}
			}
		}
	}
}
