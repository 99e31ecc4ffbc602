/*
 * Empty interface with no methods, so implementing it requires nothing.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.interfaces.dialogs;

public interface OnExitFeatureDialogClickListener {
}
