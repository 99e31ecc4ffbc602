/*
 * Ad listener whose only override, for a failed ad load, does nothing; the fragment passed to its
 * constructor is not kept.
 */
package app.translate.ui;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import org.jetbrains.annotations.NotNull;

public class AdLoadFailureCallback extends AdListener {
    public AdLoadFailureCallback(OcrFragment fragment) {
    }

    @Override
    public void onAdFailedToLoad(@NotNull LoadAdError error) {
        // Load failures are ignored.
    }
}
