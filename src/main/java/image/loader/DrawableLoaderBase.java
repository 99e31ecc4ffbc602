package image.loader;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import image.cache.ImageRequest;
import image.transform.Transformation;

import java.util.List;

/**
 * Base class for drawable loaders.
 */
public class DrawableLoaderBase extends DrawableLoader {

    /**
     * Load the image file (not implemented).
     *
     * @param request The {@link ImageRequest}
     *
     * @return Always returns null because this is a base class.
     */
    @Override
    public Drawable load(ImageRequest request, List<Transformation<Bitmap>> transformations) {
        // Subclasses override this. Callers of the base version get null for every request and
        // must handle a null drawable.
        return null;
    }

}
