/*
 * Builds an application-details settings Intent whose data is a "package" URI carrying the host
 * activity's package name, and starts it from the OcrFragment only when an installed activity can
 * handle it.
 */
package app.translate.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.util.Objects;

/**
 * Opens the system details screen for this app's package.
 */
public final class AppSettingsClickListener implements View.OnClickListener {

    public final OcrFragment host;

    public AppSettingsClickListener(OcrFragment host) {
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        OcrFragment host = this.host;
        Objects.requireNonNull(host);
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        Uri uri = Uri.fromParts("package", host.activity.getPackageName(), null);
        intent.setData(uri);
        // The new-task flag lets the settings screen start in a task of its own.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // resolveActivity returns null when nothing matches, so this check keeps startActivity
        // from throwing ActivityNotFoundException.
        if (intent.resolveActivity(host.activity.getPackageManager()) != null) {
            host.startActivity(intent);
        }
    }
}
