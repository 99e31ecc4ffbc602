/*
 * Shared stateless listener that starts a media player as soon as the player reports it is
 * prepared. An exception from start is ignored, so playback simply does not begin.
 */
package app.translate.ui;

import android.media.MediaPlayer;

public final class PlaybackStartListener implements MediaPlayer.OnPreparedListener {
    public static final PlaybackStartListener INSTANCE = new PlaybackStartListener();

    @Override // android.media.MediaPlayer.OnPreparedListener
    public final void onPrepared(MediaPlayer mediaPlayer) {
        int i = TranslateFragment.DEFAULT_INDEX;
        try {
            mediaPlayer.start();
        } catch (Exception unused) {
        }
    }
}
