/*
 * Parses a JSON string of country data into Country objects off the main thread and reports the
 * result to a ParseListener. Any failure while tokenizing or parsing leaves the result null
 * instead of throwing.
 */
package app.task;

import app.helper.AppUtils;
import app.model.Country;


import java.util.List;

import org.json.JSONTokener;

public class JsonParseTask extends BaseAsyncTask<String, Void, List<Country>> {
    public ParseListener listener;

    public interface ParseListener {
        void onCountriesLoaded(List<Country> countries);
    }

    @Override
    public List<Country> doInBackground(String... strings) {
        List<Country> countries = null;

        try {
            String msgjson = strings[0];
            Object v = new JSONTokener(msgjson).nextValue();
            countries = AppUtils.parseCountries(v);
        } catch (Exception ex) {
        }

        return countries;
    }

    @Override
    public void onPostExecute(List<Country> countries) {
        super.onPostExecute(countries);
        try {
            if (this.listener != null) {
                // Both branches pass the same value, so the listener must handle null as a failed
                // parse; an exception thrown by the listener is swallowed.
                if (countries == null) {
                    ParseListener main = listener;
                    main.onCountriesLoaded(null);
                } else {
                    ParseListener main = listener;
                    main.onCountriesLoaded(countries);
                }
            }
        } catch (Exception ignored) {
        }
    }
}
