/*
 * Runs Google Mobile Vision text recognition on an image content Uri in the background and joins
 * the detected text blocks into one string, one block per line, in TopLeftComparator order.
 * onPostExecute then dismisses the OcrFragment's progress dialog and either shows a try-again
 * message or puts the text in AppUtils.pendingQuery and opens ActivityImageTranslate. The activity
 * supplies the content resolver and the recognizer context, and it is checked for finishing or
 * destroyed at both ends.
 */
package app.task;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.appcompat.app.AppCompatActivity;

import app.translate.ui.FragmentCallbackListener;
import app.translate.ui.OcrFragment;
import app.helper.AppUtils;

import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.text.TextBlock;
import com.google.android.gms.vision.text.TextRecognizer;
import com.soltafen.all.languages.translator.free.voice.translation.R;
import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityImageTranslate;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;

public class ImageOcrTask extends BaseAsyncTask<Uri, Void, String> {

    public final AppCompatActivity activity;
    public ImageOcrListener listener;

    public ImageOcrTask(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public String doInBackground(Uri... params) {
        // A finishing or destroyed activity gives "" without opening the Uri.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return "";
        }
        Bitmap myBitmap = null;
        // Stays null when the recognizer is not operational
        String recognizedText = null;
        TextRecognizer textRecognizer = null;
        // Only the first Uri is used. try-with-resources closes the stream whether decoding
        // succeeds or fails.
        try (InputStream inputStream = activity.getContentResolver().openInputStream(params[0])) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            // A sample size of 2 decodes at half width and half height, so a 4000×3000 photo
            // becomes 2000×1500, a quarter of the pixels.
            options.inSampleSize = 2;
            options.inScreenDensity = 120;
            // decodeStream returns null for data it cannot decode, which leads to the "" branch
            // below.
            myBitmap = BitmapFactory.decodeStream(inputStream, null, options);

            if (myBitmap != null) {
                try {
                    textRecognizer = new TextRecognizer.Builder(
                            activity).build();
                    if (textRecognizer.isOperational()) {
                        // Frame holding the bitmap and its size
                        Frame.Builder frameBuilder = new Frame.Builder();
                        int width = myBitmap.getWidth();
                        int height = myBitmap.getHeight();
                        frameBuilder.setBitmap(myBitmap);
                        Frame imageFrame = frameBuilder.build();
                        if (imageFrame.getBitmap() == null && myBitmap == null) {
                            throw new IllegalStateException("Missing image data.  Call either setBitmap or setImageData to specify the image");
                        }
                        SparseArray<TextBlock> textBlocks = textRecognizer.detect(imageFrame);

                        ArrayList<TextBlock> lines = new ArrayList<>();
                        // Blocks are copied out of the SparseArray into a list so they can be
                        // sorted. A cancel here stops the copy, leaving only part of the blocks.
                        for (int i = 0; i < textBlocks.size(); i++) {
                            if (isCancelled()) {
                                break;
                            }
                            lines.add(textBlocks.valueAt(i));
                        }

                        Collections.sort(lines, TopLeftComparator.INSTANCE);

                        StringBuilder stringBuilder = new StringBuilder();
                        for (TextBlock textBlock : lines) {
                            if (isCancelled()) {
                                break;
                            }
                            if (textBlock != null && textBlock.getValue() != null) {
                                // Each block gets a trailing newline, so blocks "A" and "B" give
                                // "A\nB\n". Blocks that are null or have no value are skipped.
                                stringBuilder.append(textBlock.getValue()).append("\n");
                            }
                        }

                        recognizedText = stringBuilder.toString();
                    }
                } catch (Exception e) {
                    // Any recognition error gives "". The finally releases the native recognizer
                    // whether or not detection succeeded.
                    recognizedText = "";
                } finally {
                    if (textRecognizer != null) {
                        textRecognizer.release();
                    }
                }
            } else {
                recognizedText = "";
            }
        } catch (Exception ignored) {
            recognizedText = "";
        } finally {
            try {
                // Recycling happens in the outer finally, so the bitmap is freed after detection
                // and also when decoding or recognition throws.
                if (myBitmap != null) {
                    myBitmap.recycle();
                }
            } catch (Exception ignored) {
            }
        }
        return recognizedText;
    }

    @Override
    public void onPostExecute(String s) {
        super.onPostExecute(s);
        try {
            if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                if (listener != null) {
                    // The listener is cast to FragmentCallbackListener, whose fragment supplies
                    // the dialog, the activity for messages and startActivity. Any exception in
                    // this block, including a failed cast, is swallowed.
                    OcrFragment fragment = ((FragmentCallbackListener) listener).fragment;
                    if (!fragment.isDetached()) {
                        fragment.progressDialog.dismiss();
                        // A null result from a recognizer that is not operational and "" from a
                        // failure both land here.
                        if (TextUtils.isEmpty(s)) {
                            AppUtils.showMessageRes(fragment.activity, R.string.try_again);
                        } else {
                            Intent intent = new Intent(fragment.activity, ActivityImageTranslate.class);
                            // The text travels through the static pendingQuery field instead of an
                            // intent extra, set before the activity starts.
                            AppUtils.pendingQuery = s;
                            fragment.startActivity(intent);
                        }
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * The interface declares no methods; onPostExecute reaches its fragment only through the
     * FragmentCallbackListener cast.
     */
    public interface ImageOcrListener {

    }
}
