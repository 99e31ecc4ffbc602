package utils

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue

/** The Remote Config value of that key. */
fun FirebaseRemoteConfig.configValue(key: String): FirebaseRemoteConfigValue = getValue(key)
