/*
 * Hosts a small native ad layout with an app icon inside a FrameLayout. The constructor inflates
 * the layout, verifies every required child view including a layout barrier, and stores the views
 * in a binding. showLoading puts the view into a loading state, and setNativeAd replaces that
 * state with the ad's headline, body, icon and call to action before binding the ad. The binding
 * is always set once construction succeeds, so both methods rely on it without null checks.
 */
package com.soltafen.all.languages.translator.free.voice.translation.ads.natives.presentation.ui;

import androidx.viewbinding.ViewBindings;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.Barrier;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.soltafen.all.languages.translator.free.voice.translation.R;

import databinding.NativeAdBinding;

import a9.ViewVisibility;

public final class NativeAdSmallOne extends FrameLayout {

    /**
     * Assigned once in the constructor; a missing child view makes the constructor throw, so a
     * constructed instance never has a null binding.
     */
    public final NativeAdBinding binding;

    public NativeAdSmallOne(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        // Inflated without attaching and then added by hand, so root is the layout's top view,
        // which is later cast to NativeAdView.
        View root = LayoutInflater.from(getContext()).inflate(R.layout.layout_native_small_one, this, false);
        addView(root);

        // Every child view is required; the first one that is missing is reported by its resource name.
        int missingId = R.id.adAppIcon;
        // missingId is updated before each lookup, so the first null result leaves that view's id
        // in place; for example, if the barrier is absent the throw reports R.id.barrier.
        ImageFilterView adAppIcon = (ImageFilterView) ViewBindings.findChildViewById(root, R.id.adAppIcon);
        if (adAppIcon != null) {
            missingId = R.id.adAttribute;
            MaterialTextView adAttribute = (MaterialTextView) ViewBindings.findChildViewById(root, R.id.adAttribute);
            if (adAttribute != null) {
                missingId = R.id.adBody;
                MaterialTextView adBody = (MaterialTextView) ViewBindings.findChildViewById(root, R.id.adBody);
                if (adBody != null) {
                    missingId = R.id.adCallToAction;
                    MaterialButton adCallToAction = (MaterialButton) ViewBindings.findChildViewById(root, R.id.adCallToAction);
                    if (adCallToAction != null) {
                        missingId = R.id.adHeadline;
                        MaterialTextView adHeadline = (MaterialTextView) ViewBindings.findChildViewById(root, R.id.adHeadline);
                        if (adHeadline != null) {
                            missingId = R.id.barrier;
                            // The barrier is only checked for presence and is not kept in the
                            // binding.
                            if ((Barrier) ViewBindings.findChildViewById(root, R.id.barrier) != null) {
                                missingId = R.id.mtvLoadingAds;
                                MaterialTextView mtvLoadingAds = (MaterialTextView) ViewBindings.findChildViewById(root, R.id.mtvLoadingAds);
                                if (mtvLoadingAds != null) {
                                    NativeAdView nativeAdView = (NativeAdView) root;
                                    // The inflated root is itself the NativeAdView, so it is
                                    // passed as both the first and the last argument.
                                    binding = new NativeAdBinding(nativeAdView, adAppIcon, adAttribute, adBody,
                                            adCallToAction, adHeadline, mtvLoadingAds, nativeAdView);
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a nested check fails; the resource name makes the message name the
        // missing view.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    /**
     * Shows the loading label and hides the attribution and call-to-action button; setNativeAd
     * reverses the first two and sets the button from the ad's text.
     */
    public final void showLoading() {
        binding.mtvLoadingAds.setVisibility(VISIBLE);
        binding.adAttribute.setVisibility(GONE);
        binding.adCallToAction.setVisibility(GONE);
    }


    /**
     * Registers the icon, headline, body and call-to-action views on the NativeAdView, fills them
     * from the ad, sets icon and button visibility, and binds the ad last.
     */
    public final void setNativeAd(NativeAd nativeAd) {
        ViewVisibility.hide(binding.mtvLoadingAds);
        ViewVisibility.show(binding.adAttribute);
        ViewVisibility.hide(binding.adCallToAction);


        // Here the binding's asset view is registered as the icon view, whereas the medium layout
        // registers it as the media view.
        binding.nativeAdView.setIconView((ImageFilterView) binding.adAssetView);
        binding.nativeAdView.setHeadlineView(binding.adHeadline);
        binding.nativeAdView.setBodyView(binding.adBody);
        binding.nativeAdView.setCallToActionView(binding.adCallToAction);

        binding.adHeadline.setText(nativeAd.getHeadline());
        binding.adBody.setText(nativeAd.getBody());
        binding.adCallToAction.setText(nativeAd.getCallToAction());
        // A null icon, or an icon with no drawable, clears the image.
        NativeAd.Image icon = nativeAd.getIcon();
        ((ImageFilterView) binding.adAssetView).setImageDrawable(icon != null ? icon.getDrawable() : null);
        // The icon is read again to choose visibility: with no drawable the icon view becomes
        // GONE, so the layout reserves no space for an empty image.
        NativeAd.Image iconForVisibility = nativeAd.getIcon();
        Drawable iconDrawable = iconForVisibility != null ? iconForVisibility.getDrawable() : null;
        ((ImageFilterView) binding.adAssetView).setVisibility(iconDrawable != null ? View.VISIBLE : View.GONE);

        // A null or empty call-to-action string keeps the button GONE; any other text shows it.
        binding.adCallToAction.setVisibility(TextUtils.isEmpty(nativeAd.getCallToAction()) ? View.GONE : View.VISIBLE);
        setVisibility(VISIBLE);

        // Bound only after every asset view has been registered and filled above.
        binding.nativeAdView.setNativeAd(nativeAd);
    }

}
