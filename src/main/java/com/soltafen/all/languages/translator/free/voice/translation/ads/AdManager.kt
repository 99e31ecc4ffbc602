package com.soltafen.all.languages.translator.free.voice.translation.ads

import android.app.Activity
import android.widget.FrameLayout
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ads.natives.enums.NativeType

/** Stand-in for V2's preloaded native ad: ads are not rebuilt here, so none is held and nothing shows in the place. */
class AdManager {
    fun showNativeAd(activity: Activity, container: FrameLayout, type: NativeType) {}
}
