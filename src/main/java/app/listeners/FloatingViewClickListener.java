/*
 * Expands the collapsed floating view into the panel on tap. After the overlay permission check it
 * detaches the floating view, applies the theme and adds the expanded view with the shared layout
 * params, so the panel opens where the bubble was. Errors are recorded to Crashlytics rather than
 * thrown.
 */
package app.listeners;

import android.content.Context;
import android.view.View;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.soltafen.all.languages.translator.free.voice.translation.helpers.services.FloatingService;

import app.helper.AppUtils;

public final class FloatingViewClickListener implements View.OnClickListener
{
    public final FloatingService service;

    public FloatingViewClickListener(FloatingService service)
    {
        this.service = service;
    }

    @Override
    public final void onClick(View view)
    {
        FloatingService service = this.service;
        try
        {
            Context ctx = service.context;
            if (!AppUtils.canDrawOverlays(ctx))
            {
                AppUtils.openOverlaySettings(ctx);
                return;
            }
            // A missing window token means the panel is not shown yet. Tapping while it is already
            // shown does nothing.
            if (service.expandedView.getWindowToken() == null)
            {
                service.removeView(service.floatingView);
                service.applyTheme();
                service.windowManager.addView(service.expandedView, service.layoutParams);
            }
        }
        catch (Exception e)
        {
            FirebaseCrashlytics.getInstance().recordException(new Exception(new StringBuilder("mFloatingView setOnClickListener Crash-> ").append(e.getMessage()).toString()));
        }
    }
}
