/*
 * Answers whether the device is online by asking NetworkHelper afresh on every read, so no result
 * is ever cached.
 */
package di

import android.content.Context
import app.helpers.NetworkHelper

/** Whether the device is online, read when asked. */
class InternetManager(private val context: Context) {
    val isInternetConnected: Boolean get() = NetworkHelper.getInstance(context).isInternetConnected(context)

    val isConnected: Boolean get() = isInternetConnected

    /**
     * JvmName keeps this function's JVM name apart from the property's getter.
     */
    @JvmName("isConnectedNow")
    fun isConnected(): Boolean = isInternetConnected

    @JvmName("isInternetConnectedNow")
    fun isInternetConnected(): Boolean = isInternetConnected
}
