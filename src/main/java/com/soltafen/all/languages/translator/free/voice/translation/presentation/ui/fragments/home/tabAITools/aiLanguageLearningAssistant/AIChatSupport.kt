package com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.fragments.home.tabAITools.aiLanguageLearningAssistant

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment

/** What the chat's pop-up menu hands back: premium asked for, or nothing. */
enum class PremiumState { PREMIUM, NONE }

/** Handles an item the chat's pop-up menu hands back. */
fun interface ActionHandler {
    fun onAction(item: PremiumState)
}

/** Runs the directions only while startId is the current destination (once, however often it is tapped). */
internal fun Fragment.navigateToOnce(startId: Int, navDirections: NavDirections) {
    val controller = NavHostFragment.findNavController(this)
    if (controller.currentDestination?.id == startId) controller.navigate(navDirections)
}

/** Opens the destination that shows the chat's menu card, where the graph has it (anchor: the toolbar it hangs from). */
internal fun Fragment.openMenuPopUp(anchor: View, destinationId: Int) {
    val controller = NavHostFragment.findNavController(this)
    if (controller.graph.findNode(destinationId) != null) controller.navigate(destinationId)
}
