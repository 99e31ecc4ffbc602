/*
 * Starts the system camera so that it writes a full photo into a new temporary file in the app's
 * external files folder. The file's path is kept on the OCR fragment, and the intent is launched
 * through the fragment's launcher. Any failure while creating the file or launching shows a
 * try-again message.
 */
package app.translate.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import app.helper.AppUtils;

import com.soltafen.all.languages.translator.free.voice.translation.R;

import java.io.File;
import java.util.Objects;

public final class CameraLaunchTask implements Runnable {
    public final OcrFragment host;
    public CameraLaunchTask(OcrFragment ocrFragment) {
        this.host = ocrFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        OcrFragment ocrFragment = this.host;
        Objects.requireNonNull(ocrFragment);
        try {
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            // Nothing happens when no installed app can handle image capture.
            if (intent.resolveActivity(ocrFragment.activity.getPackageManager()) != null) {
                File createTempFile = File.createTempFile("temp", ".jpg", ocrFragment.activity.getExternalFilesDir(null));
                // The path is stored before launching, so it is already known when the launcher's
                // result arrives.
                ocrFragment.capturedImagePath = createTempFile.getAbsolutePath();
                // From API 23 on, the file is exposed through a FileProvider content URI whose
                // authority is the package name plus ".provider". Older versions pass the plain
                // file URI.
                if (Build.VERSION.SDK_INT >= 23) {
                    Uri uri = FileProvider.getUriForFile(ocrFragment.activity, ocrFragment.activity.getPackageName() + ".provider", createTempFile);
                    intent.addFlags(1);
                    intent.putExtra("output", uri);
                } else {
                    intent.putExtra("output", Uri.fromFile(createTempFile));
                }
                ocrFragment.settingsLauncher.launch(intent);
            }
        } catch (Exception unused) {
            AppUtils.showMessageRes(ocrFragment.activity, R.string.try_again);
        }
    }
}
