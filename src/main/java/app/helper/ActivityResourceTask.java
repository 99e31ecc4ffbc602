package app.helper;

import h.b.b.i_2;

public final class ActivityResourceTask implements Runnable {
    public final i_2 activity;
    public final int resId;

    public ActivityResourceTask(i_2 activity, int resId) {
        this.activity = activity;
        this.resId = resId;
    }

    /**
     * resId is resolved on the activity only when run; the activity is held until then.
     */
    public final void run() {
        AppUtils.showToast(this.activity, c.b.b.a.a.Q("").append(this.activity.getString(resId)).toString());
    }
}
