/*
 * Declares a callback contract with a single no-argument method, onStop.
 */
package app.camera.callbacks;

public interface StopListener {
    void onStop();
}
