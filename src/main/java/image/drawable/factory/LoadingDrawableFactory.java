package image.drawable.factory;

import android.content.Context;
import android.graphics.drawable.Drawable;

import image.drawable.CircularProgressDrawable;

/**
 * {@link DrawableFactory} that creates loading spinner
 */
public class LoadingDrawableFactory implements DrawableFactory {

    /**
     * Create a new loading drawable.
     *
     * @param context Application context.
     * @return The loading drawable.
     */
    @Override
    public Drawable create(Context context) {
        // Returns a fresh instance on every call, since each spinner keeps its own rotation, sweep
        // and arc state.
        return new CircularProgressDrawable(context.getResources());
    }

}
