package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.home

import android.os.Looper
import androidx.lifecycle.MutableLiveData

/** Sets the value (R8's name for setValue), posted when called off the main thread. */
fun <T> MutableLiveData<T>.g(value: T) {
    if (Looper.myLooper() == Looper.getMainLooper()) setValue(value) else postValue(value)
}

/** Posts the value (R8's name for postValue). */
fun <T> MutableLiveData<T>.h(value: T) = postValue(value)
