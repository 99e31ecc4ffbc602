/*
 * Wraps a Context so that its application context hands out a window manager whose addView
 * swallows exceptions. getApplicationContext returns a new ToastContext around the real
 * application context. That context answers WINDOW_SERVICE with a WindowManagerWrapper and every
 * other service name with the normal lookup. The wrapper passes the other overridden window
 * operations straight to the real manager, so only adding a view fails silently.
 */
package app.toast;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

public final class ToastWrapper extends ContextWrapper {
    public static final int NO_FLAGS = 0;
    public final Toast toast;

    public ToastWrapper(Context context, Toast toast) {
        super(context);
        this.toast = toast;
    }

    /**
     * A fresh ToastContext is built on each call, so callers never share one wrapper instance.
     */
    @Override
    public Context getApplicationContext() {
        return new ToastContext(getBaseContext().getApplicationContext());
    }

    /**
     * ToastContext and WindowManagerWrapper are inner classes, so each instance also holds a
     * reference to the enclosing ToastWrapper.
     */
    public final class ToastContext extends ContextWrapper {
        public ToastContext(Context context) {
            super(context);
        }

        @Override
        public Object getSystemService(String name) {
            if (Context.WINDOW_SERVICE.equals(name)) {
                return new WindowManagerWrapper((WindowManager) getBaseContext().getSystemService(name));
            }
            return super.getSystemService(name);
        }
    }

    public final class WindowManagerWrapper implements WindowManager {
        public final WindowManager delegate;

        public WindowManagerWrapper(WindowManager delegate) {
            this.delegate = delegate;
        }

        @Override
        public void addView(View view, ViewGroup.LayoutParams layoutParams) {
            // A failed add, such as a BadTokenException from a stale window token, leaves the view
            // unattached instead of propagating to the caller.
            try {
                delegate.addView(view, layoutParams);
            } catch (WindowManager.BadTokenException ex) {
                // The window token is no longer valid; the view is simply not shown.
            } catch (Throwable th) {
                // Ignore.
            }
        }

        @Override
        public void removeView(View view) {
            delegate.removeView(view);
        }

        @Override
        public void updateViewLayout(View view, ViewGroup.LayoutParams layoutParams) {
            delegate.updateViewLayout(view, layoutParams);
        }

        @Override
        public Display getDefaultDisplay() {
            return delegate.getDefaultDisplay();
        }

        @Override
        public void removeViewImmediate(View view) {
            delegate.removeViewImmediate(view);
        }

        @Override
        public void requestAppKeyboardShortcuts(WindowManager.KeyboardShortcutsReceiver receiver, int deviceId) {
            delegate.requestAppKeyboardShortcuts(receiver, deviceId);
        }

        @Override
        public android.graphics.Region getCurrentImeTouchRegion() {
            return delegate.getCurrentImeTouchRegion();
        }
    }
}
