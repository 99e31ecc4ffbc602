/*
 * Opens this app's details page in system settings, where its permissions can be changed. The
 * package URI is built from a fixed package string, and the activity starts only when some
 * component resolves the intent.
 */
package app.translate.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Handles app settings shortcut for OCR permissions.
 */
public final class OpenAppSettingsListener implements View.OnClickListener {

    public final OcrFragment fragment;

    public OpenAppSettingsListener(OcrFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View v) {
        OcrFragment f = fragment;
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        Uri uri = Uri.fromParts("package", "com.soltafen.all.languages.translator.free.voice.translation", null);
        intent.setData(uri);
        // NEW_TASK lets the settings screen open in its own task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(f.activity.getPackageManager()) != null) {
            f.startActivity(intent);
        }
    }
}
