package events

import androidx.lifecycle.MutableLiveData

/** A live value that stands for an event (e.g. the languages were swapped): set, then observed. */
open class EventLiveData<T> : MutableLiveData<T>() {
    /** Sets the value (the view models' steps call it g). */
    fun g(value: T) {
        this.value = value
    }

    /** Sets the event (on the main thread). */
    fun setEvent(value: T) {
        this.value = value
    }
}
