/*
 * Declares a callback contract with two no-argument methods, onPause and onPlay.
 */
package app.camera.callbacks;

public interface PlaybackListener {
    void onPause();

    void onPlay();
}
