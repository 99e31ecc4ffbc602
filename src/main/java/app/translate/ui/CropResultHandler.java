package app.translate.ui;

import android.content.Intent;
import android.net.Uri;

import app.helper.AppUtils;
import app.task.ImageOcrTask;
import app.task.TaskStatus;

import com.soltafen.all.languages.translator.free.voice.translation.R;
import com.soltafen.all.languages.translator.free.voice.translation.helpers.cropper.CropImage;
import com.soltafen.all.languages.translator.free.voice.translation.helpers.cropper.CropImageView;

import java.io.IOException;
import java.util.concurrent.Executor;

/**
 * Runs OCR on the cropped image, either through ImageOcrTask or through the text recognizer.
 */
public final class CropResultHandler implements h.a.e.b {
    public final OcrFragment fragment;

    public CropResultHandler(OcrFragment fragment) {
        this.fragment = fragment;
    }

    @Override // h.a.e.b
    public final void a(Object o) {
        OcrFragment ocrFragment = this.fragment;
        h.a.e.a result = (h.a.e.a) o;
        // Only -1 in a_4 proceeds; any other value or a null result shows try_again. Null data or
        // crop result ends silently, and a null uri shows try_again.
        if (result != null && result.a_4 == -1) {
            Intent data = result.b;
            if (data != null) {
                CropImageView.CropResult activityResult = CropImage.getActivityResult(data);
                if (activityResult != null) {
                    Uri uri = activityResult.getUri();
                    if (uri != null) {
                        try {
                            // useOcrTask picks the task path; otherwise the recognizer path is
                            // used.
                            if (ocrFragment.preferences.useOcrTask()) {
                                ocrFragment.progressDialog.show();
                                ocrFragment.prepareForOcr();
                                ImageOcrTask task = new ImageOcrTask(ocrFragment.activity);
                                // Stored on the fragment before execute, so the running task is
                                // reachable through ocrFragment.ocrTask.
                                ocrFragment.ocrTask = task;
                                task.callback = new OcrTaskCallback(ocrFragment);
                                if (task.getStatus() == TaskStatus.RUNNING) {
                                    task.cancel(true);
                                }
                                ocrFragment.ocrTask.execute(new Uri[]{uri});
                            } else {
                                c.e.d.w.b.e.a image = null;
                                // A failed image load leaves image null, so recognition is skipped
                                // with no message and no progress dialog.
                                try {
                                    image = c.e.d.w.b.e.a.a(ocrFragment.activity, uri);
                                } catch (IOException e) {
                                }
                                if (image != null && ocrFragment.textRecognizer != null) {
                                    // The dialog is shown only once both image and recognizer
                                    // exist.
                                    ocrFragment.progressDialog.show();
                                    c.e.b.b.o.h_2<c.e.d.w.b.f.b> recognition = ocrFragment.textRecognizer.a(image);
                                    TextRecognizedListener successListener = new TextRecognizedListener(ocrFragment);
                                    c.e.b.b.o.h0 recognitionTask = (c.e.b.b.o.h0) recognition;
                                    Executor executor = c.e.b.b.o.j_2.a;
                                    // Success and failure listeners run on the same executor.
                                    recognitionTask.e(executor, successListener);
                                    recognitionTask.d(executor, new TextRecognitionFailedListener(ocrFragment));
                                }
                            }
                        } catch (Exception e) {
                        }
                    } else {
                        AppUtils.showMessageRes(ocrFragment.activity, R.string.try_again);
                    }
                }
            }
        } else {
            AppUtils.showMessageRes(ocrFragment.activity, R.string.try_again);
        }
    }
}
