/*
 * Forwards each invocation unchanged to the wrapped onClick callback.
 */
package com.soltafen.all.languages.translator.free.voice.translation.helpers.adapters.binding

internal class RapidSafeClick(
    private val onClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onClick.invoke()
    }
}
