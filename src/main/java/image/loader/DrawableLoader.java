package image.loader;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import image.cache.ImageRequest;
import image.transform.Transformation;

import java.util.List;

/**
 * Base of all drawable loaders
 */
public abstract class DrawableLoader {

    /**
     * Load the image file.
     *
     * @param request The {@link ImageRequest}
     * @param transformations Transformations applied to the loaded bitmap.
     *
     * @return The drawable instance.
     */
    abstract public Drawable load(ImageRequest request, List<Transformation<Bitmap>> transformations);

}
