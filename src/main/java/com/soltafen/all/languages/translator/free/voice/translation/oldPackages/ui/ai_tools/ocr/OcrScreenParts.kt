package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.ai_tools.ocr

import android.content.Intent
import android.os.Build
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.LiveData
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.helpers.cropper.CropImage
import com.soltafen.all.languages.translator.free.voice.translation.newPackages.ads.interstitial.InterstitialAdManager
import com.soltafen.all.languages.translator.free.voice.translation.newPackages.ads.natives.presentation.viewModels.NativeAdViewModel
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.base.activities.BaseActivity
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.translations_tools.common_translation.CommonTranslationActivity
import di.AppComponent

/*
 * The pieces of V3's OCR screen (OcrActivity) under the names it calls them by: the cropper (V2's, the one of the
 * app), the Pro OCR switch, the interstitials, the native ad's states and the launchers' results.
 */

/** The image cropper (V2's screen, which the program's camera translation uses too). */
typealias CropImageActivity = com.soltafen.all.languages.translator.free.voice.translation.ui.ai_tools.ocr.CropImageActivity

/** The interstitials of the screen's component. */
fun AppComponent.adManager(): InterstitialAdManager = interAdsManager

/** Whether Pro OCR (the closer reading that spends points) is on; off until the user turns it on. */
fun AppComponent.AdConfig.isOcrActive(): Boolean = prefs.getBoolean("ocr_pro_active", false)

fun AppComponent.AdConfig.setOcrActive(active: Boolean) = prefs.edit().putBoolean("ocr_pro_active", active).apply()

/** A load started: the ad's place shows. */
val NativeAdViewModel.placeholderVisible: LiveData<Unit> get() = showPlaceholder

/** A load brought no ad: the place shows its loading state. */
val NativeAdViewModel.loadingVisible: LiveData<Unit> get() = hidePlaceholder

/**
 * The results of the OCR screen's launchers, told apart by action: 0 the cropped image, which the translation
 * screen reads and translates (translation_feature_type 3, the image at file_url); 1 the image picked in the
 * gallery and 2 the photo taken (into activity.imageUri), each cropped first; 3 the camera permission, which
 * goes on with what asked for it (101 live OCR, 102 the photo).
 */
class OcrResultCallback<O>(private val activity: OcrActivity, private val action: Int) : ActivityResultCallback<O> {
    override fun onActivityResult(result: O) {
        try {
            when (action) {
                0 -> showCropped((result as? ActivityResult)?.data)
                1 -> (result as? android.net.Uri)?.let { activity.openCropImage(it) }
                2 -> if (result == true) activity.imageUri?.let { activity.openCropImage(it) }
                3 -> onCameraPermission(result == true)
            }
        } catch (e: Exception) {
            utils.logError("ocrResultTAG", e)
        }
    }

    private fun showCropped(data: Intent?) {
        val cropped: CropImage.ActivityResult? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            data?.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT", CropImage.ActivityResult::class.java)
        } else {
            @Suppress("DEPRECATION")
            data?.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT")
        }
        if (cropped == null || !cropped.isSuccessful || cropped.uri == null) {
            // A cancelled crop comes back without a result: nothing to show
            if (data != null) activity.showMessage(R.string.common_error_message)
            return
        }
        val intent = Intent(activity, CommonTranslationActivity::class.java)
        intent.putExtra("translation_feature_type", 3)
        intent.putExtra("file_url", cropped.uri)
        activity.startActivity(intent)
        activity.overridePendingTransition(R.anim.slide_enter, R.anim.slide_exit)
    }

    private fun onCameraPermission(granted: Boolean) {
        activity.binding.cameraPermissionView.visibility = View.GONE
        val request = activity.pendingCameraRequest
        activity.pendingCameraRequest = -1
        if (!granted) {
            activity.showMessage(R.string.permission_not_given)
            return
        }
        // The button that asked goes on, now that the camera may be used
        when (request) {
            101 -> activity.binding.ocrOptions.btnLiveTranslate.performClick()
            102 -> activity.binding.ocrOptions.btnCamera.performClick()
        }
    }
}
