/*
 * Click handler for a dialog's buttons. It first closes the dialog if the hosting activity is
 * still alive. It then runs the start callback only when the tapped view is the OK button, so any
 * other button just closes the dialog. Each step has its own catch, so a failure while dismissing
 * does not stop the callback from running.
 */
package app.helper;

import android.app.Dialog;
import android.view.View;

import app.camera.callbacks.StartListener;

import com.soltafen.all.languages.translator.free.voice.translation.R;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class DialogButtonListener implements View.OnClickListener {
    public final AppCompatActivity activity;
    public final Dialog dialog;
    public final StartListener callback;

    public DialogButtonListener(AppCompatActivity baseActivity, Dialog d, StartListener cb) {
        activity = baseActivity;
        dialog = d;
        callback = cb;
    }

    @Override
    public final void onClick(@NotNull View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        try {
            if(!activity.isFinishing() && !activity.isDestroyed()) {
                if(dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        } catch (Exception ignored) {}
        try {
            if(v.getId() == R.id.btnOk) {
                callback.onStart();
            }
        } catch (Exception ignored) {}
    }
}
