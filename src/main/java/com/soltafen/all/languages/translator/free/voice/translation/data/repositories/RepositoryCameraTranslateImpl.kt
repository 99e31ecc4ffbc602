package com.soltafen.all.languages.translator.free.voice.translation.data.repositories

import android.content.Context
import com.soltafen.all.languages.translator.free.voice.translation.data.dataSources.local.DataSourceLocalPreferences

/** Camera translation: the picture file for the camera and the pro OCR switch. */
class RepositoryCameraTranslateImpl(
    val context: Context,
    val creditsPreferences: DataSourceLocalPreferences,
)
