package app.helpers;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * PageTransformer which is responsible for depth translation animation:
 * pages near the center are shrunk, shifted and faded, pages further away are hidden.
 */
public final class DepthPageTransformer implements ViewPager2.PageTransformer {

    /**
     * position is the page's offset from center in page widths: 0 is centered and ±1 is one page
     * away.
     */
    @Override
    public void transformPage(@NotNull View view, float position) {
        Intrinsics.checkNotNullParameter(view, "view");
        int pageWidth = view.getWidth();
        int pageHeight = view.getHeight();

        if (position < -1) { // [-Infinity,-1)
            // it is off the left side of the screen
            view.setAlpha(0f);
        } else if (position <= 1) { // [-1,1]
            /*
            it is still in the screen, modify alpha and translation to achieve
            the animation
             */

            // Do not allow the view is completely translucent, give minimum threshold
            float scaleFactor = Math.max(MIN_SCALE, (1 - Math.abs(position)));
            // Example: at position 0.5, scale is max(0.85, 0.5) = 0.85 and horzMargin = 0.075 ×
            // width.
            float horzMargin = pageWidth * (1 - scaleFactor) / 2;
            // Quarter of the shrunken height, e.g. 0.0375 × height at scale 0.85.
            float vertMargin = pageHeight * (1 - scaleFactor) / 2 / 2;


            // translation direction: depending on the translation state, we need to
            // know where to draw the view
            view.setTranslationX(position < 0 ? horzMargin - vertMargin : -horzMargin + vertMargin);

            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);

            // change the alpha to achieve fade in/out effect
            view.setAlpha(MIN_ALPHA + (scaleFactor - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA));
        } else { // (1,+Infinity]
            /*
             it is off the right side of the screen
              */
            view.setAlpha(0f);
        }
    }

    /**
     * Alpha maps scale linearly: scale 0.85 gives 0.5 and scale 1 gives 1.
     */
    private static final float MIN_ALPHA = 0.5f;
    private static final float MIN_SCALE = 0.85f;
}
