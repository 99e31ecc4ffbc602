/*
 * Row click handler for the currency search list. It hides the keyboard and takes the currency
 * item at the holder's current adapter position. It then passes that item's resolved label,
 * lower-cased, to selectByName on the search screen.
 */
package app.ui.listeners;

import android.view.View;

import app.helper.AppUtils;
import app.helpers.KeyboardHelper;

import com.soltafen.all.languages.translator.free.voice.translation.R;
import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityCurrencySearchable;

public final class CurrencySearchClickListener implements View.OnClickListener {
    public final ActivityCurrencySearchable.CurrencyAdapter.CurrencyViewHolder holder;

    public CurrencySearchClickListener(ActivityCurrencySearchable.CurrencyAdapter.CurrencyViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        // Clicks from any other view id are ignored.
        if (v.getId() == R.id.LinearLayout1) {
            if (holder.adapter.searchable.searchText != null) {
                KeyboardHelper.getInstance(holder.adapter.searchable.activity).hideKeyboard(holder.adapter.searchable.activity, holder.adapter.searchable.searchText);
            }
            // A position of -1 or one past the list end makes get throw, and the exception is
            // dropped, so nothing is selected.
            try {
                holder.adapter.searchable.selectByName(
                    holder.adapter.getCurrentList().get(holder.getAdapterPosition())
                        .resolveLabel(holder.adapter.searchable.activity).toLowerCase());
            } catch (Exception e) {
            }
        }
    }
}
