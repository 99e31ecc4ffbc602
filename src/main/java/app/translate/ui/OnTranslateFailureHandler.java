package app.translate.ui;

import app.helper.AppUtils;

import com.soltafen.all.languages.translator.free.voice.translation.R;

/**
 * Handles translation failure callbacks in OCR.
 */
public final class OnTranslateFailureHandler implements c.e.b.b.o.e {

    public final OcrFragment fragment;

    public OnTranslateFailureHandler(OcrFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void b(Exception e) {
        OcrFragment f = fragment;
        try {
            // Nothing happens when D is set. Otherwise `loadingDialog.a()` runs and the
            // internet/timeout message is shown.
            if (!f.D) {
                f.loadingDialog.a();
                AppUtils.showMessageRes(f.activity, R.string.check_internet_or_time);
            }
        } catch (Exception ignored) {
        }
    }
}
