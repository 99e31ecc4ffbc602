// The views of V3's second small native ad layout, as NativeAdSmall2 (newPackages/ads/natives) looks them up and hands
// them over: written by hand (the generator names layout_native_small_2's binding otherwise).
package databinding;

import android.view.View;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class NativeAdSmall2Binding implements ViewBinding {
    private final NativeAdView rootView;
    public final View adAppIcon;
    public final MaterialTextView adAttribute;
    public final MaterialTextView adBody;
    public final MaterialButton adCallToAction;
    public final MaterialTextView adHeadline;
    public final View barrier;
    public final View mtvLoadingAds;
    public final NativeAdView nativeAdView;
    /** Which of V3's small layouts these views come from (2: layout_native_small_2). */
    public final int variant;

    public NativeAdSmall2Binding(NativeAdView rootView, ImageFilterView adAppIcon, MaterialTextView adAttribute,
            MaterialTextView adBody, MaterialButton adCallToAction, MaterialTextView adHeadline, Barrier barrier,
            MaterialTextView mtvLoadingAds, NativeAdView nativeAdView, int variant) {
        this.rootView = rootView;
        this.adAppIcon = adAppIcon;
        this.adAttribute = adAttribute;
        this.adBody = adBody;
        this.adCallToAction = adCallToAction;
        this.adHeadline = adHeadline;
        this.barrier = barrier;
        this.mtvLoadingAds = mtvLoadingAds;
        this.nativeAdView = nativeAdView;
        this.variant = variant;
    }

    @Override
    public NativeAdView getRoot() {
        return rootView;
    }
}
