/*
 * Handles taps on the floating overlay's buttons, switching between the expanded panel and the
 * small floating view or shutting the service down. Every tap first needs overlay drawing
 * permission; without it the settings screen opens and nothing else happens. The button id picks
 * one of three branches, and each branch catches any exception and records it to Crashlytics, so a
 * failed window operation does not crash the service.
 */
package app.listeners;

import android.content.Context;
import android.view.View;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.soltafen.all.languages.translator.free.voice.translation.R;
import com.soltafen.all.languages.translator.free.voice.translation.helpers.services.FloatingService;

import app.helper.AppUtils;

public final class FloatingButtonClickListener implements View.OnClickListener
{
    public final FloatingService service;

    public FloatingButtonClickListener(FloatingService service)
    {
        this.service = service;
    }

    @Override
    public final void onClick(View view)
    {
        FloatingService service = this.service;
        int id = view.getId();
        Context ctx = service.context;
        if (!AppUtils.canDrawOverlays(ctx))
        {
            AppUtils.openOverlaySettings(ctx);
            return;
        }

        // Collapsing only happens while the floating view is detached, which a null window token
        // shows. A repeat tap while it is shown would otherwise add the same view to the window
        // manager twice.
        if (id == R.id.btnTranslate)
        {
            try
            {
                if (service.floatingView.getWindowToken() == null)
                {
                    // The fade is cancelled before the swap and restarted after alpha is reset to
                    // fully opaque, so the newly shown view always starts its fade from 1.0.
                    service.cancelFadeAnimation();
                    service.removeView(service.expandedView);
                    service.windowManager.addView(service.floatingView, service.layoutParams);
                    service.floatingView.setAlpha(1.0F);
                    service.startFadeAnimation();
                    service.setThemeIndex(1);
                }
            }
            catch (Exception e)
            {
                FirebaseCrashlytics.getInstance().recordException(new Exception(new StringBuilder("FloatingService btnTranslate setOnClickListener Crash-> ").append(e.getMessage()).toString()));
            }
            return;
        }
        // Both close icons record false through prefs.setMagicService before stopSelf is called.
        if (id == R.id.iv_closed || id == R.id.iv_closed_above)
        {
            try
            {
                service.applyTheme();
                service.setThemeIndex(2);
                service.prefs.setMagicService(false);
                service.stopSelf();
            }
            catch (Exception e)
            {
                FirebaseCrashlytics.getInstance().recordException(new Exception(new StringBuilder("FloatingService closed setOnClickListener Crash-> ").append(e.getMessage()).toString()));
            }
            return;
        }
        try
        {
            // Ids matching none of the earlier branches reach here and are ignored. The
            // expanded-close icons are also ignored while the floating view is already attached.
            if ((id == R.id.iv_exp_closed || id == R.id.iv_exp_closed_above) && service.floatingView.getWindowToken() == null)
            {
                service.applyTheme();
                service.cancelFadeAnimation();
                service.removeView(service.expandedView);
                service.floatingView.setAlpha(1.0F);
                service.windowManager.addView(service.floatingView, service.layoutParams);
                service.startFadeAnimation();
            }
        }
        catch (Exception e)
        {
            FirebaseCrashlytics.getInstance().recordException(new Exception(new StringBuilder("FloatingService exp_closed setOnClickListener Crash-> ").append(e.getMessage()).toString()));
        }
    }
}
