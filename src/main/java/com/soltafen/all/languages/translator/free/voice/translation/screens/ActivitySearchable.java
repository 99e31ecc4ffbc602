/*
 * Shows a searchable list of languages and returns the chosen one's position to the caller.
 * onCreate themes the toolbar and shows a banner ad unless premium. It then copies the language
 * list into allItems (the full set) and filteredItems (what the list shows), and wires the
 * SearchView so each query change or submit runs the adapter's filter. SearchFilter builds a
 * matching subset from allItems and swaps it into filteredItems, and the adapter redraws. Tapping
 * a row passes its lowercased label to selectByName, which finds that label's index in allItems,
 * sets it as the result and finishes. The banner is paused, resumed and destroyed along with the
 * activity.
 */
package com.soltafen.all.languages.translator.free.voice.translation.screens;

import androidx.appcompat.app.AppCompatActivity;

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

import android.widget.EditText;

import app.ui.listeners.SearchableCloseListener;
import app.helpers.TranslatePreferences;
import app.model.LocalizedLabel;
import app.helper.AppUtils;
import app.helper.LanguageProvider;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import com.soltafen.all.languages.translator.free.voice.translation.R;

import java.util.ArrayList;
import java.util.List;

public class ActivitySearchable extends AppCompatActivity {

    public FrameLayout adContainer;
    public AdView adView;
    /**
     * allItems holds the full list and is the only source the filter reads. filteredItems is what
     * the adapter counts and binds, and a filter run may replace it with a new list or with
     * allItems itself.
     */
    public List<LocalizedLabel> allItems, filteredItems;
    public SearchAdapter adapter;
    public TranslatePreferences settings;
    public EditText searchEditText;
    public ActivitySearchable context = this;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_searchable);

        settings = TranslatePreferences.getInstance(this);

        // Any failure while theming the toolbar is swallowed. The layout's default toolbar then
        // stays, possibly without the navigation handler.
        try {
            Toolbar toolbar = findViewById(R.id.toolbar);
            int themeColor = settings.getThemeColor();
            toolbar.setBackgroundColor(themeColor);

            AppUtils.tintDrawable(toolbar.getBackground(), themeColor);
            AppUtils.setStatusBarTint(this, themeColor);

            setSupportActionBar(toolbar);
            toolbar.setNavigationIcon(R.drawable.ic_arrow);
            toolbar.setNavigationOnClickListener(new SearchableCloseListener(this));
        } catch (Exception unused) {
        }

        adContainer = findViewById(R.id.llAdView);

        // No banner when ads are switched off
        if (settings.isPremium()) {
            adContainer.setVisibility(View.GONE);
        } else {
            adView = new AdView(this);
            adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
            // If the banner fails to load, the empty container is hidden so it takes no space.
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError i) {
                    adContainer.setVisibility(View.GONE);
                }
            });
            adContainer.addView(adView);
            adView.setAdSize(AppUtils.getAdSize(this));
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }

        allItems = new ArrayList<>();
        allItems.addAll(LanguageProvider.getInstance().getLanguages());

        // Both lists start as separate copies of the same provider list, so the screen first shows
        // every language and both lists share index order until a filter runs.
        filteredItems = new ArrayList<>();
        filteredItems.addAll(LanguageProvider.getInstance().getLanguages());

        SearchView searchView = findViewById(R.id.search);
        searchEditText = searchView.findViewById(androidx.appcompat.R.id.search_src_text);

        RecyclerView rvList = findViewById(R.id.listItems);

        // 1 is the vertical orientation, and false keeps normal top-to-bottom order.
        rvList.setLayoutManager(new LinearLayoutManager(this, 1, false));

        adapter = new SearchAdapter();

        rvList.setAdapter(adapter);

        // Both callbacks filter on every keystroke and on submit. Returning false leaves
        // SearchView's default handling in place.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                if (adapter != null) {
                    adapter.getFilter().filter(query);
                }
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                if (adapter != null) {
                    adapter.getFilter().filter(newText);
                }
                return false;
            }
        });

        try {
            // Pans the window instead of resizing it when the soft keyboard opens.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        } catch (Exception unused) {
        }
    }

    /**
     * Compares selectedName, which must already be lowercase and non-null, with each label
     * lowercased. The first match wins, so with duplicate labels the earlier index is returned.
     * The index is into allItems, not the filtered list: tapping the second filtered row when it
     * is item 17 of the full list returns 17. -1 is RESULT_OK. With no match nothing happens and
     * the screen stays open.
     */
    public void selectByName(String selectedName) {
        if (allItems == null || allItems.size() <= 0) {
            return;
        }
        int size = allItems.size();
        for (int i = 0; i < size; i++) {
            LocalizedLabel item = allItems.get(i);
            if (selectedName.equals(item.resolveLabelFromContext(this).toLowerCase())) {
                Intent intent = new Intent();
                intent.putExtra("itemPosition", i);
                setResult(-1, intent);
                finish();
                return;
            }
        }
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (adView != null) {
            adView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Binds filteredItems into rows and supplies the text filter that replaces that list.
     */
    public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.ItemViewHolder> implements Filterable {
        public final ActivitySearchable activity = ActivitySearchable.this;
        public SearchFilter filter;

        public SearchAdapter() {
        }

        public class ItemViewHolder extends RecyclerView.ViewHolder {
            public final SearchAdapter adapter = SearchAdapter.this;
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
                            // The row's position indexes filteredItems. A holder that is no longer
                            // bound reports -1, get throws, and the catch drops the tap.
                            selectByName(filteredItems.get(ItemViewHolder.this.getAdapterPosition()).resolveLabelFromContext(ActivitySearchable.this).toLowerCase());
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
            LocalizedLabel item = filteredItems.get(position);

            // descriptionResId is used as the row's image resource.
            holder.icon.setImageResource(item.descriptionResId);

            holder.name.setText(item.resolveLabelFromContext(ActivitySearchable.this));
        }

        @Override
        public int getItemCount() {
            return filteredItems.size();
        }

        @Override
        public long getItemId(int position) {
            // Ids equal the position in the current filtered list.
            return position;
        }

        @Override
        public Filter getFilter() {
            // One Filter instance is kept, so a new query cancels a still-pending one instead of
            // both running.
            if (filter == null) {
                filter = new SearchFilter();
            }
            return filter;
        }

        public class SearchFilter extends Filter {
            public SearchFilter() {
            }

            /**
             * Runs on the filter's worker thread. A null or empty query returns allItems itself.
             * Otherwise matching is a case-insensitive substring test done in upper case: "ger"
             * becomes "GER" and keeps both "German" and "Algerian". An exception returns whatever
             * results were set so far.
             */
            @Override
            public FilterResults performFiltering(CharSequence constraint) {
                FilterResults oReturn = new FilterResults();
                try {
                    if (constraint == null || constraint.length() <= 0) {
                        oReturn.values = allItems;
                        oReturn.count = allItems.size();
                        return oReturn;
                    } else if (allItems.size() > 0) {
                        List<LocalizedLabel> filteredData = new ArrayList<>();
                        int size = allItems.size();
                        String query = constraint.toString().toUpperCase();
                        for (int i = 0; i < size; i++) {
                            LocalizedLabel item = allItems.get(i);
                            if (item.resolveLabelFromContext(ActivitySearchable.this).toUpperCase().contains(query)) {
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

            /**
             * Runs on the UI thread after performFiltering, swapping in the result list and
             * redrawing every row.
             */
            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {
                try {
                    filteredItems = (List<LocalizedLabel>) results.values;

                    notifyDataSetChanged();
                } catch (Exception unused) {
                }
            }
        }
    }
}
