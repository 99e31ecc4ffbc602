/*
 * Runs a currency search in the background and updates the converter screen with the result.
 * doInBackground extracts a search result from the first string argument and keeps it only if it
 * is non-empty and holds no network exception name. onPostExecute restores the convert button,
 * then shows a connectivity message or parses the exchange rate and refreshes the fragment.
 */
package app.task;

import android.view.View;

import app.helper.AppUtils;
import app.translate.ui.AmountCallback;
import app.translate.ui.CurrencyConverterFragment;
import com.soltafen.all.languages.translator.free.voice.translation.R;

public class TranslateTask
        extends
        BaseAsyncTask {

    public String result = "";

    public TranslateTaskCallback listener;

    // Marker type for the object that receives the search result
    public interface TranslateTaskCallback {

    }

    @Override
    public Object doInBackground(Object[] objects) {

        try {
            String src = ((String[]) objects)[0];
            String extracted = AppUtils.extractSearchResult(src);
            if ((!extracted.equals("")) && (!extracted.toLowerCase().contains("java.net.unknownhostexception")) && (!extracted.toLowerCase().contains("javax.net.ssl.sslhandshakeexception")))
                result = extracted;
            // The result is read from the field, not the return value.
            return null;
        } catch (Exception unused) {
            return null;
        }
    }

    @Override
    public void onPostExecute(Object obj) {

        super.onPostExecute(obj);
        try {
            if (listener != null) {
                AmountCallback callback = (AmountCallback) listener;
                CurrencyConverterFragment fragment = callback.screen;
                fragment.progressBar.setVisibility(View.GONE);
                fragment.convertButton.setVisibility(View.VISIBLE);
                // An empty result means extraction failed, threw, or was filtered as a network
                // error.
                if (result.equals("")) {
                    AppUtils.showMessageRes(fragment.activity, R.string.check_internet_or_time);
                } else {
                    fragment.exchangeRate = AppUtils.parseResult(result);
                    fragment.updateResult(callback.text);
                }
            }
        } catch (Exception unused) {
        }
    }

}
