/*
 * Wraps a text translation request in a cold flow of UI states that does nothing until it is
 * collected: invalid input or no network ends it with one error toast, otherwise Loading comes
 * before the repository's results.
 */
package com.soltafen.all.languages.translator.free.voice.translation.domain.useCases

import android.util.Log
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.data.repositories.TranslationRepository
import state.ErrorToastState
import state.Loading
import com.soltafen.all.languages.translator.free.voice.translation.utils.NetworkChecker
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class UseCaseTextTranslation(private val repository: TranslationRepository, private val networkChecker: NetworkChecker) {

    fun translateText(query: String?) = flow {
        Log.d("TAG_MyTag", "UseCaseTextTranslation: translateText: query: $query")
        // Trimming first means a query of only spaces, such as "   ", counts as empty and gets the
        // enter-text toast.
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

        repository.translate(query).collect { result ->
            emit(result)
        }
    }.catch { e ->
        Log.e("TAG_MyTag", "UseCaseTextTranslation: translateText: Exception: ", e)
        // Exceptions from the checks or the repository end the flow with this generic toast
        // instead of reaching the collector.
        emit(ErrorToastState(R.string.toast_something_went_wrong))
    }
}
