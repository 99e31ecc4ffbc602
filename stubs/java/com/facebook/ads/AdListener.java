// Stand-in for Meta Audience Network (com.facebook.android:audience-network-sdk), which Maven Central does not serve here.
// Only the members the app calls; no ad loads: every load reports an error through the AdListener.
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
