/*
 * Wraps a callback as a function object; invoking it just runs the callback.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.adapters.binding

internal class RapidSafeClickAction(private val callback: () -> Unit) : () -> Unit {
    override operator fun invoke() {
        callback()
    }
}
