package app.helpers;

import android.content.Context;

/**
 * Starts the first load with the context given to preloadAd.
 */
public final class InterstitialInitListener implements c.e.b.b.a.w.c_2 {

    public final Context context;

    public InterstitialInitListener(Context context) {
        this.context = context;
    }

    public final void a(c.e.b.b.a.w.b it) {
        InterstitialAdManager.instance.loadAd(context);
    }

}
