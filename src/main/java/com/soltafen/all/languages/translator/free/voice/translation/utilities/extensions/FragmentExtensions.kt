package com.soltafen.all.languages.translator.free.voice.translation.utilities.extensions

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStarted
import base.BaseFragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

fun <T> BaseFragment<*>.collectFlow(flow: Flow<T>, collect: suspend (T) -> Unit) {
    // Bound to the view lifecycle: paused below STARTED, cancelled once the view is destroyed.
    viewLifecycleOwner.lifecycleScope.launch {
        viewLifecycleOwner.lifecycle.whenStarted {
            flow.collect { collect(it) }
        }
    }
}
