/*
 * Declares a callback contract whose single method receives one int value.
 */
package app.camera.callbacks;

public interface IntEventListener {
    void onValue(int value);
}
