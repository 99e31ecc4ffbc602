/*
 * Translates one voice-chat utterance as a cold flow of UI states, and the side that spoke sets
 * the direction. After the same empty-query and network checks used for plain text, it emits
 * Loading and reads the stored source and target languages from the repository. It uses them in
 * order for LEFT and reversed for any other role, then forwards the results of translateBetween. A
 * missing language or any exception ends the flow with a generic error toast.
 */
package com.soltafen.all.languages.translator.free.voice.translation.domain.useCases

import android.util.Log
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.data.enums.VoiceChatRole
import com.soltafen.all.languages.translator.free.voice.translation.data.repositories.TranslationRepository
import state.ErrorToastState
import state.Loading
import com.soltafen.all.languages.translator.free.voice.translation.utils.NetworkChecker
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class UseCaseVoiceChat(val repository: TranslationRepository, private val networkChecker: NetworkChecker) {

    fun translateText(query: String?, voiceChatRole: VoiceChatRole) = flow {
        Log.d("TAG_MyTag", "UseCaseVoiceChat: translateText: query: $query, voiceChatRole: $voiceChatRole")
        val query = query?.trim()
        if (query.isNullOrEmpty()) {
            emit(ErrorToastState(R.string.toast_please_enter_text_before_searching))
            return@flow
        }
        if (!networkChecker.isInternetAvailable()) {
            emit(ErrorToastState(R.string.toast_no_internet_connection))
            return@flow
        }

        emit(Loading)

        // The speaking side decides which of the two chat languages is the source.
        val fromLanguage = if (voiceChatRole == VoiceChatRole.LEFT) {
            repository.getSourceLanguage()
        } else {
            repository.getTargetLanguage()
        }

        // This is always the opposite of fromLanguage, so LEFT translates source to target and
        // every other role translates target to source.
        val toLanguage = if (voiceChatRole == VoiceChatRole.LEFT) {
            repository.getTargetLanguage()
        } else {
            repository.getSourceLanguage()
        }

        // Languages are checked only after Loading was emitted, so the collector sees Loading
        // followed by the error toast.
        if (fromLanguage == null || toLanguage == null) {
            Log.e("TAG_MyTag", "UseCaseVoiceChat: translateText: Language not found.")
            emit(ErrorToastState(R.string.toast_something_went_wrong))
            return@flow
        }

        repository.translateBetween(query, fromLanguage.languageCode, toLanguage.languageCode).collect { result ->
            emit(result)
        }
    }.catch { e ->
        Log.e("TAG_MyTag", "UseCaseVoiceChat: translateText: Exception: ", e)
        emit(ErrorToastState(R.string.toast_something_went_wrong))
    }
}
