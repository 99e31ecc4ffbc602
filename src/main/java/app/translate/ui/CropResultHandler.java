/*
 * Handles the cropped image and starts text recognition on it, choosing the engine from the
 * free-OCR preference. In free mode the URI goes to a background ImageOcrTask that reports back
 * through a FragmentCallbackListener. Otherwise the file is loaded as a Firebase Vision image and
 * given to the fragment's text recognizer, with success and failure listeners registered on the
 * main thread. Both paths show the fragment's progress dialog first. A non-OK result shows
 * try_again, and so does a crop result with no URI.
 */
package app.translate.ui;

import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.helper.AppUtils;
import app.task.ImageOcrTask;
import app.task.TaskStatus;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;
import com.google.firebase.ml.vision.text.FirebaseVisionText;
import com.soltafen.all.languages.translator.free.voice.translation.R;
import com.soltafen.all.languages.translator.free.voice.translation.helpers.cropper.CropImage;
import com.soltafen.all.languages.translator.free.voice.translation.helpers.cropper.CropImageView;

import java.io.IOException;
import java.util.concurrent.Executor;

public final class CropResultHandler implements ActivityResultCallback<ActivityResult> {
    public final OcrFragment fragment;

    public CropResultHandler(OcrFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(ActivityResult o) {
        OcrFragment ocrFragment = this.fragment;
        ActivityResult result = o;
        // -1 is Activity.RESULT_OK. An OK result with null data, or with data holding no crop
        // result, ends without any message, unlike the else branch below.
        if (result != null && result.getResultCode() == -1) {
            Intent data = result.getData();
            if (data != null) {
                CropImageView.CropResult activityResult = CropImage.getActivityResult(data);
                if (activityResult != null) {
                    Uri uri = activityResult.getUri();
                    if (uri != null) {
                        try {
                            // The preference is read on every crop, so a change made with the OCR
                            // switch applies to the next image.
                            if (ocrFragment.preferences.isFreeOcr()) {
                                ocrFragment.progressDialog.show();
                                ocrFragment.prepareForOcr();
                                ImageOcrTask task = new ImageOcrTask(ocrFragment.activity);
                                // The task is stored on the fragment before it runs, and the
                                // execute call below goes through that field, so the fragment
                                // holds the running task.
                                ocrFragment.ocrTask = task;
                                task.listener = new FragmentCallbackListener(ocrFragment);
                                if (task.getStatus() == TaskStatus.RUNNING) {
                                    task.cancel(true);
                                }
                                ocrFragment.ocrTask.execute(new Uri[]{uri});
                            } else {
                                FirebaseVisionImage image = null;
                                // A failed image load leaves image null, so recognition is skipped
                                // with a try_again message and no progress dialog.
                                try {
                                    image = FirebaseVisionImage.fromFilePath(ocrFragment.activity, uri);
                                } catch (IOException e) {
                                    AppUtils.showMessageRes(ocrFragment.activity, R.string.try_again);
                                }
                                // With no text recognizer on the fragment, nothing more happens
                                // here and no message is shown.
                                if (image != null && ocrFragment.textRecognizer != null) {
                                    ocrFragment.progressDialog.show();
                                    Task<FirebaseVisionText> recognition = ocrFragment.textRecognizer.processImage(image);
                                    OcrResultListener successListener = new OcrResultListener(ocrFragment);
                                    Task<FirebaseVisionText> recognitionTask = recognition;
                                    // Both listeners use the main-thread executor, so their
                                    // callbacks run on the UI thread whatever thread recognition
                                    // finishes on.
                                    Executor executor = TaskExecutors.MAIN_THREAD;
                                    recognitionTask.addOnSuccessListener(executor, successListener);
                                    recognitionTask.addOnFailureListener(executor, new OnTranslateFailureHandler(ocrFragment));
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
            // Reached for a null result or any non-OK code, such as a cancelled crop.
            AppUtils.showMessageRes(ocrFragment.activity, R.string.try_again);
        }
    }
}
