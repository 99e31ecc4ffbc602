package adcallbacks

import adlisteners.AdsListener
import com.google.android.gms.ads.AdListener

/**
 * Stand-in for the load events of V2's exit and preload native ads (which loader: kind): the ad
 * stand-in loads nothing, so no event reaches listener.
 */
class AdListenerWrapper(private val listener: AdsListener, private val kind: Int) : AdListener()
