/*
 * Handles a successful text recognition for OcrFragment, ignoring results that arrive after the
 * fragment is detached. It charges one OCR point, refreshes the points text and dismisses the
 * progress dialog. It then either shows try_again for empty text or hands the text to
 * ActivityImageTranslate through the static AppUtils.pendingQuery, which is set before
 * launchIntent runs.
 */
package app.translate.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.helper.AppUtils;
import app.helpers.TranslatePreferences;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.ml.vision.text.FirebaseVisionText;

import com.soltafen.all.languages.translator.free.voice.translation.R;
import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityImageTranslate;

public final class OcrResultListener implements OnSuccessListener<FirebaseVisionText> {
    public final OcrFragment owner;

    public OcrResultListener(OcrFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onSuccess(FirebaseVisionText result) {
        OcrFragment ocrFragment = owner;
        // Any exception here is discarded.
        try {
            if (!ocrFragment.isDetached()) {
                // The point is charged before the text is checked, so an empty result still costs
                // one; 1 point is written back as 0.
                long ocrPoints = ocrFragment.preferences.getOcrPoints() - 1;
                SharedPreferences.Editor edit = TranslatePreferences.preferences.edit();
                edit.putLong("ocr_points_key", ocrPoints);
                edit.apply();
                // The count is read again through getOcrPoints rather than taken from ocrPoints;
                // when it reads 0, free OCR is switched on and ocrSwitch is unchecked.
                if (ocrFragment.preferences.getOcrPoints() == 0) {
                    ocrFragment.preferences.setFreeOcr(true);
                    ocrFragment.ocrSwitch.setChecked(false);
                }
                ocrFragment.updatePointsText();
                ocrFragment.progressDialog.dismiss();
                String text = result.getText();
                if (TextUtils.isEmpty(text)) {
                    AppUtils.showMessageRes(ocrFragment.activity, R.string.try_again);
                    return;
                }
                Intent intent = new Intent(ocrFragment.activity, ActivityImageTranslate.class);
                AppUtils.pendingQuery = text;
                ocrFragment.launchIntent(intent);
            }
        } catch (Exception unused) {
        }
    }
}
