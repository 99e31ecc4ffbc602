package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import app.helper.AppUtils;
import app.model.StringResourceLabel;
import app.viewholder.LangNameHolder;
import app.viewholder.LanguageItemHolder;

import com.soltafen.all.languages.translator.free.voice.translation.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies a spinner with language labels: the closed spinner shows only the resolved label, while
 * each drop-down row shows the label plus an icon. Both views recycle convertView and keep their
 * view holder in the view's tag, and each method casts that tag to the holder type it creates
 * itself.
 */
public class LanguageSpinnerAdapter extends BaseAdapter {

    public final List<StringResourceLabel> items;

    public final LayoutInflater inflater;

    public LanguageSpinnerAdapter(LayoutInflater inflater, List<StringResourceLabel> items)
    {
        this.inflater = inflater;
        // The list is copied, so later adds or removes on the caller's list do not change what the
        // spinner shows.
        this.items = new ArrayList<>(items);

    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they are not stable across changes to the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        LangNameHolder langNameHolder;
        if (convertView == null)
        {
            convertView = inflater.inflate(R.layout.row_item_spinner, parent, false);
            langNameHolder = new LangNameHolder(convertView);
            convertView.setTag(langNameHolder);
        }
        else
        {
            langNameHolder = (LangNameHolder)convertView.getTag();
        }
        // The label is resolved against the view's context at bind time, so it follows that
        // context's resources, such as its locale.
        langNameHolder.label.setText(items.get(position).resolveLabelFromContext(convertView.getContext()));
        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        LanguageItemHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.row_item_spinner_drop_down, parent, false);
            holder = new LanguageItemHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (LanguageItemHolder) convertView.getTag();
        }
        StringResourceLabel item = items.get(position);
        holder.name.setText(item.resolveLabelFromContext(convertView.getContext()));
        // The icon comes from the item's iconResId and is set through the AppUtils helper rather
        // than a direct setImageResource call.
        AppUtils.setImageResourceSafe(holder.icon, item.iconResId);
        return convertView;
    }

}
