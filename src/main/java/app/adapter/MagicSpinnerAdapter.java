package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import app.helper.AppUtils;
import app.model.LocalizedLabel;
import app.viewholder.LanguageItemHolder;

import com.soltafen.all.languages.translator.free.voice.translation.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Backs a spinner whose closed view and drop-down rows both show a localized label with an icon,
 * using two separate layouts for the two cases. Each row is inflated once and then recycled
 * through convertView, with a LanguageItemHolder kept in its tag for reuse.
 */
public class MagicSpinnerAdapter extends BaseAdapter {

    public final List<LocalizedLabel> mItems;

    public final LayoutInflater inflater;

    public MagicSpinnerAdapter(LayoutInflater inflater, List<LocalizedLabel> items)
    {
        this.inflater = inflater;
        // The list is copied, so later changes to the caller's list do not alter the spinner's
        // contents.
        this.mItems = new ArrayList<>(items);

    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public Object getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they are not stable across changes to the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {

        LanguageItemHolder holder;
        if (convertView == null)
        {
            convertView = inflater.inflate(R.layout.row_item_magic_spinner, parent, false);
            holder = new LanguageItemHolder(convertView);
            convertView.setTag(holder);
        }
        else
        {
            holder = (LanguageItemHolder) convertView.getTag();
        }
        LocalizedLabel item = mItems.get(position);
        holder.name.setText(item.resolveLabelFromContext(convertView.getContext()));
        // The icon resource is taken from descriptionResId, in both the closed and the drop-down
        // views.
        AppUtils.setImageResourceSafe(holder.icon, item.descriptionResId);

        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent)
    {

        LanguageItemHolder holder;
        if (convertView == null)
        {
            // The drop-down row has its own layout but is bound through the same
            // LanguageItemHolder as the closed view.
            convertView = inflater.inflate(R.layout.row_item_magic_spinner_drop_down, parent, false);
            holder = new LanguageItemHolder(convertView);
            convertView.setTag(holder);
        }
        else
        {
            holder = (LanguageItemHolder) convertView.getTag();
        }
        LocalizedLabel item = mItems.get(position);
        holder.name.setText(item.resolveLabelFromContext(convertView.getContext()));
        AppUtils.setImageResourceSafe(holder.icon, item.descriptionResId);
        return convertView;
    }
}
