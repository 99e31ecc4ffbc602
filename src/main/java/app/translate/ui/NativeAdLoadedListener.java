/*
 * Renders a freshly loaded native ad into OcrFragment's ad placeholder. The fragment's adView
 * field keeps a single live ad, because any previous ad is destroyed first. The layout depends on
 * screen height, and the styling depends on AppUtils.subscriptionChecked; both populate helpers
 * receive the fragment's languageIndex.
 */
package app.translate.ui;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import app.helper.AppUtils;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.soltafen.all.languages.translator.free.voice.translation.R;

/**
 * Handles native ad load callbacks for OCR.
 */
public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {

    public final OcrFragment fragment;

    public NativeAdLoadedListener(OcrFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        OcrFragment f = fragment;
        try {
            // A detached fragment cannot show the ad, so the ad is destroyed here to release it
            // rather than kept.
            if (f.isDetached()) {
                nativeAd.destroy();
                return;
            }
            // This must run before adView is overwritten on the next line, or the old ad could no
            // longer be reached to destroy it.
            if (f.adView != null) {
                f.adView.destroy();
            }
            f.adView = nativeAd;
            FrameLayout frameLayout = f.rootView.findViewById(R.id.fl_adplaceholder);
            LayoutInflater inflater = LayoutInflater.from(f.activity);
            // Tall screens get the full layout and others the small one; the parent is null
            // because the view is attached to the placeholder below.
            f.nativeAdView = (NativeAdView) inflater.inflate(AppUtils.isTallScreen(f.activity) ? R.layout.native_ad_full : R.layout.native_ad_small, null);
            if (AppUtils.subscriptionChecked) {
                f.nativeAdView.findViewById(R.id.rlAdMain).setBackgroundResource(R.drawable.main_button_bg);
                AppUtils.populateAdViewColored(nativeAd, f.nativeAdView, f.languageIndex);
            } else {
                f.nativeAdView.findViewById(R.id.rlAdMain).setBackgroundResource(R.drawable.ads_border);
                AppUtils.populateAdViewWhiteText(nativeAd, f.nativeAdView, f.languageIndex);
            }
            // Clearing first leaves only the newest ad view in the placeholder.
            frameLayout.removeAllViews();
            frameLayout.addView(f.nativeAdView);
        } catch (Exception | NoClassDefFoundError e) {
            // ignore ad rendering issues
        }
    }
}
