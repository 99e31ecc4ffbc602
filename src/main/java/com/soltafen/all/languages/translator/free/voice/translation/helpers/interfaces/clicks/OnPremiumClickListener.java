/*
 * Declares no methods, so implementing it adds no callback obligations.
 */
package com.soltafen.all.languages.translator.free.voice.translation.helpers.interfaces.clicks;

public interface OnPremiumClickListener {
}
