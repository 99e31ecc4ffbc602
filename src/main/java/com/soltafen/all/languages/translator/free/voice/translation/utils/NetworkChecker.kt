/*
 * Answers connectivity on demand by asking ConnectivityManager about the active network on each
 * call; nothing is cached, so every answer reflects that moment.
 */
package com.soltafen.all.languages.translator.free.voice.translation.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/** Whether the device is online now. */
class NetworkChecker(private val context: Context) {

    fun isInternetAvailable(): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network, or capabilities that can't be read, counts as offline.
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    fun isConnected(): Boolean = isInternetAvailable()
}
