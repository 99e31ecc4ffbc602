package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.documentTranslate

import android.app.Application
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Job
import recognition.RecognitionResult
import state.Idle

/**
 * The document translation screen's view model: the document picked, its text read (setUri, beside this file)
 * as states (Idle while reading, then the text or an error toast), and the running read (job), which the
 * screen's loader cancels.
 */
class ViewModelDocumentTranslate(app: Application) : AndroidViewModel(app) {

    val selectedDocument = MutableLiveData<Uri>()

    val state = MutableLiveData<RecognitionResult>()

    /** Whether a document is being read (the screen shows its loader). */
    val isTranslating: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        addSource(state) { value = it == Idle && job?.isActive == true }
    }

    var job: Job? = null

    /** Reads the document's text. */
    fun translateDocument(uri: Uri) {
        job?.cancel()
        job = setUri(uri)
    }
}

/** The screen's name for this view model. */
typealias DocumentTranslateViewModel = ViewModelDocumentTranslate

internal val ViewModelDocumentTranslate.application: Application get() = getApplication()
