package app.helper;

import android.content.DialogInterface;

import org.jetbrains.annotations.Nullable;

public final class DismissClickListener implements DialogInterface.OnClickListener {

    public final AppUpdateListener host;

    public DismissClickListener(AppUpdateListener self) {
        host = self;
    }

    /**
     * Dismisses the dialog while the host activity is alive, then calls host.appUpdateManager.completeUpdate()
     * even if the dismiss was skipped or failed.
     */
    public final void onClick(@Nullable DialogInterface dialogInterface, int which) {
        try {
            if (dialogInterface != null && !this.host.activity.isFinishing() && !this.host.activity.isDestroyed()) {
                dialogInterface.dismiss();
            }
        } catch (Exception ignored) {
        }
        this.host.appUpdateManager.completeUpdate();
    }
}
