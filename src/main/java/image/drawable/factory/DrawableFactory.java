package image.drawable.factory;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Drawable factory interface.
 */
public interface DrawableFactory {

    /**
     * Create a new drawable.
     *
     * @param context Application context.
     * @return The new drawable instance.
     */
    Drawable create(Context context);

}
