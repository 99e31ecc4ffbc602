package image.drawable;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.soltafen.all.languages.translator.free.voice.translation.R;

/**
 * Default loading drawable what will be set as a default loading drawable.
 */
public class CircularProgressDrawable extends LoadingDrawableBase {

    /**
     * Paint what will be used when drawing arc.
     */
    public Paint paint;

    /**
     * Current rotation of the drawable.
     */
    public float rotation = 0;

    /**
     * Current sweep angle of the arc (will be animated).
     */
    public float sweepAngle = 270;

    /**
     * Arc container size.
     */
    public RectF arcBounds = new RectF();

    /**
     * State which indicates if we should increase the arc or decrease it.
     */
    public boolean growing = true;

    /**
     * The last canvas size.
     * Required for recalculation rendering sizes.
     */
    public int[] lastSize = new int[]{-1, -1};

    /**
     * Current state.
     */
    public CircularProgressState state;

    /**
     * Minimal and maximal arc size.
     */
    public int[] arcSizes;

    /**
     * Constructor.
     */
    public CircularProgressDrawable(Resources resources) {
        super();
        int color = resources.getColor(R.color.ail__default_stub_loading_tint);
        this.state = new CircularProgressState(resources);
        arcSizes = new int[] {
                (int) resources.getDimension(R.dimen.ail__default_stub_loading_arc_min_size),
                (int) resources.getDimension(R.dimen.ail__default_stub_loading_arc_max_size),
        };
        // The intrinsic bounds are a square of the configured size. The arc itself is sized from
        // the canvas in draw().
        setBounds(0, 0, (int) resources.getDimension(R.dimen.ail__default_stub_loading_bounds),
                (int) resources.getDimension(R.dimen.ail__default_stub_loading_bounds));
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(resources.getDimension(
                R.dimen.ail__default_stub_loading_stroke_width
        ));
    }

    /**
     * Draw this drawable on the canvas.
     *
     * @param canvas The canvas on which this will be drawn.
     */
    @Override
    public void draw(Canvas canvas) {
        // Arc bounds are recomputed only when the canvas size changes, not on every frame.
        if (lastSize[0] != canvas.getWidth() || lastSize[1] != canvas.getHeight()) {
            // The radius is the smaller of width/8 and height/5, halved, then clamped to the arc
            // min and max. Example: on an 800x400 canvas, min(100, 80) / 2 = 40 before clamping.
            int size = Math.max(
                    Math.min(
                            Math.min((canvas.getWidth() / 8), (canvas.getHeight() / 5)) / 2,
                            arcSizes[1]),
                    arcSizes[0]
            );
            int[] center = new int[] {canvas.getWidth() / 2, canvas.getHeight() / 2};
            arcBounds.left = center[0] - size;
            arcBounds.right = center[0] + size;
            arcBounds.top = center[1] - size;
            arcBounds.bottom = center[1] + size;
            lastSize = new int[]{canvas.getWidth(), canvas.getHeight()};
        }
        // ImageTarget sets this to the matrix recorded at the last draw, so a replaced spinner
        // keeps drawing with that transform.
        if (overrideMatrix != null) {
            canvas.setMatrix(overrideMatrix);
        }
        // Save and restore limit the rotation to the arc, so the matrix read below does not
        // include it.
        canvas.save();
        canvas.rotate(rotation, canvas.getWidth() / 2, canvas.getHeight() / 2);
        canvas.drawArc(arcBounds, 0, sweepAngle, false, paint);
        canvas.restore();
        canvas.getMatrix(matrix);
        // Each frame advances the rotation by 2.85 degrees and keeps it within [0, 360).
        rotation = (rotation + 2.85f) % 360;
        // The sweep shrinks by 7.25 per frame until it reaches 5 or less, then grows to 360 or
        // more, and repeats. Starting from 270, the first shrink takes 37 frames.
        if (growing) {
            sweepAngle -= 7.25f;
            if (sweepAngle <= 5) {
                growing = false;
            }
        } else {
            sweepAngle += 7.25f;
            if (360 <= sweepAngle) {
                growing = true;
            }
        }
        // Requesting another draw at the end keeps the animation running for as long as the
        // drawable is drawn.
        invalidateSelf();
    }

    /**
     * Get the current state of this drawable.
     *
     * @return Current state.
     */
    @Override
    public ConstantState getConstantState() {
        // changingConfigs is refreshed on every call, so the returned state reports the current
        // value.
        this.state.changingConfigs = getChangingConfigurations();
        return state;
    }

    /**
     * Get the current opacity of the drawable.
     *
     * @return Translucent value (-2).
     */
    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    /**
     * Set the alpha (opacity) of this drawable.
     *
     * @param alpha Alpha value.
     */
    @Override
    public void setAlpha(int alpha) {
        this.paint.setAlpha(alpha);
    }

    /**
     * Set the input color filter.
     *
     * @param colorFilter The color filter.
     */
    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
    }

    /**
     * State of the {@link CircularProgressDrawable}.
     */
    public static final class CircularProgressState extends ConstantState {

        /**
         * Current state changing configuration value.
         */
        public int changingConfigs;

        /**
         * Resources of the application.
         */
        public Resources resources;

        /**
         * Constructor.
         *
         * @param resources Program resources.
         */
        public CircularProgressState(Resources resources) {
            this.resources = resources;
        }

        /**
         * Get the current changing configuration value.
         *
         * @return The current configurations.
         */
        @Override
        public int getChangingConfigurations() {
            return this.changingConfigs;
        }

        /**
         * Create a new drawable based on this state.
         *
         * @return New drawable.
         */
        @Override
        public Drawable newDrawable() {
            // A new instance starts again from the initial rotation and sweep. Only the resources
            // are carried over.
            return new CircularProgressDrawable(this.resources);
        }

        /**
         * Create a new drawable based on this state with the given resources.
         *
         * @return New drawable.
         */
        @Override
        public Drawable newDrawable(Resources resources) {
            // Uses the given resources instead of the stored ones. The animation state is not
            // copied.
            return new CircularProgressDrawable(resources);
        }

    }

}
