/*
 * Declares a callback contract whose single method receives a boolean value.
 */
package app.camera.callbacks;

public interface FlagListener {
    void onFlagChanged(boolean value);
}
