/*
 * Custom FrameLayout that shows a Google Mobile Ads native ad with media view, app icon, headline,
 * body, attribution and call-to-action button. The constructor inflates the layout, verifies each
 * required child in turn and keeps them in a NativeAdSmall2Binding, or throws with the first
 * missing view's name. setNativeAd is the only other entry point. It registers the children with
 * the NativeAdView, copies the ad's text and icon into them, shows or hides the icon and button
 * depending on whether the ad supplies them, and attaches the ad last.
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

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.soltafen.all.languages.translator.free.voice.translation.R;

import databinding.NativeAdSmall2Binding;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import utils.CommonUtils;

public final class AdNativeExit extends FrameLayout {

    /**
     * Holds the inflated views; setNativeAd reads every asset view through it, with the icon in
     * adAppIcon and the media view read back through a MediaView cast.
     */
    public final NativeAdSmall2Binding binding;

    public AdNativeExit(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflated with attachToRoot false and added explicitly, making the layout root this
        // FrameLayout's single child while root stays at hand for the lookups.
        View root = inflater.inflate(R.layout.native_exit, this, false);
        addView(root);
        // Tracks the view being looked up so a missing one can be reported by name
        int id = R.id.ad_app_icon;
        // Seven lookups nest in a fixed order: icon, attribution, body, button, headline, media
        // view, data panel. id is advanced before each one, so the first null leaves it naming the
        // absent view.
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
                            id = R.id.adMediaView;
                            MediaView adMediaView = (MediaView) AdsHelper.findChildViewById(R.id.adMediaView, root);
                            if (adMediaView != null) {
                                id = R.id.data_panel;
                                ConstraintLayout dataPanel = (ConstraintLayout) AdsHelper.findChildViewById(R.id.data_panel, root);
                                if (dataPanel != null) {
                                    // Succeeds only if the layout's root element is a
                                    // NativeAdView; otherwise this cast throws ClassCastException.
                                    NativeAdView nativeAdView = (NativeAdView) root;
                                    binding = new NativeAdSmall2Binding(nativeAdView, adAppIcon, adAttribute, adBody, adCallToAction, adHeadline, adMediaView, dataPanel, nativeAdView, 0);
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached when a lookup failed; for example, with the media view missing, id is
        // R.id.adMediaView and the message ends with its package:id/adMediaView resource name.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Binds a loaded ad to the view. All asset views are registered and filled before
     * nativeAdView.setNativeAd is called. The visibility tests on icon and button run after the
     * showView calls, so they decide the final state.
     */
    public final void setNativeAd(@NotNull NativeAd nativeAd) {
        CommonUtils.checkNotNullParameter(nativeAd, "nativeAd");

        NativeAdSmall2Binding nativeAdSmall2Binding = this.binding;
        if (nativeAdSmall2Binding == null) {
            CommonUtils.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        MaterialTextView adAttribute = nativeAdSmall2Binding.adAttribute;
        CommonUtils.checkNotNullExpressionValue(adAttribute, "adAttribute");
        CommonUtils.showView(adAttribute);

        NativeAdSmall2Binding nativeAdSmall2Binding2 = this.binding;
        if (nativeAdSmall2Binding2 == null) {
            CommonUtils.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        MaterialButton adCallToAction = nativeAdSmall2Binding2.adCallToAction;
        CommonUtils.checkNotNullExpressionValue(adCallToAction, "adCallToAction");
        CommonUtils.showView(adCallToAction);

        NativeAdSmall2Binding nativeAdSmall2Binding3 = this.binding;
        if (nativeAdSmall2Binding3 == null) {
            CommonUtils.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        MediaView adMediaView1 = (MediaView) nativeAdSmall2Binding3.adMediaView;
        // The MediaView is registered so the NativeAdView can put the ad's main image or video
        // into it when the ad is attached.
        nativeAdSmall2Binding3.nativeAdView.setMediaView(adMediaView1);

        NativeAdSmall2Binding nativeAdSmall2Binding4 = this.binding;
        if (nativeAdSmall2Binding4 == null) {
            CommonUtils.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ImageView adAppIcon = nativeAdSmall2Binding4.adAppIcon;
        // Registering each asset view tells the NativeAdView which child shows which asset, for
        // click and impression handling.
        nativeAdSmall2Binding4.nativeAdView.setIconView(adAppIcon);

        NativeAdSmall2Binding nativeAdSmall2Binding5 = this.binding;
        if (nativeAdSmall2Binding5 == null) {
            CommonUtils.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        MaterialTextView adHeadline = nativeAdSmall2Binding5.adHeadline;
        nativeAdSmall2Binding5.nativeAdView.setHeadlineView(adHeadline);

        NativeAdSmall2Binding nativeAdSmall2Binding6 = this.binding;
        if (nativeAdSmall2Binding6 == null) {
            CommonUtils.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        MaterialTextView adBody = nativeAdSmall2Binding6.adBody;
        nativeAdSmall2Binding6.nativeAdView.setBodyView(adBody);

        NativeAdSmall2Binding nativeAdSmall2Binding7 = this.binding;
        if (nativeAdSmall2Binding7 == null) {
            CommonUtils.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        MaterialButton adCallToAction1 = nativeAdSmall2Binding7.adCallToAction;
        nativeAdSmall2Binding7.nativeAdView.setCallToActionView(adCallToAction1);

        NativeAdSmall2Binding nativeAdSmall2Binding8 = this.binding;
        if (nativeAdSmall2Binding8 == null) {
            CommonUtils.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // A null headline, body or call to action from the ad shows as empty text.
        nativeAdSmall2Binding8.adHeadline.setText(nativeAd.getHeadline());

        NativeAdSmall2Binding nativeAdSmall2Binding9 = this.binding;
        if (nativeAdSmall2Binding9 == null) {
            CommonUtils.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        nativeAdSmall2Binding9.adBody.setText(nativeAd.getBody());

        NativeAdSmall2Binding nativeAdSmall2Binding10 = this.binding;
        if (nativeAdSmall2Binding10 == null) {
            CommonUtils.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        nativeAdSmall2Binding10.adCallToAction.setText(nativeAd.getCallToAction());

        NativeAdSmall2Binding nativeAdSmall2Binding11 = this.binding;
        if (nativeAdSmall2Binding11 == null) {
            CommonUtils.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        NativeAd.Image icon = nativeAd.getIcon();
        // getIcon() may be null, so the drawable is read through a null check, and a missing icon
        // clears any image already in the view.
        nativeAdSmall2Binding11.adAppIcon.setImageDrawable(icon != null ? icon.getDrawable() : null);

        NativeAdSmall2Binding nativeAdSmall2Binding12 = this.binding;
        if (nativeAdSmall2Binding12 == null) {
            CommonUtils.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ImageView adAppIcon1 = nativeAdSmall2Binding12.adAppIcon;
        CommonUtils.checkNotNullExpressionValue(adAppIcon1, "adAppIcon");
        NativeAd.Image icon1 = nativeAd.getIcon();
        boolean hasIcon = (icon1 != null ? icon1.getDrawable() : null) != null;
        // The icon is VISIBLE (0) only if a drawable exists. An ad without an icon yields hasIcon
        // false and 8 (GONE), so no empty slot takes up space.
        adAppIcon1.setVisibility(hasIcon ? 0 : 8);

        NativeAdSmall2Binding nativeAdSmall2Binding13 = this.binding;
        if (nativeAdSmall2Binding13 == null) {
            CommonUtils.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        MaterialButton adCallToAction2 = nativeAdSmall2Binding13.adCallToAction;
        CommonUtils.checkNotNullExpressionValue(adCallToAction2, "adCallToAction");
        CharSequence callToAction = nativeAd.getCallToAction();
        // The button is VISIBLE only with non-empty text. "Install" makes false ^ true true,
        // giving 0; null or "" makes true ^ true false, giving 8 (GONE). This overrides the
        // showView call at the top.
        adCallToAction2.setVisibility((callToAction == null || callToAction.length() == 0) ^ true ? 0 : 8);
        // Makes the whole container VISIBLE even if it was hidden before the ad arrived.
        setVisibility(View.VISIBLE);

        NativeAdSmall2Binding nativeAdSmall2Binding14 = this.binding;
        if (nativeAdSmall2Binding14 == null) {
            CommonUtils.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Called last, so the NativeAdView takes the ad with all asset views registered and
        // populated.
        nativeAdSmall2Binding14.nativeAdView.setNativeAd(nativeAd);
    }
}
