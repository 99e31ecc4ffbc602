package image.drawable;

/**
 * Base class for loading drawable implementations.
 */
public abstract class LoadingDrawableBase extends MatrixDrawable {


    /**
     * Constructor.
     */
    public LoadingDrawableBase() {
        // Initializes the inherited matrix, which loading drawables record while drawing.
        super();
    }

}
