// Stand-in for Meta Audience Network (com.facebook.android:audience-network-sdk), which Maven Central does not serve here.
// Only the members the app calls; no ad loads: every load reports an error through the AdListener.
package com.facebook.ads;

public interface Ad {
    String getPlacementId();

    boolean isAdInvalidated();

    void destroy();
}
