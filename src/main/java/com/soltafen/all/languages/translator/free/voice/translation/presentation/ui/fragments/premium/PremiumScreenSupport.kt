package com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.fragments.premium

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.soltafen.all.languages.translator.free.voice.translation.ads.interstitial.enums.InterAdKey
import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityPrivacy

/** The interstitials of the premium screens: on the first and second start, and before the policy page. */
internal val interAdKeyOnePremiumStart: InterAdKey get() = InterAdKey.PREMIUM_FIRST_TIME
internal val interAdKeyTwoPremiumStart: InterAdKey get() = InterAdKey.PREMIUM_SECOND_TIME
internal val interAdKeyPolicyPremiumStart: InterAdKey get() = InterAdKey.PREMIUM_FIRST_TIME

/** Shows the interstitial of key, then runs next (ads load nothing here: next runs at once). */
internal fun Activity.showInterAd(key: InterAdKey, next: () -> Unit) {
    next()
}

/** Opens the program's privacy page (V1's ActivityPrivacy). */
internal fun Context.privacyPolicy() {
    startActivity(Intent(this, ActivityPrivacy::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
