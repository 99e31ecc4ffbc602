// Stand-in for Firebase Remote Config's value (com.google.firebase:firebase-config), which Maven Central does not serve here.
// Only the members the app calls.
package com.google.firebase.remoteconfig;

public interface FirebaseRemoteConfigValue {
    long asLong();
}
