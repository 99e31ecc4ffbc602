package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.interfaces.dialogs;

/**
 * Declares nothing, so implementing it places no requirements on the class.
 */
public interface OnGoldPremiumDialogClickListener {
}
