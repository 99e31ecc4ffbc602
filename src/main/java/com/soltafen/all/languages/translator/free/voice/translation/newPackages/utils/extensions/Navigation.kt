package com.soltafen.all.languages.translator.free.voice.translation.newPackages.utils.extensions

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/** Follows destination (an action or a destination id) when the graph stands at source: a second tap does not navigate twice. */
fun Fragment.navigate(source: Int, destination: Int) {
    val navController = findNavController()
    if (navController.currentDestination?.id == source) navController.navigate(destination)
}
