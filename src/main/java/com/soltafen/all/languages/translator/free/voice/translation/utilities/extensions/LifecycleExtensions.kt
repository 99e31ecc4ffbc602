/*
 * Runs a callback once the owner's lifecycle reaches CREATED or RESUMED; launching in
 * lifecycleScope means a destroyed owner cancels the wait, so the callback never runs.
 */
package com.soltafen.all.languages.translator.free.voice.translation.utilities.extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withCreated
import androidx.lifecycle.withResumed
import kotlinx.coroutines.launch

fun LifecycleOwner.launchWhenCreated(action: () -> Unit) {
    lifecycleScope.launch {
        lifecycle.withCreated { action.invoke() }
    }
}

fun LifecycleOwner.launchWhenResumed(action: () -> Unit) {
    lifecycleScope.launch {
        // Waits for at least RESUMED, then runs action at once.
        lifecycle.withResumed {
            action.invoke()
        }
    }
}
