/*
 * Wraps an observer so it fires only while the owning SingleLiveEvent's pending flag is true,
 * clearing that flag atomically so each pending value reaches one observer call.
 */
package com.soltafen.all.languages.translator.free.voice.translation.commons.livedata

import androidx.lifecycle.Observer

internal class SingleLiveEventObserver<T>(
    private val owner: SingleLiveEvent<T>,
    private val observer: Observer<Any?>
) : (Any?) -> Unit {
    override fun invoke(elem: Any?) {
        if (owner.pending.compareAndSet(true, false)) {
            @Suppress("UNCHECKED_CAST")
            observer.onChanged(elem as T?)
        }
    }
}
