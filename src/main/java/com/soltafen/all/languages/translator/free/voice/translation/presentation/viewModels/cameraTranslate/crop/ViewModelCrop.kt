package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.cameraTranslate.crop

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.android.gms.vision.Frame
import com.google.android.gms.vision.text.TextRecognizer
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.helpers.cropper.CropImageView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import recognition.RecognitionResult
import state.ErrorToastState
import state.RecognitionFailure

/**
 * The crop screen's view model: the picture (imgPath, read by getBitmap beside this file), the text read from
 * the cropped part (extractTextFromBitmap) and where the screen goes next: the extracted text, or the picture to
 * translate once its language is chosen.
 */
class ViewModelCrop(app: Application) : AndroidViewModel(app) {

    val context: Context get() = getApplication()

    /** The on-device text recogniser; the confidence check runs after a failed read only where a fallback exists. */
    val textRecognizer = Holder(OcrRepository(app))
    val confidenceGate = textRecognizer

    val textLiveData = MutableLiveData<RecognitionResult>()
    val bitmapLiveData = MutableLiveData<Bitmap>()
    val toastLiveData = MutableLiveData<Int>()

    val navigateToExtractText = MutableLiveData<List<String>>()
    val navigateToChooseLanguage = MutableLiveData<Uri>()
    val showDialogProcessing = MutableLiveData<Unit>()

    private var imgPath: String? = null

    fun setArgs(imgPath: String) {
        if (this.imgPath == imgPath) return
        this.imgPath = imgPath
        viewModelScope.launch { getBitmap(imgPath) }
    }

    /** Reads the text of the cropped part; it goes to the next screen. */
    fun onExtractClicked(cropView: CropImageView) {
        val bitmap = cropView.croppedImage ?: bitmapLiveData.value ?: return
        showDialogProcessing.value = Unit
        viewModelScope.launch {
            extractTextFromBitmap(bitmap)
            when (val result = textLiveData.value) {
                is RecognitionFailure -> navigateToExtractText.value = listOf(result.result?.toString() ?: "")
                is ErrorToastState -> toastLiveData.value = result.messageResId
                else -> Unit
            }
        }
    }

    /** The picture goes on to be translated, once its language is chosen. */
    fun onTranslateClicked(cropView: CropImageView) {
        (cropView.imageUri ?: imgPath?.let(Uri::parse))?.let { navigateToChooseLanguage.value = it }
    }

    class Holder(val repository: OcrRepository)

    class OcrRepository(private val context: Context) {
        suspend fun recognize(bitmap: Bitmap): RecognitionResult = withContext(Dispatchers.Default) {
            val recognizer = TextRecognizer.Builder(context).build()
            try {
                val blocks = recognizer.detect(Frame.Builder().setBitmap(bitmap).build())
                val text = (0 until blocks.size()).joinToString("\n") { blocks.valueAt(it).value }
                if (text.isBlank()) ErrorToastState(R.string.toast_no_result_found) else RecognitionFailure(text)
            } catch (e: Exception) {
                ErrorToastState(R.string.toast_something_went_wrong)
            } finally {
                recognizer.release()
            }
        }

        /** There is no second recogniser to fall back on. */
        fun hasFallback(): Boolean = false

        fun check() {}
    }
}

/** The screen's name for this view model. */
typealias CropViewModel = ViewModelCrop
