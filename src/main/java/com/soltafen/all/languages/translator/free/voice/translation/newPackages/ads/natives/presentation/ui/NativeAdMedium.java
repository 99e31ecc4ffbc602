/*
 * Provides a FrameLayout for a medium native ad: it inflates its layout, verifies that six
 * required child views exist, and shows a Google Mobile Ads NativeAd in them. The constructor
 * gathers those views into a NativeAdMediumBinding or throws, so setNativeAd always works on a
 * full set. setNativeAd adjusts visibility of the loading text, attribution and button, registers
 * media, headline, body and call-to-action views with the NativeAdView, fills their text, and
 * attaches the ad at the end. No icon view is looked up or registered here.
 */
package com.soltafen.all.languages.translator.free.voice.translation.newPackages.ads.natives.presentation.ui;

import helpers.AdsHelper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import a9.ViewVisibility;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.soltafen.all.languages.translator.free.voice.translation.R;

import databinding.NativeAdMediumBinding;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class NativeAdMedium extends FrameLayout {
    /**
     * Set only when all six lookups succeed; otherwise the constructor throws, so a built instance
     * always has it.
     */
    public final NativeAdMediumBinding binding;

    public NativeAdMedium(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        // attachToRoot is false so inflate returns the layout root itself, which is then cast to
        // NativeAdView; addView attaches it to this container.
        View root = LayoutInflater.from(getContext()).inflate(R.layout.layout_native_medium, this, false);
        addView(root);
        // Each required child is looked up in turn; missingId names the first one not found.
        int missingId = R.id.adAttribute;
        // Searches within root only; a null here skips straight to the exception naming
        // adAttribute.
        MaterialTextView adAttribute = (MaterialTextView) AdsHelper.findChildViewById(R.id.adAttribute, root);
        if (adAttribute != null) {
            missingId = R.id.adBody;
            MaterialTextView adBody = (MaterialTextView) AdsHelper.findChildViewById(R.id.adBody, root);
            if (adBody != null) {
                missingId = R.id.adCallToAction;
                MaterialButton adCallToAction = (MaterialButton) AdsHelper.findChildViewById(R.id.adCallToAction, root);
                if (adCallToAction != null) {
                    missingId = R.id.adHeadline;
                    MaterialTextView adHeadline = (MaterialTextView) AdsHelper.findChildViewById(R.id.adHeadline, root);
                    if (adHeadline != null) {
                        missingId = R.id.adMediaView;
                        MediaView adMediaView = (MediaView) AdsHelper.findChildViewById(R.id.adMediaView, root);
                        if (adMediaView != null) {
                            missingId = R.id.mtvLoadingAds;
                            MaterialTextView mtvLoadingAds = (MaterialTextView) AdsHelper.findChildViewById(R.id.mtvLoadingAds, root);
                            if (mtvLoadingAds != null) {
                                // The inflated root must itself be a NativeAdView or this cast
                                // fails; it fills both the root and nativeAdView slots of the
                                // binding.
                                NativeAdView nativeAdView = (NativeAdView) root;
                                this.binding = new NativeAdMediumBinding(nativeAdView, adAttribute, adBody, adCallToAction, adHeadline, adMediaView, mtvLoadingAds, nativeAdView, 0);
                                return;
                            }
                        }
                    }
                }
            }
        }
        // missingId holds the id tried just before the failing lookup, e.g. a missing
        // mtvLoadingAds yields a message ending in a name of the form package:id/mtvLoadingAds.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void setNativeAd(@NotNull NativeAd nativeAd) {
        Intrinsics.checkNotNullParameter(nativeAd, "nativeAd");
        // Hides the loading text and shows attribution and button first, so their state is settled
        // before content arrives.
        MaterialTextView mtvLoadingAds = (MaterialTextView) this.binding.mtvLoadingAds;
        Intrinsics.checkNotNullExpressionValue(mtvLoadingAds, "mtvLoadingAds");
        ViewVisibility.hide(mtvLoadingAds);
        MaterialTextView adAttribute = this.binding.adAttribute;
        Intrinsics.checkNotNullExpressionValue(adAttribute, "adAttribute");
        ViewVisibility.show(adAttribute);
        MaterialButton adCallToAction = this.binding.adCallToAction;
        Intrinsics.checkNotNullExpressionValue(adCallToAction, "adCallToAction");
        ViewVisibility.show(adCallToAction);
        NativeAdMediumBinding nativeAdMediumBinding = this.binding;
        // Asset views are registered before the ad is attached at the end, so the NativeAdView
        // already knows which child holds which asset.
        this.binding.nativeAdView.setMediaView((MediaView) nativeAdMediumBinding.adMediaView);
        NativeAdMediumBinding nativeAdMediumBinding2 = this.binding;
        this.binding.nativeAdView.setHeadlineView(nativeAdMediumBinding2.adHeadline);
        NativeAdMediumBinding nativeAdMediumBinding3 = this.binding;
        this.binding.nativeAdView.setBodyView(nativeAdMediumBinding3.adBody);
        NativeAdMediumBinding nativeAdMediumBinding4 = this.binding;
        this.binding.nativeAdView.setCallToActionView(nativeAdMediumBinding4.adCallToAction);
        // Null headline, body or call to action just clears that text view.
        this.binding.adHeadline.setText(nativeAd.getHeadline());
        this.binding.adBody.setText(nativeAd.getBody());
        this.binding.adCallToAction.setText(nativeAd.getCallToAction());
        View adCallToAction2 = this.binding.adCallToAction;
        Intrinsics.checkNotNullExpressionValue(adCallToAction2, "adCallToAction");
        CharSequence callToAction = nativeAd.getCallToAction();
        // Replaces the earlier show call: an empty or null call to action hides the button with
        // GONE (8), any non-empty text such as Install keeps it VISIBLE (0).
        adCallToAction2.setVisibility((callToAction == null || callToAction.length() == 0) ^ true ? 0 : 8);
        // Shows this container regardless of its prior visibility.
        setVisibility(0);
        // Attached last, once every registered view holds its text.
        this.binding.nativeAdView.setNativeAd(nativeAd);
    }
}
