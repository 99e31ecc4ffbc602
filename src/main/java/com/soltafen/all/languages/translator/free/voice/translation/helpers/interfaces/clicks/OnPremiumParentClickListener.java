/*
 * Single callback that passes the tapped PremiumBridgeCPItem to the handler for a parent entry.
 */
package com.soltafen.all.languages.translator.free.voice.translation.helpers.interfaces.clicks;

import com.soltafen.all.languages.translator.free.voice.translation.helpers.models.PremiumBridgeCPItem;

public interface OnPremiumParentClickListener {
    void onPremiumParentClick(PremiumBridgeCPItem premiumBridgeCPItem);
}
