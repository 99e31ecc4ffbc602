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

/**
 * Runs the navigation action actionId from fragment's nav controller, only while the current destination is
 * currentId (a second tap after the screen has already moved on does nothing).
 */
fun navigate(currentId: Int, actionId: Int, fragment: androidx.fragment.app.Fragment) {
    val controller = androidx.navigation.fragment.NavHostFragment.findNavController(fragment)
    if (controller.currentDestination?.id == currentId) controller.navigate(actionId)
}
