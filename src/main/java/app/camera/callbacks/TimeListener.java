/*
 * Declares a callback contract whose single method receives a long time value.
 */
package app.camera.callbacks;

public interface TimeListener {
    void onTick(long time);
}
