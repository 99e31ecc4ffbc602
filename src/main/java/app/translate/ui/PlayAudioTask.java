/*
 * Replaces the host's media player with a new one that plays speech for a text and language code,
 * using a URI built by AppUtils. The player is prepared here, and PlaybackStartListener starts it
 * once preparation completes.
 */
package app.translate.ui;

import android.media.MediaPlayer;
import android.net.Uri;

import app.helper.AppUtils;

import java.util.Objects;

/**
 * Plays the spoken form of one text in one language through the host's media player.
 */
public final class PlayAudioTask implements Runnable {
    public final TranslateBaseFragment host;
    public final String text;
    public final String languageCode;
    public PlayAudioTask(TranslateBaseFragment translateBaseFragment, String text, String languageCode) {
        this.host = translateBaseFragment;
        this.text = text;
        this.languageCode = languageCode;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TranslateBaseFragment translateBaseFragment = this.host;
        Objects.requireNonNull(translateBaseFragment);
        try {
            // The previous player is released before a new one is created, so the host holds one
            // player at a time.
            translateBaseFragment.releasePlayer();
            Uri buildTranslateUri = AppUtils.buildTranslateUri(text, languageCode);
            // A null URI ends the run after the release, without creating a player.
            if (buildTranslateUri != null) {
                MediaPlayer mediaPlayer = new MediaPlayer();
                translateBaseFragment.mediaPlayer = mediaPlayer;
                mediaPlayer.setDataSource(translateBaseFragment.activity, buildTranslateUri);
                translateBaseFragment.mediaPlayer.setOnPreparedListener(PlaybackStartListener.INSTANCE);
                // prepare() blocks until the source is ready, so this task should not run on the
                // main thread. Every exception, including a failure to load the source, is
                // swallowed.
                translateBaseFragment.mediaPlayer.prepare();
            }
        } catch (Exception unused) {
        }
    }
}
