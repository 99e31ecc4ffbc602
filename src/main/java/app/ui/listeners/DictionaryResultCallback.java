/*
 * Completes one word lookup. The entry and label captured at creation travel with the callback,
 * and when the lookup delivers its StringBuilder, the text is shown on the owning
 * DictionaryTranslateCallback's activity together with them.
 */
package app.ui.listeners;

import app.model.ResourceLabelItem;
import app.task.WordLookupTask;

import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityDictionary;

public final class DictionaryResultCallback implements WordLookupTask.WordLookupListener {
    public final DictionaryTranslateCallback owner;
    public final ResourceLabelItem entry;
    public final String label;

    public DictionaryResultCallback(DictionaryTranslateCallback owner, ResourceLabelItem entry, String label) {
        this.owner = owner;
        this.entry = entry;
        this.label = label;
    }

    @Override
    public final void onResult(StringBuilder sb) {
        DictionaryTranslateCallback dictionaryTranslateCallback = this.owner;
        ResourceLabelItem item = this.entry;
        String text = this.label;
        ActivityDictionary activityDictionary = dictionaryTranslateCallback.activity;
        String result = sb.toString();
        int i = ActivityDictionary.DEFAULT_INDEX;
        // Passing the captured entry and label lets the activity tie the result to the request
        // that produced it.
        activityDictionary.showResult(result, item, text);
    }
}
