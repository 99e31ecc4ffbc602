/*
 * Hosts a native-ad layout that includes a media view inside this FrameLayout. The constructor
 * inflates the layout, checks that each required child exists and keeps those children in a
 * binding. setNativeAd later fills the children from a loaded NativeAd, registers them with the
 * NativeAdView and then attaches the ad. The constructor must complete before setNativeAd is
 * called, because every view that setNativeAd touches is reached through the binding assigned
 * there.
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

public final class NativeAdOnBoarding extends FrameLayout {

    public final NativeAdLayoutBinding binding;

    public NativeAdOnBoarding(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        // The layout is inflated with attachToRoot false and then added by hand, so the view
        // returned is the layout's own root rather than this FrameLayout. That root is cast to
        // NativeAdView further down, so the layout root must be one or the cast throws.
        View inflate = LayoutInflater.from(getContext()).inflate((int) R.layout.layout_native_on_boarding, this, false);
        addView(inflate);
        // i always holds the ID of the view about to be looked up. When a lookup returns null, the
        // nesting falls through to the throw with that ID. For example, if adBody is missing, the
        // chain breaks with i equal to R.id.adBody, and the message ends in that view's full
        // resource name.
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
                            i = R.id.adMediaView;
                            MediaView mediaView = (MediaView) AdsHelper.findChildViewById(R.id.adMediaView, inflate);
                            if (mediaView != null) {
                                i = R.id.barrier1NativeSmall;
                                // The barrier only has to be present; it is not passed into the
                                // binding.
                                Barrier barrier = (Barrier) AdsHelper.findChildViewById(R.id.barrier1NativeSmall, inflate);
                                if (barrier != null) {
                                    i = R.id.mtvLoadingAds;
                                    MaterialTextView materialTextView4 = (MaterialTextView) AdsHelper.findChildViewById(R.id.mtvLoadingAds, inflate);
                                    if (materialTextView4 != null) {
                                        // The same root is passed twice: once as the binding's
                                        // root and once as the nativeAdView field that setNativeAd
                                        // uses.
                                        NativeAdView nativeAdView = (NativeAdView) inflate;
                                        NativeAdLayoutBinding nativeAdLayoutBinding = new NativeAdLayoutBinding(nativeAdView, imageFilterView, materialTextView, materialTextView2, materialButton, materialTextView3, mediaView, materialTextView4, nativeAdView, 2);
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
        // This line runs only when some lookup returned null, so the binding field is never
        // assigned on this path.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Fills the inflated views from a loaded ad and then reveals the wrapper. Calling it again
     * with another ad overwrites every field, including clearing an icon the new ad lacks.
     */
    public final void setNativeAd(@NotNull NativeAd nativeAd) {
        // In this layout the secondary text view is the loading label, the primary one the headline
        // and the auxiliary view the media view.
        MaterialTextView materialTextView = (MaterialTextView) this.binding.secondaryTextView;
        // Hide the loading label and reveal the ad attribution and call to action.
        ViewVisibility.hide(materialTextView);
        MaterialTextView materialTextView2 = this.binding.adAttribute;
        ViewVisibility.show(materialTextView2);
        MaterialButton materialButton = this.binding.adCallToAction;
        ViewVisibility.show(materialButton);
        NativeAdView nativeAdView = this.binding.nativeAdView;
        MediaView mediaView = (MediaView) this.binding.auxiliaryView;
        nativeAdView.setMediaView(mediaView);
        NativeAdView nativeAdView2 = this.binding.nativeAdView;
        ImageFilterView imageFilterView = this.binding.adAppIcon;
        nativeAdView2.setIconView(imageFilterView);
        NativeAdView nativeAdView3 = this.binding.nativeAdView;
        MaterialTextView materialTextView3 = this.binding.primaryTextView;
        nativeAdView3.setHeadlineView(materialTextView3);
        NativeAdView nativeAdView4 = this.binding.nativeAdView;
        MaterialTextView materialTextView4 = this.binding.adBody;
        nativeAdView4.setBodyView(materialTextView4);
        NativeAdView nativeAdView5 = this.binding.nativeAdView;
        MaterialButton materialButton2 = this.binding.adCallToAction;
        nativeAdView5.setCallToActionView(materialButton2);
        // Headline and body can be null in the ad; TextView.setText then shows empty text.
        this.binding.primaryTextView.setText(nativeAd.getHeadline());
        this.binding.adBody.setText(nativeAd.getBody());
        this.binding.adCallToAction.setText(nativeAd.getCallToAction());
        NativeAd.Image icon = nativeAd.getIcon();
        this.binding.adAppIcon.setImageDrawable(icon != null ? icon.getDrawable() : null);
        ImageFilterView imageFilterView2 = this.binding.adAppIcon;
        NativeAd.Image icon2 = nativeAd.getIcon();
        // The icon is read again to choose its visibility: 0 is View.VISIBLE and 8 is View.GONE.
        // An ad without an icon image therefore collapses the icon slot instead of leaving an
        // empty gap.
        Drawable drawable = icon2 != null ? icon2.getDrawable() : null;
        int i = 8;
        imageFilterView2.setVisibility(drawable != null ? 0 : 8);
        MaterialButton materialButton3 = this.binding.adCallToAction;
        CharSequence callToAction = nativeAd.getCallToAction();
        // This test overrides the earlier show() of the button. A call-to-action of "" has length
        // 0, so i stays 8 and the button is GONE. A non-empty text such as "Open" sets i to 0, so
        // the button stays visible.
        if ((!(callToAction == null || callToAction.length() == 0))) {
            i = 0;
        }
        materialButton3.setVisibility(i);
        // Makes the wrapper itself visible, whatever visibility it had before.
        setVisibility(0);
        // The ad is attached last. The Google Mobile Ads SDK expects the asset views to be
        // assigned on the NativeAdView before setNativeAd, so it can link clicks and impressions
        // to them.
        this.binding.nativeAdView.setNativeAd(nativeAd);
    }
}
