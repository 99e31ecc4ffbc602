/*
 * Hosts a second compact native-ad layout inside this FrameLayout, using its own binding class
 * whose fields are named after the layout's views. The constructor inflates the layout, requires
 * each listed child, and throws naming the first one missing. setNativeAd hides the loading label,
 * registers the icon, headline, body and call-to-action views on the NativeAdView, fills them from
 * the ad, and attaches the ad last. setNativeAd relies on the binding assigned by the constructor.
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
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.soltafen.all.languages.translator.free.voice.translation.R;

import databinding.NativeAdSmall2Binding;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NativeAdSmall2 extends FrameLayout {

    public final NativeAdSmall2Binding binding;

    public NativeAdSmall2(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        // attachToRoot is false, so the returned view is the layout root. It is added as this
        // FrameLayout's single child and later cast to NativeAdView.
        View inflate = LayoutInflater.from(getContext()).inflate((int) R.layout.layout_native_small_2, this, false);
        addView(inflate);
        // i holds the ID being looked up at each step. The throw below reports whichever ID was
        // current when a lookup returned null; for example, a missing adHeadline gives a message
        // ending in that name.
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
                        MaterialTextView materialTextView3 = (MaterialTextView) AdsHelper.findChildViewById(R.id.adHeadline, inflate);
                        if (materialTextView3 != null) {
                            // Here the barrier is both required and kept in the binding.
                            i = R.id.barrier;
                            Barrier barrier = (Barrier) AdsHelper.findChildViewById(R.id.barrier, inflate);
                            if (barrier != null) {
                                i = R.id.mtvLoadingAds;
                                MaterialTextView materialTextView4 = (MaterialTextView) AdsHelper.findChildViewById(R.id.mtvLoadingAds, inflate);
                                if (materialTextView4 != null) {
                                    // The root serves as both the binding root and its
                                    // nativeAdView field.
                                    NativeAdView nativeAdView = (NativeAdView) inflate;
                                    NativeAdSmall2Binding nativeAdSmall2Binding = new NativeAdSmall2Binding(nativeAdView, imageFilterView, materialTextView, materialTextView2, materialButton, materialTextView3, barrier, materialTextView4, nativeAdView, 2);
                                    this.binding = nativeAdSmall2Binding;
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // This line is reached only through a failed lookup, so binding stays unassigned.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Each call overwrites all the ad fields, so the view can be reused for a newer ad.
     */
    public final void setNativeAd(@NotNull NativeAd nativeAd) {
        MaterialTextView materialTextView = (MaterialTextView) this.binding.mtvLoadingAds;
        // Hide the loading label and reveal the ad attribution and call to action.
        ViewVisibility.hide(materialTextView);
        MaterialTextView materialTextView2 = this.binding.adAttribute;
        ViewVisibility.show(materialTextView2);
        MaterialButton materialButton = this.binding.adCallToAction;
        ViewVisibility.show(materialButton);
        NativeAdView nativeAdView = this.binding.nativeAdView;
        ImageFilterView imageFilterView = (ImageFilterView) this.binding.adAppIcon;
        nativeAdView.setIconView(imageFilterView);
        NativeAdView nativeAdView2 = this.binding.nativeAdView;
        MaterialTextView materialTextView3 = this.binding.adHeadline;
        nativeAdView2.setHeadlineView(materialTextView3);
        NativeAdView nativeAdView3 = this.binding.nativeAdView;
        MaterialTextView materialTextView4 = this.binding.adBody;
        nativeAdView3.setBodyView(materialTextView4);
        NativeAdView nativeAdView4 = this.binding.nativeAdView;
        MaterialButton materialButton2 = this.binding.adCallToAction;
        nativeAdView4.setCallToActionView(materialButton2);
        this.binding.adHeadline.setText(nativeAd.getHeadline());
        this.binding.adBody.setText(nativeAd.getBody());
        this.binding.adCallToAction.setText(nativeAd.getCallToAction());
        ImageFilterView imageFilterView2 = (ImageFilterView) this.binding.adAppIcon;
        NativeAd.Image icon = nativeAd.getIcon();
        // A missing icon image sets a null drawable, which clears the previous ad's icon.
        imageFilterView2.setImageDrawable(icon != null ? icon.getDrawable() : null);
        ImageFilterView imageFilterView3 = (ImageFilterView) this.binding.adAppIcon;
        NativeAd.Image icon2 = nativeAd.getIcon();
        Drawable drawable = icon2 != null ? icon2.getDrawable() : null;
        int i = 8;
        // The visibility is 0 (VISIBLE) when the icon has a drawable and 8 (GONE) otherwise.
        imageFilterView3.setVisibility(drawable != null ? 0 : 8);
        MaterialButton materialButton3 = this.binding.adCallToAction;
        CharSequence callToAction = nativeAd.getCallToAction();
        // A null or empty call-to-action leaves i at 8, which hides the button despite the show()
        // call above. Any text of length 1 or more sets i to 0.
        if ((!(callToAction == null || callToAction.length() == 0))) {
            i = 0;
        }
        materialButton3.setVisibility(i);
        // Reveals the wrapper itself once the content is in place.
        setVisibility(0);
        // The ad is attached only after the asset views are registered, the order the Google
        // Mobile Ads SDK expects.
        this.binding.nativeAdView.setNativeAd(nativeAd);
    }
}
