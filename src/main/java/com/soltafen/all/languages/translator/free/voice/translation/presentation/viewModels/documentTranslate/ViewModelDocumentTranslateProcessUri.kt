/*
 * Reads the text of the document at the given Uri on the IO dispatcher and reports the outcome
 * through the view model's state. It posts Idle first, then either the extracted text wrapped in
 * RecognitionFailure or an ErrorToastState with a cancelled or generic message. It uses postValue
 * because it runs off the main thread.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.documentTranslate

import android.net.Uri
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.soltafen.all.languages.translator.free.voice.translation.R
import dev.pegasus.document.reader.DocumentTextExtractor
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import state.ErrorToastState
import state.Idle
import state.RecognitionFailure

fun ViewModelDocumentTranslate.setUri(uri: Uri) = viewModelScope.launch(Dispatchers.IO) {
    Log.i("TAG_MyTag", "ViewModelDocumentTranslate: processUri: Loading... ")
    state.postValue(Idle)
    try {
        val text = DocumentTextExtractor.extractText(application, uri)
        Log.i("TAG_MyTag", "ViewModelDocumentTranslate: processUri: text: $text")
        state.postValue(RecognitionFailure(text))
    } catch (e: CancellationException) {
        // Cancellation is caught before the general Exception handler. It is itself an Exception,
        // so swapping the two would report it as the generic error.
        Log.d(
            "TAG_MyTag",
            "ViewModelDocumentTranslate: processUri: Document reading cancelled. $e"
        )
        state.postValue(ErrorToastState(R.string.toast_request_cancelled))
    } catch (e: Exception) {
        Log.e(
            "TAG_MyTag",
            "ViewModelDocumentTranslate: processUri: Exception: ",
            e
        )
        state.postValue(ErrorToastState(R.string.toast_something_went_wrong))
    }
}
