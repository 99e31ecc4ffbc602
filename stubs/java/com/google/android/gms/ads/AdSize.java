// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), which Maven Central does not serve here.
// Only the members the app calls; ads never load: every load reports "no fill" through its listener.
package com.google.android.gms.ads;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

public final class AdSize {
    public static final int FULL_WIDTH = -1;
    public static final int AUTO_HEIGHT = -2;
    public static final AdSize BANNER = new AdSize(320, 50);
    public static final AdSize FULL_BANNER = new AdSize(468, 60);
    public static final AdSize LARGE_BANNER = new AdSize(320, 100);
    public static final AdSize LEADERBOARD = new AdSize(728, 90);
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);
    public static final AdSize WIDE_SKYSCRAPER = new AdSize(160, 600);
    public static final AdSize SMART_BANNER = new AdSize(FULL_WIDTH, AUTO_HEIGHT);
    public static final AdSize FLUID = new AdSize(-3, -4);
    public static final AdSize INVALID = new AdSize(0, 0);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getWidthInPixels(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return width == FULL_WIDTH ? dm.widthPixels : Math.round(width * dm.density);
    }

    public int getHeightInPixels(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Any height under 50 dp counts as 50 dp here, so AUTO_HEIGHT (-2) measures 50 dp at any
        // screen height, whereas the SDK sizes a smart banner from the screen height.
        return Math.round(Math.max(height, 50) * dm.density);
    }

    /** Anchored adaptive banner: the width given, a height from it capped by 15% of the screen (50 to 90 dp). */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        Configuration config = context.getResources().getConfiguration();
        if (dm == null || config == null) {
            return INVALID;
        }
        int screenHeight = Math.round(dm.heightPixels / dm.density);
        int maxHeight = Math.min(90, Math.round(screenHeight * 0.15f));
        int widthBased;
        if (width > 655) {
            widthBased = Math.round(width / 728.0f * 90.0f);
        } else if (width > 632) {
            widthBased = 81;
        } else if (width > 526) {
            widthBased = Math.round(width / 468.0f * 60.0f);
        } else if (width > 432) {
            widthBased = 68;
        } else {
            widthBased = Math.round(width / 320.0f * 50.0f);
        }
        return new AdSize(width, Math.max(Math.min(widthBased, maxHeight), 50));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AdSize && ((AdSize) o).width == width && ((AdSize) o).height == height;
    }

    @Override
    public int hashCode() {
        return width * 31 + height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
