package com.soltafen.all.languages.translator.free.voice.translation.data.repositories

import com.soltafen.all.languages.translator.free.voice.translation.data.dataSources.local.AiChatLocalSource
import com.soltafen.all.languages.translator.free.voice.translation.data.dataSources.local.DataSourceLocalPreferences
import com.soltafen.all.languages.translator.free.voice.translation.data.dataSources.remote.RemoteOcrSource

/** Text recognition: the pro (remote) recogniser when pro OCR is on, else the on-device one. */
class RepositoryOcrImpl(
    val creditsPreferences: DataSourceLocalPreferences,
    val remoteSource: RemoteOcrSource,
    val localSource: AiChatLocalSource,
) {
    suspend fun isProOcr(): Boolean = isProOcr(this)
}
