/*
 * Reacts to integer state changes for the screen-translation service. Value 1 builds a fresh
 * full-screen overlay and starts scanning the active window, value 2 removes the overlay, and
 * other values are ignored. Opening checks prerequisites in order: overlay permission,
 * accessibility service, internet, then a root node. It stops at the first that fails, opening the
 * matching settings screen or showing a toast. Failures while building the overlay are recorded to
 * Crashlytics.
 */
package app.listeners;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.widget.FrameLayout;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.soltafen.all.languages.translator.free.voice.translation.R;
import com.soltafen.all.languages.translator.free.voice.translation.helpers.services.ScreenAccessibilityService;

import app.helper.AppUtils;
import app.helpers.NetworkHelper;
import androidx.lifecycle.Observer;

public final class ServiceStateObserver implements Observer
{
    public final ScreenAccessibilityService service;

    public ServiceStateObserver(ScreenAccessibilityService service)
    {
        this.service = service;
    }

    @Override
    public final void onChanged(Object obj)
    {
        ScreenAccessibilityService service = this.service;
        Integer num = (Integer) obj;
        if (num.intValue() == 1)
        {
            try
            {
                Context ctx = service.context;
                if (!AppUtils.canDrawOverlays(ctx))
                {
                    AppUtils.openOverlaySettings(ctx);
                }
                else if (!AppUtils.isAccessibilityServiceActive(ctx))
                {
                    AppUtils.openAccessibilitySettings(ctx);

                }
                else if (!NetworkHelper.getInstance(ctx).isInternetConnected(ctx))
                {
                    AppUtils.postToast(service.context, R.string.check_internet_or_time);

                }
                else if ((service.rootNode = service.getRootInActiveWindow()) != null)
                {
                    // An existing overlay is removed first so this path never leaves two overlay
                    // layouts attached to the window manager.
                    if (service.overlayLayout != null)
                    {
                        service.removeOverlay();
                    }
                    service.overlayLayout = new FrameLayout(ctx);
                    service.overlayLayout.setLayoutParams(service.overlayParams);
                    service.windowManager.addView(service.overlayLayout, service.overlayParams);
                    // Touch and click on the overlay background both dismiss it.
                    service.overlayLayout.setOnTouchListener(new ScreenDismissTouchListener(service));
                    service.overlayLayout.setOnClickListener(new ScreenDismissClickListener(service));
                    // Each opening starts a new HandlerThread, so the scan runnable runs on that
                    // thread's looper rather than the main thread.
                    service.handlerThread = new HandlerThread("HandlerThreadAccessibilityNodeInfo");
                    service.handlerThread.start();
                    Looper looper = service.handlerThread.getLooper();
                    service.workerHandler = new Handler(looper);
                    service.workerHandler.post(service.scanRunnable);
                }
            }
            catch (Exception e)
            {
                FirebaseCrashlytics.getInstance().recordException(new Exception(new StringBuilder("ScreenAccessibilityService getRootNode Crash-> ").append(e.getMessage()).toString()));
            }
        }
        else if (num.intValue() == 2)
        {
            service.removeOverlay();
        }
    }
}
