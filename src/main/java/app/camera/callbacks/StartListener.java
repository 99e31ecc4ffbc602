/*
 * Declares a callback contract with a single no-argument method, onStart.
 */
package app.camera.callbacks;

public interface StartListener {
    void onStart();
}
