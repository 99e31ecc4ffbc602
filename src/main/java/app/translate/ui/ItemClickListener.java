/*
 * Opens a country's detail screen when its row is clicked. For users who are not subscribed while
 * ads are enabled, the opening goes through the interstitial ad manager first.
 */
package app.translate.ui;

import android.view.View;
import app.helper.AppUtils;
import app.helpers.InterstitialAdManager;
import app.model.Country;
import app.translate.ui.CountryListFragment.CountryAdapter;
import app.translate.ui.CountryListFragment.CountryAdapter.CountryViewHolder;

import com.soltafen.all.languages.translator.free.voice.translation.R;

public final class ItemClickListener implements View.OnClickListener {
    public final CountryViewHolder holder;

    public ItemClickListener(CountryViewHolder viewHolder) {
        this.holder = viewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        int viewId = v.getId();
        CountryViewHolder countryViewHolder = this.holder;
        if (viewId == R.id.layout_click) {
            try {
                CountryAdapter adapter = countryViewHolder.adapter;
                // The item is looked up by the holder's current adapter position in the adapter's
                // list. Any exception here, including one from a position outside the list, is
                // swallowed and the click does nothing.
                Country item = (Country) adapter.getCurrentList().get(countryViewHolder.getAdapterPosition());
                if (adapter.fragment.preferences.isSubscribed() || !AppUtils.showAds) {
                    CountryListFragment.openCountryDetail(adapter.fragment, item);
                } else {
                    // The detail screen is opened later by OpenItemCallback, which carries the
                    // holder and the item read above.
                    InterstitialAdManager.instance.showAdEveryNClicks(adapter.fragment.activity, new OpenItemCallback(countryViewHolder, item));
                }
            } catch (Exception e) {
            }
        }
    }
}
