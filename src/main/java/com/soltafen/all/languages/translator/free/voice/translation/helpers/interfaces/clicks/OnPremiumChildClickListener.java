/*
 * Single callback that passes the tapped PremiumChildItem to its handler.
 */
package com.soltafen.all.languages.translator.free.voice.translation.helpers.interfaces.clicks;

import com.soltafen.all.languages.translator.free.voice.translation.helpers.models.PremiumChildItem;

public interface OnPremiumChildClickListener {
    void onPremiumChildClick(PremiumChildItem premiumChildItem);
}
