/*
 * Declares a callback contract that reports an outcome through two no-argument methods, onFailure
 * and onSuccess.
 */
package app.camera.callbacks;

public interface ResultListener {
    void onFailure();

    void onSuccess();
}
