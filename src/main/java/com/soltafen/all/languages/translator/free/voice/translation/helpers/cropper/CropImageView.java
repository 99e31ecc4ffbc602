/*
 * Loads an image from a uri on a worker thread, shrunk and turned upright, and fits it into the
 * view through imageMatrix. The crop window is kept in view coordinates inside the image's
 * on-screen bounds. Touches pick a handle and drag the window. Rotating or flipping replaces the
 * bitmap and resets the window. getCropRect maps the window back into bitmap pixels, and
 * getCroppedImage, getCropPoints and cropImage all build on it. cropImage copies the part on the
 * calling thread, then scales and writes it on a worker thread. It reports a
 * CropImage.ActivityResult to the listener on the UI thread.
 */
package com.soltafen.all.languages.translator.free.voice.translation.helpers.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Shows an image fitted into the view with a movable, resizable crop window over it. The window
 * is moved by dragging inside it and resized by dragging its corners or edges.
 */
public class CropImageView extends View {

    /** When the rule-of-thirds guidelines are drawn inside the crop window. */
    public enum Guidelines {
        /**
         * OFF never draws the guidelines and ON always draws them. ON_TOUCH draws them only while
         * activeHandle is not NONE, that is, during a drag.
         */
        OFF, ON_TOUCH, ON
    }

    /**
     * Outcome of a crop: the source uri, the written image uri or the error, the crop rectangle in
     * source pixels, the rotation applied and the sample size the source was decoded with.
     */
    public static class CropResult {
        /**
         * All fields are final and set once. A null error is what makes isSuccessful true.
         */
        private final Uri originalUri;
        private final Uri uri;
        private final Exception error;
        private final Rect cropRect;
        private final int rotation;
        private final int sampleSize;

        public CropResult(Uri originalUri, Uri uri, Exception error, Rect cropRect, int rotation, int sampleSize) {
            this.originalUri = originalUri;
            this.uri = uri;
            this.error = error;
            this.cropRect = cropRect;
            this.rotation = rotation;
            this.sampleSize = sampleSize;
        }

        public boolean isSuccessful() {
            return error == null;
        }

        public Uri getOriginalUri() {
            return originalUri;
        }

        public Uri getUri() {
            return uri;
        }

        public Exception getError() {
            return error;
        }

        public Rect getCropRect() {
            return cropRect;
        }

        public int getRotation() {
            return rotation;
        }

        public int getSampleSize() {
            return sampleSize;
        }
    }

    /**
     * Told on the UI thread once setImageUriAsync finishes. error is null on success; on failure
     * the previous image stays shown.
     */
    public interface OnSetImageUriCompleteListener {
        void onSetImageUriComplete(CropImageView view, Uri uri, Exception error);
    }

    /** Told on the UI thread when {@link #cropImage} has written the cropped image or failed. */
    public interface OnCropImageCompleteListener {
        void onCropImageComplete(CropImageView view, CropImage.ActivityResult result);
    }

    /** How the requested output width and height are applied to the cropped image. */
    public enum RequestSizeOptions {
        /**
         * In resize only RESIZE_INSIDE, RESIZE_FIT and RESIZE_EXACT change the output. NONE and
         * SAMPLING leave the cropped part at its own size.
         */
        NONE, SAMPLING, RESIZE_INSIDE, RESIZE_FIT, RESIZE_EXACT
    }

    /**
     * LEFT, TOP, RIGHT and BOTTOM are separate bits, so a corner is two of them ORed: top-left is
     * LEFT|TOP = 6. MOVE = 1 is only used alone, when no edge was hit.
     */
    private static final int NONE = 0, MOVE = 1, LEFT = 2, TOP = 4, RIGHT = 8, BOTTOM = 16;
    /** Longest side, in pixels, an image is decoded to. */
    private static final int MAX_DECODE_SIZE = 2048;

    /**
     * The image as shown, after shrinking, the EXIF turn, rotateImage and flips. Every crop
     * coordinate returned by this view is in its pixels.
     */
    private Bitmap bitmap;
    private Uri imageUri;
    /**
     * Power-of-two factor the source was shrunk by on decode; 1 means full size. rotateImage and
     * flips leave it as it is.
     */
    private int sampleSize = 1;
    /**
     * Sum of rotateImage turns only, kept in 0 to 359. The EXIF turn made in decode is not counted
     * here.
     */
    private int rotatedDegrees = 0;
    private Guidelines guidelines = Guidelines.ON_TOUCH;
    private OnSetImageUriCompleteListener onSetImageUriCompleteListener;
    private OnCropImageCompleteListener onCropImageCompleteListener;

    /**
     * Maps bitmap pixels to view pixels as a uniform scale followed by a centring offset.
     * layoutImage sets it.
     */
    private final Matrix imageMatrix = new Matrix();
    /**
     * The bitmap's rectangle on screen. dragWindow keeps the crop window inside it.
     */
    private final RectF imageBounds = new RectF();
    /**
     * In view coordinates, not bitmap pixels; getCropRect converts it.
     */
    private final RectF cropWindow = new RectF();
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint guidelinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint backgroundPaint = new Paint();
    /** Sample size of the last image decoded on the current thread. */
    private final ThreadLocal<Integer> decodeSample = new ThreadLocal<>();
    private final float density;
    /**
     * The handle being dragged, or NONE when no drag is under way. lastX and lastY hold the
     * previous touch point, so each move applies only the change since then.
     */
    private int activeHandle = NONE;
    private float lastX, lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Pixels per dp. Stroke widths, corner marks, touch slop and the minimum window size are
        // all scaled by it.
        density = context.getResources().getDisplayMetrics().density;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.argb(170, 255, 255, 255));
        borderPaint.setStrokeWidth(3 * density);
        guidelinePaint.setStyle(Paint.Style.STROKE);
        guidelinePaint.setColor(Color.argb(170, 255, 255, 255));
        guidelinePaint.setStrokeWidth(density);
        cornerPaint.setStyle(Paint.Style.STROKE);
        cornerPaint.setColor(Color.WHITE);
        cornerPaint.setStrokeWidth(4 * density);
        backgroundPaint.setColor(Color.argb(119, 0, 0, 0));
    }

    public void setGuidelines(Guidelines guidelines) {
        // null falls back to ON_TOUCH instead of being stored.
        this.guidelines = guidelines != null ? guidelines : Guidelines.ON_TOUCH;
        invalidate();
    }

    public void setOnSetImageUriCompleteListener(OnSetImageUriCompleteListener listener) {
        this.onSetImageUriCompleteListener = listener;
    }

    public void setOnCropImageCompleteListener(OnCropImageCompleteListener listener) {
        this.onCropImageCompleteListener = listener;
    }

        public Uri getImageUri() {
        return imageUri;
    }

    public int getRotatedDegrees() {
        return rotatedDegrees;
    }

    public int getSampleSize() {
        return sampleSize;
    }

    /**
     * Decodes the image on a background thread, then shows it with the crop window over the whole
     * image and tells the listener on the UI thread.
     */
    public void setImageUriAsync(final Uri uri) {
        // Set before decoding starts, so getImageUri returns the new uri while the old bitmap is
        // still shown.
        imageUri = uri;
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap decoded = null;
                Exception error = null;
                int sample = 1;
                try {
                    decoded = decode(uri);
                    // Read here, still on the worker thread that ran decode; after the post the
                    // value would no longer be reachable.
                    sample = decodeSample.get();
                } catch (Exception | OutOfMemoryError e) {
                    // OutOfMemoryError from an oversized image is caught too and wrapped, so the
                    // listener gets an Exception instead of the worker thread ending with it.
                    error = e instanceof Exception ? (Exception) e : new Exception(e);
                }
                // Final copies, so the posted Runnable can capture them.
                final Bitmap result = decoded;
                final Exception failure = error;
                final int decodedSample = sample;
                // post runs the Runnable on the UI thread, where bitmap, sampleSize and layout may
                // be changed.
                post(new Runnable() {
                    @Override
                    public void run() {
                        // A failed decode keeps the previous bitmap and crop window.
                        if (result != null) {
                            bitmap = result;
                            sampleSize = decodedSample;
                            // Passing true resets the crop window to the whole new image.
                            layoutImage(true);
                        }
                        if (onSetImageUriCompleteListener != null) {
                            onSetImageUriCompleteListener.onSetImageUriComplete(CropImageView.this, uri, failure);
                        }
                    }
                });
            }
        }).start();
    }

    private Bitmap decode(Uri uri) throws Exception {
        if (uri == null) {
            throw new IllegalArgumentException("No image to crop");
        }
        // The first pass reads only the size, without allocating pixels.
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        int sample = 1;
        // Doubles until the longest side fits. For 5000×3000, 5000/1 and 5000/2 = 2500 both exceed
        // 2048, but 5000/4 = 1250 does not, so the sample is 4. The decoded bitmap is then about
        // 1250×750.
        while (Math.max(bounds.outWidth, bounds.outHeight) / sample > MAX_DECODE_SIZE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap decoded;
        // A new stream is opened because the size pass has already consumed the first one.
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            decoded = BitmapFactory.decodeStream(in, null, options);
        }
        // decodeStream gives null when the data is not an image it can decode.
        if (decoded == null) {
            throw new IllegalStateException("Failed to decode image: " + uri);
        }
        // Set only after a successful decode, so a failure leaves no new value behind.
        decodeSample.set(sample);
        // Camera pictures carry their orientation in EXIF; the image is turned upright here.
        int degrees = 0;
        // The InputStream constructor of ExifInterface needs API 24. Below that, or if reading
        // EXIF throws, degrees stays 0 and the image is kept as decoded.
        if (Build.VERSION.SDK_INT >= 24) {
            try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
                int orientation = new ExifInterface(in).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                // Only the three plain rotations are handled; mirrored orientations leave the
                // image as decoded.
                if (orientation == ExifInterface.ORIENTATION_ROTATE_90) degrees = 90;
                else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) degrees = 180;
                else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) degrees = 270;
            } catch (Exception ignored) {
            }
        }
        return degrees != 0 ? rotate(decoded, degrees) : decoded;
    }

    private static Bitmap rotate(Bitmap source, int degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // The result is a new bitmap. For 90 or 270 degrees its width and height are swapped, and
        // filtering is on for smooth edges.
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    /**
     * Turns the image by degrees (negative turns left) and resets the crop window to the whole
     * image.
     */
    public void rotateImage(int degrees) {
        // A turn of 0, 360 or -720 changes nothing, so it returns before making a new bitmap.
        if (bitmap == null || degrees % 360 == 0) {
            return;
        }
        bitmap = rotate(bitmap, degrees);
        // Wraps into 0 to 359 even for negative sums. 0 + (-90) gives (-90 + 360) % 360 = 270, and
        // 270 + 180 = 450 gives 90.
        rotatedDegrees = ((rotatedDegrees + degrees) % 360 + 360) % 360;
        layoutImage(true);
    }

    /** Mirrors the image left to right and resets the crop window to the whole image. */
    public void flipImageHorizontally() {
        flip(-1, 1);
    }

    /** Mirrors the image top to bottom and resets the crop window to the whole image. */
    public void flipImageVertically() {
        flip(1, -1);
    }

    /**
     * A scale of -1 on one axis mirrors it. createBitmap shifts the result back to start at 0, so
     * the size is unchanged. rotatedDegrees is not touched.
     */
    private void flip(float sx, float sy) {
        if (bitmap == null) {
            return;
        }
        Matrix matrix = new Matrix();
        matrix.postScale(sx, sy);
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        layoutImage(true);
    }

    /** The whole shown image in its own pixels, or null when no image is shown. */
    public Rect getWholeImageRect() {
        // The size of the shown bitmap, which differs from the source file when sampleSize is
        // above 1.
        return bitmap == null ? null : new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
    }

    /**
     * The crop window's corners (left-top, right-top, right-bottom, left-bottom) as x, y pairs in
     * pixels of the shown image, or null when no image is shown.
     */
    public float[] getCropPoints() {
        Rect rect = getCropRect();
        if (rect == null) {
            return null;
        }
        // Clockwise from the top-left corner. Rect (10, 20, 110, 220) gives [10, 20, 110, 20, 110,
        // 220, 10, 220].
        return new float[]{rect.left, rect.top, rect.right, rect.top, rect.right, rect.bottom, rect.left, rect.bottom};
    }

    /**
     * Crops on a background thread, scales the part to the requested size as options say (0 keeps
     * that side), writes it to saveUri in the given format and tells the crop listener.
     */
    public void cropImage(final int reqWidth, final int reqHeight, final Uri saveUri,
                          final Bitmap.CompressFormat format, final int quality, final RequestSizeOptions options) {
        // These are taken on the calling thread before the worker starts, so the crop matches the
        // window at call time even if it moves later. A null crop only turns into an error inside
        // the worker.
        final Bitmap cropped = getCroppedImage();
        final Rect cropRect = getCropRect();
        final float[] cropPoints = getCropPoints();
        final Rect wholeImageRect = getWholeImageRect();
        final Uri sourceUri = imageUri;
        final int rotation = rotatedDegrees;
        final int sample = sampleSize;
        new Thread(new Runnable() {
            @Override
            public void run() {
                Exception error = null;
                try {
                    if (cropped == null) {
                        throw new IllegalStateException("No image to crop");
                    }
                    // resize may return the same bitmap. compress writes it in the given format,
                    // and quality is passed to compress unchanged.
                    Bitmap output = resize(cropped, reqWidth, reqHeight, options);
                    try (OutputStream out = getContext().getContentResolver().openOutputStream(saveUri)) {
                        output.compress(format, quality, out);
                    }
                } catch (Exception e) {
                    error = e;
                }
                // uri is null whenever an error occurred; the other fields come from the snapshots
                // above.
                final CropImage.ActivityResult result = new CropImage.ActivityResult(sourceUri, error == null ? saveUri : null,
                        error, cropPoints, cropRect, wholeImageRect, rotation, sample);
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (onCropImageCompleteListener != null) {
                            onCropImageCompleteListener.onCropImageComplete(CropImageView.this, result);
                        }
                    }
                });
            }
        }).start();
    }

    private static Bitmap resize(Bitmap source, int reqWidth, int reqHeight, RequestSizeOptions options) {
        // A side of 0 or less, a null option, NONE or SAMPLING returns the crop unchanged.
        if (reqWidth <= 0 || reqHeight <= 0 || options == null || options == RequestSizeOptions.NONE
                || options == RequestSizeOptions.SAMPLING) {
            return source;
        }
        if (options == RequestSizeOptions.RESIZE_EXACT) {
            // Stretches to exactly reqWidth × reqHeight, ignoring the aspect ratio.
            return Bitmap.createScaledBitmap(source, reqWidth, reqHeight, true);
        }
        // The smaller ratio keeps the aspect ratio within both limits. For a 1000×500 crop asked
        // for 400×400, scale = min(0.4, 0.8) = 0.4, giving 400×200. Asked for 2000×2000, scale =
        // 2: RESIZE_INSIDE returns 1000×500 and RESIZE_FIT gives 2000×1000.
        float scale = Math.min((float) reqWidth / source.getWidth(), (float) reqHeight / source.getHeight());
        // RESIZE_INSIDE only shrinks; RESIZE_FIT also enlarges to fit.
        if (scale >= 1f && options == RequestSizeOptions.RESIZE_INSIDE) {
            return source;
        }
        // Math.max keeps at least 1 pixel on each side for very thin crops.
        return Bitmap.createScaledBitmap(source, Math.max(1, Math.round(source.getWidth() * scale)),
                Math.max(1, Math.round(source.getHeight() * scale)), true);
    }

    /**
     * The crop window in pixels of the shown (decoded and rotated) image.
     */
    public Rect getCropRect() {
        if (bitmap == null) {
            return null;
        }
        Matrix inverse = new Matrix();
        // The inverse of scale-then-translate takes view coordinates back to bitmap pixels.
        imageMatrix.invert(inverse);
        RectF mapped = new RectF(cropWindow);
        inverse.mapRect(mapped);
        // Rounding can move each edge by up to half a pixel.
        Rect rect = new Rect(Math.round(mapped.left), Math.round(mapped.top), Math.round(mapped.right), Math.round(mapped.bottom));
        // intersect clips the rectangle to the bitmap. If they do not overlap at all, the whole
        // image is returned instead.
        if (!rect.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight())) {
            rect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        }
        return rect;
    }

    /**
     * The part of the image inside the crop window, or null when no image is shown.
     */
    public Bitmap getCroppedImage() {
        Rect rect = getCropRect();
        // A rectangle clipped to zero width or height also gives null, since createBitmap cannot
        // make an empty bitmap.
        if (rect == null || rect.width() <= 0 || rect.height() <= 0) {
            return null;
        }
        return Bitmap.createBitmap(bitmap, rect.left, rect.top, rect.width(), rect.height());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A size change re-fits the image and resets the crop window to the whole image.
        layoutImage(true);
    }

    private void layoutImage(boolean resetWindow) {
        // The space inside the padding.
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // With no image, or before the view has a size, there is nothing to fit, so the view only
        // redraws.
        if (bitmap == null || width <= 0 || height <= 0) {
            invalidate();
            return;
        }
        // Fits the whole image and centres it. A 2000×1000 bitmap in a 1080×1920 view gives scale
        // = min(0.54, 1.92) = 0.54 and dx = 0. dy = (1920 − 540) / 2 = 690, so imageBounds becomes
        // (0, 690, 1080, 1230).
        float scale = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        float dx = getPaddingLeft() + (width - bitmap.getWidth() * scale) / 2f;
        float dy = getPaddingTop() + (height - bitmap.getHeight() * scale) / 2f;
        imageMatrix.setScale(scale, scale);
        imageMatrix.postTranslate(dx, dy);
        imageBounds.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        imageMatrix.mapRect(imageBounds);
        // Without a reset the window keeps its view coordinates. Every call in this class passes
        // true.
        if (resetWindow) {
            cropWindow.set(imageBounds);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        canvas.drawBitmap(bitmap, imageMatrix, bitmapPaint);
        // Dim the image outside the crop window.
        canvas.drawRect(imageBounds.left, imageBounds.top, imageBounds.right, cropWindow.top, backgroundPaint);
        // The four dimming bands are the full-width strips above and below the window and the side
        // strips level with it, so they never overlap.
        canvas.drawRect(imageBounds.left, cropWindow.bottom, imageBounds.right, imageBounds.bottom, backgroundPaint);
        canvas.drawRect(imageBounds.left, cropWindow.top, cropWindow.left, cropWindow.bottom, backgroundPaint);
        canvas.drawRect(cropWindow.right, cropWindow.top, imageBounds.right, cropWindow.bottom, backgroundPaint);
        if (guidelines == Guidelines.ON || (guidelines == Guidelines.ON_TOUCH && activeHandle != NONE)) {
            float thirdWidth = cropWindow.width() / 3f;
            float thirdHeight = cropWindow.height() / 3f;
            for (int i = 1; i <= 2; i++) {
                canvas.drawLine(cropWindow.left + thirdWidth * i, cropWindow.top, cropWindow.left + thirdWidth * i, cropWindow.bottom, guidelinePaint);
                canvas.drawLine(cropWindow.left, cropWindow.top + thirdHeight * i, cropWindow.right, cropWindow.top + thirdHeight * i, guidelinePaint);
            }
        }
        canvas.drawRect(cropWindow, borderPaint);
        // Corner marks are 20 dp long and drawn over the border in the thicker corner paint.
        float corner = 20 * density;
        canvas.drawLine(cropWindow.left, cropWindow.top, cropWindow.left + corner, cropWindow.top, cornerPaint);
        canvas.drawLine(cropWindow.left, cropWindow.top, cropWindow.left, cropWindow.top + corner, cornerPaint);
        canvas.drawLine(cropWindow.right, cropWindow.top, cropWindow.right - corner, cropWindow.top, cornerPaint);
        canvas.drawLine(cropWindow.right, cropWindow.top, cropWindow.right, cropWindow.top + corner, cornerPaint);
        canvas.drawLine(cropWindow.left, cropWindow.bottom, cropWindow.left + corner, cropWindow.bottom, cornerPaint);
        canvas.drawLine(cropWindow.left, cropWindow.bottom, cropWindow.left, cropWindow.bottom - corner, cornerPaint);
        canvas.drawLine(cropWindow.right, cropWindow.bottom, cropWindow.right - corner, cropWindow.bottom, cornerPaint);
        canvas.drawLine(cropWindow.right, cropWindow.bottom, cropWindow.right, cropWindow.bottom - corner, cornerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false lets touches reach views below when there is no image or the view is
        // disabled.
        if (bitmap == null || !isEnabled()) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A press away from every handle returns false, so this view gets no further
                // events of that gesture.
                activeHandle = findHandle(x, y);
                lastX = x;
                lastY = y;
                if (activeHandle != NONE) {
                    // Stops scrolling parents from taking over the drag until it ends.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    invalidate();
                    return true;
                }
                return false;
            case MotionEvent.ACTION_MOVE:
                if (activeHandle != NONE) {
                    // Applies only the change since the last event, so the window follows the
                    // finger without jumping.
                    dragWindow(x - lastX, y - lastY);
                    lastX = x;
                    lastY = y;
                    invalidate();
                    return true;
                }
                return false;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (activeHandle != NONE) {
                    // Ends the drag, gives interception back to the parent and redraws, which
                    // hides ON_TOUCH guidelines.
                    activeHandle = NONE;
                    getParent().requestDisallowInterceptTouchEvent(false);
                    invalidate();
                    return true;
                }
                return false;
            default:
                // Other actions, such as a second finger, are consumed only while a drag is under
                // way.
                return activeHandle != NONE;
        }
    }

    private int findHandle(float x, float y) {
        // A touch within 24 dp on either side of an edge picks that edge.
        float slop = 24 * density;
        int handle = NONE;
        boolean withinY = y > cropWindow.top - slop && y < cropWindow.bottom + slop;
        boolean withinX = x > cropWindow.left - slop && x < cropWindow.right + slop;
        // Left is tested before right, and top before bottom. In a window narrower than twice the
        // slop, a touch near both edges picks LEFT or TOP.
        if (withinY && Math.abs(x - cropWindow.left) < slop) handle |= LEFT;
        else if (withinY && Math.abs(x - cropWindow.right) < slop) handle |= RIGHT;
        if (withinX && Math.abs(y - cropWindow.top) < slop) handle |= TOP;
        else if (withinX && Math.abs(y - cropWindow.bottom) < slop) handle |= BOTTOM;
        // Inside the window but near no edge, the whole window moves.
        if (handle == NONE && cropWindow.contains(x, y)) {
            handle = MOVE;
        }
        return handle;
    }

    private void dragWindow(float dx, float dy) {
        // An edge drag can never make the window narrower or shorter than 40 dp. At density 2 that
        // is 80 px.
        float minSize = 40 * density;
        if (activeHandle == MOVE) {
            // Clamps the move so the window stays inside the image. With 30 px left between the
            // window's right edge and the image's right edge, a drag of dx = 50 moves it only 30.
            dx = Math.max(imageBounds.left - cropWindow.left, Math.min(dx, imageBounds.right - cropWindow.right));
            dy = Math.max(imageBounds.top - cropWindow.top, Math.min(dy, imageBounds.bottom - cropWindow.bottom));
            cropWindow.offset(dx, dy);
            return;
        }
        if ((activeHandle & LEFT) != 0) {
            // The left edge stays between the image's left side and minSize short of the right
            // edge. The other three edges follow the same rule.
            cropWindow.left = Math.max(imageBounds.left, Math.min(cropWindow.left + dx, cropWindow.right - minSize));
        }
        if ((activeHandle & RIGHT) != 0) {
            cropWindow.right = Math.min(imageBounds.right, Math.max(cropWindow.right + dx, cropWindow.left + minSize));
        }
        if ((activeHandle & TOP) != 0) {
            cropWindow.top = Math.max(imageBounds.top, Math.min(cropWindow.top + dy, cropWindow.bottom - minSize));
        }
        if ((activeHandle & BOTTOM) != 0) {
            cropWindow.bottom = Math.min(imageBounds.bottom, Math.max(cropWindow.bottom + dy, cropWindow.top + minSize));
        }
    }
}
