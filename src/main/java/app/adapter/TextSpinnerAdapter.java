package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import app.helper.AppUtils;
import app.model.LocalizedLabel;
import app.viewholder.LangNameHolder;
import app.viewholder.LanguageItemHolder;

import com.soltafen.all.languages.translator.free.voice.translation.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Feeds a spinner from LocalizedLabel items, showing only the resolved label in the closed view
 * and the label plus an icon in each drop-down row. It uses the same row layouts as
 * LanguageSpinnerAdapter but takes the icon from descriptionResId.
 */
public class TextSpinnerAdapter extends BaseAdapter {

    public final List<LocalizedLabel> mItems;

    public final LayoutInflater inflater;

    public TextSpinnerAdapter(LayoutInflater inflater, List<LocalizedLabel> items)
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
        // context's resources.
        langNameHolder.label.setText(mItems.get(position).resolveLabelFromContext(convertView.getContext()));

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
            // A reused drop-down row carries the LanguageItemHolder that this method stored in its
            // tag when it first inflated the row.
            holder = (LanguageItemHolder) convertView.getTag();
        }
        LocalizedLabel item = mItems.get(position);
        holder.name.setText(item.resolveLabelFromContext(convertView.getContext()));
        AppUtils.setImageResourceSafe(holder.icon, item.descriptionResId);

        return convertView;
    }

}
