/*
 * When a translation task fails, closes OcrFragment's progress dialog and shows the
 * check-internet-or-timeout message. Both steps are skipped once the fragment is detached, and any
 * exception they throw is swallowed.
 */
package app.translate.ui;

import app.helper.AppUtils;

import com.soltafen.all.languages.translator.free.voice.translation.R;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Handles translation failure callbacks in OCR.
 */
public final class OnTranslateFailureHandler implements OnFailureListener {

    public final OcrFragment fragment;

    public OnTranslateFailureHandler(OcrFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFailure(Exception e) {
        OcrFragment f = fragment;
        try {
            if (!f.isDetached()) {
                f.progressDialog.dismiss();
                AppUtils.showMessageRes(f.activity, R.string.check_internet_or_time);
            }
        } catch (Exception ignored) {
        }
    }
}
