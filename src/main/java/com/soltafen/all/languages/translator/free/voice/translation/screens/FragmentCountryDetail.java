/*
 * Fills a country detail screen from a Country passed in the fragment arguments under
 * "countryDetail". onCreateView only inflates the layout. onViewCreated then tints the header
 * background with the theme color and writes each text field, hiding the whole row when its value
 * is an empty string. It also loads the flag into the icon and splits the coordinate string into
 * latitude and longitude. Without arguments or a country, the layout stays as inflated apart from
 * the tint.
 */
package com.soltafen.all.languages.translator.free.voice.translation.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.translator.all.languages.free.voice.translation.core.model.AppSettings;
import app.translator.all.languages.free.voice.translation.core.model.Country;
import app.translator.all.languages.free.voice.translation.core.utils.AppUtils;
import b.f.a.d_2;

import com.soltafen.all.languages.translator.free.voice.translation.R;

public class FragmentCountryDetail extends Fragment {
    public AppSettings preferences;

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        preferences = AppSettings.getInstance();

        // Giving the view a listener makes it clickable, so taps on it are consumed here and go no
        // further.
        rootView.findViewById(R.id.country).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        // A missing view or background is ignored, and the default color stays.
        try {
            AppUtils.setDrawableColor(rootView.findViewById(R.id.ivBgImage).getBackground(), preferences.getThemeColor());
        } catch (Exception unused) {
        }

        Bundle args = getArguments();

        if (args != null) {
            Country country = args.getParcelable("countryDetail");

            // Each text field is compared with "" directly, so every field must be non-null. An
            // empty value hides the label-and-value row rather than showing a blank.
            if (country != null) {
                ((TextView) rootView.findViewById(R.id.code)).setText(country.code);
                ((TextView) rootView.findViewById(R.id.name)).setText(country.name);

                if (country.timeZone.equals("")) {
                    rootView.findViewById(R.id.layout_time_zone).setVisibility(View.GONE);
                } else {
                    ((TextView) rootView.findViewById(R.id.timeZone)).setText(country.timeZone);
                }

                if (country.area.equals("")) {
                    rootView.findViewById(R.id.layout_area).setVisibility(View.GONE);
                } else {
                    ((TextView) rootView.findViewById(R.id.area)).setText(country.area);
                }

                if (country.population.equals("")) {
                    rootView.findViewById(R.id.layout_population).setVisibility(View.GONE);
                } else {
                    ((TextView) rootView.findViewById(R.id.population)).setText(country.population);
                }

                if (country.region.equals("")) {
                    rootView.findViewById(R.id.layout_region).setVisibility(View.GONE);
                } else {
                    ((TextView) rootView.findViewById(R.id.region)).setText(country.region);
                }

                if (country.subRegion.equals("")) {
                    rootView.findViewById(R.id.layout_sub_region).setVisibility(View.GONE);
                } else {
                    ((TextView) rootView.findViewById(R.id.subRegion)).setText(country.subRegion);
                }

                if (country.borders.equals("")) {
                    rootView.findViewById(R.id.layout_boarder).setVisibility(View.GONE);
                } else {
                    ((TextView) rootView.findViewById(R.id.borders)).setText(country.borders);
                }

                if (country.languages.equals("")) {
                    rootView.findViewById(R.id.layout_languages).setVisibility(View.GONE);
                } else {
                    ((TextView) rootView.findViewById(R.id.languages)).setText(country.languages);
                }

                if (country.capital.equals("")) {
                    rootView.findViewById(R.id.layout_capital).setVisibility(View.GONE);
                } else {
                    ((TextView) rootView.findViewById(R.id.capital)).setText(country.capital);
                }

                if (country.currency.equals("")) {
                    rootView.findViewById(R.id.layout_currency).setVisibility(View.GONE);
                } else {
                    ((TextView) rootView.findViewById(R.id.currency)).setText(country.currency);
                }

                if (country.callingCode.equals("")) {
                    rootView.findViewById(R.id.layout_calling_code).setVisibility(View.GONE);
                } else {
                    ((TextView) rootView.findViewById(R.id.callingCode)).setText(country.callingCode);
                }

                ImageView flagView = rootView.findViewById(R.id.icon);
                d_2 UrlImageView = new d_2<>(flagView.getContext(), flagView);
                UrlImageView.a(country.flag);
                UrlImageView.l_2 = false;
                UrlImageView.a();

                try {
                    // Coordinates are stored as "latitude, longitude"
                    if (country.latLng.equals("") || !country.latLng.contains(", ")) {
                        // 8 is View.GONE. Both coordinate rows are hidden together when the value
                        // is empty or has no separator.
                        rootView.findViewById(R.id.layout_latitude).setVisibility(8);
                        rootView.findViewById(R.id.layout_longitude).setVisibility(8);
                    } else {
                        // For "52.5, 13.4" this yields ["52.5", "13.4"]. A value like "52.5, "
                        // splits into a single element, so the longitude lookup throws after
                        // latitude is set, and the catch leaves the longitude row as inflated.
                        String[] latLng = country.latLng.split(", ");

                        ((TextView) rootView.findViewById(R.id.latitude)).setText(latLng[0]);
                        ((TextView) rootView.findViewById(R.id.longitude)).setText(latLng[1]);
                    }
                } catch (Exception unused2) {
                }
            }
        }
    }

    /**
     * Only inflates the layout. All data binding waits for onViewCreated, which receives this
     * view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_country_detail, container, false);
    }
}
