package image.drawable.factory;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.soltafen.all.languages.translator.free.voice.translation.R;

/**
 * {@link DrawableFactory} that creates error placeholder
 */
public class ErrorDrawableFactory implements DrawableFactory {

    /**
     * Create a new drawable.
     *
     * @param context The context instance.
     * @return The drawable.
     */
    @Override
    public Drawable create(Context context) {
        // Context.getDrawable requires API level 21 or higher, and resolves the drawable against
        // this context's theme.
        return context.getDrawable(R.drawable.ail__image_loader_stub_error);
    }

}
