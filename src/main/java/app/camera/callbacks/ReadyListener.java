/*
 * Declares a callback contract with a single no-argument method, onReady.
 */
package app.camera.callbacks;

public interface ReadyListener {
    void onReady();
}
