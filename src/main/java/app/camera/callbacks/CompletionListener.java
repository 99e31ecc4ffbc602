/*
 * Declares a callback contract with one no-argument method, onComplete.
 */
package app.camera.callbacks;

public interface CompletionListener {
    void onComplete();
}
