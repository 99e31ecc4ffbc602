/*
 * Hands a loaded drawable to the request's view, always by posting a runnable to that view's
 * thread. With no transitions registered it posts a plain set. Otherwise it makes a bitmap
 * snapshot of the drawable and picks the currently shown drawable as the starting image. It wraps
 * both in a CrossFadeDrawable that carries the registered transitions, then posts a runnable that
 * starts it. The request's background-mode flag decides throughout whether the view's background
 * or its ImageView content is read and replaced.
 */
package image.target;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import image.cache.ImageRequest;
import image.drawable.MatrixDrawable;
import transition.animation.Transition;
import transition.drawable.CrossFadeDrawable;

import com.soltafen.all.languages.translator.free.voice.translation.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Target which sets a loaded {@link Drawable} to the view of an {@link ImageRequest}.
 */
public class ImageTarget {

    /**
     * The image loader request which knows everything about requested image.
     */
    public ImageRequest request;

    /**
     * Transitions used in {@link #onDrawableLoaded(Drawable)}, keyed by class.
     */
    public Map<Class, Transition> listeners = new HashMap<>();

    /**
     * Creates new instance
     *
     * @param request The {@link ImageRequest}
     */
    public ImageTarget(ImageRequest request) {
        this.request = request;
    }

    /**
     * Called when the {@link Drawable} (which will be rendered in the
     * request view) was successfully loaded and is ready to use.
     *
     * @param drawable The result drawable which can be used.
     */
    public void onDrawableLoaded(final Drawable drawable) {
        // An empty listeners map skips all bitmap work, and the drawable is set directly with no
        // cross-fade.
        if (listeners.size() < 1) {
            this.request.view.post(new DrawableSetRunnable(this, drawable));
        } else {
            View view = this.request.view;
            Bitmap bitmap;
            // A BitmapDrawable already holds its pixels, so its bitmap is reused and the drawable
            // is not redrawn.
            if (drawable instanceof BitmapDrawable) {
                bitmap = ((BitmapDrawable) drawable).getBitmap();
            } else {
                // Bitmap size is tried in order: intrinsic size, then layout params size, then
                // current bounds. For example, a drawable with intrinsic size -1x-1 in a view laid
                // out at 200x100 gets a 200x100 bitmap. Negative layout values such as
                // MATCH_PARENT fail the >= 1 checks and fall through.
                if (drawable.getIntrinsicWidth() >= 1 && drawable.getIntrinsicHeight() >= 1) {
                    bitmap = Bitmap.createBitmap(
                            drawable.getIntrinsicWidth(),
                            drawable.getIntrinsicHeight(),
                            Bitmap.Config.ARGB_8888
                    );
                } else if (view != null && view.getLayoutParams() != null &&
                        view.getLayoutParams().width >= 1 && view.getLayoutParams().height >= 1) {
                    bitmap = Bitmap.createBitmap(
                            view.getLayoutParams().width,
                            view.getLayoutParams().height,
                            Bitmap.Config.ARGB_8888
                    );
                } else {
                    // A 1x1 bitmap is used when the bounds have no width or height, since
                    // createBitmap rejects zero sizes.
                    if (drawable.getBounds().right - drawable.getBounds().left < 1
                            || drawable.getBounds().bottom - drawable.getBounds().top < 1) {
                        bitmap = Bitmap.createBitmap(
                                1,
                                1,
                                Bitmap.Config.ARGB_8888
                        );
                    } else {
                        bitmap = Bitmap.createBitmap(
                                drawable.getBounds().right - drawable.getBounds().left,
                                drawable.getBounds().bottom - drawable.getBounds().top,
                                Bitmap.Config.ARGB_8888
                        );
                    }
                }
                // The drawable is drawn into the new bitmap, and the bounds set here stay on the
                // drawable after this method returns.
                Canvas canvas = new Canvas(bitmap);
                drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                drawable.draw(canvas);
            }
            Drawable previousDrawable;
            // With transitions disabled, previousDrawable stays null and the CrossFadeDrawable
            // gets no starting image.
            if (this.request.transitionEnabled) {
                if (this.request.isBackgroundMode()) {
                    previousDrawable = this.request.view.getBackground();
                } else {
                    previousDrawable = ((ImageView) this.request.view).getDrawable();
                }
                // When the view shows nothing yet, the default placeholder is used as the image to
                // fade from.
                if (previousDrawable == null) {
                    previousDrawable = this
                            .request
                            .context
                            .getDrawable(R.drawable.ail__default_image_placeholder);
                } else {
                    // If the view still shows an earlier cross-fade whose end drawable is a
                    // MatrixDrawable, such as the loading spinner, that end drawable becomes the
                    // start instead of the whole cross-fade.
                    if (previousDrawable instanceof CrossFadeDrawable) {
                        Drawable endDrawable = ((CrossFadeDrawable) previousDrawable).endDrawable;
                        if (endDrawable instanceof MatrixDrawable) {
                            previousDrawable = endDrawable;
                        }
                    }
                }
            } else {
                previousDrawable = null;
            }
            CrossFadeDrawable transitionDrawable = new CrossFadeDrawable(
                    this.request.context,
                    previousDrawable,
                    drawable,
                    bitmap
            );

            // This freezes the previous drawable in place. A MatrixDrawable gets its last recorded
            // matrix as its override, which CircularProgressDrawable.draw applies to the canvas
            // before drawing. In image mode, a previous CrossFadeDrawable has its saved matrix
            // restored.
            if (previousDrawable != null) {
                if (this.request.isBackgroundMode() || !(previousDrawable instanceof CrossFadeDrawable)) {
                    if (previousDrawable instanceof MatrixDrawable) {
                        ((MatrixDrawable) previousDrawable).overrideMatrix =
                                ((MatrixDrawable) previousDrawable).matrix;
                    }
                } else {
                    ((CrossFadeDrawable) previousDrawable).matrix =
                            ((CrossFadeDrawable) previousDrawable).savedMatrix;
                }
            }

            // Each transition is put under its own class, so every registered one runs.
            for (Transition transition : this.listeners.values()) {
                // Null entries are skipped, and entries are re-keyed by runtime class, so at most
                // one transition per class reaches the drawable.
                if (transition != null) {
                    transitionDrawable.transitions.put(transition.getClass(), transition);
                }
            }

            // The start time is recorded only when this runnable runs on the view's thread, not
            // here.
            this.request.view.post(new TransitionStartRunnable(this, transitionDrawable));
        }
    }

}
