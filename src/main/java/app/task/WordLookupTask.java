/*
 * Looks up a word over the network and formats the entry with localized section labels on a
 * background thread. It then passes the result to a WordLookupListener. The constructor reads the
 * labels on the calling thread. doInBackground builds a URL from the word and target language,
 * downloads it with ImageCacheUtils.download, and formats the data with
 * AppUtils.buildDictionaryHtml. onPostExecute delivers the builder as it is.
 */
package app.task;

import app.helper.AppUtils;

import com.soltafen.all.languages.translator.free.voice.translation.R;

import androidx.appcompat.app.AppCompatActivity;

import image.cache.ImageCacheUtils;

public class WordLookupTask extends BaseAsyncTask<String, Void, StringBuilder> {
    public final String word;
    public final String phonetic;
    public final String origin;
    public final String definition;
    public final String example;
    public final String synonyms;
    public final String antonyms;
    public final String meaning;

    public interface WordLookupListener {
        void onResult(StringBuilder result);
    }

    public WordLookupListener listener;

    public WordLookupTask(AppCompatActivity context) {
        this.word = context.getString(R.string.word);
        this.phonetic = context.getString(R.string.phonetic);
        this.origin = context.getString(R.string.origin);
        this.definition = context.getString(R.string.definition);
        this.example = context.getString(R.string.example);
        this.synonyms = context.getString(R.string.synonyms);
        this.antonyms = context.getString(R.string.antonyms);
        this.meaning = context.getString(R.string.meaning);
    }

    /**
     * Set the listener before starting the task; setting it during a run cancels that run.
     */
    public void setListener(WordLookupListener listener) {
        this.listener = listener;

        // A task that is still running is cancelled.
        if (getStatus() == TaskStatus.RUNNING) {
            cancel(true);
        }
    }

    @Override
    public StringBuilder doInBackground(String... params) {
        // Stays empty if building the URL, downloading or formatting fails, so the listener gets
        // an empty builder rather than null.
        StringBuilder result = new StringBuilder();

        try {
            // params[0] is the search word and params[1] the target language; passing fewer than
            // two throws, the exception is caught, and the result is empty.
            String searchWord = params[0];
            String targetLanguage = params[1];

            // Build API URL
            String url = AppUtils.buildSearchUrl(searchWord, targetLanguage);

            // Download data
            Object data = ImageCacheUtils.download(url);

            // Parse and build the result
            result = AppUtils.buildDictionaryHtml(
                    word,
                    phonetic,
                    origin,
                    definition,
                    example,
                    synonyms,
                    antonyms,
                    meaning,
                    data
            );

        } catch (Exception ignored) {
        }

        return result;
    }

    @Override
    public void onPostExecute(StringBuilder result) {
        super.onPostExecute(result);

        try {
            if (listener != null) {
                // An exception thrown by the listener is swallowed here.
                listener.onResult(result);
            }
        } catch (Exception ignored) {
        }
    }
}
