package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.camerascan

import com.soltafen.all.languages.translator.free.voice.translation.helpers.camerax.ActivityOcrCameraX

/** V3's live camera text screen; it runs the same live recognition as ActivityOcrCameraX. */
class LiveOcrActivity : ActivityOcrCameraX()
