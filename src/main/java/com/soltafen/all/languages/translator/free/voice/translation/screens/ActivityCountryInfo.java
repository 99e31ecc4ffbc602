/*
 * Shows a searchable list of countries fetched as JSON from AppUtils.COUNTRIES_URL, and opens a
 * FragmentCountryDetail for the tapped row. onCreate builds the UI, shows a blocking progress
 * dialog and starts CountryFetchTask. That task downloads and parses the array in the background,
 * then fills both allCountries and visibleCountries, refreshes CountryAdapter and dismisses the
 * dialog. The adapter always renders visibleCountries, and CountryFilter swaps that list for a
 * name-filtered subset of allCountries. Unless AppSettings reports the app as ad-free, a persisted
 * click counter shows an interstitial on row taps, and back presses also go through the
 * interstitial path.
 */
package com.soltafen.all.languages.translator.free.voice.translation.screens;

import a.b.k.l;
import a.l.a.i;
import a.l.a.j;
import a.l.a.q;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.graphics.PorterDuff;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.e.b.a.a.f_2;
import com.soltafen.all.languages.translator.free.voice.translation.utils.AppUtils;
import com.soltafen.all.languages.translator.free.voice.translation.helpers.AdManager;
import com.soltafen.all.languages.translator.free.voice.translation.helpers.AppSettings;
import com.soltafen.all.languages.translator.free.voice.translation.helpers.Country;
import com.soltafen.all.languages.translator.free.voice.translation.helpers.PopulationFormatter;
import com.soltafen.all.languages.translator.free.voice.translation.helpers.TlsSocketFactory;

import com.soltafen.all.languages.translator.free.voice.translation.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * The fetch is started at the end of onCreate, after the lists and adapter exist, because
 * onPostExecute writes into both lists and refreshes the adapter directly.
 */
public class ActivityCountryInfo extends l {

    /**
     * Created once in onCreate; the filter and the fetch task both reach it through this field to
     * push data-change notifications.
     */
    public CountryAdapter adapter;
    /**
     * Shown at the start of onCreate and dismissed only through hideProgressDialog once the fetch
     * finishes, so the screen stays blocked while data loads.
     */
    public ProgressDialog progressDialog;
    /**
     * Full unfiltered result of the fetch; the filter reads from it but never writes to it.
     */
    public List<Country> allCountries;
    /**
     * The list the adapter counts and binds, and the list showCountryDetail indexes into. It may
     * hold the same object as allCountries after an empty query.
     */
    public List<Country> visibleCountries;

    public AppSettings settings;
    /**
     * Counts row taps toward the next interstitial and is saved through AppSettings after every
     * change, so the count carries across visits to this screen.
     */
    public int clickCounter=1;

    public FrameLayout adContainer;
    /**
     * Stays null when the app is ad-free, which is why the lifecycle methods check it before use.
     */
    public f_2 adView;

    /**
     * The order matters here: the dialog appears first, then the theming, ads, list and search are
     * wired, and only then does the background fetch begin.
     */
    @SuppressWarnings("ConstantConditions")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_country_info);

        // It is not cancelable, so the user cannot dismiss it; it closes only when onPostExecute
        // calls hideProgressDialog.
        progressDialog=new ProgressDialog(ActivityCountryInfo.this);
        progressDialog.setTitle("Fetching Data");
        progressDialog.setMessage("Please wait...");
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);
        progressDialog.show();



        settings= AppSettings.getInstance();
        // Resumes the saved tap count instead of starting from the field's initial 1.
        clickCounter=settings.getClickCount();

        // Colours the toolbar, status bar and dialog spinner with the theme colour. Any exception
        // here is swallowed, so a failure leaves the default look but still lets the screen load.
        try {
            Toolbar toolbar = findViewById(R.id.toolbar);
            int theme_color= settings.getThemeColor();
            toolbar.setBackgroundColor(theme_color);
            AppUtils.tintDrawable(toolbar.getBackground(),theme_color);
            AppUtils.setStatusBarColor(this,theme_color);
            a(toolbar);
            ProgressBar progressBar=new ProgressBar(this, null, android.R.attr.progressBarStyle);
            // Borrows a themed indeterminate drawable from a throwaway ProgressBar so the dialog's
            // spinner matches the toolbar colour.
            progressBar.getIndeterminateDrawable().setColorFilter(theme_color, PorterDuff.Mode.MULTIPLY);
            progressDialog.setIndeterminateDrawable(progressBar.getIndeterminateDrawable());
        }
        catch (Exception e)
        {
        }

        // The ad-free check decides between hiding this container and filling it with a banner
        // built from the banner_ad_unit_id string.
        adContainer = findViewById(R.id.llAdView);
        //load admob banner
        if(settings.isAdFree())
        {
            adContainer.setVisibility(View.GONE);
        }
        else
        {
            adView = new f_2(this);
            adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
            // The listener's one-int callback collapses the container, so the slot takes no space
            // when that callback fires.
            b.e.b.a.a.b_2 adListener=new b.e.b.a.a.b_2()
            {
                @Override
                public void a(int i) {
                    adContainer.setVisibility(View.GONE);
                }
            };
            adView.setAdListener(adListener);
            adContainer.addView(adView);
            adView.setAdSize(AppUtils.getAdSize(this));
            b.e.b.a.a.d_2.a_2 adBuilder = new b.e.b.a.a.d_2.a_2();
            b.e.b.a.a.d_2 adRequest = adBuilder.a();
            adView.a(adRequest);
        }

        // Both lists start empty, so the adapter reports zero items until onPostExecute fills
        // them.
        allCountries = new ArrayList<>();
        visibleCountries = new ArrayList<>();
        SearchView searchView = findViewById(R.id.search);
        RecyclerView listView = findViewById(R.id.listItems);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(LinearLayoutManager.VERTICAL, false);
        listView.setLayoutManager(mLayoutManager);
        adapter = new CountryAdapter();
        listView.setAdapter(adapter);

        // Both text callbacks feed the same filter, so the list narrows on each keystroke as well
        // as on submit. Returning false leaves the SearchView's own handling in place.
        searchView.setOnQueryTextListener(new SearchView.m()
        {
            @Override
            public boolean a(String query) {
                // The null check guards against a callback arriving before the adapter is
                // assigned.
                CountryAdapter adapder = ActivityCountryInfo.this.adapter;
                if (adapder != null) {
                    adapder.getFilter().filter(query);
                }
                return false;
            }

            @Override
            public boolean b(String newText) {
                CountryAdapter adapder = ActivityCountryInfo.this.adapter;
                if (adapder != null) {
                    adapder.getFilter().filter(newText);
                }
                return false;
            }
        });

        // A failure to set the window's soft input mode is ignored.
        try {
            getWindow().setSoftInputMode(32);
        }
        catch (Exception e) {}


        // Only the first URL passed to execute is read by doInBackground.
        new CountryFetchTask(this).execute(AppUtils.COUNTRIES_URL);
    }

    /**
     * Like onResume and onDestroy, this only forwards to adView when a banner was created.
     */
    public void onPause() {
        super.onPause();
        if (adView != null) {
            adView.b();
        }
    }

    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.c();
        }
    }

    /**
     * The banner is handled before super.onDestroy runs.
     */
    public void onDestroy() {
        if (adView != null) {
            adView.a();
        }
        super.onDestroy();
    }



    /**
     * Safe to call more than once: it dismisses only a dialog that is still showing, and it
     * swallows any exception raised while dismissing.
     */
    public final void hideProgressDialog() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Renders visibleCountries, not allCountries. Filtering therefore only has to replace that
     * list and notify, and row positions always refer to the filtered view.
     */
    public class CountryAdapter extends RecyclerView.f_2 implements Filterable {

        public CountryFilter countryFilter;

        /**
         * Uses the row position itself as the item id.
         */
        public long a(int i) {
            return (long) i;
        }

        /**
         * Reports zero when visibleCountries is null, which happens after a non-empty query runs
         * before any country has loaded.
         */
        public int a() {
            return ActivityCountryInfo.this.visibleCountries == null ? 0 : ActivityCountryInfo.this.visibleCountries.size();
        }

        /**
         * Each row is inflated from layout_country_item without attaching it to the parent, and is
         * wrapped in a CountryViewHolder.
         */
        public RecyclerView.c0 b(ViewGroup parent, int viewType) {
            return new CountryViewHolder(LayoutInflater.from(ActivityCountryInfo.this).inflate(R.layout.layout_country_item, parent, false));
        }

        public void b(RecyclerView.c0 holder, final int position) {
            CountryViewHolder countryViewHolder = (CountryViewHolder) holder;
            // Reads from the same list the count came from, so position stays in range as long as
            // both use visibleCountries.
            Country country = ActivityCountryInfo.this.visibleCountries.get(position);
            // The country's flag value is handed to a request built on the row's ImageView, and
            // the row text is set to the country name.
            b.f.a.d_2 requestCreator =  b.f.a.d_2.a(countryViewHolder.flagIcon);
            requestCreator.a(country.flag);
            requestCreator.a(false);
            requestCreator.a();
            countryViewHolder.nameText.setText(country.name);
        }

        /**
         * Created lazily and reused, so every query runs through a single CountryFilter instance.
         */
        public Filter getFilter() {
            if (countryFilter == null) {
                countryFilter = new CountryFilter();
            }
            return countryFilter;
        }

        /**
         * Looks up the icon and name views once per row and attaches the click handling that
         * drives the ad counter.
         */
        public class CountryViewHolder extends RecyclerView.c0 {
            public ImageView flagIcon;
            public TextView nameText;

            public CountryViewHolder(View itemView) {
                super(itemView);
                flagIcon = itemView.findViewById(R.id.icon);
                nameText = itemView.findViewById(R.id.name);


                // The whole handler sits inside a catch-all, so any failure on a tap is silently
                // dropped and no detail opens.
                itemView.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        try {
                            if(settings.isAdFree())
                            {
                                // Ad-free users go straight to the detail and never advance or
                                // save the counter.
                                showCountryDetail(ActivityCountryInfo.this, c());
                            }
                            else {
                                // every fifth click shows an interstitial before the detail
                                if (clickCounter == 5) {
                                    // Reset to 1 and saved before the ad is attempted, so a failed
                                    // or missing ad still restarts the five-tap cycle.
                                    clickCounter = 1;
                                    settings.setClickCount(clickCounter);
                                    try {
                                        // If no interstitial is returned, or its check fails, the
                                        // detail opens immediately instead.
                                        b.e.b.a.a.i interstitialAd= AdManager.getInstance().getInterstitialAd(ActivityCountryInfo.this);
                                        if (interstitialAd != null && interstitialAd.a())
                                        {
                                            interstitialAd.a_5.d();
                                            // The detail for this row opens only when this
                                            // no-argument callback runs, after a fresh
                                            // interstitial is requested for next time.
                                            b.e.b.a.a.b_2 adListener=new b.e.b.a.a.b_2()
                                            {
                                                @Override
                                                public void a() {
                                                    AdManager.getInstance().reloadInterstitialAd(ActivityCountryInfo.this);
                                                    showCountryDetail(ActivityCountryInfo.this, CountryViewHolder.this.c());
                                                }
                                            };
                                            interstitialAd.a(adListener);
                                        }
                                        else
                                            showCountryDetail(ActivityCountryInfo.this, c());
                                    }
                                    catch (Exception e){
                                        // Any exception in the ad path still opens the tapped
                                        // country's detail.
                                        showCountryDetail(ActivityCountryInfo.this, c());
                                    }
                                }
                                else
                                {
                                    // Counter values 1 through 4 just advance. For example, a
                                    // saved 4 becomes 5 on this tap, and the next tap then takes
                                    // the interstitial branch.
                                    clickCounter++;
                                    settings.setClickCount(clickCounter);
                                    showCountryDetail(ActivityCountryInfo.this, c());
                                }
                            }
                        } catch (Exception e) {
                        }
                    }
                });
            }
        }

        /**
         * Matching runs in performFiltering, and publishResults hands the result to the adapter.
         */
        public class CountryFilter extends Filter {
            CountryFilter() {
            }

            public FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                try {
                    // Any non-empty text filters. Null or empty text restores the full list.
                    if (constraint != null && constraint.length() > 0) {
                        List<Country> filteredCountries = new ArrayList();
                        // With no countries loaded yet, values and count are never set, so
                        // publishResults assigns null to visibleCountries.
                        if (ActivityCountryInfo.this.allCountries.size() > 0) {
                            int size = ActivityCountryInfo.this.allCountries.size();
                            // Both sides are upper-cased, so matching ignores case. For example,
                            // "ind" becomes "IND" and matches "India" and "Indonesia" anywhere in
                            // the name.
                            String searchStr = constraint.toString().toUpperCase();
                            for (int i = 0; i < size; i++) {
                                Country country = (Country) ActivityCountryInfo.this.allCountries.get(i);
                                if (country.name.toUpperCase().contains(searchStr)) {
                                    filteredCountries.add(country);
                                }
                            }
                            filterResults.count = filteredCountries.size();
                            filterResults.values = filteredCountries;
                        }
                    } else {
                        // Hands back the allCountries object itself rather than a copy, so both
                        // fields then point to the same list.
                        filterResults.values = ActivityCountryInfo.this.allCountries;
                        filterResults.count = ActivityCountryInfo.this.allCountries.size();
                    }
                } catch (Exception e) {
                }
                return filterResults;
            }

            public void publishResults(CharSequence constraint, FilterResults results) {
                try {
                    // Replaces the displayed list outright and then triggers the same adapter
                    // notification that onPostExecute uses.
                    ActivityCountryInfo.this.visibleCountries = (List) results.values;
                    // notify the adapter that the data changed
                    adapter.b_4.a();
                } catch (Exception e) {
                }
            }
        }
    }


    /**
     * Downloads the country JSON off the main thread, parses it into Country objects, and returns
     * them as an Object to onPostExecute.
     */
    @SuppressLint("StaticFieldLeak")
    public class CountryFetchTask extends AsyncTask<String, Void, Object> {
        /**
         * Lets doInBackground skip parsing once the activity has been collected.
         */
        public WeakReference<ActivityCountryInfo> activityRef;

        public CountryFetchTask(ActivityCountryInfo activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        /**
         * Always returns a list, never null. Network failures, non-200 replies, empty bodies or a
         * non-array JSON value all produce an empty list.
         */
        public Object doInBackground(String... urls) {
            Object result = null;

            // This local list shadows the activity field of the same name; it is what gets
            // returned.
            List<Country> allCountries = new ArrayList();
            String url = urls[0];
            // Android M and later fetch through the library client. Older versions use
            // HttpURLConnection after installing TlsSocketFactory as the default HTTPS socket
            // factory.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                try {
                    final e.a.a.i0.g response = (e.a.a.i0.g) (new e.a.a.g0.g.g()).a(new e.a.a.c0.j.b_2(url));
                    final String jsonString = b.e.b.a.d.q.d_2.b(response.e);
                    // The body is parsed only when non-empty. nextValue yields whatever top-level
                    // JSON value the text holds.
                    if (jsonString != null && !jsonString.isEmpty()) {
                        result = new JSONTokener(jsonString)
                                .nextValue();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // The connection and reader are declared outside the try so the finally block can
                // release them.
                HttpURLConnection connection = null;
                BufferedReader reader = null;
                try {
                    try {
                        // This changes the process-wide default for every later
                        // HttpsURLConnection, and a failure here is ignored.
                        HttpsURLConnection.setDefaultSSLSocketFactory(new TlsSocketFactory());
                    } catch (Exception e) {
                    }
                    URL obj = new URL(url);
                    // Only a 200 status leads to a read. Any other code leaves result null.
                    connection = (HttpURLConnection) obj.openConnection();
                    // optional default is GET
                    if (connection.getResponseCode() == 200) {
                        // open a stream which can read the page
                        reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                        StringBuilder buffer = new StringBuilder();
                        String line;
                        while ((line = reader.readLine()) != null) {
                            buffer.append(line);
                        }

                        // Lines are joined without separators and trimmed, so a body made only of
                        // whitespace counts as empty.
                        String JsonResults = buffer.toString().trim();

                        if (!JsonResults.isEmpty()) {
                            result = new JSONTokener(JsonResults)
                                    .nextValue();
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                } finally {
                    // The disconnect and close run whether or not the read succeeded. An
                    // unexpected failure during cleanup also discards any parsed result.
                    try {
                        if (connection != null) {
                            connection.disconnect();
                        }
                        try {
                            if (reader != null) {
                                reader.close();
                            }
                        } catch (IOException ex) {
                            ex.printStackTrace();
                        }
                    } catch (Exception ex) {
                        result = null;
                        ex.printStackTrace();
                    }
                }
            }

            // Parsing is skipped when the activity is gone or nothing was fetched, which leaves
            // the returned list empty.
            if (activityRef != null && activityRef.get() != null && result != null) {
                try {
                    // Only a top-level JSON array is parsed; a JSON object reply produces no
                    // countries.
                    if (result instanceof JSONArray) {
                        JSONArray countriesArray = (JSONArray) result;
                        for (int i = 0; i < countriesArray.length(); i++) {
                            StringBuilder callingCodes = new StringBuilder();
                            StringBuilder languages = new StringBuilder();
                            StringBuilder borders = new StringBuilder();
                            StringBuilder timezones = new StringBuilder();
                            StringBuilder latlng = new StringBuilder();
                            StringBuilder currencies = new StringBuilder();
                            JSONObject countryObject;
                            // Null array entries are skipped, so the country count can be smaller
                            // than the array length.
                            if (countriesArray.isNull(i)) {
                                countryObject = null;
                            } else {
                                countryObject = countriesArray.getJSONObject(i);
                            }
                            if (countryObject != null) {
                                // each list is joined into one comma separated text
                                JSONArray callingCodesArray;
                                // isNull is also true for a missing key, so a field that is absent
                                // or JSON null simply leaves its builder empty.
                                if (countryObject.isNull("callingCodes")) {
                                    callingCodesArray = null;
                                } else {
                                    callingCodesArray = countryObject.getJSONArray("callingCodes");
                                }
                                if (callingCodesArray != null && callingCodesArray.length() > 0) {
                                    for (int k = 0; k < callingCodesArray.length(); k++) {
                                        // A separator goes in only once the builder already has
                                        // text. For example, calling codes ["1", "242"] become "1,
                                        // 242".
                                        if (!callingCodes.toString().equals("")) {
                                            callingCodes.append(", ");
                                        }
                                        callingCodes.append(callingCodesArray.get(k));
                                    }
                                }
                                JSONArray languagesArray;
                                if (countryObject.isNull("languages")) {
                                    languagesArray = null;
                                } else {
                                    languagesArray = countryObject.getJSONArray("languages");
                                }
                                if (languagesArray != null && languagesArray.length() > 0) {
                                    for (int k = 0; k < languagesArray.length(); k++) {
                                        JSONObject languageObject;
                                        if (languagesArray.isNull(k)) {
                                            languageObject = null;
                                        } else {
                                            languageObject = languagesArray.getJSONObject(k);
                                        }
                                        if (languageObject != null) {
                                            if (!languages.toString().equals("")) {
                                                languages.append(", ");
                                            }
                                            // Only each language's name is kept. A language object
                                            // without a name throws, which ends parsing for all
                                            // remaining countries.
                                            languages.append(languageObject.getString("name"));
                                        }
                                    }
                                }
                                JSONArray bordersArray;
                                if (countryObject.isNull("borders")) {
                                    bordersArray = null;
                                } else {
                                    bordersArray = countryObject.getJSONArray("borders");
                                }
                                if (bordersArray != null && bordersArray.length() > 0) {
                                    for (int k = 0; k < bordersArray.length(); k++) {
                                        if (!borders.toString().equals("")) {
                                            borders.append(", ");
                                        }
                                        borders.append(bordersArray.get(k));
                                    }
                                }
                                JSONArray timezonesArray;
                                if (countryObject.isNull("timezones")) {
                                    timezonesArray = null;
                                } else {
                                    timezonesArray = countryObject.getJSONArray("timezones");
                                }
                                if (timezonesArray != null && timezonesArray.length() > 0) {
                                    for (int k = 0; k < timezonesArray.length(); k++) {
                                        if (!timezones.toString().equals("")) {
                                            timezones.append(", ");
                                        }
                                        timezones.append(timezonesArray.get(k));
                                    }
                                }
                                JSONArray latlngArray;
                                if (countryObject.isNull("latlng")) {
                                    latlngArray = null;
                                } else {
                                    latlngArray = countryObject.getJSONArray("latlng");
                                }
                                if (latlngArray != null && latlngArray.length() > 0) {
                                    for (int k = 0; k < latlngArray.length(); k++) {
                                        if (!latlng.toString().equals("")) {
                                            latlng.append(", ");
                                        }
                                        latlng.append(latlngArray.get(k));
                                    }
                                }
                                JSONArray currenciesArray;
                                if (countryObject.isNull("currencies")) {
                                    currenciesArray = null;
                                } else {
                                    currenciesArray = countryObject.getJSONArray("currencies");
                                }
                                if (currenciesArray != null && currenciesArray.length() > 0) {
                                    for (int k = 0; k < currenciesArray.length(); k++) {
                                        JSONObject currencyObject;
                                        if (currenciesArray.isNull(k)) {
                                            currencyObject = null;
                                        } else {
                                            currencyObject = currenciesArray.getJSONObject(k);
                                        }
                                        if (currencyObject != null) {
                                            if (!currencies.toString().equals("")) {
                                                currencies.append(", ");
                                            }
                                            // Only each currency's symbol is kept, and the same
                                            // throw-on-missing rule applies.
                                            currencies.append(currencyObject.getString("symbol"));
                                        }
                                    }
                                }
                                // Scalar fields that are missing or null become "". Population is
                                // read as a long and passed through PopulationFormatter.format
                                // before storage.
                                Country country = new Country(countryObject.isNull("name") ? "" : countryObject.getString("name"),
                                        countryObject.isNull("area") ? "" : countryObject.getString("area"),
                                        countryObject.isNull("alpha2Code") ? "" : countryObject.getString("alpha2Code"),
                                        callingCodes.toString(),
                                        countryObject.isNull("capital") ? "" : countryObject.getString("capital"),
                                        countryObject.isNull("flag") ? "" : countryObject.getString("flag"), languages.toString(),
                                        currencies.toString(), borders.toString(), timezones.toString(),
                                        countryObject.isNull("region") ? "" : countryObject.getString("region"),
                                        countryObject.isNull("population") ? ""
                                                : PopulationFormatter.format(countryObject.getLong("population")),
                                        latlng.toString(),
                                        countryObject.isNull("subregion") ? "" : countryObject.getString("subregion"));
                                // Because the outer try wraps the whole loop, one bad element
                                // stops parsing but keeps every country added before it.
                                allCountries.add(country);
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }
            return allCountries;
        }

        /**
         * The result is added to both lists, so the full list and the displayed list start out
         * equal.
         */
        @SuppressWarnings("unchecked")
        public void onPostExecute(Object countries) {
            super.onPostExecute(countries);
            try {
                // If the activity is missing or finishing, nothing is touched, including the
                // dialog.
                if (this.activityRef == null || this.activityRef.get() == null || this.activityRef.get().isFinishing()) {
                    // the activity is gone, nothing to show
                }
                else {
                    try {
                        // A non-empty list hides the empty-state message. An empty or null result
                        // shows it instead.
                        if (countries!=null && ((List<Country>) countries).size()>0) {
                            ActivityCountryInfo.this.findViewById(R.id.tvMessage).setVisibility(View.GONE);
                            // The cast is safe because doInBackground always returns a List of
                            // Country.
                            ActivityCountryInfo.this.allCountries.addAll((List<Country>) countries);
                            ActivityCountryInfo.this.visibleCountries.addAll((List<Country>) countries);
                        }
                        else {
                            ActivityCountryInfo.this.findViewById(R.id.tvMessage).setVisibility(View.VISIBLE);
                        }
                        // The adapter is notified in both branches, and the dialog is dismissed on
                        // success and on every caught failure.
                        adapter.b_4.a();
                        hideProgressDialog();
                    } catch (Exception e) {
                        hideProgressDialog();
                    }
                }
            } catch (Exception e3) {
                hideProgressDialog();
            }
        }
    }


    /**
     * Static, but it needs the live activity to reach its views, fragment manager and
     * visibleCountries.
     */
    public static void showCountryDetail(ActivityCountryInfo countryInfo, int position) {
        View view = countryInfo.findViewById(R.id.search);
        try {
            // Hides the soft keyboard opened by the search box; any failure here is ignored and
            // the detail still opens.
            InputMethodManager inputMethodManager = (InputMethodManager) countryInfo.getSystemService(INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        } catch (Exception e) {
        }
        q transaction = countryInfo.o().a();
        // The position indexes visibleCountries, so a tap on a filtered list opens the tapped
        // country and not the one at that index in allCountries.
        Country country = (Country) countryInfo.visibleCountries.get(position);
        FragmentCountryDetail fragmentCountryInfo = new FragmentCountryDetail();
        Bundle bundle = new Bundle();
        // FragmentCountryDetail receives the country as a Parcelable under the key
        // "countryDetail".
        bundle.putParcelable("countryDetail", country);
        fragmentCountryInfo.k(bundle);
        // The fragment is placed in the countryDetail container.
        transaction.a((int) R.id.countryDetail, (Fragment) fragmentCountryInfo,null,2);
        transaction.b();
    }

    /**
     * A back press first closes an open country detail. Only when none is showing does it leave
     * the screen, through the interstitial path unless the app is ad-free.
     */
    public void onBackPressed() {
        try {
            Fragment fragment = o().a(R.id.countryDetail);

            // The type check stops an empty container or any other fragment from consuming the
            // back press.
            if (fragment instanceof FragmentCountryDetail) {
                i supportFragmentManager = o();
                q transaction = supportFragmentManager.a();
                transaction.a(fragment);
                transaction.b();
                j impl = (j) supportFragmentManager;
                // pop the back stack
                impl.a(impl.new i(null, -1, 0), false);
            } else {
                // Ad-free users get the default back behaviour with no interstitial.
                if(settings.isAdFree())
                {
                    super.onBackPressed();
                }
                else {
                    try {
                        b.e.b.a.a.i interstitialAd = AdManager.getInstance().getInterstitialAd(ActivityCountryInfo.this);
                        // When no interstitial is available, or anything fails, the default back
                        // behaviour runs instead.
                        if (interstitialAd != null && interstitialAd.a()) {
                            interstitialAd.a_5.d();
                            b.e.b.a.a.b_2 adListener = new b.e.b.a.a.b_2() {
                                @Override
                                public void a() {
                                    // The activity finishes only when this callback runs, after a
                                    // fresh interstitial is requested for next time.
                                    AdManager.getInstance().reloadInterstitialAd(ActivityCountryInfo.this);
                                    ActivityCountryInfo.this.finish();
                                }
                            };
                            interstitialAd.a(adListener);
                        } else
                            super.onBackPressed();
                    } catch (Exception e) {
                        super.onBackPressed();
                    }
                }
            }
        } catch (Exception e) {
            // The outer catch falls back to default back handling, so an error never traps the
            // user on this screen.
            super.onBackPressed();
        }
    }
}
