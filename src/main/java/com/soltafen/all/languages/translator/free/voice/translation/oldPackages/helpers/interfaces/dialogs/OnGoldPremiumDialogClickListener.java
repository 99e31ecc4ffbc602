/*
 * Callback contract with two outcomes: a selection that carries the chosen PremiumChildItem, or a
 * close that carries no data.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.interfaces.dialogs;

import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.PremiumChildItem;

public interface OnGoldPremiumDialogClickListener {
    void onGoldPremiumItemSelected(PremiumChildItem premiumChildItem);
    void onGoldPremiumClose();
}
