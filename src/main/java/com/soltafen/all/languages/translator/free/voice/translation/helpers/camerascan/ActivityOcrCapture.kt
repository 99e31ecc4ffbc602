package com.soltafen.all.languages.translator.free.voice.translation.helpers.camerascan

import com.soltafen.all.languages.translator.free.voice.translation.helpers.camerax.ActivityOcrCameraX

/**
 * The camera text capture screen; it runs the same live recognition as ActivityOcrCameraX.
 */
class ActivityOcrCapture : ActivityOcrCameraX()
