/*
 * Single callback that delivers the picked CurrencySelectItem once a currency entry is selected
 * from a list.
 */
package com.soltafen.all.languages.translator.free.voice.translation.helpers.interfaces.clicks;

import com.soltafen.all.languages.translator.free.voice.translation.helpers.models.CurrencySelectItem;

public interface OnCurrencySelectItemClickListener {
    void onCurrencySelected(CurrencySelectItem currencySelectItem);
}
