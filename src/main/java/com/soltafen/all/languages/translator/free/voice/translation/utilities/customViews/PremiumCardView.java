/*
 * Card view that inflates its layout into itself and checks the result through the generated
 * binding, which it does not keep.
 */
package com.soltafen.all.languages.translator.free.voice.translation.utilities.customViews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.soltafen.all.languages.translator.free.voice.translation.R;
import com.soltafen.all.languages.translator.free.voice.translation.databinding.LayoutPremiumCardBinding;

public final class PremiumCardView extends FrameLayout {

    public PremiumCardView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        // Inflated with attachToRoot false and then added by hand, so the inflated root becomes
        // this frame's only child.
        View view =
                LayoutInflater.from(getContext()).inflate(R.layout.layout_premium_card, this, false);
        addView(view);

        // Throws if the inflated layout lacks one of its required child views
        LayoutPremiumCardBinding.bind(view);
    }

}
