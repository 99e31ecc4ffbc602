/*
 * Turns an already fetched dictionary JSON string into formatted text on a background thread and
 * hands it to the screen that asked for it. The constructor reads eight localized section labels
 * on the calling thread, so the activity is not touched in the background. doInBackground parses
 * strings[0] and passes the labels and the parsed value to AppUtils.buildDictionaryHtml.
 * onPostExecute forwards the text only when the listener is a TranslateResultCallback.
 */
package app.task;

import app.helper.AppUtils;
import app.ui.listeners.TranslateResultCallback;

import com.soltafen.all.languages.translator.free.voice.translation.R;

import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONTokener;

public class DictionaryLookupTask extends BaseAsyncTask<String, Void, StringBuilder> {
    public final String word;
    public final String phonetic;
    public final String origin;
    public final String definition;
    public final String example;
    public final String synonyms;
    public final String antonyms;
    public final String meaning;
    /**
     * The interface declares no methods, so a listener only receives a result if it is a
     * TranslateResultCallback; any other listener type gets nothing.
     */
    public DictionaryListener listener;

    public interface DictionaryListener {
    }

    public DictionaryLookupTask(AppCompatActivity context) {
        this.word = context.getString(R.string.word);
        this.phonetic = context.getString(R.string.phonetic);
        this.origin = context.getString(R.string.origin);
        this.definition = context.getString(R.string.definition);
        this.example = context.getString(R.string.example);
        this.synonyms = context.getString(R.string.synonyms);
        this.antonyms = context.getString(R.string.antonyms);
        this.meaning = context.getString(R.string.meaning);
    }

    @Override
    public StringBuilder doInBackground(String... strings) {

        // Starts empty so that bad JSON or a missing strings[0] still returns an empty builder,
        // never null.
        StringBuilder b = new StringBuilder();
        try {
            String resultJson = strings[0];
            // nextValue returns a JSONObject, a JSONArray or a plain value depending on the first
            // token, and the raw value is passed on so the helper decides how to read it.
            Object v = new JSONTokener(resultJson).nextValue();

            b = AppUtils.buildDictionaryHtml(
                    word,
                    phonetic,
                    origin,
                    definition,
                    example,
                    synonyms,
                    antonyms,
                    meaning,
                    v
            );

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return b;
    }

    @Override
    public void onPostExecute(StringBuilder v) {
        super.onPostExecute(v);

        try {

            if (this.listener != null) {
                // The text goes to the owner activity's showResult together with the item and
                // query held on the callback; any exception, such as one from a closed screen, is
                // swallowed.
                if (listener instanceof TranslateResultCallback) {
                    TranslateResultCallback tempListener= (TranslateResultCallback) listener;
                    tempListener.owner.activity.showResult(
                            v.toString(),
                            tempListener.item,
                            tempListener.query
                    );
                }
            }
        } catch (Exception ex) {
        }

    }


}
