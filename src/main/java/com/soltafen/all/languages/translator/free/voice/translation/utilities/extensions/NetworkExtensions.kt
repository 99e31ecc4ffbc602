/*
 * Reports connectivity to a fragment: observeNetwork gives the current state at once, then relays
 * the system's default-network callbacks to the main thread. The callback's registration is tied
 * to the fragment's view lifecycle, so it must be called while the view exists, because
 * viewLifecycleOwner throws otherwise.
 */
package com.soltafen.all.languages.translator.free.voice.translation.utilities.extensions

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Tells onChange (on the main thread) whether the device is connected: at once, then on each change, while the
 * screen's view lives.
 */
fun Fragment.observeNetwork(onChange: (Boolean) -> Unit) {
    val manager = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // Network callbacks arrive off the main thread, so each report is posted to the main looper
    // before onChange runs.
    val main = Handler(Looper.getMainLooper())
    val callback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) { main.post { onChange(true) } }
        // When a network is lost, another may already be the default, so the state is read again
        // rather than assumed false.
        override fun onLost(network: Network) { main.post { onChange(manager.activeNetwork != null) } }
    }
    // This first answer is given directly, before registering, so the caller has a state even if
    // no callback ever fires.
    onChange(manager.activeNetwork != null)
    manager.registerDefaultNetworkCallback(callback)
    viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
        // Unregistering when the view is destroyed stops onChange from being called after the
        // screen's view is gone.
        override fun onDestroy(owner: LifecycleOwner) = manager.unregisterNetworkCallback(callback)
    })
}
