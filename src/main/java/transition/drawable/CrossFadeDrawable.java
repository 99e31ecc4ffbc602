/*
 * Bitmap drawable that cross-fades from a start drawable to an end drawable, letting registered
 * Transition objects change the canvas before and after each drawable is drawn. draw acts by
 * state: AWAITING_START draws only the start drawable, centred on this drawable's bounds.
 * TRANSITIONING draws start and then end, and either keeps invalidating or moves to FINISHED and
 * drops the start drawable. Once FINISHED, with the start gone, only the end is drawn. The end is
 * drawn by itself when it is a MatrixDrawable or GifDrawable, and otherwise as this drawable's own
 * bitmap.
 */
package transition.drawable;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import image.drawable.LoadingDrawableBase;
import image.drawable.MatrixDrawable;
import transition.animation.Transition;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class CrossFadeDrawable extends BitmapDrawable {
    public enum State {
        AWAITING_START, TRANSITIONING, FINISHED,
    }

    /**
     * Keyed by class, so a second put with the same class replaces the first; a HashMap iterates
     * in no fixed order, so callbacks may run in any order.
     */
    public Map<Class, Transition> transitions;
    public Drawable startDrawable;
    public Drawable endDrawable;
    /**
     * Set when constructed; draw passes this value, not the clock, as the time given to
     * drawTransition.
     */
    public long startTime;
    /**
     * Applied to the canvas at the start of draw when non-null; savedMatrix receives the canvas
     * matrix at the end of each draw.
     */
    public Matrix matrix;
    public Matrix savedMatrix;
    public CrossFadeDrawable.State state;
    /**
     * Upper limit for setAlpha; it defaults to 255, full opacity.
     */
    public int maxAlpha;

    /**
     * targetBitmap is what super.draw paints as the end image whenever endDrawable is neither a
     * MatrixDrawable nor a GifDrawable.
     */
    public CrossFadeDrawable(Context context,Drawable startDrawable, Drawable endDrawable, Bitmap targetBitmap) {
        super(context.getResources(), targetBitmap);
        this.savedMatrix = new Matrix();
        this.transitions = new HashMap();
        this.state = CrossFadeDrawable.State.AWAITING_START;
        this.startTime = System.currentTimeMillis();
        this.maxAlpha = 255;
        this.startDrawable = startDrawable;
        this.endDrawable = endDrawable;
    }

    /**
     * Draws the start drawable first so the end appears over it. The transitions then prepare the
     * canvas inside a save/restore pair, so their changes do not leak into later drawing. Last,
     * each transition is told that the end was drawn.
     */
    public void drawTransition(Canvas canvas, long currentTime) {
        this.drawStartDrawable(canvas, currentTime);
        canvas.save();


        Iterator transitionIterator  = this.transitions.values().iterator();
        Transition transition;

        while(transitionIterator.hasNext()) {
            transition = (Transition)transitionIterator.next();
            transition.onTransitionDraw(this, canvas, this.endDrawable, currentTime);
        }



        if(this.endDrawable instanceof MatrixDrawable || this.endDrawable instanceof pl.droidsonroids.gif.GifDrawable){
            this.endDrawable.draw(canvas);
        }else{
            // super.draw paints the bitmap passed to the constructor, not endDrawable itself.
            super.draw(canvas);
        }
        canvas.restore();

        transitionIterator = this.transitions.values().iterator();

        while(transitionIterator.hasNext()) {
            transition = (Transition)transitionIterator.next();

            // A failing callback is printed and skipped, so the remaining transitions are still
            // notified.
            try {
                transition.onTransitionDrawn(this, this.endDrawable);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }catch (Throwable throwable) {
                throwable.printStackTrace();

            }
        }

    }

    /**
     * Does nothing when there is no start drawable, which is how the start stops being drawn after
     * the switch to FINISHED.
     */
    public void drawStartDrawable(Canvas canvas, long currentTime) {
        if(this.startDrawable != null) {
            canvas.save();


            Iterator  transitionIterator = this.transitions.values().iterator();
            Transition transition = null;

            while(transitionIterator.hasNext()) {
                transition = (Transition)transitionIterator.next();
                transition.onStartDraw(this, canvas, this.startDrawable, currentTime);
            }


            // A second save lets the centring translate be undone on its own, while the
            // transitions' changes stay on the outer save until the second restore.
            canvas.save();
            Drawable startDrawable = this.startDrawable;

            // Offset that centers the start drawable within this drawable's bounds
            int max = Math.max(getBounds().right,startDrawable.getBounds().right);
            int min = Math.min(getBounds().right,startDrawable.getBounds().right);
            // Example: a right edge of 200 here and 100 on the start drawable give max 200, min
            // 100 and val 50; since 200 is not less than 100 the shift is +50, and with the edges
            // swapped it is -50.
            int val = (max-min)/2;

            int val1  = 0;
            if(getBounds().right < startDrawable.getBounds().right){
                val1 = val * -1;
            }else{
                val1 = val;
            }

            // The same rule applied to the bottom edges gives the vertical shift.
            int max2 = Math.max(getBounds().bottom,startDrawable.getBounds().bottom);
            int min2 = Math.min(getBounds().bottom,startDrawable.getBounds().bottom);
            int val2 = (max2-min2)/2;

            int val3  = 0;
            if(getBounds().bottom < startDrawable.getBounds().bottom){
                val3 = val2 * -1;
            }else{
                val3 = val2;
            }
            int[] position = new int[]{val1,val3};

            canvas.translate(position[0], position[1]);
            this.startDrawable.draw(canvas);
            canvas.restore();
            canvas.restore();

            transitionIterator = this.transitions.values().iterator();
            while(transitionIterator.hasNext()) {
                transition = (Transition) transitionIterator.next();

                try {
                    // Unlike in drawTransition, a NullPointerException here is dropped without
                    // being printed.
                    transition.onStartDrawn(this, this.startDrawable);
                } catch (NullPointerException e) {
                } catch (Throwable throwable) {
                    throwable.printStackTrace();

                }
            }

        }
    }

    @Override
    public void draw(Canvas canvas) {
        // Replaces the canvas matrix outright rather than combining with it.
        if(this.matrix != null) {
            canvas.setMatrix(this.matrix);
        }



        if(this.state == CrossFadeDrawable.State.TRANSITIONING) {
            boolean transitionsComplete = false;
            Iterator  transitionIterator = this.transitions.values().iterator();



            Transition transition;

            while(transitionIterator.hasNext()) {
                transition = (Transition)transitionIterator.next();
                // Stays set once any transition is still running
                if (System.currentTimeMillis() < this.startTime + 0L) {
                    transitionsComplete = true;
                }
            }

            // When the flag is set, the frame is drawn and invalidateSelf requests another draw,
            // so the loop goes on frame by frame.
            if(transitionsComplete) {
                this.drawTransition(canvas, this.startTime);
                this.invalidateSelf();
            } else {
                // Otherwise the state switches to FINISHED before drawing, and clearing
                // startDrawable makes drawStartDrawable skip it from now on.
                this.state = CrossFadeDrawable.State.FINISHED;
                this.startDrawable = null;
                this.drawTransition(canvas, this.startTime);
                Drawable i = this.endDrawable;
                // Animated end drawables still need redraws after the cross-fade ends, so they
                // keep invalidating.
                if(i instanceof LoadingDrawableBase || i instanceof pl.droidsonroids.gif.GifDrawable) {
                    this.invalidateSelf();
                }
            }


        } else if(this.state == CrossFadeDrawable.State.AWAITING_START) {
            // Before the transition starts only the start image shows, and the callbacks get the
            // live clock.
            this.drawStartDrawable(canvas, System.currentTimeMillis());
        } else {
            this.drawTransition(canvas, this.startTime);
            Drawable i = this.endDrawable;
            if(i instanceof LoadingDrawableBase || i instanceof pl.droidsonroids.gif.GifDrawable) {
                this.invalidateSelf();
            }
        }

        // Copies the matrix the canvas ended with into savedMatrix for later reads.
        canvas.getMatrix(this.savedMatrix);
    }

    @Override
    public void setAlpha(int alpha) {
        // Example: with maxAlpha 128, setAlpha(255) applies 128 and setAlpha(64) applies 64.
        super.setAlpha(Math.min(alpha, this.maxAlpha));
    }






}
