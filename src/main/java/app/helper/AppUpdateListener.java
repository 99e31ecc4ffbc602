package app.helper;

import androidx.appcompat.app.AlertController;

import com.soltafen.all.languages.translator.free.voice.translation.R;

/**
 * Handles the value delivered to a(obj). It shows a restart prompt, or starts an update flow with
 * updateType and request code 150.
 */
public final class AppUpdateListener<ResultT> implements c.e.b.d.a.h.b {

    public final h.b.b.i_2 activity;
    public final c.e.b.d.a.a.b appUpdateManager;
    public final int updateType;

    public AppUpdateListener(h.b.b.i_2 activity, c.e.b.d.a.a.b appUpdateManager, int updateType) {
        this.activity = activity;
        this.appUpdateManager = appUpdateManager;
        this.updateType = updateType;
    }

    /**
     * The cast is outside the try, so an obj of another type throws ClassCastException to the
     * caller.
     */
    public void a(Object obj) {
        c.e.b.d.a.a.a appUpdateInfo = (c.e.b.d.a.a.a) obj;
        j.m.b.i_2.e(appUpdateInfo, "appUpdateInfo");
        try {
            // Update already downloaded: ask the user to restart
            if (appUpdateInfo.l() == 11) {
                try {
                    if (activity.isFinishing() || activity.isDestroyed()) {
                        return;
                    }
                    h.b.b.h_2.a builder = new h.b.b.h_2.a(activity);
                    String title = activity.getString(R.string.alert);
                    AlertController.b titleParams = builder.a;
                    titleParams.d = title;
                    CharSequence string = activity.getString(R.string.update_downloaded);
                    AlertController.b messageParams = builder.a;
                    messageParams.f = string;
                    messageParams.k = false;
                    h.b.b.h_2 aD = builder.a();
                    j.m.b.i_2.d(aD, "builder.create()");
                    // The prompt can be left only through Restart.
                    aD.setCancelable(false);
                    aD.setCanceledOnTouchOutside(false);
                    DismissClickListener dismissClickListener = new DismissClickListener(this);
                    CharSequence string2 = activity.getString(R.string.restart);
                    // Restart goes at index -2, the same index ButtonStyleOnShowListener styles.
                    aD.c.e(-2, string2, dismissClickListener, null, null);
                    aD.setOnShowListener(new ButtonStyleOnShowListener(this, aD));
                    aD.show();
                    return;
                } catch (Exception exception) {
                    return;
                }
            }
            if (appUpdateInfo.o() == 2) {
                try {
                    // With o() at 2, the flow starts only when b(...) returns non-null for
                    // updateType. Otherwise execution falls through to the check below.
                    if (appUpdateInfo.b(c.e.b.d.a.a.c_2.c(updateType)) != null) {
                        appUpdateManager.c(appUpdateInfo, updateType, activity, 150);
                        return;
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
            }
            try {
                // With o() at 3, the flow starts without the b(...) check. Errors are printed, not
                // rethrown.
                if (appUpdateInfo.o() == 3) {
                    appUpdateManager.c(appUpdateInfo, updateType, activity, 150);
                }
            } catch (Exception e3) {
                e3.printStackTrace();
            }
        } catch (Exception exception1) {
            exception1.printStackTrace();
        }
    }
}
