/*
 * Hosts a medium native ad layout inside a FrameLayout. The constructor inflates the layout,
 * checks that each required child view exists, and keeps those views together in a binding.
 * setNativeAd later replaces the loading label with the ad's headline, body, media and call to
 * action. Because the constructor throws whenever a view is absent, setNativeAd always finds a
 * complete binding.
 */
package com.soltafen.all.languages.translator.free.voice.translation.ads.natives.presentation.ui;

import androidx.viewbinding.ViewBindings;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.soltafen.all.languages.translator.free.voice.translation.R;

import databinding.NativeAdBinding;

import a9.ViewVisibility;

public final class NativeAdMediumTwo extends FrameLayout {

    /**
     * Assigned exactly once in the constructor; when any required child is missing the constructor
     * throws instead, so every constructed instance has a non-null binding.
     */
    public final NativeAdBinding binding;

    public NativeAdMediumTwo(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        // The layout is inflated with attachToRoot false and then added explicitly, so root is the
        // layout's own top view and not this FrameLayout; it is cast to NativeAdView further down,
        // so the layout's root element must be one.
        View root = LayoutInflater.from(getContext()).inflate(R.layout.layout_native_medium_two, this, false);
        addView(root);

        // Every child view is required; the first one that is missing is reported by its resource name.
        int missingId = R.id.adAttribute;
        // missingId is moved forward before each lookup, so when a lookup returns null it still
        // holds that view's id; for example, if adHeadline is absent the loop of checks stops
        // there and the throw reports R.id.adHeadline.
        MaterialTextView adAttribute = (MaterialTextView) ViewBindings.findChildViewById(root, R.id.adAttribute);
        if (adAttribute != null) {
            missingId = R.id.adBody;
            MaterialTextView adBody = (MaterialTextView) ViewBindings.findChildViewById(root, R.id.adBody);
            if (adBody != null) {
                missingId = R.id.adCallToAction;
                MaterialButton adCallToAction = (MaterialButton) ViewBindings.findChildViewById(root, R.id.adCallToAction);
                if (adCallToAction != null) {
                    missingId = R.id.adHeadline;
                    MaterialTextView adHeadline = (MaterialTextView) ViewBindings.findChildViewById(root, R.id.adHeadline);
                    if (adHeadline != null) {
                        missingId = R.id.adMediaView;
                        MediaView adMediaView = (MediaView) ViewBindings.findChildViewById(root, R.id.adMediaView);
                        if (adMediaView != null) {
                            missingId = R.id.mtvLoadingAds;
                            MaterialTextView mtvLoadingAds = (MaterialTextView) ViewBindings.findChildViewById(root, R.id.mtvLoadingAds);
                            if (mtvLoadingAds != null) {
                                NativeAdView nativeAdView = (NativeAdView) root;
                                // The same root fills both the first and the last argument,
                                // because the inflated root is itself the NativeAdView.
                                binding = new NativeAdBinding(nativeAdView, adAttribute, adBody, adCallToAction,
                                        adHeadline, adMediaView, mtvLoadingAds, nativeAdView);
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the nested checks fails; getResourceName turns the numeric id
        // into its package-qualified name for the message.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Registers the child views with the NativeAdView as its media, headline, body and
     * call-to-action views and fills their text from the ad, then binds the ad last.
     */
    public final void setNativeAd(NativeAd nativeAd) {
        ViewVisibility.hide(binding.mtvLoadingAds);
        ViewVisibility.show(binding.adAttribute);
        // The button is hidden here, but its final visibility is decided again below from the ad's
        // call-to-action text.
        ViewVisibility.hide(binding.adCallToAction);

        binding.nativeAdView.setMediaView((MediaView) binding.adAssetView);
        binding.nativeAdView.setHeadlineView(binding.adHeadline);
        binding.nativeAdView.setBodyView(binding.adBody);
        binding.nativeAdView.setCallToActionView(binding.adCallToAction);

        binding.adHeadline.setText(nativeAd.getHeadline());
        binding.adBody.setText(nativeAd.getBody());
        binding.adCallToAction.setText(nativeAd.getCallToAction());
        // A null or empty call-to-action string keeps the button GONE; any other text shows it.
        binding.adCallToAction.setVisibility(TextUtils.isEmpty(nativeAd.getCallToAction()) ? View.GONE : View.VISIBLE);
        // Shows this whole container, whatever visibility it had before the ad was set.
        setVisibility(VISIBLE);

        // Called after every asset view is registered on the NativeAdView, so the ad is bound to
        // views that are already in place.
        binding.nativeAdView.setNativeAd(nativeAd);
    }
}
