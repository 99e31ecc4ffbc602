/*
 * Performs a background translation lookup, keeping the output in primaryText and secondaryText.
 * doInBackground tries a translation pair, then a single translation, then AppUtils.translateText;
 * parseResults cleans whichever answers first. onPostExecute hands primaryText and the original
 * input to the listener.
 */
package app.task;

import android.text.TextUtils;

import app.helper.AppUtils;
import app.listeners.TranslationProgressCallback;
import translate.client.TranslateClient;

public class LookupTask
        extends
        BaseAsyncTask {

    public String secondaryText = "";
    public String primaryText = "";

    public final TranslateClient service;

    public TranslationTaskCallback listener;

    public LookupTask(TranslateClient service) {
        this.service = service;
    }

    // Marker type for the object that receives the translation
    public interface TranslationTaskCallback {

    }

    public final void fetchAndParse(String inputText, String from, String to) {
        String fetchedString = AppUtils.translateText(inputText, from, to);
        // Texts containing unknown-host or SSL handshake exception names are treated as errors and
        // dropped, so both fields keep their earlier values.
        if (!TextUtils.isEmpty(fetchedString) && !fetchedString.toLowerCase().contains("java.net.unknownhostexception"))
            if (!fetchedString.toLowerCase().contains("javax.net.ssl.sslhandshakeexception"))
                parseResults(fetchedString.split(AppUtils.translateUrlPrefix));
    }

    public final void parseResults(String[] resultsFetched) {
        // Missing parts become empty strings; an empty array yields two empty strings.
        primaryText = resultsFetched.length > 0 ? resultsFetched[0] : "";
        secondaryText = resultsFetched.length > 1 ? resultsFetched[1] : "";
        // If stripping fails, the raw text is kept.
        try {
            primaryText = AppUtils.stripHtml(this.primaryText);
        } catch (Exception unused) {
        }
        try {
            // A second part still containing "d>" is replaced by the cleaned primary text.
            if (this.secondaryText.contains("d>")) {
                this.secondaryText = this.primaryText;
            } else {
                this.secondaryText = AppUtils.stripHtml(this.secondaryText);
            }
        } catch (Exception unused3) {
        }
    }

    @Override
    public Object doInBackground(Object[] objects) {

        String[] parms = ((String[]) objects);
        String inputText = parms[0];
        try {
            String[] fetchTranslationPair = service.fetchTranslationPair(
                    AppUtils.formatRequestUrl(AppUtils.translateFallbackFormat, parms[0], parms[1], parms[2]));
            // An empty pair means the first source had nothing, so the single-translation request
            // is tried next.
            if (fetchTranslationPair.length == 0) {
                String fetchTranslation = service.fetchTranslation(
                        AppUtils.formatRequestUrl(AppUtils.translateTextFormat, parms[0], parms[1], parms[2]));
                // An empty single result falls through to the last source.
                if (TextUtils.isEmpty(fetchTranslation)) {
                    fetchAndParse(parms[0], parms[1], parms[2]);
                } else {
                    parseResults(new String[]{fetchTranslation});
                }
            } else {
                parseResults(fetchTranslationPair);
            }
        } catch (Exception ignored) {
        }
        // Returns the input even if every lookup failed or threw; it reaches onPostExecute as the
        // original text.
        return inputText;
    }

    @Override
    public void onPostExecute(Object obj) {

        super.onPostExecute((String) obj);
        try {
            if (listener != null) {
                // The listener must be a TranslationProgressCallback; any other type throws, and
                // the exception is swallowed.
                TranslationProgressCallback callback = (TranslationProgressCallback) listener;
                callback.service.setTranslationResults(callback.progressBar, callback.textView, primaryText, (String) obj);
            }
        } catch (Exception unused) {
        }
    }

}
