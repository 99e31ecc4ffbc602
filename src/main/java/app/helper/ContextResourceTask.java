/*
 * Runnable that resolves a string resource from the held Context when it runs and shows it through
 * AppUtils.showToast; unlike ActivityResourceTask, it accepts any Context.
 */
package app.helper;

import android.content.Context;

public final class ContextResourceTask implements Runnable {
    public final Context context;
    public final int resId;

    public ContextResourceTask(Context context, int resId) {
        this.context = context;
        this.resId = resId;
    }

    public final void run() {
        AppUtils.showToast(this.context, new StringBuilder("").append(this.context.getString(this.resId)).toString());
    }
}
