/*
 * Custom FrameLayout that hosts a Google Mobile Ads native ad with a media view and a loading
 * label. The constructor inflates the layout, checks that every required child exists and keeps
 * them in one binding. Callers then either put it in its loading state through show or
 * loadAdPlaceHolder, which both go through showLoading, or fill it through setNativeAd once an ad
 * has arrived. showLoading and setNativeAd set the same three views in opposite directions, so
 * whichever runs last decides whether the label or the ad's attribution and button are showing.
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

import utils.CommonUtils;

public final class NativeAdVariantB extends FrameLayout {

    /**
     * Holds the inflated views; the loading label sits in its extraView slot and is read back from
     * there by showLoading and setNativeAd.
     */
    public final NativeAdMediumBinding binding;

    public NativeAdVariantB(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflated with attachToRoot false and then added by hand, so the layout root becomes this
        // FrameLayout's only child and stays available as root for the lookups below.
        View root = inflater.inflate(R.layout.layout_native_variant_b, this, false);
        addView(root);
        // Tracks the view being looked up so a missing one can be reported by name
        int id = R.id.adAttribute;
        // Each lookup runs only if the one before succeeded, and a null result drops straight to
        // the throw at the end, so only the first missing view is reported even if several are
        // absent.
        MaterialTextView adAttribute = (MaterialTextView) AdsHelper.findChildViewById(R.id.adAttribute, root);
        if (adAttribute != null) {
            id = R.id.adBody;
            MaterialTextView adBody = (MaterialTextView) AdsHelper.findChildViewById(R.id.adBody, root);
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
                            id = R.id.mtvLoadingAds;
                            MaterialTextView mtvLoadingAds = (MaterialTextView) AdsHelper.findChildViewById(R.id.mtvLoadingAds, root);
                            if (mtvLoadingAds != null) {
                                // The layout root itself must be a NativeAdView; any other root
                                // type fails this cast with a ClassCastException.
                                NativeAdView nativeAdView = (NativeAdView) root;
                                binding = new NativeAdMediumBinding(nativeAdView, adAttribute, adBody, adCallToAction, adHeadline, adMediaView, mtvLoadingAds, nativeAdView, 1);
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; for example, a missing headline leaves id at
        // R.id.adHeadline, and getResourceName turns it into a package:id/adHeadline string for
        // the message.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Switches to the waiting look: the loading label becomes VISIBLE (0), and the attribution and
     * call-to-action button become GONE (8). Headline, body and media view are left as they are.
     */
    public final void showLoading() {
        NativeAdMediumBinding nativeAdMediumBinding = this.binding;
        if (nativeAdMediumBinding == null) {
            CommonUtils.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((MaterialTextView) nativeAdMediumBinding.extraView).setVisibility(0);

        NativeAdMediumBinding nativeAdMediumBinding2 = this.binding;
        if (nativeAdMediumBinding2 == null) {
            CommonUtils.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        nativeAdMediumBinding2.adAttribute.setVisibility(8);

        NativeAdMediumBinding nativeAdMediumBinding3 = this.binding;
        if (nativeAdMediumBinding3 == null) {
            CommonUtils.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        nativeAdMediumBinding3.adCallToAction.setVisibility(8);
    }

    /** Shows the ad's place in its loading state (V3's A/B translation tab, when a load starts). */
    public final void show() {
        // Unlike loadAdPlaceHolder, this also makes the container itself VISIBLE, so it works when
        // the view was hidden beforehand.
        setVisibility(VISIBLE);
        showLoading();
    }

    /** Keeps the loading label in the ad's place when no ad came (V3's A/B translation tab). */
    public final void loadAdPlaceHolder() {
        // Leaves this view's own visibility untouched, so a hidden container stays hidden and only
        // its inner views change.
        showLoading();
    }

    /**
     * Binds a loaded ad. It hides the loading label and shows attribution and button. It registers
     * the media, headline, body and button views with the NativeAdView, fills their text from the
     * ad, and attaches the ad at the very end.
     */
    public final void setNativeAd(@NotNull NativeAd nativeAd) {
        CommonUtils.checkNotNullParameter(nativeAd, "nativeAd");

        NativeAdMediumBinding nativeAdMediumBinding = this.binding;
        if (nativeAdMediumBinding == null) {
            CommonUtils.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        MaterialTextView mtvLoadingAds = (MaterialTextView) nativeAdMediumBinding.extraView;
        CommonUtils.checkNotNullExpressionValue(mtvLoadingAds, "mtvLoadingAds");
        ViewVisibility.hide(mtvLoadingAds);

        NativeAdMediumBinding nativeAdMediumBinding2 = this.binding;
        if (nativeAdMediumBinding2 == null) {
            CommonUtils.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        MaterialTextView materialTextView = nativeAdMediumBinding2.adAttribute;
        CommonUtils.checkNotNullExpressionValue(materialTextView, "adAttribute");
        ViewVisibility.show(materialTextView);

        NativeAdMediumBinding nativeAdMediumBinding3 = this.binding;
        if (nativeAdMediumBinding3 == null) {
            CommonUtils.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        MaterialButton materialButton = nativeAdMediumBinding3.adCallToAction;
        CommonUtils.checkNotNullExpressionValue(materialButton, "adCallToAction");
        ViewVisibility.show(materialButton);

        NativeAdMediumBinding nativeAdMediumBinding4 = this.binding;
        if (nativeAdMediumBinding4 == null) {
            CommonUtils.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        MediaView adMediaView1 = (MediaView) nativeAdMediumBinding4.adMediaView;
        // Registering the asset views tells the NativeAdView which child shows which asset, so it
        // can handle clicks on them and put the ad's image or video into the media view.
        nativeAdMediumBinding4.nativeAdView.setMediaView(adMediaView1);

        NativeAdMediumBinding nativeAdMediumBinding5 = this.binding;
        if (nativeAdMediumBinding5 == null) {
            CommonUtils.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        MaterialTextView adHeadline = nativeAdMediumBinding5.adHeadline;
        nativeAdMediumBinding5.nativeAdView.setHeadlineView(adHeadline);

        NativeAdMediumBinding nativeAdMediumBinding6 = this.binding;
        if (nativeAdMediumBinding6 == null) {
            CommonUtils.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        MaterialTextView adBody = nativeAdMediumBinding6.adBody;
        nativeAdMediumBinding6.nativeAdView.setBodyView(adBody);

        NativeAdMediumBinding nativeAdMediumBinding7 = this.binding;
        if (nativeAdMediumBinding7 == null) {
            CommonUtils.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        MaterialButton adCallToAction1 = nativeAdMediumBinding7.adCallToAction;
        nativeAdMediumBinding7.nativeAdView.setCallToActionView(adCallToAction1);

        NativeAdMediumBinding nativeAdMediumBinding8 = this.binding;
        if (nativeAdMediumBinding8 == null) {
            CommonUtils.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Headline, body and button text come straight from the ad; a null value passed to setText
        // shows as empty text.
        nativeAdMediumBinding8.adHeadline.setText(nativeAd.getHeadline());

        NativeAdMediumBinding nativeAdMediumBinding9 = this.binding;
        if (nativeAdMediumBinding9 == null) {
            CommonUtils.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        nativeAdMediumBinding9.adBody.setText(nativeAd.getBody());

        NativeAdMediumBinding nativeAdMediumBinding10 = this.binding;
        if (nativeAdMediumBinding10 == null) {
            CommonUtils.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        nativeAdMediumBinding10.adCallToAction.setText(nativeAd.getCallToAction());

        NativeAdMediumBinding nativeAdMediumBinding11 = this.binding;
        if (nativeAdMediumBinding11 == null) {
            CommonUtils.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        MaterialButton adCallToAction2 = nativeAdMediumBinding11.adCallToAction;
        CommonUtils.checkNotNullExpressionValue(adCallToAction2, "adCallToAction");
        CharSequence callToAction = nativeAd.getCallToAction();
        // The button shows only when the ad has call-to-action text. "Install" gives false ^ true
        // = true, so 0 (VISIBLE); null or "" gives true ^ true = false, so 8 (GONE). This
        // overrides the earlier show call on the same button.
        adCallToAction2.setVisibility((callToAction == null || callToAction.length() == 0) ^ true ? 0 : 8);
        // The whole container is made VISIBLE even if it was hidden, so an ad can appear without
        // show having been called first.
        setVisibility(View.VISIBLE);

        NativeAdMediumBinding nativeAdMediumBinding12 = this.binding;
        if (nativeAdMediumBinding12 == null) {
            CommonUtils.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Attaching the ad comes last, after all asset views are registered and filled, so the
        // NativeAdView sees its final set of views when it takes the ad.
        nativeAdMediumBinding12.nativeAdView.setNativeAd(nativeAd);
    }
}
