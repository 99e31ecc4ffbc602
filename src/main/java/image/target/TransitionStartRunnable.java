package image.target;

import android.content.Context;
import android.widget.ImageView;

import transition.drawable.CrossFadeDrawable;

import com.soltafen.all.languages.translator.free.voice.translation.R;

/**
 * Runnable which starts the transition drawable and sets it for {@link ImageTarget}
 */
public class TransitionStartRunnable implements Runnable {

    /**
     * The transition drawable.
     */
    final private CrossFadeDrawable transitionDrawable;

    /**
     * ImageTarget.
     */
    final private ImageTarget target;

    /**
     * Constructs a new {@link TransitionStartRunnable}.
     *
     * @param target The target.
     * @param transitionDrawable The transition drawable.
     */
    public TransitionStartRunnable(ImageTarget target, CrossFadeDrawable transitionDrawable) {
        this.target = target;
        this.transitionDrawable = transitionDrawable;
    }

    /**
     * Run nested transition drawable.
     */
    @Override
    public void run() {
        // This runs through View.post, so the state changes and the view update happen on the UI
        // thread.
        Context context = this.target.request.context;
        // The transition starts from now on.
        this.transitionDrawable.startTime = System.currentTimeMillis();
        // State and start time are set before the drawable is attached, so its first draw already
        // uses them.
        this.transitionDrawable.state = CrossFadeDrawable.State.TRANSITIONING;
        this.transitionDrawable.invalidateSelf();
        if (this.transitionDrawable.endDrawable instanceof pl.droidsonroids.gif.GifDrawable
                && context.getResources().getBoolean(R.bool.ail__gif_auto_start_enabled)) {
            ((pl.droidsonroids.gif.GifDrawable) this.transitionDrawable.endDrawable).start();
        }
        // Background mode accepts any View. Otherwise the view must be an ImageView, or the cast
        // throws ClassCastException.
        if (this.target.request.isBackgroundMode()) {
            this.target.request.view.setBackground(this.transitionDrawable);
        } else {
            ((ImageView) this.target.request.view).setImageDrawable(this.transitionDrawable);
        }

    }

}
