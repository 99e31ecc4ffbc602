/*
 * Follows the same flow as NativeAdLargeOne for the second large layout: the constructor inflates
 * it, checks each required child in order, and stores them in a NativeAdBinding. setNativeAd then
 * fills and registers the asset views before passing the ad to the NativeAdView. Unlike the first
 * variant it has no loading-state method, uses a plain ImageView icon and checks a data panel
 * instead of a barrier.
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
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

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
public final class NativeAdLargeTwo extends FrameLayout {

    /**
     * Assigned only when every required view is found.
     */
    public final NativeAdBinding binding;

    public NativeAdLargeTwo(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // The parent supplies layout params, but attachToRoot false returns the root itself, which
        // is then added by hand.
        View root = inflater.inflate(R.layout.layout_native_large_two, this, false);
        addView(root);
        // Id of the view currently looked up, reported if it is missing
        int missingId = R.id.ad_app_icon;
        // Ids here differ from the first variant in part: ad_app_icon and ad_body are snake_case,
        // while the rest match.
        ImageView appIcon = (ImageView) ViewBindings.findChildViewById(root, R.id.ad_app_icon);
        if (appIcon != null) {
            missingId = R.id.adAttribute;
            MaterialTextView attribution = (MaterialTextView) ViewBindings.findChildViewById(root, R.id.adAttribute);
            if (attribution != null) {
                missingId = R.id.ad_body;
                MaterialTextView body = (MaterialTextView) ViewBindings.findChildViewById(root, R.id.ad_body);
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
                                missingId = R.id.data_panel;
                                // data_panel is only required to exist; it is not kept in the
                                // binding.
                                if ((ConstraintLayout) ViewBindings.findChildViewById(root, R.id.data_panel) != null) {
                                    missingId = R.id.mtvLoadingAds;
                                    MaterialTextView loadingText = (MaterialTextView) ViewBindings.findChildViewById(root, R.id.mtvLoadingAds);
                                    if (loadingText != null) {
                                        // The root of layout_native_large_two must be a
                                        // NativeAdView or this cast throws; it fills both view
                                        // slots of the binding.
                                        NativeAdView adView = (NativeAdView) root;
                                        // The final argument is 1 here and 0 in NativeAdLargeOne.
                                        binding = new NativeAdBinding(adView, appIcon, attribution, body, callToAction, headline, mediaView, loadingText, adView, 1);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Raised as a NullPointerException carrying the full resource name of the first missing
        // id.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    /**
     * Nothing in this class shows the loading label; it is hidden on every call, and the asset
     * views are registered before setNativeAd so the SDK can track them.
     */
    public final void setNativeAd(NativeAd nativeAd) {

        // ---// Managing visibility
        ViewVisibility.hide(binding.loadingText);
        ViewVisibility.show(binding.attribution);
        // The call to action starts visible and is hidden below if the ad has no call-to-action
        // text, for example an empty string.
        ViewVisibility.show(binding.callToAction);

        // ---// Assigning views
        binding.nativeAdView.setMediaView(binding.mediaView);
        binding.nativeAdView.setIconView(binding.appIcon);
        binding.nativeAdView.setHeadlineView(binding.headline);
        binding.nativeAdView.setBodyView(binding.body);
        binding.nativeAdView.setCallToActionView(binding.callToAction);

        // ---// Binding values
        binding.headline.setText(nativeAd.getHeadline());
        binding.body.setText(nativeAd.getBody());
        binding.callToAction.setText(nativeAd.getCallToAction());
        ImageView appIcon = binding.appIcon;
        NativeAd.Image icon = nativeAd.getIcon();
        // A null drawable clears any icon left by an earlier ad.
        appIcon.setImageDrawable(icon != null ? icon.getDrawable() : null);
        NativeAd.Image iconImage = nativeAd.getIcon();
        Drawable drawable = iconImage != null ? iconImage.getDrawable() : null;
        // The icon stays hidden when nativeAd.getIcon() is null or holds no drawable.
        binding.appIcon.setVisibility(drawable != null ? VISIBLE : GONE);

        // ---// Managing call to action button visibility
        String callToActionText = nativeAd.getCallToAction();
        binding.callToAction.setVisibility(callToActionText != null && callToActionText.length() != 0 ? VISIBLE : GONE);

        // Shows this container itself, which a caller may have hidden.
        setVisibility(VISIBLE);
        binding.nativeAdView.setNativeAd(nativeAd);
    }
}
