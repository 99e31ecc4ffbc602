/*
 * LiveData observer that applies each emitted integer as the ripple colour of a country row's
 * ripple layout.
 */
package app.translate.ui;

import androidx.lifecycle.Observer;
import app.helper.AppUtils;
import app.translate.ui.CountryListFragment.CountryAdapter.CountryViewHolder;

public final class IntegerObserver implements Observer {
    public final CountryViewHolder holder;

    public IntegerObserver(CountryViewHolder viewHolder) {
        this.holder = viewHolder;
    }

    @Override // h.s.a0
    public final void onChanged(Object obj) {
        CountryViewHolder viewHolder = this.holder;
        // With the raw Observer type this cast is unchecked. A null value is skipped, and a
        // failure while setting the colour is only printed.
        Integer num = (Integer) obj;
        if (num != null) {
            try {
                AppUtils.setRippleColor(viewHolder.rippleLayout, num);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
