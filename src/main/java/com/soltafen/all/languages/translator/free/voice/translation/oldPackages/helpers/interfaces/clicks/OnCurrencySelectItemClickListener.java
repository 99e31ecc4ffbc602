/*
 * Single-method callback contract that delivers the selected CurrencySelectItem to the implementer
 * through onCurrencySelected.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.interfaces.clicks;

import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.CurrencySelectItem;

public interface OnCurrencySelectItemClickListener {
    void onCurrencySelected(CurrencySelectItem item);
}
