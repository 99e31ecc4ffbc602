package com.soltafen.all.languages.translator.free.voice.translation.utilities.extensions

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/** Collects flow while the fragment's view is at least started (the favourites and history screens). */
fun <T> Fragment.observeFlow(flow: Flow<T>, collect: suspend (T) -> Unit) {
    viewLifecycleOwner.lifecycleScope.launch {
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { flow.collect { collect(it) } }
    }
}

/** observeFlow with the fragment passed in. */
fun <T> collectFlow(fragment: Fragment, flow: Flow<T>, collect: suspend (T) -> Unit) = fragment.observeFlow(flow, collect)
