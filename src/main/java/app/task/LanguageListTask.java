/*
 * Downloads the country data from AppUtils.countryDataUrl and parses it into Country objects in
 * the background. It delivers the list to the ActivityCountryMain held by the listener.
 */
package app.task;

import app.helper.AppUtils;
import app.model.Country;
import app.ui.listeners.CountryDialogListener;

import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityCountryMain;

import image.cache.ImageCacheUtils;

import java.util.List;

public class LanguageListTask extends BaseAsyncTask<Void, Void, List<Country>> {
    public Listener listener;

    public interface Listener {
    }


    @Override
    public List<Country> doInBackground(Void... voids) {
        Object data = ImageCacheUtils.download(AppUtils.countryDataUrl);
        return AppUtils.parseCountries(data);
    }

    @Override
    public void onPostExecute(List<Country> countries) {
        super.onPostExecute(countries);

        try {
            if (this.listener != null) {
                // The listener is cast to CountryDialogListener; any other type throws here and is
                // caught, so nothing is delivered.
                ActivityCountryMain activity = ((CountryDialogListener) this.listener).activity;
                activity.onCountriesLoaded(countries);
            }
        } catch (Exception ignored) {
        }
    }
}
