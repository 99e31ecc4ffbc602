/*
 * Shows a searchable list of currencies, each row an icon and a label, with the toolbar, search
 * widgets and row ripples tinted in the theme colour. onCreate builds the screen and feeds the
 * adapter a copy of the full list. Each query change runs CurrencyFilter over the unfiltered
 * currencies field and hands the matches to the ListAdapter. The adapter then diffs old and new
 * lists with diffCallback. selectByName looks up a label in the full list and returns its position
 * to the caller through the result Intent, then closes the screen.
 */
package com.soltafen.all.languages.translator.free.voice.translation.screens;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.listeners.BaseBillingActivity;
import app.ui.listeners.CurrencyCloseListener;
import app.ui.listeners.CurrencySearchClickListener;
import app.helpers.KeyboardHelper;
import app.anim.ScaleTouchAnimator;
import app.model.StringResourceLabel;
import app.helper.AppUtils;

import com.soltafen.all.languages.translator.free.voice.translation.R;

import java.util.ArrayList;
import java.util.List;

public class ActivityCurrencySearchable extends BaseBillingActivity {
    /**
     * Unfiltered copy of the currencies; the filter always searches this list, so narrowing a
     * query never loses entries, and positions from selectByName index into it.
     */
    public List<StringResourceLabel> currencies;
    public CurrencyAdapter adapter;
    public SearchView searchView;
    public EditText searchText;

    @Override
    public FrameLayout getAdLayout() {
        return findViewById(R.id.llAdView);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_searchable);

        // Any exception during toolbar styling is swallowed, so the banner, search and list setup
        // below still run.
        try {
            Toolbar toolbar = findViewById(R.id.toolbar);
            toolbar.setBackgroundColor(themeColor);

            AppUtils.tintDrawable(toolbar.getBackground(), themeColor);
            AppUtils.setStatusBarTint(activity, themeColor);

            getDelegate().setSupportActionBar(toolbar);

            toolbar.setNavigationIcon(R.drawable.ic_arrow);
            toolbar.setNavigationOnClickListener(new CurrencyCloseListener(this));
        } catch (Exception ignored) {
        }

        LinearLayout mFrameLayout = findViewById(R.id.layout_ad_loading);
        loadBannerAd(mFrameLayout, R.string.currency_country_select_banner_id, AppUtils.showHints, AppUtils.rateDialogShown);

        ((AppCompatTextView) findViewById(R.id.TvTitle)).setText(R.string.select_country);
        ((AppCompatTextView) findViewById(R.id.tv)).setText(R.string.tap_to_select_country);

        currencies = new ArrayList<>();
        currencies.addAll(languages.getCurrencies());

        searchView = findViewById(R.id.search);

        // These are the SearchView's internal AppCompat views, looked up by id; any may be
        // missing, hence the null checks before tinting.
        ImageView closeButton = searchView.findViewById(androidx.appcompat.R.id.search_close_btn);
        searchText = searchView.findViewById(androidx.appcompat.R.id.search_src_text);
        ImageView searchIcon = searchView.findViewById(androidx.appcompat.R.id.search_mag_icon);

        if (closeButton != null) {
            AppUtils.tintImageView(closeButton, themeColor);
        }
        if (searchIcon != null) {
            AppUtils.tintImageView(searchIcon, themeColor);
        }
        if (searchText != null) {
            AppUtils.tintCursor(searchText, themeColor);
            AppUtils.disableSelectionActions(searchText);
        }

        RecyclerView itemList = findViewById(R.id.listItems);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        itemList.setLayoutManager(layoutManager);

        // Hide the keyboard as soon as the list is scrolled
        itemList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Called on every scroll state change, including when scrolling settles, so the
                // hide request can repeat within one gesture.
                if (searchText != null) {
                    KeyboardHelper.getInstance(activity).hideKeyboard(activity, searchText);
                }
            }
        });

        adapter = new CurrencyAdapter();
        itemList.setAdapter(adapter);
        // A fresh list instance is submitted because ListAdapter skips a submit of the list it
        // already holds.
        adapter.submitList(new ArrayList<>(languages.getCurrencies()));

        // Submit and every text change both filter, so the list narrows as the user types.
        // Returning false leaves the SearchView's default handling in place.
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
    }

    /**
     * Matching is exact, not a substring: each label is lowercased and compared with the query, so
     * the query must already be lowercase. For example, "euro" matches a label "Euro", but "Euro"
     * matches nothing. The first match wins. Its index in the full list, not the filtered one, is
     * returned as "itemPosition".
     */
    public void selectByName(String query) {
        int itemCount;
        if (currencies != null && (itemCount = currencies.size()) > 0) {
            StringResourceLabel item;
            for (int itemPosition = 0; itemPosition < itemCount; itemPosition++) {
                item = currencies.get(itemPosition);
                if (query.equals(item.resolveLabel(activity).toLowerCase())) {
                    Intent data = new Intent();
                    data.putExtra("itemPosition", itemPosition);
                    setResult(RESULT_OK, data);
                    finish();
                    break;
                }
            }
        }
    }

    /**
     * Rows come from whatever list was last submitted. At first that is the full list, and later
     * each filter result.
     */
    public class CurrencyAdapter extends ListAdapter<StringResourceLabel, CurrencyAdapter.CurrencyViewHolder> implements Filterable {
        public final ActivityCurrencySearchable searchable = ActivityCurrencySearchable.this;
        public CurrencyFilter filter;

        public CurrencyAdapter() {
            super(diffCallback);
        }

        @Override
        public CurrencyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(activity).inflate(R.layout.row_item_spinner_drop_down, parent, false);
            return new CurrencyViewHolder(v);
        }

        @Override
        public void onBindViewHolder(CurrencyViewHolder holder, int position) {
            // Row contents come from the list last submitted to this adapter (filtered by a search).
            StringResourceLabel item = getCurrentList().get(position);
            AppCompatImageView icon = holder.icon;
            int iconResId = item.iconResId;
            int[][] checkedStates = AppUtils.checkedStates;
            // The catch also covers OutOfMemoryError from loading the icon. If loading fails, the
            // recycled view keeps its previous image and the row still gets its name below.
            try {
                icon.setImageResource(iconResId);
            } catch (Exception | OutOfMemoryError ignored) {
            }
            holder.name.setText(item.resolveLabel(activity));
        }

        @Override
        public Filter getFilter() {
            // Created lazily and reused, so every query goes through the same Filter instance.
            if (filter == null) {
                filter = new CurrencyFilter();
            }
            return filter;
        }

        public class CurrencyViewHolder extends RecyclerView.ViewHolder {
            /**
             * Reference to the owning adapter. The holder itself is handed to
             * CurrencySearchClickListener below.
             */
            public final CurrencyAdapter adapter = CurrencyAdapter.this;
            public final AppCompatImageView icon;
            public final AppCompatTextView name;

            public CurrencyViewHolder(View itemView) {
                super(itemView);

                icon = itemView.findViewById(R.id.icon);
                name = itemView.findViewById(R.id.name);

                // Ripple and scale-on-touch are attached once per holder, when it is created, not
                // on each bind.
                AppUtils.setRippleColor(itemView.findViewById(R.id.LinearLayout1), themeColor);
                ScaleTouchAnimator scaleTouchListener = ScaleTouchAnimator.attach(itemView.findViewById(R.id.LinearLayout1));

                scaleTouchListener.setScale(1, 10f);

                // The press animation is set shorter than the release animation.
                scaleTouchListener.pressDuration = 20;
                scaleTouchListener.releaseDuration = 60;

                scaleTouchListener.pressInterpolator = ScaleTouchAnimator.DEFAULT_INTERPOLATOR;
                scaleTouchListener.releaseInterpolator = ScaleTouchAnimator.DEFAULT_INTERPOLATOR;

                scaleTouchListener.setOnClickListener(new CurrencySearchClickListener(this));
            }
        }

        public class CurrencyFilter extends Filter {
            @Override
            public FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                try {
                    // Matching ignores case by uppercasing both sides and testing for a substring.
                    // For example, query "eu" becomes "EU" and matches "Euro" through "EURO". A
                    // null or empty query yields a copy of the full list.
                    if (constraint != null && constraint.length() > 0) {
                        List<StringResourceLabel> filteredList = new ArrayList<>();

                        int itemCount = currencies.size();
                        // With a non-empty query and an empty currencies list, results.values
                        // stays null.
                        if (itemCount > 0) {
                            String query = constraint.toString().toUpperCase();
                            StringResourceLabel item;

                            for (int itemPosition = 0; itemPosition < itemCount; itemPosition++) {
                                item = currencies.get(itemPosition);
                                if (item.resolveLabel(activity).toUpperCase().contains(query)) {
                                    filteredList.add(item);
                                }
                            }
                            results.values = filteredList;
                            results.count = filteredList.size();
                        }
                    } else {
                        results.values = new ArrayList<>(currencies);
                        results.count = currencies.size();
                    }
                } catch (Exception ignored) {
                }
                return results;
            }

            @Override
            public void publishResults(CharSequence constraint, FilterResults filterResults) {
                try {
                    // The cast is unchecked. Submitting null makes the ListAdapter show an empty
                    // list, and any exception here is swallowed.
                    CurrencyAdapter.this.submitList((List<StringResourceLabel>) filterResults.values);
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * Row identity is the icon resource id, so two entries sharing an icon count as the same item.
     * Contents are equal when the label resource ids match, so a changed label triggers a rebind
     * of that row.
     */
    public final DiffUtil.ItemCallback<StringResourceLabel> diffCallback = new DiffUtil.ItemCallback<StringResourceLabel>() {
        @Override
        public boolean areItemsTheSame(StringResourceLabel oldItem, StringResourceLabel newItem) {
            return oldItem.iconResId == newItem.iconResId;
        }

        @Override
        public boolean areContentsTheSame(StringResourceLabel oldItem, StringResourceLabel newItem) {
            return oldItem.labelResId == newItem.labelResId;
        }
    };
}
