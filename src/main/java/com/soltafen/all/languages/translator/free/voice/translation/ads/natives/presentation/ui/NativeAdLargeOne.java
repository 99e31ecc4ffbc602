/*
 * A FrameLayout that inflates a large native ad layout, checks that each required child view
 * exists, and keeps them in a NativeAdBinding. showLoadingState shows a loading label while an ad
 * is pending. setNativeAd then hides that label, registers the asset views with the NativeAdView,
 * fills them from the ad, and finally hands the ad over. Construction fails with a
 * NullPointerException naming the first missing view.
 */
package com.soltafen.all.languages.translator.free.voice.translation.ads.natives.presentation.ui;

import androidx.viewbinding.ViewBindings;
import a9.ViewVisibility;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.Barrier;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.soltafen.all.languages.translator.free.voice.translation.R;

import bindings.NativeAdBinding;

/**
 * Displays a large native ad with full media, headline, body, and CTA.
 */
public final class NativeAdLargeOne extends FrameLayout {

    /**
     * Set once in the constructor, which throws rather than leave it unset.
     */
    public final NativeAdBinding binding;

    public NativeAdLargeOne(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflated with attachToRoot false so the root view itself is returned and then added by
        // hand; the parent still supplies layout params.
        View root = inflater.inflate(R.layout.layout_native_large_one, this, false);
        addView(root);
        // Id of the view currently looked up, reported if it is missing
        int missingId = R.id.adAppIcon;
        // Views are looked up in a fixed order and missingId is updated before each lookup, so the
        // exception names the first view that is absent.
        ImageFilterView appIcon = (ImageFilterView) ViewBindings.findChildViewById(root, R.id.adAppIcon);
        if (appIcon != null) {
            missingId = R.id.adAttribute;
            MaterialTextView attribution = (MaterialTextView) ViewBindings.findChildViewById(root, R.id.adAttribute);
            if (attribution != null) {
                missingId = R.id.adBody;
                MaterialTextView body = (MaterialTextView) ViewBindings.findChildViewById(root, R.id.adBody);
                if (body != null) {
                    missingId = R.id.adCallToAction;
                    MaterialButton callToAction = (MaterialButton) ViewBindings.findChildViewById(root, R.id.adCallToAction);
                    if (callToAction != null) {
                        missingId = R.id.adHeadline;
                        MaterialTextView headline = (MaterialTextView) ViewBindings.findChildViewById(root, R.id.adHeadline);
                        if (headline != null) {
                            missingId = R.id.adMediaView;
                            MediaView mediaView = (MediaView) ViewBindings.findChildViewById(root, R.id.adMediaView);
                            if (mediaView != null) {
                                missingId = R.id.barrier1NativeSmall;
                                // The barrier is only checked for presence and is not stored in
                                // the binding.
                                if ((Barrier) ViewBindings.findChildViewById(root, R.id.barrier1NativeSmall) != null) {
                                    missingId = R.id.mtvLoadingAds;
                                    MaterialTextView loadingText = (MaterialTextView) ViewBindings.findChildViewById(root, R.id.mtvLoadingAds);
                                    if (loadingText != null) {
                                        // The layout root must be a NativeAdView or this cast
                                        // throws ClassCastException; it is passed both as the
                                        // binding root and as the ad view.
                                        NativeAdView adView = (NativeAdView) root;
                                        binding = new NativeAdBinding(adView, appIcon, attribution, body, callToAction, headline, mediaView, loadingText, adView, 0);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full name in the form package:id/name, which is appended to
        // the message.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Shows the loading label and hides attribution and call to action; headline, body, media and
     * icon are left as they are.
     */
    public final void showLoadingState() {
        binding.loadingText.setVisibility(VISIBLE);
        binding.attribution.setVisibility(GONE);
        binding.callToAction.setVisibility(GONE);
    }

    /**
     * Asset views are registered and filled before setNativeAd on the NativeAdView, which the
     * Mobile Ads SDK needs to track clicks and impressions against them.
     */
    public final void setNativeAd(NativeAd nativeAd) {

        // ---// Managing visibility
        ViewVisibility.hide(binding.loadingText);
        ViewVisibility.show(binding.attribution);
        // The call to action is shown here, then hidden again below when the ad has no
        // call-to-action text.
        ViewVisibility.show(binding.callToAction);

        // ---// Assigning views
        binding.nativeAdView.setMediaView(binding.mediaView);
        binding.nativeAdView.setIconView((ImageFilterView) binding.appIcon);
        binding.nativeAdView.setHeadlineView(binding.headline);
        binding.nativeAdView.setBodyView(binding.body);
        binding.nativeAdView.setCallToActionView(binding.callToAction);

        // ---// Binding values
        binding.headline.setText(nativeAd.getHeadline());
        binding.body.setText(nativeAd.getBody());
        binding.callToAction.setText(nativeAd.getCallToAction());
        ImageFilterView appIcon = (ImageFilterView) binding.appIcon;
        NativeAd.Image icon = nativeAd.getIcon();
        // Passing null clears any icon left from an earlier ad when this view is reused.
        appIcon.setImageDrawable(icon != null ? icon.getDrawable() : null);
        NativeAd.Image iconImage = nativeAd.getIcon();
        Drawable drawable = iconImage != null ? iconImage.getDrawable() : null;
        // Hidden when nativeAd.getIcon() returns null or holds no drawable.
        appIcon.setVisibility(drawable != null ? VISIBLE : GONE);

        // ---// Managing call to action button visibility
        String callToActionText = nativeAd.getCallToAction();
        // For example, a null or empty string gives GONE, while "Install" gives VISIBLE.
        binding.callToAction.setVisibility(callToActionText != null && callToActionText.length() != 0 ? VISIBLE : GONE);

        // The container itself may have been hidden by a caller; this shows it.
        setVisibility(VISIBLE);
        binding.nativeAdView.setNativeAd(nativeAd);
    }
}
