/*
 * Declares no methods, so any class may implement it without adding code.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.interfaces.dialogs;

public interface OnExitPremiumDialogClickListener {
}
