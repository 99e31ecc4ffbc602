// The views of V3's second small native ad layout, as NativeAdSmall2 (newPackages/ads/natives) looks them up and hands
// them over, and of the exit and large layouts of AdNativeExit and AdNativeLarge (oldPackages/ads/nativeAd): written by
// hand (the generator names layout_native_small_2's binding otherwise).
package databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class NativeAdSmall2Binding implements ViewBinding {
    private final NativeAdView rootView;
    public final ImageView adAppIcon;
    public final MaterialTextView adAttribute;
    public final MaterialTextView adBody;
    public final MaterialButton adCallToAction;
    public final MaterialTextView adHeadline;
    /** The barrier (small layout); null in the exit and large layouts. */
    public final View barrier;
    /** The loading label (small layout); null in the exit and large layouts. */
    public final View mtvLoadingAds;
    /** The ad's media and the text panel (exit and large layouts); null in the small layout. */
    public final View adMediaView;
    public final ConstraintLayout dataPanel;
    public final NativeAdView nativeAdView;
    /** Which layout these views come from: 0 native_exit, 1 native_large, 2 layout_native_small_2. */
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
        this.adMediaView = null;
        this.dataPanel = null;
        this.nativeAdView = nativeAdView;
        this.variant = variant;
    }

    /** The exit (0) and large (1) layouts. */
    public NativeAdSmall2Binding(NativeAdView rootView, ImageView adAppIcon, MaterialTextView adAttribute,
            MaterialTextView adBody, MaterialButton adCallToAction, MaterialTextView adHeadline, MediaView adMediaView,
            ConstraintLayout dataPanel, NativeAdView nativeAdView, int variant) {
        this.rootView = rootView;
        this.adAppIcon = adAppIcon;
        this.adAttribute = adAttribute;
        this.adBody = adBody;
        this.adCallToAction = adCallToAction;
        this.adHeadline = adHeadline;
        this.barrier = null;
        this.mtvLoadingAds = null;
        this.adMediaView = adMediaView;
        this.dataPanel = dataPanel;
        this.nativeAdView = nativeAdView;
        this.variant = variant;
    }

    @Override
    public NativeAdView getRoot() {
        return rootView;
    }
}
