/*
 * Handles the buttons of an AlertDialog owned by an OcrFragment. The watch-video button dismisses
 * the dialog and then asks the fragment's host to show a rewarded ad, while the close and use-free
 * buttons only dismiss it.
 */
package app.translate.ui;

import android.view.View;

import com.soltafen.all.languages.translator.free.voice.translation.R;

import java.util.Objects;

import androidx.appcompat.app.AlertDialog;

public final class WatchVideoDialogListener implements View.OnClickListener {
    public final OcrFragment host;
    public final AlertDialog dialog;

    public WatchVideoDialogListener(OcrFragment host, AlertDialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        OcrFragment host = this.host;
        AlertDialog dialog = this.dialog;
        Objects.requireNonNull(host);
        try {
            int id = view.getId();
            if (id == R.id.btnWatchVideo) {
                try {
                    // Dismissal is skipped when the activity is finishing or destroyed or the
                    // dialog is no longer showing. A failure here is caught on its own, so the ad
                    // request below still runs.
                    if (!host.activity.isFinishing() && !host.activity.isDestroyed() && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                } catch (Exception unused) {
                }
                // When host.host is null, the dialog closes and no ad is shown.
                if (host.host != null) {
                    host.host.showRewardedAd();
                }
            } else if (id == R.id.ivClose || id == R.id.btnUseFree) {
                // Unlike the watch-video path, a failure here falls to the outer catch, which
                // swallows it.
                if (!host.activity.isFinishing() && !host.activity.isDestroyed() && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        } catch (Exception unused2) {
        }
    }
}
