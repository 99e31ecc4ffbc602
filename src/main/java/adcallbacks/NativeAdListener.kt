package adcallbacks

import adlisteners.AdsListener
import android.app.Activity
import android.widget.FrameLayout
import com.google.android.gms.ads.AdListener
import com.soltafen.all.languages.translator.free.voice.translation.ads.AdmobNativeListener
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ads.natives.enums.NativeType

/**
 * Stand-in for the load events of V2's native ad shown in container: the ad stand-in loads
 * nothing, so no event arrives and the container stays as the screen left it.
 */
class NativeAdListener(
    private val listener: AdsListener,
    private val nativeListener: AdmobNativeListener,
    private val container: FrameLayout,
    private val activity: Activity,
    private val nativeType: NativeType
) : AdListener()
