/*
 * Custom FrameLayout that shows a Google Mobile Ads native ad in a compact form with an app icon,
 * headline, body, attribution and call-to-action button, but no media view. The constructor
 * inflates the layout and collects its required children into one binding, or throws naming the
 * first one missing. setNativeAd then registers those children with the NativeAdView, fills them
 * from the ad and attaches it.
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

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.soltafen.all.languages.translator.free.voice.translation.R;

import databinding.NativeAdMediumBinding;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import utils.CommonUtils;

public final class AdNativeBanner extends FrameLayout {

    /**
     * Holds the inflated views; for this layout the app icon is stored in the extraView slot and
     * read back from there as an ImageView.
     */
    public final NativeAdMediumBinding binding;

    public AdNativeBanner(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflated without attaching and then added, so the layout root is this FrameLayout's
        // single child and stays usable for the lookups.
        View root = inflater.inflate(R.layout.native_banner, this, false);
        addView(root);
        // Tracks the view being looked up so a missing one can be reported by name
        int id = R.id.ad_app_icon;
        // Lookups are nested in a fixed order: icon, attribution, body, button, headline, data
        // panel. The first null ends the chain and leaves id pointing at that view for the error.
        ImageView adAppIcon = (ImageView) AdsHelper.findChildViewById(R.id.ad_app_icon, root);
        if (adAppIcon != null) {
            id = R.id.adAttribute;
            MaterialTextView adAttribute = (MaterialTextView) AdsHelper.findChildViewById(R.id.adAttribute, root);
            if (adAttribute != null) {
                id = R.id.ad_body;
                MaterialTextView adBody = (MaterialTextView) AdsHelper.findChildViewById(R.id.ad_body, root);
                if (adBody != null) {
                    id = R.id.adCallToAction;
                    MaterialButton adCallToAction = (MaterialButton) AdsHelper.findChildViewById(R.id.adCallToAction, root);
                    if (adCallToAction != null) {
                        id = R.id.adHeadline;
                        MaterialTextView adHeadline = (MaterialTextView) AdsHelper.findChildViewById(R.id.adHeadline, root);
                        if (adHeadline != null) {
                            id = R.id.data_panel;
                            ConstraintLayout dataPanel = (ConstraintLayout) AdsHelper.findChildViewById(R.id.data_panel, root);
                            if (dataPanel != null) {
                                // The layout's root must be a NativeAdView, or this cast throws
                                // ClassCastException.
                                NativeAdView nativeAdView = (NativeAdView) root;
                                binding = new NativeAdMediumBinding(nativeAdView, adAppIcon, adAttribute, adBody, adCallToAction, adHeadline, dataPanel, nativeAdView);
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Only reached on a missing view; for example, a missing icon gives a message ending in a
        // package:id/ad_app_icon resource name.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Fills the view from a loaded ad. Attribution and button go through CommonUtils.showView
     * first. Icon, headline, body and button are then registered with the NativeAdView before any
     * text or image is set, and the ad itself is attached last.
     */
    public final void setNativeAd(@NotNull NativeAd nativeAd) {
        CommonUtils.checkNotNullParameter(nativeAd, "nativeAd");

        NativeAdMediumBinding nativeAdMediumBinding = this.binding;
        if (nativeAdMediumBinding == null) {
            CommonUtils.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        MaterialTextView adAttribute = nativeAdMediumBinding.adAttribute;
        CommonUtils.checkNotNullExpressionValue(adAttribute, "adAttribute");
        CommonUtils.showView(adAttribute);

        NativeAdMediumBinding nativeAdMediumBinding2 = this.binding;
        if (nativeAdMediumBinding2 == null) {
            CommonUtils.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        MaterialButton adCallToAction = nativeAdMediumBinding2.adCallToAction;
        CommonUtils.checkNotNullExpressionValue(adCallToAction, "adCallToAction");
        CommonUtils.showView(adCallToAction);

        NativeAdMediumBinding nativeAdMediumBinding3 = this.binding;
        if (nativeAdMediumBinding3 == null) {
            CommonUtils.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ImageView imageView = (ImageView) nativeAdMediumBinding3.extraView;
        // Registering tells the NativeAdView which child shows each asset, so it can track clicks
        // and impressions on them.
        nativeAdMediumBinding3.nativeAdView.setIconView(imageView);

        NativeAdMediumBinding nativeAdMediumBinding4 = this.binding;
        if (nativeAdMediumBinding4 == null) {
            CommonUtils.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        MaterialTextView adHeadline = nativeAdMediumBinding4.adHeadline;
        nativeAdMediumBinding4.nativeAdView.setHeadlineView(adHeadline);

        NativeAdMediumBinding nativeAdMediumBinding5 = this.binding;
        if (nativeAdMediumBinding5 == null) {
            CommonUtils.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        MaterialTextView adBody = nativeAdMediumBinding5.adBody;
        nativeAdMediumBinding5.nativeAdView.setBodyView(adBody);

        NativeAdMediumBinding nativeAdMediumBinding6 = this.binding;
        if (nativeAdMediumBinding6 == null) {
            CommonUtils.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        MaterialButton adCallToAction1 = nativeAdMediumBinding6.adCallToAction;
        nativeAdMediumBinding6.nativeAdView.setCallToActionView(adCallToAction1);

        NativeAdMediumBinding nativeAdMediumBinding7 = this.binding;
        if (nativeAdMediumBinding7 == null) {
            CommonUtils.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Text comes straight from the ad; a null headline, body or call to action leaves that
        // text empty.
        nativeAdMediumBinding7.adHeadline.setText(nativeAd.getHeadline());

        NativeAdMediumBinding nativeAdMediumBinding8 = this.binding;
        if (nativeAdMediumBinding8 == null) {
            CommonUtils.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        nativeAdMediumBinding8.adBody.setText(nativeAd.getBody());

        NativeAdMediumBinding nativeAdMediumBinding9 = this.binding;
        if (nativeAdMediumBinding9 == null) {
            CommonUtils.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        nativeAdMediumBinding9.adCallToAction.setText(nativeAd.getCallToAction());

        NativeAdMediumBinding nativeAdMediumBinding10 = this.binding;
        if (nativeAdMediumBinding10 == null) {
            CommonUtils.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // A missing icon, or one with no drawable, clears the image rather than keeping an older
        // one.
        NativeAd.Image icon = nativeAd.getIcon();
        ((ImageView) nativeAdMediumBinding10.extraView).setImageDrawable(icon != null ? icon.getDrawable() : null);

        NativeAdMediumBinding nativeAdMediumBinding11 = this.binding;
        if (nativeAdMediumBinding11 == null) {
            CommonUtils.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ImageView adAppIcon = (ImageView) nativeAdMediumBinding11.extraView;
        CommonUtils.checkNotNullExpressionValue(adAppIcon, "adAppIcon");
        NativeAd.Image icon1 = nativeAd.getIcon();
        boolean hasIcon = (icon1 != null ? icon1.getDrawable() : null) != null;
        // The icon is VISIBLE (0) only when the ad supplies a drawable; getIcon() returning null,
        // or a null drawable, gives hasIcon false and 8 (GONE).
        adAppIcon.setVisibility(hasIcon ? 0 : 8);

        NativeAdMediumBinding nativeAdMediumBinding12 = this.binding;
        if (nativeAdMediumBinding12 == null) {
            CommonUtils.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        MaterialButton adCallToAction2 = nativeAdMediumBinding12.adCallToAction;
        CommonUtils.checkNotNullExpressionValue(adCallToAction2, "adCallToAction");
        CharSequence callToAction = nativeAd.getCallToAction();
        // The button shows only with non-empty text. "Open" gives false ^ true = true, so 0
        // (VISIBLE); null or "" gives 8 (GONE), overriding the earlier showView call.
        adCallToAction2.setVisibility((callToAction == null || callToAction.length() == 0) ^ true ? 0 : 8);
        // The container is made VISIBLE here, before the ad is attached.
        setVisibility(View.VISIBLE);

        NativeAdMediumBinding nativeAdMediumBinding13 = this.binding;
        if (nativeAdMediumBinding13 == null) {
            CommonUtils.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Attached last, so the NativeAdView takes the ad with every asset view already registered
        // and filled.
        nativeAdMediumBinding13.nativeAdView.setNativeAd(nativeAd);
    }
}
