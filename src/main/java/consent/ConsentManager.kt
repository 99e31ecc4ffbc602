package consent

import android.app.Activity

/**
 * Gathers the user's ad consent (Google's consent form) for the entrance screen. The consent service is not rebuilt
 * here: no form is required, so there is nothing to gather and the screen goes on as it does.
 */
class ConsentManager(val activity: Activity, private val owner: Any? = null) {
    fun gatherConsent() {}
}
