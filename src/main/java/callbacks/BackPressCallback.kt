package callbacks

import android.app.Activity
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.home.variant_ab.activity.TranslationActivityAB

/**
 * What a V3 screen does once the interstitial shown before it is over: action 1 on the A/B
 * translation screen translates the input; any other action is the back press that closes the screen.
 */
class BackPressCallback(private val activity: Activity, private val action: Int) : () -> Unit {
    override fun invoke() {
        if (action == 1 && activity is TranslationActivityAB) {
            activity.performTranslation()
        } else {
            activity.finish()
        }
    }
}
