/*
 * Single callback that hands the chosen CountryInfoItem to the handler when a country entry is
 * tapped.
 */
package com.soltafen.all.languages.translator.free.voice.translation.helpers.interfaces.clicks;

import com.soltafen.all.languages.translator.free.voice.translation.helpers.models.CountryInfoItem;

public interface OnCountryItemClickListener {
    void onCountryClick(CountryInfoItem countryInfoItem);
}
