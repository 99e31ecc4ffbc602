package z8;

import android.graphics.Canvas;
import android.graphics.RectF;

import com.google.android.gms.vision.text.TextBlock;
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.camerascan.GraphicOverlay;

/**
 * One thing drawn over V3's live camera preview (GraphicOverlay), here a recognised text block.
 * translateRect turns a rectangle in preview coordinates into view coordinates with the overlay's
 * scale factors, mirrored for the front camera.
 */
public abstract class Graphic {
    public final GraphicOverlay<?> overlay;
    public TextBlock textBlock;

    protected Graphic(GraphicOverlay<?> overlay) {
        this.overlay = overlay;
    }

    public abstract void draw(Canvas canvas);

    public float scaleX(float horizontal) {
        return horizontal * overlay.widthScaleFactor;
    }

    public float scaleY(float vertical) {
        return vertical * overlay.heightScaleFactor;
    }

    public float translateX(float x) {
        return overlay.cameraFacing == 1 ? overlay.getWidth() - scaleX(x) : scaleX(x);
    }

    public float translateY(float y) {
        return scaleY(y);
    }

    public RectF translateRect(RectF rect) {
        float x1 = translateX(rect.left);
        float x2 = translateX(rect.right);
        return new RectF(Math.min(x1, x2), translateY(rect.top), Math.max(x1, x2), translateY(rect.bottom));
    }
}
