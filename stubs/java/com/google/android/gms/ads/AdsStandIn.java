// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), which Maven Central does not serve here.
// Only the members the app calls; ads never load: every load reports "no fill" through its listener.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/** Posts the stand-in's load results on the main thread, as the SDK delivers its callbacks. */
public final class AdsStandIn {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private AdsStandIn() {
    }

    public static void post(Runnable r) {
        MAIN.post(r);
    }

    public static LoadAdError noFill() {
        return LoadAdError.noFill();
    }

    public static void failLoad(final AdListener listener) {
        if (listener == null) {
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                LoadAdError error = LoadAdError.noFill();
                listener.onAdFailedToLoad(error.getCode());
                listener.onAdFailedToLoad(error);
            }
        });
    }

    public static <T> void failLoad(final AdLoadCallback<T> callback) {
        if (callback == null) {
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                callback.onAdFailedToLoad(LoadAdError.noFill());
            }
        });
    }
}
