/*
 * Factory whose every call returns a new, empty HashMap keyed and valued by Any.
 */
package com.soltafen.all.languages.translator.free.voice.translation.newPackages.ads.interstitial

internal object CounterMapFactory : () -> HashMap<Any, Any> {
    override fun invoke(): HashMap<Any, Any> {
        return hashMapOf()
    }
}
