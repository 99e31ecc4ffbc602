/*
 * Tints the background of the owning CountryDetailFragment's backgroundScroll with each non-null
 * Integer colour the observed value emits, and ignores null values.
 */
package app.translate.ui;

import androidx.lifecycle.Observer;
import app.helper.AppUtils;

public final class BackgroundTintObserver implements Observer {
    public final CountryDetailFragment owner;

    public BackgroundTintObserver(CountryDetailFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object obj) {
        CountryDetailFragment fragment = owner;
        Integer it = (Integer) obj;

        if (it != null) {
            int intValue = it.intValue();
            // An exception from the tint call is dropped, and the background keeps its previous
            // colour.
            try {
                AppUtils.tintDrawable(fragment.backgroundScroll.getBackground(), intValue);
            } catch (Exception e) {
            }

        }
    }
}
