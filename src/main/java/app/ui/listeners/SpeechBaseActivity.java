/*
 * Base activity that plays spoken text through a single MediaPlayer field. speakText turns text
 * and a language into a Uri via AppUtils.buildTranslateUri and hands it to speakUri. When the
 * network is up, speakUri starts a MediaPreparer on a new thread; otherwise it shows a connection
 * message. releasePlayer stops and frees the player and clears the field; it runs on destroy and
 * on click feedback.
 */
package app.ui.listeners;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;

import app.helper.AppUtils;
import app.helpers.NetworkHelper;

import com.soltafen.all.languages.translator.free.voice.translation.R;

public abstract class SpeechBaseActivity extends BaseBillingActivity {
    public static final int DEFAULT_CODE = 0;
    /**
     * The current player, or null when none is held or after release.
     */
    public MediaPlayer player;

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releasePlayer();
    }

    public void speakUri(Uri uri) {
        // A null Uri, for instance from buildTranslateUri, is a silent no-op.
        if (uri == null) {
            return;
        }
        try {
            boolean isConnected = NetworkHelper.getInstance(activity).isInternetConnected(activity);
            if (isConnected) {
                AppUtils.showMessageRes(activity, R.string.speaking_please_wait);
                // Preparation runs off the UI thread, and each call starts its own thread.
                Thread thread = new Thread(new MediaPreparer(this, uri));
                thread.start();
            } else {
                AppUtils.showMessageRes(activity, R.string.connection_faild);
            }
        } catch (Exception exception) {
        }
    }

    public void speakText(String text, String language) {
        Uri uri = AppUtils.buildTranslateUri(text, language);
        speakUri(uri);
    }

    /**
     * Runs when a button that changes or leaves the shown content is clicked: speech that is
     * still playing is stopped first.
     */
    public void performClickFeedback() {
        releasePlayer();
    }

    public void releasePlayer() {
        try {
            if (player != null) {
                // stop is guarded separately, so a player in a bad state is still released and
                // cleared.
                try {
                    if (player.isPlaying()) {
                        player.stop();
                    }
                } catch (Exception iex) {
                    // ignore
                }
                player.release();
                // With the field cleared, later calls do nothing until a new player is stored.
                player = null;
            }
        } catch (Exception ignored) {
            // Ignore cleanup failures.
        }
    }
}
