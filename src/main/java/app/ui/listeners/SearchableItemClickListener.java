/*
 * Handles clicks on a row of the searchable list. Only clicks on the LinearLayout1 view act: they
 * hide the keyboard and pass the clicked filtered item's label, lower-cased, to the activity's
 * selectByName.
 */
package app.ui.listeners;

import android.view.View;

import app.helpers.KeyboardHelper;

import com.soltafen.all.languages.translator.free.voice.translation.R;
import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivitySearchable;

import java.util.Objects;

public final class SearchableItemClickListener implements View.OnClickListener
{
    public final ActivitySearchable.SearchAdapter.ItemViewHolder viewHolder;

    @Override
    public final void onClick(View view) {
        ActivitySearchable.SearchAdapter.ItemViewHolder holder = this.viewHolder;

        Objects.requireNonNull(holder);
        if (view.getId() == R.id.LinearLayout1) {
            try {
                if (holder.adapter.activity.searchEditText != null) {
                    KeyboardHelper.getInstance(holder.adapter.activity.context).hideKeyboard(holder.adapter.activity.context, holder.adapter.activity.searchEditText);
                }
                ActivitySearchable.SearchAdapter adapter = holder.adapter;
                // The item comes from filteredItems at the holder's current position; a position
                // of -1 throws and is caught, so the click does nothing. toLowerCase with no
                // argument uses the default locale.
                adapter.activity.selectByName(adapter.activity.filteredItems.get(holder.getAdapterPosition()).resolveLabelFromActivity(holder.adapter.activity.context).toLowerCase());
            } catch (Exception ignored) {
            }
        }
    }

    public SearchableItemClickListener(ActivitySearchable.SearchAdapter.ItemViewHolder viewHolder) {
        super();
        this.viewHolder = viewHolder;
    }
}
