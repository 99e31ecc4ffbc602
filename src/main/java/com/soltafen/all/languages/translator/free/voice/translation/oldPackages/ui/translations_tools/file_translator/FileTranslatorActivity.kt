/*
 * Presents a document-translation screen where the user picks a file, with a native ad slot and
 * interstitial ads on back navigation. The picker launcher is registered at construction, so
 * picked files reach FileResultHandler without further setup. onCreate wires the toolbar, the
 * upload button, the native ad observers and a screen-height check that decides whether
 * contentText appears. onBackPressed shares the global interCounter with interThreshold to pace
 * the home interstitial, then registers the back-press ad observer.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.translations_tools.file_translator

import a3.LoadingDialog
import a3.interCounter
import a3.interThreshold
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.newPackages.ads.interstitial.enums.InterAdKey
import com.soltafen.all.languages.translator.free.voice.translation.newPackages.ads.natives.presentation.enums.NativeAdKey
import com.soltafen.all.languages.translator.free.voice.translation.newPackages.ads.natives.presentation.viewModels.NativeAdViewModel
import com.soltafen.all.languages.translator.free.voice.translation.newPackages.presentations.ui.entrance.BackPressHandler
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.base.activities.BaseActivity
import com.bumptech.glide.c_2
import f.ActivityResultLauncher
import g.FilePickerContract
import h0.FileResultHandler
import o6.FileTranslatorBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import k8.onClickDebounced
import utils.logError
import w4.logScreen

class FileTranslatorActivity :
    BaseActivity<FileTranslatorBinding>(R.layout.activity_file_translator) {
    /**
     * Resolved lazily through Koin, so the view model is created on first access in onCreate.
     */
    private val nativeAdViewModel by viewModel<NativeAdViewModel>()

    companion object{
        const val  DEFAULT_CODE = 0
    }

    /**
     * Registering as a property initializer runs before the activity starts, which
     * registerForActivityResult requires.
     */
    private val filePickerLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(FilePickerContract(1), FileResultHandler(this, 23))

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {

        // Show the home interstitial once every interThreshold back presses
        try {
            Log.d("AdsInformation", "Call Inter Home")
            // With interThreshold 3 and counter 1, two presses raise it to 3, the third shows the
            // ad and resets it to 1.
            if (interCounter >= interThreshold) {
                interCounter = 1
                adsManager.interstitial.show(InterAdKey.HOME, null)
            } else {
                interCounter++
            }
        } catch (_: Exception) {
        }

        // Runs on every press, whether the interstitial was shown or an exception was swallowed
        // above; super.onBackPressed is not called here.
        adsManager.backPress.observe(this, InterAdKey.BACK_PRESS, BackPressHandler(this, 11))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbarInclude.toolbar)
        binding.toolbarInclude.btnBack.onClickDebounced {
            onBackPressed()
        }
        binding.toolbarInclude.title.text = getString(R.string.document_translate)
        binding.uploadLayout.btnFileUpload.onClickDebounced {
            try {
                // Only PDF, Word and plain-text MIME types are offered; a launch failure, such as
                // no app able to handle the request, is logged instead of crashing.
                filePickerLauncher.launch(
                    arrayOf(
                        "application/pdf",
                        "application/msword",
                        "application/ms-doc",
                        "application/doc",
                        "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                        "text/plain"
                    )
                )
            } catch (e: Exception) {
                logError("openFilePickerTAG", e)
            }
        }
        nativeAdViewModel.loadAd(NativeAdKey.FILE_TRANSFER)
        nativeAdViewModel.nativeAd.observe(this) { ad ->
            binding.adsPlaceHolderB.setNativeAd(ad!!)
        }
        nativeAdViewModel.showPlaceholder.observe(this) {
            c_2.V(binding.adsPlaceHolderB)
        }
        nativeAdViewModel.hidePlaceholder.observe(this) {
            binding.adsPlaceHolderB.showLoading()
        }
        // Taller screens get the extra text area: a 1920-pixel-high display shows it, while
        // exactly 1280 or a failed metrics read hides it.
        val isSupportFullScreen = try {
            val displayMetrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            val height = displayMetrics.heightPixels
            height > 1280
        } catch (e: Exception) {
            logError("isSupportFullScreen", e)
            false
        }
        if (isSupportFullScreen) {
            binding.contentText.setVisibility(View.VISIBLE)
            // ScrollingMovementMethod lets the text view scroll its own content.
            binding.contentText.movementMethod = ScrollingMovementMethod()
        } else {
            binding.contentText.setVisibility(View.GONE)
        }
        LoadingDialog(this, getString(R.string.loading_advertisement), false)
        logScreen("file_translator_screen")
    }
}
