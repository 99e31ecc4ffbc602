/*
 * Single-method callback contract that hands one PremiumChildItem to the implementer through
 * onPremiumChildClick.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.interfaces.clicks;

import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.PremiumChildItem;

public interface OnPremiumChildClickListener {
    void onPremiumChildClick(PremiumChildItem item);
}
