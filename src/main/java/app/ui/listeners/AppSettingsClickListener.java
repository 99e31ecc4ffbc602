/*
 * Opens the system app-details settings screen for this app's own package when a view is clicked.
 * It reaches the package name and package manager through the document translator screen's
 * activity, and launches through the screen itself.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityDocTranslator;

public final class AppSettingsClickListener implements View.OnClickListener {

    public final ActivityDocTranslator docTranslator;

    public AppSettingsClickListener(ActivityDocTranslator docTranslator) {
        this.docTranslator = docTranslator;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        String packageName = this.docTranslator.activity.getPackageName();
        // The URI uses the "package" scheme with the package name as its scheme-specific part and
        // no fragment.
        intent.setData(Uri.fromParts("package", packageName, null));
        intent.setFlags(268435456);
        Activity activity = this.docTranslator.activity;
        // The intent starts only when some activity can handle it, so a device without this
        // settings screen ignores the click.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            this.docTranslator.startActivity(intent);
        }
    }
}
