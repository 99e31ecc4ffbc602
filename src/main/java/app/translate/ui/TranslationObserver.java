/*
 * Observer that copies a country list result into the fragment's allCountries. It shows the reload
 * layout when the list is null or empty and hides it otherwise, then gives countryAdapter a new
 * copy of allCountries.
 */
package app.translate.ui;

import android.view.View;

import com.soltafen.all.languages.translator.free.voice.translation.R;

import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class TranslationObserver implements Observer {
    public final CountryListFragment fragment;

    public TranslationObserver(final CountryListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(final Object taskResult) {
        CountryListFragment fragment = this.fragment;
        List countries = (List) taskResult;
        Objects.requireNonNull(fragment);
        try {
            // The list is cleared first, so a null or empty result leaves no countries from an
            // earlier change.
            fragment.allCountries.clear();
            if (countries != null && countries.size() > 0) {
                fragment.allCountries.addAll(countries);
                if (fragment.rootView != null)
                    fragment.rootView.findViewById(R.id.reload_layout).setVisibility(View.GONE);
            } else {
                if (fragment.rootView != null)
                    fragment.rootView.findViewById(R.id.reload_layout).setVisibility(View.VISIBLE);
            }
            // A new ArrayList is submitted each time, so the adapter never holds allCountries
            // itself, which is cleared and refilled on the next change.
            fragment.countryAdapter.submitList(new ArrayList<>(fragment.allCountries));
        } catch (Exception e) {
        }
    }
}
