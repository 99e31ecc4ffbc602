/*
 * Declares a callback contract whose single method receives an int index.
 */
package app.camera.callbacks;

public interface IntListener {
    void onIndexChanged(int index);
}
