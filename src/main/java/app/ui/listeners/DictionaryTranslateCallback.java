/*
 * Callback for a translation request on a dictionary query in the given language item. Success
 * feeds the translated text into a new DictionaryLookupTask whose result goes to
 * TranslateResultCallback. An error falls back to a WordLookupTask reporting to
 * DictionaryResultCallback. Not-found and network errors show an empty result at once.
 */
package app.ui.listeners;

import app.model.ResourceLabelItem;
import app.task.DictionaryLookupTask;
import app.task.WordLookupTask;

import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityDictionary;

import translate.client.TextListener;

public class DictionaryTranslateCallback implements TextListener {
    public final ActivityDictionary activity;
    public final ResourceLabelItem item;
    public final String query;

    public DictionaryTranslateCallback(
        ActivityDictionary activity,
        ResourceLabelItem item,
        String query) {
        this.activity = activity;
        this.item = item;
        this.query = query;
    }

    @Override
    public void onSuccess(String translatedText) {
        ActivityDictionary activity = this.activity;
        if (activity.adHelper != null) {
            // The previous task's listener is cleared before the task is replaced, so it has no
            // callback left to report to.
            activity.adHelper.listener = null;
        }
        activity.adHelper = new DictionaryLookupTask(activity.activity);
        activity.adHelper.listener = new TranslateResultCallback(this, item, query);
        activity.adHelper.execute(translatedText);
    }

    @Override
    public void onNotFound() {
        ActivityDictionary activity = this.activity;
        // Passes the marker string noResult where the network-error path passes the query itself.
        activity.showResult("", item, "noResult");
    }

    @Override
    public void onError() {
        ActivityDictionary activity = this.activity;
        // The running search is cancelled before searchTask is overwritten with the fallback task.
        activity.cancelSearch();
        activity.searchTask = new WordLookupTask(activity.activity);
        activity.searchTask.setListener(new DictionaryResultCallback(this, item, query));
        // The item value is wrapped in slashes: value en with query cat runs the task with "/en/"
        // and "cat".
        activity.searchTask.execute("/" + this.item.value + "/", query);
    }

    @Override
    public void onNetworkError() {
        ActivityDictionary activity = this.activity;
        activity.showResult("", item, query);
    }
}
