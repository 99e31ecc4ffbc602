package com.soltafen.all.languages.translator.free.voice.translation.commons.livedata

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A LiveData whose each new value reaches its observer once (SingleLiveEventObserver clears
 * pending as it hands the value on), so that an event is not handed again after a configuration change.
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {

    val pending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        @Suppress("UNCHECKED_CAST")
        val handler = SingleLiveEventObserver(this, observer as Observer<Any?>)
        super.observe(owner) { value -> handler(value) }
    }

    @MainThread
    override fun setValue(value: T?) {
        pending.set(true)
        super.setValue(value)
    }
}
