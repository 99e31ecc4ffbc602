package connectivity

import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/** Whether the device is online, asked before a V3 banner is requested. */
class BannerAdTracker(private val connectivityManager: ConnectivityManager) {
    val isConnected: Boolean
        get() = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
}
