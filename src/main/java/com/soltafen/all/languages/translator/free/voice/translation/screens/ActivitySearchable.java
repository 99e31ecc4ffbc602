package com.soltafen.all.languages.translator.free.voice.translation.screens;

import a.b.k.l;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.translator.all.languages.free.voice.translation.core.listeners.NavigationClickListener;
import app.translator.all.languages.free.voice.translation.core.model.AppSettings;
import app.translator.all.languages.free.voice.translation.core.model.LanguageItem;
import app.translator.all.languages.free.voice.translation.core.utils.AppUtils;
import b.e.b.a.a.b_2;
import b.e.b.a.a.d_2;
import b.e.b.a.a.f_2;

import com.soltafen.all.languages.translator.free.voice.translation.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Search screen over the language list. Picking a row returns that language's index in the full
 * list, not the filtered one, under the "itemPosition" extra.
 */
public class ActivitySearchable extends l {

    public FrameLayout adContainer;
    public f_2 adView;
    public List<LanguageItem> allItems, filteredItems;
    public SearchAdapter adapter;
    public AppSettings settings;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_searchable);

        settings = AppSettings.getInstance();

        // Toolbar setup failures are ignored, so the screen still opens with the default toolbar.
        try {
            Toolbar toolbar = findViewById(R.id.toolbar);
            int themeColor = settings.getThemeColor();
            toolbar.setBackgroundColor(themeColor);

            AppUtils.setDrawableColor(toolbar.getBackground(), themeColor);
            AppUtils.applyThemeColor(this, themeColor);

            a(toolbar);
            toolbar.setNavigationIcon(R.drawable.ic_arrow);
            toolbar.setNavigationOnClickListener(new NavigationClickListener(this));
        } catch (Exception unused) {
        }

        adContainer = findViewById(R.id.llAdView);

        // No banner when ads are switched off
        if (settings.isAdFree()) {
            adContainer.setVisibility(View.GONE);
        } else {
            adView = new f_2(this);
            adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
            adView.setAdListener(new b_2() {
                @Override
                public void a(int i) {
                    adContainer.setVisibility(View.GONE);
                }
            });
            adContainer.addView(adView);
            adView.setAdSize(AppUtils.getAdSize(this));
            d_2 adRequest = new d_2.a_2().a();
            adView.a(adRequest);
        }

        // Two separate copies of the language list. Filtering only replaces filteredItems, so
        // indexes in allItems keep the order of AppUtils.languageItems at creation time.
        allItems = new ArrayList<>();
        allItems.addAll(AppUtils.languageItems);

        filteredItems = new ArrayList<>();
        filteredItems.addAll(AppUtils.languageItems);

        SearchView searchView = findViewById(R.id.search);

        RecyclerView rvList = findViewById(R.id.listItems);

        rvList.setLayoutManager(new LinearLayoutManager(1, false));

        adapter = new SearchAdapter();

        rvList.setAdapter(adapter);

        // Both callbacks run the same filter, so the list follows every keystroke as well as
        // submission.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean a(String query) {
                if (adapter != null) {
                    adapter.getFilter().filter(query);
                }
                return false;
            }

            @Override
            public boolean b(String newText) {
                if (adapter != null) {
                    adapter.getFilter().filter(newText);
                }
                return false;
            }
        });

        // Failures here are ignored; the screen works without this input mode.
        try {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        } catch (Exception unused) {
        }
    }

    /**
     * selectedName must already be lower case, because only the item name is lowered before
     * comparing. The first match wins if names repeat. If nothing matches, no result is set and
     * the screen stays open.
     */
    public void selectByName(String selectedName) {
        if (allItems == null || allItems.size() <= 0) {
            return;
        }
        int size = allItems.size();
        for (int i = 0; i < size; i++) {
            LanguageItem item = allItems.get(i);
            if (selectedName.equals(item.name.toLowerCase())) {
                Intent intent = new Intent();
                intent.putExtra("itemPosition", i);
                // -1 is Activity.RESULT_OK.
                setResult(-1, intent);
                finish();
                return;
            }
        }
    }

    @Override
    public void onDestroy() {
        // adView is created only when ads are on, so every lifecycle hook checks for null.
        if (adView != null) {
            adView.a();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (adView != null) {
            adView.b();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.c();
        }
    }

    public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.ItemViewHolder> implements Filterable {
        public SearchFilter filter;

        public SearchAdapter() {
        }

        public class ItemViewHolder extends RecyclerView.ViewHolder {
            public ImageView icon;
            public TextView name;

            public ItemViewHolder(View rowView) {
                super(rowView);

                icon = rowView.findViewById(R.id.icon);
                name = rowView.findViewById(R.id.name);

                rowView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            // The row maps to the filtered list by position, then back to the full
                            // list by name. Any exception is dropped, so the tap is ignored.
                            selectByName(filteredItems.get(ItemViewHolder.this.c()).name.toLowerCase());
                        } catch (Exception unused) {
                        }
                    }
                });
            }
        }

        @Override
        public SearchAdapter.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new SearchAdapter.ItemViewHolder(LayoutInflater.from(ActivitySearchable.this).inflate(R.layout.layout_spinner_drop_down_item, parent, false));
        }

        @Override
        public void onBindViewHolder(SearchAdapter.ItemViewHolder holder, int position) {
            // Rows bind from filteredItems, which publishResults replaces on each filter pass.
            LanguageItem item = filteredItems.get(position);

            holder.icon.setImageResource(item.icon);

            holder.name.setText(item.name);
        }

        @Override
        public int getItemCount() {
            return filteredItems.size();
        }

        /**
         * Ids are positions in the current filtered list, so they change whenever the filter
         * changes.
         */
        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public Filter getFilter() {
            // The filter is created once and reused for every query.
            if (filter == null) {
                filter = new SearchFilter();
            }
            return filter;
        }

        public class SearchFilter extends Filter {
            public SearchFilter() {
            }

            @Override
            public FilterResults performFiltering(CharSequence constraint) {
                FilterResults oReturn = new FilterResults();
                try {
                    // An empty or null query hands back allItems itself, not a copy, so
                    // filteredItems then points at the full list.
                    if (constraint == null || constraint.length() <= 0) {
                        oReturn.values = allItems;
                        oReturn.count = allItems.size();
                        return oReturn;
                    } else if (allItems.size() > 0) {
                        List<LanguageItem> filteredData = new ArrayList<>();
                        int size = allItems.size();
                        // Both sides are upper-cased, so the match is a case-insensitive
                        // substring. For example, "eng" matches "English".
                        String str = constraint.toString().toUpperCase();
                        for (int i = 0; i < size; i++) {
                            LanguageItem item = allItems.get(i);
                            if (item.name.toUpperCase().contains(str)) {
                                filteredData.add(item);
                            }
                        }
                        oReturn.count = filteredData.size();
                        oReturn.values = filteredData;
                        return oReturn;
                    }
                } catch (Exception unused) {
                }
                return oReturn;
            }

            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {
                try {
                    filteredItems = (List<LanguageItem>) results.values;

                    b_4.a();
                } catch (Exception unused) {
                }
            }
        }
    }
}
