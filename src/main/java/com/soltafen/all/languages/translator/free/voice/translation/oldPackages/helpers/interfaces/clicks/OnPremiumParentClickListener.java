/*
 * Single-method callback contract delivering one PremiumBridgeCPItem to the implementer through
 * onPremiumParentClick.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.interfaces.clicks;

import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.PremiumBridgeCPItem;

public interface OnPremiumParentClickListener {
    void onPremiumParentClick(PremiumBridgeCPItem item);
}
