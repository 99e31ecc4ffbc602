/*
 * Runnable that looks up a string resource through the held activity and shows it with
 * AppUtils.showToast.
 */
package app.helper;

import androidx.appcompat.app.AppCompatActivity;

public final class ActivityResourceTask implements Runnable {
    public final androidx.appcompat.app.AppCompatActivity activity;
    public final int resId;

    public ActivityResourceTask(androidx.appcompat.app.AppCompatActivity activity, int resId) {
        this.activity = activity;
        this.resId = resId;
    }

    public final void run() {
        // resId is resolved only when run() executes.
        AppUtils.showToast(this.activity, new StringBuilder("").append(this.activity.getString(resId)).toString());
    }
}
