package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.livedata

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A LiveData for one-shot events (close this screen, refresh that list): each value set is handed
 * to the observers once, and not again when a screen starts observing after a configuration change.
 * setEvent, sendEvent and onNext may be called from any thread; call() sends an event with no value.
 */
open class EventLiveData<T> : MutableLiveData<T>() {

    private val pending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner) { value ->
            if (pending.compareAndSet(true, false)) observer.onChanged(value)
        }
    }

    @MainThread
    override fun setValue(value: T?) {
        pending.set(true)
        super.setValue(value)
    }

    fun setEvent(value: T) = postValue(value)

    fun sendEvent(value: T) = postValue(value)

    fun onNext(value: T) = postValue(value)

    @MainThread
    fun call() {
        value = null
    }

    fun call(value: T) = postValue(value)
}

/** The yes/no event that screens make without naming its type (close the screen, refresh). */
fun EventLiveData(): EventLiveData<Boolean> = EventLiveData<Boolean>()
