package app.toast;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import java.lang.reflect.Field;

/**
 * A Toast whose view context is a {@link ToastWrapper} on Android 7.1 (API 25), where showing a
 * toast after its window token is gone throws BadTokenException.
 */
public final class ToastHelper {
    public final Toast toast;

    public ToastHelper(Toast toast) {
        this.toast = toast;
    }

    public static ToastHelper makeText(Context context, CharSequence text, int duration) {
        Toast toast = Toast.makeText(context, text, duration);
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            try {
                View view = toast.getView();
                if (view != null) {
                    Field field = View.class.getDeclaredField("mContext");
                    field.setAccessible(true);
                    field.set(view, new ToastWrapper(context, toast));
                }
            } catch (Throwable ignored) {
            }
        }
        return new ToastHelper(toast);
    }
}
