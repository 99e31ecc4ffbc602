package com.soltafen.all.languages.translator.free.voice.translation.utilities.extensions

import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment

/* Navigation and back handling by the names the tools screens (notes, checklists, countries, converter) use. */

/** Runs directions from the current screen (a tap after the screen has moved on does nothing). */
fun Fragment.navigateTo(directions: NavDirections) = NavHostFragment.findNavController(this).navigateSafe(directions)

/** Goes up while the current destination is currentId (a second call does nothing). */
fun Fragment.navigateUp(currentId: Int) {
    val controller = NavHostFragment.findNavController(this)
    if (controller.currentDestination?.id == currentId) controller.navigateUp()
}

/** Opens destinationId unless it is already the current destination. */
fun Fragment.safeNavigate(destinationId: Int) {
    val controller = NavHostFragment.findNavController(this)
    if (controller.currentDestination?.id != destinationId) controller.navigate(destinationId)
}

/** Handles the back button while the screen's view lives: action runs instead of going back. */
fun Fragment.onBackPress(action: () -> Unit) = onBackPressed(action)

fun Fragment.handleBackPress(action: () -> Unit) = onBackPressed(action)

fun Fragment.setOnBackPressedCallback(action: () -> Unit) = onBackPressed(action)

fun Fragment.registerBackPressHandler(action: Runnable) = onBackPressed { action.run() }
