package image.drawable;

import android.graphics.Matrix;
import android.graphics.drawable.Drawable;

/**
 * Drawable which knows about {@link Matrix}
 */
public abstract class MatrixDrawable extends Drawable {

    /**
     * Current matrix.
     */
    public Matrix matrix;

    /**
     * Matrix which will be set before drawing this drawable
     */
    public Matrix overrideMatrix;

    /**
     * Constructor.
     */
    public MatrixDrawable() {
        super();
        // Always non-null after construction, so subclasses can copy the canvas matrix into it.
        this.matrix = new Matrix();
    }

}
