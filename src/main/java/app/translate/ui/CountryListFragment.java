/*
 * Lists countries from a copy of AppUtils.countries in a RecyclerView and filters them by a
 * case-insensitive substring of the name typed into the SearchView. A tap on a row opens a
 * CountryDetailFragment inside this fragment's own child container. allCountries is the full list
 * the filter always reads, and every submit hands the adapter a separate list. Theme colors from
 * the activity-scoped CollectionColorViewModel reach the fragment and each row holder through
 * observers. Country data from CountryViewModel goes to a TranslationObserver.
 */
package app.translate.ui;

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
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltafen.all.languages.translator.free.voice.translation.R;

import app.anim.ScaleTouchAnimator;
import app.camera.callbacks.CompletionListener;
import app.camera.callbacks.MarkerListener;
import app.helper.AppUtils;
import app.helpers.KeyboardHelper;
import app.model.Country;
import app.task.BitmapLoadTask;
import app.viewmodel2.CollectionColorViewModel;
import app.viewmodel2.CountryViewModel;

import java.util.ArrayList;
import java.util.List;

public class CountryListFragment extends BaseFragment implements MarkerListener {
    /**
     * Inflated only on the first onCreateView and reused afterwards, so the view hierarchy and its
     * state survive when the fragment's view is recreated.
     */
    public View rootView;
    public SearchView searchView;
    public EditText searchEditText;
    public CompletionListener listener;
    public CountryAdapter countryAdapter;
    public List<Country> allCountries;

    /**
     * Rows are matched by name, and their contents count as unchanged when area is equal. For
     * example, a new copy of the same country with a different capital but the same area is not
     * rebound.
     */
    public final DiffUtil.ItemCallback<Country> diffCallback = new DiffUtil.ItemCallback<Country>() {
        @Override
        public boolean areContentsTheSame(Country oldItem, Country newItem) {
            return oldItem.area.equals(newItem.area);
        }

        @Override
        public boolean areItemsTheSame(Country oldItem, Country newItem) {
            return oldItem.name.equals(newItem.name);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null)
            rootView = inflater.inflate(R.layout.fragment_country_info, container, false);
        // Observers are registered with the view lifecycle owner, so each recreated view gets
        // fresh observers and the old ones are removed.
        CollectionColorViewModel colorViewModel = new ViewModelProvider(getActivity()).get(CollectionColorViewModel.class);
        colorViewModel.collectionColor.observe(getViewLifecycleOwner(), new ColorObserver(this));
        CountryViewModel countryViewModel = new ViewModelProvider(getActivity()).get(CountryViewModel.class);
        countryViewModel.countries.observe(getViewLifecycleOwner(), new TranslationObserver(this));
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // The host activity must implement CompletionListener, or this cast throws
        // ClassCastException.
        listener = (CompletionListener) activity;
        // A shallow copy keeps filtering from touching the shared static list. A null or empty
        // source gives an empty list, and every search then shows nothing.
        if (AppUtils.countries != null && AppUtils.countries.size() > 0)
            allCountries = new ArrayList<>(AppUtils.countries);
        else
            allCountries = new ArrayList<>();

        searchView = rootView.findViewById(R.id.search);

        ScaleTouchAnimator buttonAnimator = ScaleTouchAnimator.attach(rootView.findViewById(R.id.btnReload));
        buttonAnimator.setScale(1, 10f);
        buttonAnimator.pressDuration = 20L;
        buttonAnimator.releaseDuration = 60L;
        buttonAnimator.releaseInterpolator = buttonAnimator.pressInterpolator = ScaleTouchAnimator.DEFAULT_INTERPOLATOR;
        buttonAnimator.setOnClickListener(new ReloadClickListener(this));

        // languageIndex is passed straight through as the tint color value.
        int tintColor = languageIndex;
        try {
            if (rootView != null)
                AppUtils.tintDrawable(rootView.findViewById(R.id.reloadBg).getBackground(),
                        tintColor);
        } catch (Exception e) {
            //Ignore Exception
        }

        // Besides tinting, this call stores searchEditText, which the scroll listener and the
        // keyboard handling depend on.
        tintSearchIcons(languageIndex);

        RecyclerView countryList = rootView.findViewById(R.id.listItems);
        countryList.setLayoutManager(new LinearLayoutManager(activity));
        countryAdapter = new CountryAdapter();
        countryList.setAdapter(countryAdapter);
        // Any scroll state change hides the keyboard, but only once the search text field has been
        // found.
        countryList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (searchEditText != null)
                    KeyboardHelper.getInstance(activity).hideKeyboard(activity, searchEditText);
            }
        });

        // ListAdapter ignores a submit of the list instance it already holds, so a new list is
        // passed rather than allCountries itself.
        countryAdapter.submitList(new ArrayList<>(allCountries));

        // Both submit and every keystroke run the filter. Returning false leaves the SearchView's
        // default handling in place.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                if (countryAdapter != null)
                    countryAdapter.getFilter().filter(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                if (countryAdapter != null)
                    countryAdapter.getFilter().filter(newText);
                return false;
            }
        });
    }

    @Override
    public FrameLayout getAdContainer() {
        return null;
    }

    /**
     * Looks up the SearchView's internal appcompat child views by id. Any of them can be missing,
     * so each one is null-checked before it is tinted.
     */
    public final void tintSearchIcons(int tintColor) {

        if (searchView != null) {

            ImageView searchClose = searchView.findViewById(R.id.search_close_btn);
            searchEditText = searchView.findViewById(R.id.search_src_text);
            ImageView searchIcon = searchView.findViewById(R.id.search_mag_icon);

            if (searchClose != null)
                AppUtils.tintImageView(searchClose, tintColor);

            if (searchIcon != null)
                AppUtils.tintImageView(searchIcon, tintColor);

            if (searchEditText != null) {
                AppUtils.tintCursor(searchEditText, tintColor);
                AppUtils.disableSelectionActions(searchEditText);
            }
        }
    }

    /**
     * The static form takes the fragment explicitly. Replace swaps out any detail already shown,
     * and without addToBackStack the back button does not pop it. Any failure, such as committing
     * after state is saved, is ignored.
     */
    public static void openCountryDetail(CountryListFragment countryInfoFragment, Country country) {

        try {
            KeyboardHelper.getInstance(countryInfoFragment.activity)
                    .hideKeyboard(countryInfoFragment.activity, countryInfoFragment.rootView.findViewById(R.id.search));

            FragmentManager manager = countryInfoFragment.getChildFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            Fragment countryDetailFragment = new CountryDetailFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("countryDetail", country);
            countryDetailFragment.setArguments(bundle);
            transaction.replace(R.id.countryDetail, countryDetailFragment);
            transaction.commit();
        } catch (Exception e) {
            //Ignore Exception
        }
    }

    public class CountryAdapter extends ListAdapter<Country, CountryAdapter.CountryViewHolder> implements Filterable {

        public final CountryListFragment fragment = CountryListFragment.this;
        /**
         * Created lazily by getFilter and reused for every later query.
         */
        public CountryFilter filter;

        public CountryAdapter() {
            super(diffCallback);
        }

        public class CountryViewHolder extends RecyclerView.ViewHolder {
            public final CountryAdapter adapter = CountryAdapter.this;

            public final AppCompatImageView iconView;
            public final AppCompatTextView nameView;
            public final LinearLayout rippleLayout;

            public CountryViewHolder(View view) {
                super(view);
                iconView = view.findViewById(R.id.icon);
                nameView = view.findViewById(R.id.name);
                rippleLayout = view.findViewById(R.id.ripple_layout);
                // Each holder adds its own observer to the shared color LiveData, and that
                // observer lives until the fragment's view is destroyed. The number of observers
                // therefore grows with the number of holders created.
                AppUtils.setRippleColor(rippleLayout, languageIndex);
                CollectionColorViewModel colorViewModel = new ViewModelProvider(CountryListFragment.this.getActivity()).get(CollectionColorViewModel.class);
                colorViewModel.collectionColor.observe(CountryListFragment.this.getViewLifecycleOwner(), new IntegerObserver(this));
                ScaleTouchAnimator buttonAnimator = ScaleTouchAnimator.attach(view.findViewById(R.id.layout_click));
                buttonAnimator.setScale(1, 10f);
                buttonAnimator.pressDuration = 20L;
                buttonAnimator.releaseDuration = 60L;
                buttonAnimator.releaseInterpolator = buttonAnimator.pressInterpolator = ScaleTouchAnimator.DEFAULT_INTERPOLATOR;
                buttonAnimator.setOnClickListener(new ItemClickListener(this));
            }
        }

        @Override
        public CountryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new CountryViewHolder(LayoutInflater.from(activity).inflate(R.layout.row_item_country, parent, false));
        }

        @Override
        public void onBindViewHolder(CountryViewHolder holder, int position) {

            // Reads from getCurrentList, the list last submitted by the filter or by
            // onViewCreated, so positions match what is displayed.
            Country country = getCurrentList().get(position);
            holder.nameView.setText(country.name);
            try {
                // Load the flag image into the icon
                AppCompatImageView iconView = holder.iconView;
                BitmapLoadTask imageRequest = new BitmapLoadTask();
                imageRequest.setCallback(bitmap -> {
                    // A recycled row may already show another country; its late flag is dropped.
                    if (country.flag.equals(iconView.getTag())) iconView.setImageBitmap(bitmap);
                });
                // The tag is set before execute so that the callback above compares against the
                // flag this row shows now.
                iconView.setTag(country.flag);
                imageRequest.execute(country.flag);
            } catch (Exception ignored) {
            }
        }

        @Override
        public Filter getFilter() {
            if (filter == null)
                filter = new CountryFilter();
            return filter;
        }

        public class CountryFilter extends Filter {

            @Override
            public FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                try {
                    if (constraint != null && constraint.length() > 0) {
                        List<Country> filterList = new ArrayList<>();

                        if (allCountries.size() > 0) {
                            int allSize = allCountries.size();
                            String filter = constraint.toString().toUpperCase();
                            for (int i = 0; i < allSize; i++) {
                                Country model = allCountries.get(i);
                                if (model.name.toUpperCase().contains(filter))
                                    filterList.add(model);
                            }

                            results.count = filterList.size();
                            results.values = filterList;
                        }
                    } else {
                        results.count = allCountries.size();
                        results.values = new ArrayList<>(allCountries);
                    }
                } catch (Exception ignored) {
                }
                return results;
            }

            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {
                try {
                    // Runs on the main thread. The unchecked cast relies on performFiltering
                    // always storing a List<Country> or null.
                    submitList((List<Country>) results.values);
                } catch (Exception ignored) {
                }
            }

        }
    }
}
