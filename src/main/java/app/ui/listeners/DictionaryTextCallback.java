/*
 * Carries a lookup's context (the dictionary screen, the selected item and the queried text) into
 * a word-lookup task. When the task reports its built text, the callback hands that text, with the
 * same item and query, back to the screen's showResult.
 */
package app.ui.listeners;

import app.model.ResourceLabelItem;

import app.task.WordLookupTask;

import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityDictionary;

import java.util.Objects;

public final class DictionaryTextCallback implements WordLookupTask.WordLookupListener {
	
	public final ActivityDictionary activity;
	public final ResourceLabelItem item;
	public final String text;
	
	public DictionaryTextCallback(ActivityDictionary activity, ResourceLabelItem item, String text) {
		this.activity = activity;
		this.item = item;
		this.text = text;
	}
	
	@Override
	public final void onResult(StringBuilder sb) {
		ActivityDictionary activity = this.activity;
		ResourceLabelItem item = this.item;
		String text = this.text;
		Objects.requireNonNull(activity);
		// sb must not be null; toString turns the builder into a String before it is passed on.
		activity.showResult(sb.toString(), item, text);
	}
}
