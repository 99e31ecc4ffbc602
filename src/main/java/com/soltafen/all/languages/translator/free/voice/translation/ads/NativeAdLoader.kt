package com.soltafen.all.languages.translator.free.voice.translation.ads

import android.app.Activity
import android.widget.FrameLayout
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ads.natives.enums.NativeType

/**
 * Stand-in for V2's home native ad loader: ads are not rebuilt here, so load requests nothing, the container
 * stays as it is and callback (run once an ad has loaded) is not run.
 */
class NativeAdLoader {
    fun load(
        activity: Activity,
        flAdContainerSmall: FrameLayout,
        admobId: String,
        admobEnabled: Int,
        isPremium: Boolean,
        isOnline: Boolean,
        type: NativeType,
        callback: () -> Unit
    ) {
    }
}
