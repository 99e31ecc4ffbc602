/*
 * Draws a set of graphics over the camera preview and finds which graphic's text block lies under
 * a screen point. The set, the preview size and the camera facing are all guarded by one lock.
 * CameraSourcePreview writes the size and facing under that lock, and onDraw turns them into scale
 * factors.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.camerascan;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.gms.vision.text.TextBlock;

import java.util.HashSet;

import z8.Graphic;

public class GraphicOverlay<T extends Graphic> extends View {
    public final Object lock = new Object();
    public final HashSet<T> graphics = new HashSet<>();
    public float widthScaleFactor = 1.0f;
    public float heightScaleFactor = 1.0f;
    public int previewWidth;
    public int previewHeight;
    public int cameraFacing = 0;

    public GraphicOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Empties the set under the lock, then schedules a redraw, which may be requested from any
     * thread.
     */
    public final void clear() {
        synchronized (lock) {
            graphics.clear();
        }
        postInvalidate();
    }

    /**
     * Returns the first graphic, in HashSet iteration order (which is unordered), whose translated
     * bounding box contains the point. Returns null if none matches. Graphics with no text block
     * are skipped.
     */
    public final Graphic findGraphicAt(float x, float y) {
        synchronized (lock) {
            int[] position = new int[2];
            getLocationOnScreen(position);
            // Converts screen coordinates into coordinates local to this view.
            float relativeX = x - (float) position[0];
            float relativeY = y - (float) position[1];

            for (T graphic : graphics) {
                TextBlock blk = graphic.textBlock;
                if (blk == null) {
                    continue;
                }
                RectF androidRect = graphic.translateRect(new RectF(blk.getBoundingBox()));
                if (androidRect.contains(relativeX, relativeY)) {
                    return graphic;
                }
            }
            return null;
        }
    }

    // Draws the overlay with its associated graphic objects.
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        synchronized (lock) {
            // Skips scaling while either preview dimension is zero, to avoid dividing by zero. The
            // previous factors are kept, starting at 1.0. For example, a view 1080 wide over a
            // 480-wide preview gives a widthScaleFactor of 2.25.
            if ((previewWidth != 0) && (previewHeight != 0)) {
                widthScaleFactor = (float) getWidth() / (float) previewWidth;
                heightScaleFactor = (float) getHeight() / (float) previewHeight;
            }

            for (T graphic : this.graphics) {
                graphic.draw(canvas);
            }
        }
    }

}
