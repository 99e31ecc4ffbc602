/*
 * A shared, stateless prepared-listener that starts the MediaPlayer as soon as it is prepared and
 * drops any exception start throws.
 */
package app.ui.listeners;

import android.media.MediaPlayer;

public final class PlaybackStartListener implements MediaPlayer.OnPreparedListener
{
    public static final PlaybackStartListener instance = new PlaybackStartListener();

    @Override
    public final void onPrepared(MediaPlayer it) {
        try {
            it.start();
        } catch (Exception ignored) {
        }
    }
}
