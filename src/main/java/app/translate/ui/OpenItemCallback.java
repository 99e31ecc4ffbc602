/*
 * Deferred action that opens a country's detail screen once its ready callback fires;
 * ItemClickListener hands it to the interstitial ad manager.
 */
package app.translate.ui;

import app.camera.callbacks.ReadyListener;
import app.model.Country;
import app.translate.ui.CountryListFragment.CountryAdapter;
import app.translate.ui.CountryListFragment.CountryAdapter.CountryViewHolder;

public final class OpenItemCallback implements ReadyListener {
    public final CountryViewHolder holder;
    public final Country item;

    public OpenItemCallback(CountryViewHolder viewHolder, Country item) {
        this.holder = viewHolder;
        this.item = item;
    }

    @Override // app.camera.callbacks.ReadyListener
    public final void onReady() {
        CountryViewHolder viewHolder = this.holder;
        Country item = this.item;
        // The fragment is reached through the holder's adapter at call time rather than being
        // stored in this callback.
        CountryAdapter countryAdapter = viewHolder.adapter;
        CountryListFragment.openCountryDetail(countryAdapter.fragment, item);
    }
}
