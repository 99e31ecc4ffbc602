package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.cameraTranslate

import android.app.Application
import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.core.content.FileProvider
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.data.dataSources.local.DataSourceLocalPreferences
import java.io.File

/**
 * The camera translation screen's view model: the picture the camera writes (pendingImageUri), where the screen
 * goes (crop, live camera, premium), the premium state with the free uses left (cameraTranslatePoints) as its
 * message, and the listener of the picture being read.
 */
class CameraTranslateViewModel(app: Application) : AndroidViewModel(app) {

    private val preferences = DataSourceLocalPreferences(app)

    var pendingImageUri: Uri? = null

    /** The screen's message about premium: the free uses left; none for premium users. */
    data class CameraTranslateState(val premiumMsg: String?)

    val state = MutableLiveData<CameraTranslateState>()
    val reloadFragment = MutableLiveData<Boolean>()
    val navigateToPremiumAction = MutableLiveData<Bundle>()
    val userPremiumStatus = MutableLiveData<Boolean>()
    val showAdCommand = MutableLiveData<Boolean>()
    val navigateToCropAction = MutableLiveData<Uri>()
    val navigateToLiveTranslateAction = MutableLiveData<Unit>()

    /** What is told of a picture being read (the screen drops its listener with its view). */
    class ImageProcessor {
        var listener: Any? = null
    }

    val imageProcessor = ImageProcessor()

    fun sendNavigateToCrop(uri: Uri) {
        navigateToCropAction.value = uri
    }

    /** A picture was taken or picked: the state shown again (the free uses left changed). */
    fun onImageSelected() = onResume()

    fun onResume() {
        val premium = preferences.isPremium()
        if (userPremiumStatus.value == false && premium) reloadFragment.value = true
        userPremiumStatus.value = premium
        val left = preferences.sharedPreferences.getLong("cameraTranslatePoints", 2L)
        state.value = CameraTranslateState(
            if (premium) null else getApplication<Application>().getString(R.string.v4tr_free_uses_left, left))
    }

    /** A new file in the cache for the camera to write the picture into, shared through the app's provider. */
    fun createImageUri(context: Context): Uri {
        val file = File(context.cacheDir, "IMG_${System.currentTimeMillis()}.jpg")
        return FileProvider.getUriForFile(context, "${context.packageName}.provider", file)
    }

    fun onLiveButtonClicked() {
        navigateToLiveTranslateAction.value = Unit
    }

    fun onTryPremiumClicked(actionId: Int, args: Bundle) {
        navigateToPremiumAction.value = args
    }

    /** The message about the free uses leads to premium too. */
    fun goToPremiumWarnings() {
        navigateToPremiumAction.value = Bundle()
    }
}
