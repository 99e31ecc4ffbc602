package image.target;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Runnable which sets a drawable for {@link ImageTarget}
 */
public class DrawableSetRunnable implements Runnable {

    /**
     * ImageTarget.
     */
    final private ImageTarget target;

    /**
     * Drawable.
     */
    final private Drawable drawable;

    /**
     * Constructs a new {@link DrawableSetRunnable}.
     *
     * @param target The target.
     * @param drawable The drawable.
     */
    public DrawableSetRunnable(ImageTarget target, Drawable drawable) {
        this.target = target;
        // ImageTarget posts this to the view, so the drawable is set on the UI thread.
        this.drawable = drawable;
    }

    /**
     * Set drawable to target.
     */
    @Override
    public void run() {
        // Background mode accepts any View. Otherwise the view must be an ImageView, or the cast
        // throws ClassCastException.
        if (this.target.request.isBackgroundMode()) {
            target.request.view.setBackground(this.drawable);
        } else {
            ((ImageView) target.request.view)
                    .setImageDrawable(this.drawable);
        }
    }

}
