/*
 * Marker interface declaring no methods, so implementing it obliges nothing.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.interfaces.clicks;

public interface OnPremiumClickListener {
}
