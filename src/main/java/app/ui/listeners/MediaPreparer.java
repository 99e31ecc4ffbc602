/*
 * Plays an audio Uri through the activity's shared player field. Any existing player is released
 * first, and a new MediaPlayer is stored in activity.player. Because prepare runs synchronously,
 * run blocks until the source is ready. The prepared listener then starts playback, and any
 * failure is swallowed.
 */
package app.ui.listeners;

import android.media.MediaPlayer;
import android.net.Uri;

public final class MediaPreparer implements Runnable {
    public final SpeechBaseActivity activity;
    public final Uri audioUri;

    public MediaPreparer(SpeechBaseActivity activity, Uri audioUri) {
        this.activity = activity;
        this.audioUri = audioUri;
    }

    @Override
    public final void run() {
        try {
            activity.releasePlayer();
            (activity.player = new MediaPlayer()).setDataSource(activity.context, audioUri);
            // Playback begins once the player is prepared
            activity.player.setOnPreparedListener(player -> player.start());
            activity.player.prepare();
        } catch (Exception e) {
        }
    }
}
