// Stand-in for Meta Audience Network (com.facebook.android:audience-network-sdk), which Maven Central does not serve here.
// Only the members the app calls; no ad loads: every load reports an error through the AdListener.
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {
    private static boolean initialized;

    private AudienceNetworkAds() {
    }

    public static void initialize(Context context) {
        initialized = true;
    }

    public static boolean isInitialized(Context context) {
        return initialized;
    }
}
