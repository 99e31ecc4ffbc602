/*
 * Releases the text-to-speech MediaPlayer, catching any exception and passing its message with the
 * converter's tag to a_2.r instead of rethrowing.
 */
package com.soltafen.all.languages.translator.free.voice.translation.commons.translations

import android.media.MediaPlayer
import com.google.android.gms.internal.ads.a_2

internal fun stopTtsMediaPlayer(
    mediaPlayer: MediaPlayer,
    converter: TextToSpeechConverter,
) {
    try {
        mediaPlayer.release()
    } catch (e: Exception) {
        a_2.r("stopTTSMediaPlayer: ", e.message, converter.tag)
    }
}
