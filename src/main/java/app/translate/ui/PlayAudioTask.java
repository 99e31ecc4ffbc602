package app.translate.ui;

import android.media.MediaPlayer;
import android.net.Uri;

import app.helper.AppUtils;

import java.util.Objects;

/**
 * Plays one audio file, found by folder and file name, through the host's media player.
 */
public final class PlayAudioTask implements Runnable {
    public final TranslateBaseFragment host;
    public final String folder;
    public final String fileName;
    public PlayAudioTask(TranslateBaseFragment translateBaseFragment, String str, String str2) {
        this.host = translateBaseFragment;
        this.folder = str;
        this.fileName = str2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TranslateBaseFragment translateBaseFragment = this.host;
        String str = this.folder;
        String str2 = this.fileName;
        Objects.requireNonNull(translateBaseFragment);
        try {
            // The earlier player is released first, so the field never holds two players.
            translateBaseFragment.releasePlayer();
            Uri buildTranslateUri = AppUtils.buildTranslateUri(str, str2);
            // When no URI can be built, nothing plays, but the earlier player is still released.
            if (buildTranslateUri != null) {
                MediaPlayer mediaPlayer = new MediaPlayer();
                translateBaseFragment.mediaPlayer = mediaPlayer;
                mediaPlayer.setDataSource(translateBaseFragment.activity, buildTranslateUri);
                translateBaseFragment.mediaPlayer.setOnPreparedListener(PlaybackStartListener.INSTANCE);
                // prepare() blocks the calling thread; PlaybackStartListener starts playback when
                // it returns.
                translateBaseFragment.mediaPlayer.prepare();
            }
        } catch (Exception unused) {
        }
    }
}
