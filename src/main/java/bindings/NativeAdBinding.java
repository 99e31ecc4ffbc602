// The views of a large native ad layout, as NativeAdLargeOne and NativeAdLargeTwo (ads/natives) look them up and
// hand them over, with the layout's variant (0: large one, 1: large two): written by hand (no layout of this
// name), not by the binding generator.
package bindings;

import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class NativeAdBinding implements ViewBinding {
    private final NativeAdView rootView;
    public final ImageView appIcon;
    public final MaterialTextView attribution;
    public final MaterialTextView body;
    public final MaterialButton callToAction;
    public final MaterialTextView headline;
    public final MediaView mediaView;
    public final MaterialTextView loadingText;
    public final NativeAdView nativeAdView;
    public final int variant;

    public NativeAdBinding(NativeAdView rootView, ImageView appIcon, MaterialTextView attribution,
            MaterialTextView body, MaterialButton callToAction, MaterialTextView headline, MediaView mediaView,
            MaterialTextView loadingText, NativeAdView nativeAdView, int variant) {
        this.rootView = rootView;
        this.appIcon = appIcon;
        this.attribution = attribution;
        this.body = body;
        this.callToAction = callToAction;
        this.headline = headline;
        this.mediaView = mediaView;
        this.loadingText = loadingText;
        this.nativeAdView = nativeAdView;
        this.variant = variant;
    }

    @Override
    public NativeAdView getRoot() {
        return rootView;
    }
}
