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

/** navigate(currentId, actionId, fragment) by the yearly premium screen's name. */
fun navigateTo(currentId: Int, actionId: Int, fragment: androidx.fragment.app.Fragment) = navigate(currentId, actionId, fragment)

/** Pops the back stack while the current destination is currentId (a second call does nothing). */
fun androidx.fragment.app.Fragment.popFrom(currentId: Int) {
    val controller = androidx.navigation.fragment.NavHostFragment.findNavController(this)
    if (controller.currentDestination?.id == currentId) controller.popBackStack()
}

/** Handles the back button while the screen's view lives: action runs instead of going back. */
fun androidx.fragment.app.Fragment.onBackPressed(action: () -> Unit) {
    requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
        object : androidx.activity.OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = action()
        })
}
