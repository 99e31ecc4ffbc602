/*
 * Single-method callback contract through which a caller hands one CountryInfoItem to the
 * implementer.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.interfaces.clicks;

import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.CountryInfoItem;

public interface OnCountryItemClickListener {
    void onCountryClick(CountryInfoItem item);
}
