/*
 * A FrameLayout that inflates the native_large layout in its constructor, looks up its ad subviews
 * and keeps them in a binding. setNativeAd then fills those views from a NativeAd. The constructor
 * throws if any required child is absent, so every instance that exists has a complete binding.
 * setNativeAd registers each asset view with the NativeAdView, copies the text and icon, hides the
 * parts that have no content, makes this view visible and hands the ad over last.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ads.nativeAd.presentation.ui;

import helpers.AdsHelper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import databinding.NativeAdSmall2Binding;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.soltafen.all.languages.translator.free.voice.translation.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import utils.CommonUtils;

public final class AdNativeLarge extends FrameLayout {

    /**
     * Assigned only after every lookup in the constructor succeeds, so none of its views is null
     * once construction finishes.
     */
    @NotNull
    public final NativeAdSmall2Binding binding;

    public AdNativeLarge(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        // Passes 0 as defStyleAttr, so no default style attribute is applied.
        super(context, attributeSet, 0);
        LayoutInflater layoutInflaterFrom = LayoutInflater.from(getContext());
        // Inflates without attaching so that the call returns the layout's own root, which is
        // later cast to NativeAdView. The root is then added as this frame's child.
        View v2 = layoutInflaterFrom.inflate(R.layout.native_large, this, false);
        addView(v2);
        // i always holds the ID currently being looked up, so the exception at the end names the
        // first missing view. For example, if ad_body is absent, the chain falls through with i
        // equal to R.id.ad_body.
        int i = R.id.ad_app_icon;
        ImageView imageView = (ImageView) AdsHelper.findChildViewById(R.id.ad_app_icon, v2);
        if (imageView != null) {
            i = R.id.adAttribute;
            MaterialTextView materialTextView = (MaterialTextView) AdsHelper.findChildViewById(R.id.adAttribute, v2);
            if (materialTextView != null) {
                i = R.id.ad_body;
                MaterialTextView materialTextView2 = (MaterialTextView) AdsHelper.findChildViewById(R.id.ad_body, v2);
                if (materialTextView2 != null) {
                    i = R.id.adCallToAction;
                    MaterialButton materialButton = (MaterialButton) AdsHelper.findChildViewById(R.id.adCallToAction, v2);
                    if (materialButton != null) {
                        i = R.id.adHeadline;
                        MaterialTextView materialTextView3 = (MaterialTextView) AdsHelper.findChildViewById(R.id.adHeadline, v2);
                        if (materialTextView3 != null) {
                            i = R.id.adMediaView;
                            MediaView mediaView = (MediaView) AdsHelper.findChildViewById(R.id.adMediaView, v2);
                            if (mediaView != null) {
                                i = R.id.data_panel;
                                ConstraintLayout constraintLayout = (ConstraintLayout) AdsHelper.findChildViewById(R.id.data_panel, v2);
                                if (constraintLayout != null) {
                                    // The layout's root must be a NativeAdView, or this cast
                                    // throws ClassCastException. The same object is passed both as
                                    // the binding's root and as its nativeAdView.
                                    NativeAdView nativeAdView = (NativeAdView) v2;
                                    this.binding = new NativeAdSmall2Binding(nativeAdView, imageView, materialTextView, materialTextView2, materialButton, materialTextView3, mediaView, constraintLayout, nativeAdView, 1);
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(v2.getResources().getResourceName(i)));
    }

    /**
     * Must run after construction. It can be called again with another ad, since every view's
     * content and visibility is set again on each call.
     */
    public final void setNativeAd(@NotNull NativeAd nativeAd) {
        CommonUtils.checkNotNullParameter(nativeAd, "nativeAd");
        CommonUtils.showView(this.binding.adAttribute);
        CommonUtils.showView(this.binding.adCallToAction);
        // Registers each asset view with the NativeAdView, so the ads SDK knows which view shows
        // which asset.
        this.binding.nativeAdView.setMediaView((MediaView) this.binding.adMediaView);
        this.binding.nativeAdView.setIconView(this.binding.adAppIcon);
        this.binding.nativeAdView.setHeadlineView(this.binding.adHeadline);
        this.binding.nativeAdView.setBodyView(this.binding.adBody);
        this.binding.nativeAdView.setCallToActionView(this.binding.adCallToAction);
        this.binding.adHeadline.setText(nativeAd.getHeadline());
        this.binding.adBody.setText(nativeAd.getBody());
        this.binding.adCallToAction.setText(nativeAd.getCallToAction());
        MaterialButton materialButton = this.binding.adCallToAction;
        CommonUtils.checkNotNullExpressionValue(materialButton, "adCallToAction");
        // 8 is View.GONE and 0 is View.VISIBLE. The button shown unconditionally above is hidden
        // again when the call-to-action text is null or empty.
        materialButton.setVisibility(nativeAd.getCallToAction() == null || nativeAd.getCallToAction().length() == 0 ? 8 : 0);
        ImageView imageView = this.binding.adAppIcon;
        CommonUtils.checkNotNullExpressionValue(imageView, "adAppIcon");
        NativeAd.Image icon = nativeAd.getIcon();
        // The icon view stays visible only when both the icon and its drawable are non-null.
        imageView.setVisibility((icon != null ? icon.getDrawable() : null) != null ? 0 : 8);
        this.binding.adAppIcon.setImageDrawable(nativeAd.getIcon() != null ? nativeAd.getIcon().getDrawable() : null);
        setVisibility(0);
        // Called after every asset view has been registered and filled, so the SDK receives a
        // fully populated view.
        this.binding.nativeAdView.setNativeAd(nativeAd);
    }
}
