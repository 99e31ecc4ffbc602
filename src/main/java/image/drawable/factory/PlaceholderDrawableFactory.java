package image.drawable.factory;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.soltafen.all.languages.translator.free.voice.translation.R;

/**
 * {@link DrawableFactory} that creates default placeholder
 */
public class PlaceholderDrawableFactory implements DrawableFactory {

    /**
     * Create a new placeholder drawable.
     *
     * @param context Application context.
     * @return The placeholder drawable.
     */
    @Override
    public Drawable create(Context context) {
        // This is the same resource ImageTarget falls back to when a view has no previous drawable
        // to fade from.
        return context.getDrawable(R.drawable.ail__default_image_placeholder);
    }

}
