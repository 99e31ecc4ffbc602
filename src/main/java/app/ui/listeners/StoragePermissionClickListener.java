/*
 * On click, requests the read external storage permission for the document translator screen's
 * activity. The answer returns to that activity's permission result callback with request code
 * 106.
 */
package app.ui.listeners;

import android.view.View;

import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityDocTranslator;

import androidx.core.app.ActivityCompat;

public final class StoragePermissionClickListener implements View.OnClickListener {

    public final ActivityDocTranslator activity;

    public StoragePermissionClickListener(ActivityDocTranslator activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ActivityCompat.requestPermissions(this.activity.activity, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 106);
    }
}
