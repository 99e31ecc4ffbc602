// The views of V3's icon native ad layouts, as NativeAdEntranceLanguage, NativeAdMenu, NativeAdOnBoarding and
// NativeAdSmall (newPackages/ads/natives) look them up and hand them over: written by hand, not by the binding
// generator. The primary text is the headline and the secondary the loading label, but for the small layout (whose
// headline is a plain TextView and which has a barrier where the others have their media): there the loading label
// comes first.
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class NativeAdLayoutBinding implements ViewBinding {
    private final NativeAdView rootView;
    public final ImageFilterView adAppIcon;
    public final MaterialTextView adAttribute;
    public final MaterialTextView adBody;
    public final MaterialButton adCallToAction;
    public final TextView adHeadline;
    /** The ad's media (or, in the small layout, its barrier). */
    public final View adMediaView;
    public final View mtvLoadingAds;
    public final NativeAdView nativeAdView;
    public final MaterialTextView primaryTextView;
    public final TextView secondaryTextView;
    /** The same view as adMediaView. */
    public final View auxiliaryView;
    /** Which layout: 0 entrance language, 1 menu, 2 on-boarding, 3 small. */
    public final int variant;
    /** The headline, body and call to action under the names FragmentEntranceLanguage gives them. */
    public final TextView headline;
    public final MaterialTextView body;
    public final MaterialButton callToAction;

    /** The entrance-language (0), menu (1) and on-boarding (2) layouts. */
    public NativeAdLayoutBinding(NativeAdView rootView, ImageFilterView adAppIcon, MaterialTextView adAttribute,
            MaterialTextView adBody, MaterialButton adCallToAction, MaterialTextView adHeadline, MediaView adMediaView,
            MaterialTextView mtvLoadingAds, NativeAdView nativeAdView, int variant) {
        this(rootView, adAppIcon, adAttribute, adBody, adCallToAction, adHeadline, adMediaView, mtvLoadingAds,
                nativeAdView, adHeadline, mtvLoadingAds, variant);
    }

    /** The small layout. */
    public NativeAdLayoutBinding(NativeAdView rootView, ImageFilterView adAppIcon, MaterialTextView adAttribute,
            MaterialTextView adBody, MaterialButton adCallToAction, TextView adHeadline, Barrier barrier,
            MaterialTextView mtvLoadingAds, NativeAdView nativeAdView) {
        this(rootView, adAppIcon, adAttribute, adBody, adCallToAction, adHeadline, barrier, mtvLoadingAds,
                nativeAdView, mtvLoadingAds, adHeadline, 3);
    }

    private NativeAdLayoutBinding(NativeAdView rootView, ImageFilterView adAppIcon, MaterialTextView adAttribute,
            MaterialTextView adBody, MaterialButton adCallToAction, TextView adHeadline, View adMediaView,
            View mtvLoadingAds, NativeAdView nativeAdView, MaterialTextView primaryTextView,
            TextView secondaryTextView, int variant) {
        this.rootView = rootView;
        this.adAppIcon = adAppIcon;
        this.adAttribute = adAttribute;
        this.adBody = adBody;
        this.adCallToAction = adCallToAction;
        this.adHeadline = adHeadline;
        this.adMediaView = adMediaView;
        this.mtvLoadingAds = mtvLoadingAds;
        this.nativeAdView = nativeAdView;
        this.primaryTextView = primaryTextView;
        this.secondaryTextView = secondaryTextView;
        this.auxiliaryView = adMediaView;
        this.variant = variant;
        this.headline = adHeadline;
        this.body = adBody;
        this.callToAction = adCallToAction;
    }

    @Override
    public NativeAdView getRoot() {
        return rootView;
    }

    // The holder's parts under the names V3's pickers read them by (their ad's error state)
    /** The loading label. */
    public View getLoadingView() {
        return mtvLoadingAds;
    }

    /** The ad's texts (its headline). */
    public View getContentView() {
        return adHeadline;
    }

    /** The ad's action button. */
    public View getAdLayout() {
        return adCallToAction;
    }
}
