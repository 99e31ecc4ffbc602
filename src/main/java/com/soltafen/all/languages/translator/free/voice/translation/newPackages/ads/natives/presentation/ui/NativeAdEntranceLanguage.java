/*
 * Provides a FrameLayout that inflates the entrance-language native ad layout, checks that its
 * required child views exist, and fills them from a Google Mobile Ads NativeAd. The constructor
 * looks up each child by id, stores the ones it keeps in a NativeAdLayoutBinding, and throws if
 * any is absent, so every built instance holds a complete binding. setNativeAd reads only that
 * binding: it adjusts visibility of the loading text, attribution and button, registers the asset
 * views with the NativeAdView, copies headline, body, call to action and icon into them, and
 * attaches the ad last.
 */
package com.soltafen.all.languages.translator.free.voice.translation.newPackages.ads.natives.presentation.ui;

import helpers.AdsHelper;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.Barrier;

import a9.ViewVisibility;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.soltafen.all.languages.translator.free.voice.translation.R;

import databinding.NativeAdLayoutBinding;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class NativeAdEntranceLanguage extends FrameLayout {
    /**
     * Assigned only on the constructor's success path; any other path throws, so a constructed
     * view never has this field unset.
     */
    public final NativeAdLayoutBinding binding;

    public NativeAdEntranceLanguage(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        // Passes 0 as defStyleAttr, so only attributeSet and the theme's defaults shape this
        // container.
        super(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        // Inflated with attachToRoot false so inflate returns the layout's own root rather than
        // this FrameLayout; that is what lets the later cast to NativeAdView succeed, and addView
        // then attaches it here.
        View root = LayoutInflater.from(getContext()).inflate(R.layout.layout_native_entrance_language, this, false);
        addView(root);
        // Each required child is looked up in turn; missingId names the first one not found.
        int missingId = R.id.adAppIcon;
        // Lookups are made against root, so they search only the inflated layout; the first null
        // result ends the chain.
        ImageFilterView adAppIcon = (ImageFilterView) AdsHelper.findChildViewById(R.id.adAppIcon, root);
        if (adAppIcon != null) {
            missingId = R.id.adAttribute;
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
                                missingId = R.id.barrier1NativeSmall;
                                // The barrier has to be present for construction to succeed, but
                                // it is not passed into the binding.
                                if ((Barrier) AdsHelper.findChildViewById(R.id.barrier1NativeSmall, root) != null) {
                                    missingId = R.id.mtvLoadingAds;
                                    MaterialTextView mtvLoadingAds = (MaterialTextView) AdsHelper.findChildViewById(R.id.mtvLoadingAds, root);
                                    if (mtvLoadingAds != null) {
                                        // The layout root itself must be a NativeAdView or this
                                        // cast throws ClassCastException; the same object fills
                                        // both the root and the nativeAdView slots of the binding.
                                        NativeAdView nativeAdView = (NativeAdView) root;
                                        this.binding = new NativeAdLayoutBinding(nativeAdView, adAppIcon, adAttribute, adBody, adCallToAction, adHeadline, adMediaView, mtvLoadingAds, nativeAdView, 0);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; missingId then holds the id set just before
        // that lookup, so if adBody is absent the message ends with a resource name of the form
        // package:id/adBody.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void setNativeAd(@NotNull NativeAd nativeAd) {
        Intrinsics.checkNotNullParameter(nativeAd, "nativeAd");
        // Hides the loading text and shows the attribution label and button before any ad content
        // is bound.
        MaterialTextView mtvLoadingAds = (MaterialTextView) this.binding.mtvLoadingAds;
        Intrinsics.checkNotNullExpressionValue(mtvLoadingAds, "mtvLoadingAds");
        ViewVisibility.hide(mtvLoadingAds);
        MaterialTextView adAttribute = this.binding.adAttribute;
        Intrinsics.checkNotNullExpressionValue(adAttribute, "adAttribute");
        ViewVisibility.show(adAttribute);
        MaterialButton adCallToAction = this.binding.adCallToAction;
        Intrinsics.checkNotNullExpressionValue(adCallToAction, "adCallToAction");
        ViewVisibility.show(adCallToAction);
        NativeAdLayoutBinding nativeAdLayoutBinding = this.binding;
        // Registering each asset view tells the NativeAdView which child shows which asset; this
        // must happen before setNativeAd at the end of the method.
        this.binding.nativeAdView.setMediaView((MediaView) nativeAdLayoutBinding.adMediaView);
        NativeAdLayoutBinding nativeAdLayoutBinding2 = this.binding;
        this.binding.nativeAdView.setIconView(nativeAdLayoutBinding2.adAppIcon);
        NativeAdLayoutBinding nativeAdLayoutBinding3 = this.binding;
        this.binding.nativeAdView.setHeadlineView(nativeAdLayoutBinding3.adHeadline);
        NativeAdLayoutBinding nativeAdLayoutBinding4 = this.binding;
        this.binding.nativeAdView.setBodyView(nativeAdLayoutBinding4.adBody);
        NativeAdLayoutBinding nativeAdLayoutBinding5 = this.binding;
        this.binding.nativeAdView.setCallToActionView(nativeAdLayoutBinding5.adCallToAction);
        // A null headline, body or call to action passed to setText leaves that view with empty
        // text rather than failing.
        this.binding.adHeadline.setText(nativeAd.getHeadline());
        this.binding.adBody.setText(nativeAd.getBody());
        this.binding.adCallToAction.setText(nativeAd.getCallToAction());
        // A missing icon or a missing drawable leaves adAppIcon with no image instead of throwing.
        NativeAd.Image icon = nativeAd.getIcon();
        Drawable drawable = icon != null ? icon.getDrawable() : null;
        this.binding.adAppIcon.setImageDrawable(drawable);
        View adAppIcon = this.binding.adAppIcon;
        Intrinsics.checkNotNullExpressionValue(adAppIcon, "adAppIcon");
        NativeAd.Image iconImage = nativeAd.getIcon();
        // Visibility 0 is VISIBLE and 8 is GONE: the icon shows only when getIcon() and its
        // drawable are both non-null, so an ad without an icon collapses the icon slot.
        adAppIcon.setVisibility((iconImage != null ? iconImage.getDrawable() : null) != null ? 0 : 8);
        View adCallToAction2 = this.binding.adCallToAction;
        Intrinsics.checkNotNullExpressionValue(adCallToAction2, "adCallToAction");
        CharSequence callToAction = nativeAd.getCallToAction();
        // Overrides the earlier show call: a null or empty call to action gives GONE (8), while
        // text such as Install gives VISIBLE (0), since xor with true negates the empty check.
        adCallToAction2.setVisibility((callToAction == null || callToAction.length() == 0) ^ true ? 0 : 8);
        // Makes this container visible whatever visibility it had before the ad arrived.
        setVisibility(0);
        // Called last, after every asset view is registered and filled, so the ad is attached to a
        // fully prepared view.
        this.binding.nativeAdView.setNativeAd(nativeAd);
    }
}
