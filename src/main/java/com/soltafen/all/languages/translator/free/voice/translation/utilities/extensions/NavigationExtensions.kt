package com.soltafen.all.languages.translator.free.voice.translation.utilities.extensions

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment

/** Hands the screen's back presses to callback while its view lives (the last one set is asked first). */
fun Fragment.setNavigationCallback(callback: OnBackPressedCallback) {
    requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
}

/** navigate(currentId, actionId, fragment) called on the fragment. */
fun Fragment.navigate(currentId: Int, actionId: Int) = navigate(currentId, actionId, this)
