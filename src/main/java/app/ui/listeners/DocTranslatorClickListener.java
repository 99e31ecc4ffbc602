/*
 * Serves as the shared click handler for the document translator screen. It hides the keyboard
 * over the source text box, records the tapped view's id, starts click feedback on a background
 * thread and then calls the screen's handleClick.
 */
package app.ui.listeners;

import android.view.View;

import app.helpers.KeyboardHelper;

import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityDocTranslator;

import org.jetbrains.annotations.NotNull;

public final class DocTranslatorClickListener implements View.OnClickListener {
	
	public final ActivityDocTranslator activity;
	
	public DocTranslatorClickListener(ActivityDocTranslator activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(@NotNull View v) {
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(v, "v");
		KeyboardHelper.getInstance(activity.activity).hideKeyboard(activity.activity, activity.fromEditText);
		// The id is stored before handleClick, which takes no argument of its own.
		activity.setClickedViewId(v.getId());
		// Feedback runs off the UI thread so it does not hold up handleClick, and it may finish
		// before or after that call.
		new Thread(new Runnable() {
			@Override
			public final void run() {
				DocTranslatorClickListener.this.activity.performClickFeedback();
			}
		}).start();
		activity.handleClick();
	}
}
