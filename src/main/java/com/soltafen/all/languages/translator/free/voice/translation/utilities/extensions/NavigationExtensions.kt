package com.soltafen.all.languages.translator.free.voice.translation.utilities.extensions

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment

/** Hands the screen's back presses to callback while its view lives (the last one set is asked first). */
fun Fragment.setNavigationCallback(callback: OnBackPressedCallback) {
    requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
}

/** navigate(currentId, actionId, fragment) called on the fragment. */
fun Fragment.navigate(currentId: Int, actionId: Int) = navigate(currentId, actionId, this)

/** Runs the action only where the current destination has it (a second tap after leaving does nothing). */
fun NavController.navigateSafe(directions: NavDirections) {
    if (currentDestination?.getAction(directions.actionId) != null) navigate(directions)
}

fun NavController.navigateSafe(actionId: Int, args: Bundle? = null) {
    if (currentDestination?.getAction(actionId) != null) navigate(actionId, args)
}

/** Leaves the screen: back to the destination before it, while currentId is still the current one. */
fun Fragment.navigateTo(currentId: Int) = popFrom(currentId)

fun Fragment.navigateBack(currentId: Int) = popFrom(currentId)

fun Fragment.popBackStackFrom(currentId: Int) = popFrom(currentId)


/** The back button's action while the screen's view lives, by the other screens' names. */
fun Fragment.onBackPressedCallback(action: () -> Unit) = onBackPressed(action)



fun Fragment.registerBackPress(action: () -> Unit) = onBackPressed(action)

fun Fragment.setBackPressHandler(action: () -> Unit) = onBackPressed(action)

fun Fragment.setBackPressHandler(fragment: Fragment, action: () -> Unit) = fragment.onBackPressed(action)

/** Opens the program's privacy page (V1's ActivityPrivacy). */
fun Fragment.openPrivacyPolicy() {
    startActivity(android.content.Intent(requireContext(),
        com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityPrivacy::class.java))
}
