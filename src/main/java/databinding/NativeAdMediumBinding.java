// The views of V3's medium native ad layouts, as NativeAdMedium, NativeAdVariantB (newPackages/ads/natives) and
// AdNativeBanner (oldPackages/ads/nativeAd) look them up and hand them over: written by hand (the binding generator
// leaves a class the sources hold alone; V1's native_ad_medium layout has other views).
package databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class NativeAdMediumBinding implements ViewBinding {
    private final NativeAdView rootView;
    public final MaterialTextView adAttribute;
    public final MaterialTextView adBody;
    public final MaterialButton adCallToAction;
    public final MaterialTextView adHeadline;
    /** The ad's media; null in the banner layout. */
    public final View adMediaView;
    /** The loading label; null in the banner layout. */
    public final View mtvLoadingAds;
    /** The banner layout's text panel; null in the others. */
    public final ConstraintLayout dataPanel;
    /** The loading label (medium layouts) or the app icon (banner layout). */
    public final View extraView;
    public final NativeAdView nativeAdView;
    /** Which layout: 0 layout_native_medium, 1 layout_native_variant_b, 2 native_banner. */
    public final int variant;

    /** The medium layouts: no app icon. */
    public NativeAdMediumBinding(NativeAdView rootView, MaterialTextView adAttribute, MaterialTextView adBody,
            MaterialButton adCallToAction, MaterialTextView adHeadline, MediaView adMediaView,
            MaterialTextView mtvLoadingAds, NativeAdView nativeAdView, int variant) {
        this(rootView, adAttribute, adBody, adCallToAction, adHeadline, adMediaView, mtvLoadingAds, null,
                mtvLoadingAds, nativeAdView, variant);
    }

    /** The banner layout: an app icon and a text panel, no media. */
    public NativeAdMediumBinding(NativeAdView rootView, ImageView adAppIcon, MaterialTextView adAttribute,
            MaterialTextView adBody, MaterialButton adCallToAction, MaterialTextView adHeadline,
            ConstraintLayout dataPanel, NativeAdView nativeAdView) {
        this(rootView, adAttribute, adBody, adCallToAction, adHeadline, null, null, dataPanel, adAppIcon,
                nativeAdView, 2);
    }

    private NativeAdMediumBinding(NativeAdView rootView, MaterialTextView adAttribute, MaterialTextView adBody,
            MaterialButton adCallToAction, MaterialTextView adHeadline, View adMediaView, View mtvLoadingAds,
            ConstraintLayout dataPanel, View extraView, NativeAdView nativeAdView, int variant) {
        this.rootView = rootView;
        this.adAttribute = adAttribute;
        this.adBody = adBody;
        this.adCallToAction = adCallToAction;
        this.adHeadline = adHeadline;
        this.adMediaView = adMediaView;
        this.mtvLoadingAds = mtvLoadingAds;
        this.dataPanel = dataPanel;
        this.extraView = extraView;
        this.nativeAdView = nativeAdView;
        this.variant = variant;
    }

    @Override
    public NativeAdView getRoot() {
        return rootView;
    }
}
