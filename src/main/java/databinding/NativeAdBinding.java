// The views of a small or medium native ad layout, as NativeAdSmallOne and NativeAdMediumTwo (ads/natives) look
// them up and hand them over: written by hand (no layout of this name), not by the binding generator.
package databinding;

import android.view.View;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class NativeAdBinding implements ViewBinding {
    private final NativeAdView rootView;
    /** The ad's picture: its icon (small layout) or its media (medium layout). */
    public final View adAssetView;
    public final MaterialTextView adAttribute;
    public final MaterialTextView adBody;
    public final MaterialButton adCallToAction;
    public final MaterialTextView adHeadline;
    public final MaterialTextView mtvLoadingAds;
    public final NativeAdView nativeAdView;

    /** The small layout: the icon is the asset view. */
    public NativeAdBinding(NativeAdView rootView, ImageFilterView adAppIcon, MaterialTextView adAttribute,
            MaterialTextView adBody, MaterialButton adCallToAction, MaterialTextView adHeadline,
            MaterialTextView mtvLoadingAds, NativeAdView nativeAdView) {
        this(rootView, (View) adAppIcon, adAttribute, adBody, adCallToAction, adHeadline, mtvLoadingAds, nativeAdView);
    }

    /** The medium layout: the media view is the asset view. */
    public NativeAdBinding(NativeAdView rootView, MaterialTextView adAttribute, MaterialTextView adBody,
            MaterialButton adCallToAction, MaterialTextView adHeadline, MediaView adMediaView,
            MaterialTextView mtvLoadingAds, NativeAdView nativeAdView) {
        this(rootView, (View) adMediaView, adAttribute, adBody, adCallToAction, adHeadline, mtvLoadingAds, nativeAdView);
    }

    private NativeAdBinding(NativeAdView rootView, View adAssetView, MaterialTextView adAttribute,
            MaterialTextView adBody, MaterialButton adCallToAction, MaterialTextView adHeadline,
            MaterialTextView mtvLoadingAds, NativeAdView nativeAdView) {
        this.rootView = rootView;
        this.adAssetView = adAssetView;
        this.adAttribute = adAttribute;
        this.adBody = adBody;
        this.adCallToAction = adCallToAction;
        this.adHeadline = adHeadline;
        this.mtvLoadingAds = mtvLoadingAds;
        this.nativeAdView = nativeAdView;
    }

    @Override
    public NativeAdView getRoot() {
        return rootView;
    }
}
