/*
 * Hosts a compact native-ad layout, with no media view, inside this FrameLayout. The constructor
 * inflates the layout, requires each listed child to exist and stores the children in a shared
 * binding type. setNativeAd swaps the loading label for the ad content, registers the asset views
 * and attaches the ad last. showLoading brings the label back up without touching the other views.
 * Both methods depend on the binding the constructor assigns, so the constructor must succeed
 * first.
 */
package com.soltafen.all.languages.translator.free.voice.translation.newPackages.ads.natives.presentation.ui;

import helpers.AdsHelper;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.Barrier;

import a9.ViewVisibility;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.soltafen.all.languages.translator.free.voice.translation.R;

import databinding.NativeAdLayoutBinding;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NativeAdSmall extends FrameLayout {

    public final NativeAdLayoutBinding binding;

    public NativeAdSmall(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        // Inflating with attachToRoot false returns the layout root itself. That root is added as
        // the only child here and is later cast to NativeAdView.
        View inflate = LayoutInflater.from(getContext()).inflate((int) R.layout.layout_native_small, this, false);
        addView(inflate);
        // i tracks the ID of the view being looked up next, so the exception names the first
        // missing child. For example, a layout without barrier2NativeSmall fails with i set to
        // that ID.
        int i = R.id.adAppIcon;
        ImageFilterView imageFilterView = (ImageFilterView) AdsHelper.findChildViewById(R.id.adAppIcon, inflate);
        if (imageFilterView != null) {
            i = R.id.adAttribute;
            MaterialTextView materialTextView = (MaterialTextView) AdsHelper.findChildViewById(R.id.adAttribute, inflate);
            if (materialTextView != null) {
                i = R.id.adBody;
                MaterialTextView materialTextView2 = (MaterialTextView) AdsHelper.findChildViewById(R.id.adBody, inflate);
                if (materialTextView2 != null) {
                    i = R.id.adCallToAction;
                    MaterialButton materialButton = (MaterialButton) AdsHelper.findChildViewById(R.id.adCallToAction, inflate);
                    if (materialButton != null) {
                        i = R.id.adHeadline;
                        TextView textView = (TextView) AdsHelper.findChildViewById(R.id.adHeadline, inflate);
                        if (textView != null) {
                            i = R.id.barrier1NativeSmall;
                            // The first barrier is only checked for presence. The second barrier
                            // is the one handed to the binding.
                            Barrier barrier = (Barrier) AdsHelper.findChildViewById(R.id.barrier1NativeSmall, inflate);
                            if (barrier != null) {
                                i = R.id.barrier2NativeSmall;
                                Barrier barrier2 = (Barrier) AdsHelper.findChildViewById(R.id.barrier2NativeSmall, inflate);
                                if (barrier2 != null) {
                                    i = R.id.mtvLoadingAds;
                                    MaterialTextView materialTextView3 = (MaterialTextView) AdsHelper.findChildViewById(R.id.mtvLoadingAds, inflate);
                                    if (materialTextView3 != null) {
                                        NativeAdView nativeAdView = (NativeAdView) inflate;
                                        // Unlike the onboarding variant, this call uses the
                                        // shorter constructor and passes the second barrier where
                                        // that variant passes its media view.
                                        NativeAdLayoutBinding nativeAdLayoutBinding = new NativeAdLayoutBinding(nativeAdView, imageFilterView, materialTextView, materialTextView2, materialButton, textView, barrier2, materialTextView3, nativeAdView);
                                        this.binding = nativeAdLayoutBinding;
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This line runs only if a lookup came back null; binding is then never assigned.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Registers no media view, since this layout has none. The remaining steps match the other
     * variants.
     */
    public final void setNativeAd(@NotNull NativeAd nativeAd) {
        // In this layout the primary text view is the loading label and the secondary one the headline.
        MaterialTextView materialTextView = this.binding.primaryTextView;
        // Hide the loading label and reveal the ad attribution and call to action.
        ViewVisibility.hide(materialTextView);
        MaterialTextView materialTextView2 = this.binding.adAttribute;
        ViewVisibility.show(materialTextView2);
        MaterialButton materialButton = this.binding.adCallToAction;
        ViewVisibility.show(materialButton);
        NativeAdView nativeAdView = this.binding.nativeAdView;
        ImageFilterView imageFilterView = this.binding.adAppIcon;
        nativeAdView.setIconView(imageFilterView);
        NativeAdView nativeAdView2 = this.binding.nativeAdView;
        TextView textView = this.binding.secondaryTextView;
        nativeAdView2.setHeadlineView(textView);
        NativeAdView nativeAdView3 = this.binding.nativeAdView;
        MaterialTextView materialTextView3 = this.binding.adBody;
        nativeAdView3.setBodyView(materialTextView3);
        NativeAdView nativeAdView4 = this.binding.nativeAdView;
        MaterialButton materialButton2 = this.binding.adCallToAction;
        nativeAdView4.setCallToActionView(materialButton2);
        // The headline goes into the secondary text view, the same view registered as the headline
        // asset just above.
        this.binding.secondaryTextView.setText(nativeAd.getHeadline());
        this.binding.adBody.setText(nativeAd.getBody());
        this.binding.adCallToAction.setText(nativeAd.getCallToAction());
        NativeAd.Image icon = nativeAd.getIcon();
        this.binding.adAppIcon.setImageDrawable(icon != null ? icon.getDrawable() : null);
        ImageFilterView imageFilterView2 = this.binding.adAppIcon;
        // z ends up true exactly when the call-to-action is null or empty. With "" it stays true,
        // so i stays 8 and the button is GONE. With "Get" it becomes false, i becomes 0 and the
        // button stays visible.
        boolean z = true;
        NativeAd.Image icon2 = nativeAd.getIcon();
        Drawable drawable = icon2 != null ? icon2.getDrawable() : null;
        int i = 8;
        // 0 is View.VISIBLE and 8 is View.GONE, so a null icon drawable removes the icon from the
        // layout.
        imageFilterView2.setVisibility(drawable != null ? 0 : 8);
        MaterialButton materialButton3 = this.binding.adCallToAction;
        CharSequence callToAction = nativeAd.getCallToAction();
        if (!(callToAction == null || callToAction.length() == 0)) {
            z = false;
        }
        if ((!z)) {
            i = 0;
        }
        // This overrides the show() call at the start of the method, so an empty call-to-action
        // still ends up hidden.
        materialButton3.setVisibility(i);
        setVisibility(0);
        // Attaching the ad after every asset view is registered lets the Google Mobile Ads SDK tie
        // those views to this ad.
        this.binding.nativeAdView.setNativeAd(nativeAd);
    }

    /** Puts the view into its loading state (V3's pickers call it while their ad loads): the loading label shows. */
    public final void showLoading() {
        // findViewById searches this FrameLayout's whole subtree. The constructor already proved
        // mtvLoadingAds exists, so the result is not null. The ad views keep their current
        // visibility, and the next setNativeAd hides the label again.
        findViewById(R.id.mtvLoadingAds).setVisibility(View.VISIBLE);
    }
}
