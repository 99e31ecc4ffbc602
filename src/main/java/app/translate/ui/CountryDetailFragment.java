/*
 * Shows the details of one country passed in the fragment arguments under "countryDetail". Each
 * text row is filled from the country, and a row is hidden when its value is empty (or, for
 * population, zero). The flag is loaded in the background and latitude and longitude are split out
 * of one string. The background is first tinted with the theme color saved in preferences. The
 * color stream of the activity-scoped CollectionColorViewModel goes to a BackgroundTintObserver
 * that is given this fragment.
 */
package app.translate.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.soltafen.all.languages.translator.free.voice.translation.R;

import app.helper.AppUtils;
import app.helpers.NumberToWords;
import app.helpers.TranslatePreferences;
import app.model.Country;
import app.task.BitmapLoadTask;
import app.viewmodel2.CollectionColorViewModel;

public class CountryDetailFragment extends Fragment {

    public NestedScrollView backgroundScroll;
    public static final int defaultRippleColor = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_country_detail, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        AppCompatActivity activity = (AppCompatActivity) getActivity();

        backgroundScroll = view.findViewById(R.id.ivBgImage);
        // The provider is scoped to the activity, so this view model instance is shared with other
        // fragments of the same activity. Observing with the view lifecycle owner stops delivery
        // once this fragment's view is destroyed.
        CollectionColorViewModel collectionColorViewModel = new ViewModelProvider(getActivity()).get(CollectionColorViewModel.class);
        collectionColorViewModel.collectionColor.observe(getViewLifecycleOwner(), new BackgroundTintObserver(this));

        // Setting any click listener makes the view clickable, so touches on it are consumed here
        // instead of reaching views behind this detail screen.
        view.findViewById(R.id.country).setOnClickListener(NoOpClickListener.INSTANCE);

        Country country;
        // The saved theme color is applied once here; later color changes arrive only through the
        // observer registered above.
        int tintColor = TranslatePreferences.getInstance(getActivity()).getThemeColor();
        // A missing background drawable or any other failure only skips the tint and does not stop
        // the rest of the setup.
        try {
            AppUtils.tintDrawable(backgroundScroll.getBackground(), tintColor);
        } catch (Exception e) {
            //Ignore Exception
        }

        Bundle arguments = getArguments();
        if (arguments != null) {
            // The key must match the one used by CountryListFragment.openCountryDetail; with no
            // arguments or no country, every row keeps its layout defaults.
            country = arguments.getParcelable("countryDetail");
            if (country != null) {

                ((AppCompatTextView) view.findViewById(R.id.code)).setText(country.code);
                ((AppCompatTextView) view.findViewById(R.id.name)).setText(country.name);
                // The string fields are compared with equals, so they are expected to be non-null;
                // only an empty string hides a row.
                if (country.timeZone.equals(""))
                    view.findViewById(R.id.layout_time_zone).setVisibility(View.GONE);
                else
                    ((AppCompatTextView) view.findViewById(R.id.timeZone)).setText(country.timeZone);

                if (country.area.equals(""))
                    view.findViewById(R.id.layout_area).setVisibility(View.GONE);
                else
                    ((AppCompatTextView) view.findViewById(R.id.area)).setText(country.area);

                try {
                    // A population of 0 hides the row. If the number-to-words conversion throws,
                    // the row stays visible with its layout text.
                    if (country.population == 0)
                        view.findViewById(R.id.layout_population).setVisibility(View.GONE);
                    else
                        ((AppCompatTextView) view.findViewById(R.id.population)).setText(
                                NumberToWords.convert(activity, country.population));
                } catch (Exception e) {
                }

                if (country.region.equals(""))
                    view.findViewById(R.id.layout_region).setVisibility(View.GONE);
                else
                    ((AppCompatTextView) view.findViewById(R.id.region)).setText(country.region);

                if (country.subRegion.equals(""))
                    view.findViewById(R.id.layout_sub_region).setVisibility(View.GONE);
                else
                    ((AppCompatTextView) view.findViewById(R.id.subRegion)).setText(country.subRegion);

                if (country.borders.equals(""))
                    view.findViewById(R.id.layout_boarder).setVisibility(View.GONE);
                else
                    ((AppCompatTextView) view.findViewById(R.id.borders)).setText(country.borders);

                if (country.languages.equals(""))
                    view.findViewById(R.id.layout_languages).setVisibility(View.GONE);
                else
                    ((AppCompatTextView) view.findViewById(R.id.languages)).setText(country.languages);

                if (country.capital.equals(""))
                    view.findViewById(R.id.layout_capital).setVisibility(View.GONE);
                else
                    ((AppCompatTextView) view.findViewById(R.id.capital)).setText(country.capital);

                if (country.currency.equals(""))
                    view.findViewById(R.id.layout_currency).setVisibility(View.GONE);
                else
                    ((AppCompatTextView) view.findViewById(R.id.currency)).setText(country.currency);

                if (country.callingCode.equals(""))
                    view.findViewById(R.id.layout_calling_code).setVisibility(View.GONE);
                else
                    ((AppCompatTextView) view.findViewById(R.id.callingCode)).setText(country.callingCode);

                try {
                    // Load the flag image into the icon
                    AppCompatImageView iconView = (AppCompatImageView) view.findViewById(R.id.icon);
                    // Unlike the list rows, this callback sets the bitmap without checking the
                    // tag, because this view shows a single country.
                    BitmapLoadTask imageRequest = new BitmapLoadTask();
                    imageRequest.setCallback(bitmap -> iconView.setImageBitmap(bitmap));
                    iconView.setTag(country.flag);
                    imageRequest.execute(country.flag);
                } catch (Exception ignored) {
                }

                try {
                    // A value such as "12.5, -70.0" splits into "12.5" and "-70.0". Any value
                    // without ", " hides both rows. For "12.5, " the trailing empty part is
                    // dropped by split, so index 1 throws; latitude is then set, longitude keeps
                    // its layout text, and the catch swallows the error.
                    if (country.latLng.equals("") || !country.latLng.contains(", ")) {
                        view.findViewById(R.id.layout_latitude).setVisibility(View.GONE);
                        view.findViewById(R.id.layout_longitude).setVisibility(View.GONE);
                    } else {
                        String[] latLangArray = country.latLng.split(", ");
                        ((AppCompatTextView) view.findViewById(R.id.latitude)).setText(latLangArray[0]);
                        ((AppCompatTextView) view.findViewById(R.id.longitude)).setText(latLangArray[1]);
                    }
                } catch (Exception e) {
                }

            }
        }
    }
}
