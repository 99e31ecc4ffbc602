/*
 * Holds the owning DictionaryTranslateCallback together with the language item and query, so a
 * dictionary lookup's result can be tied back to its request. It declares no methods of its own.
 */
package app.ui.listeners;

import app.model.ResourceLabelItem;

import app.task.DictionaryLookupTask;

public final class TranslateResultCallback implements DictionaryLookupTask.DictionaryListener {
    public final DictionaryTranslateCallback owner;
    public final ResourceLabelItem item;
    public final String query;

    public TranslateResultCallback(
        DictionaryTranslateCallback owner,
        ResourceLabelItem item,
        String query) {
        this.owner = owner;
        this.item = item;
        this.query = query;
    }
}
