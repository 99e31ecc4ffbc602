/*
 * Sets Firebase Remote Config's minimum fetch interval to two seconds through a builder callback,
 * so fetches are barely throttled.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.firebase

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import kotlin.jvm.functions.Function1

private object ConfigSettingsAction : Function1<FirebaseRemoteConfigSettings.Builder, Unit> {
    operator override fun invoke(builder: FirebaseRemoteConfigSettings.Builder) {
        builder.setMinimumFetchIntervalInSeconds(2)
    }
}
