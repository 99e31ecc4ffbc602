/*
 * Click handler that asks for one runtime permission through the fragment's host activity. It
 * passes the stored request code, so the activity's permission result can be matched back to this
 * request.
 */
package app.translate.ui;

import android.view.View;

import androidx.core.app.ActivityCompat;

public final class PermissionClickListener implements View.OnClickListener {
    public final OcrFragment fragment;
    public final String permission;
    public final int requestCode;

    public PermissionClickListener(OcrFragment fragment, String permission, int requestCode) {
        this.fragment = fragment;
        this.permission = permission;
        this.requestCode = requestCode;
    }

    @Override
    public final void onClick(final View view) {
        BaseFragment baseFragment = this.fragment;
        String param = this.permission;
        int code = this.requestCode;
        ActivityCompat.requestPermissions(baseFragment.activity, new String[]{param}, code);
    }
}
