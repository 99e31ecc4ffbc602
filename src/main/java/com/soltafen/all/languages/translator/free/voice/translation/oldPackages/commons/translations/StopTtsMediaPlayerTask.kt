/*
 * Releases a text-to-speech MediaPlayer when invoked, logging any exception from the release with
 * the owner's tag instead of throwing it.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.translations

import android.media.MediaPlayer

import logging.LogHelper

internal class StopTtsMediaPlayerTask(private val mediaPlayer: MediaPlayer, val owner: TextToSpeechConverter) {
    operator fun invoke() {
        try {
            mediaPlayer.release()
        } catch (e: Exception) {
            LogHelper.log("stopTTSMediaPlayer: ", e.message, owner.tag)
        }
    }
}
