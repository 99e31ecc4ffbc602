/*
 * Hosts the OCR entry screen, which can open live camera OCR, capture a photo, pick an image from
 * the gallery, or send a source image to CropImageActivity. Each result arrives through one of
 * four activity-result launchers, each wired to OcrResultCallback with its own index from 0 to 3.
 * A Pro OCR toggle depends on the unlocked feature or on the stored "ocr_points" count, which
 * defaults to 2, and updateProOcrValues redraws that state on every resume and after every toggle.
 * Back presses advance a shared interstitial counter, and screens opened from splash or a shortcut
 * return to MainActivityAB. A native ad loads through a Koin-provided view model whose LiveData is
 * observed for the activity's lifetime.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.ai_tools.ocr

import helpers.AdsHelper
import adhelpers.LoadingDialog
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.google.android.material.snackbar.Snackbar
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.newPackages.ads.interstitial.enums.InterAdKey
import com.soltafen.all.languages.translator.free.voice.translation.newPackages.ads.natives.presentation.enums.NativeAdKey
import com.soltafen.all.languages.translator.free.voice.translation.newPackages.ads.natives.presentation.viewModels.NativeAdViewModel
import com.soltafen.all.languages.translator.free.voice.translation.helpers.cropper.CropImageOptions
import com.soltafen.all.languages.translator.free.voice.translation.helpers.cropper.CropImageView
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.enums.FeatureStatus
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.camerascan.LiveOcrActivity
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.MainActivityAB
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.base.activities.BaseActivity
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.premium.premium_ab.PremiumActivityAB
import databinding.OcrActivityBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import listeners.setSafeOnClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import rewarded.RewardedAdManager
import snackbar.DefaultSnackbarActionListener
import utils.logError
import utils.logEvent
import utils.show
import java.io.File

class OcrActivity : BaseActivity<OcrActivityBinding>(R.layout.activity_ocr) {
    private val admobRewarded by lazy { RewardedAdManager() }
    /**
     * Stays "from_home" unless the launching intent carries "app_feature_open". Back navigation
     * only changes for "from_splash" and "from_shortcut".
     */
    var sourceFeature = "from_home"
    /**
     * Starts at -1 and then holds the code of the last button that asked for the camera
     * permission: 101 for live OCR and 102 for photo capture.
     */
    var pendingCameraRequest = -1
    override fun onBackPressed() {
        try {
            Log.d("AdsInformation", "Call Inter Home")
            // The home interstitial is shown once the back-press counter reaches the threshold
            if (AdsHelper.interCounter >= AdsHelper.interThreshold) {
                // The counter resets to 1, not 0. If the threshold were 3, presses would leave the
                // counter at 2 and then 3, the third press would show the ad and reset it, so the
                // ad shows on every third press.
                AdsHelper.interCounter = 1
                appComponent().adManager().showInterstitial(InterAdKey.HOME, null)
            } else AdsHelper.interCounter++
        } catch (_: Exception) {
        }
        // When opened from splash or a shortcut, the screen starts MainActivityAB and finishes
        // itself instead of popping the back stack, so the back press lands on the main screen.
        // Any ad failure above is swallowed so this navigation still runs.
        if (sourceFeature == "from_splash" || sourceFeature == "from_shortcut") {
            startActivity(Intent(this, MainActivityAB::class.java))
            overridePendingTransition(R.anim.slide_enter, R.anim.slide_exit)
            finish()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        //calling initializers
        setListeners()
        // Must run after super.onCreate, because it reads the activity's intent and sets
        // sourceFeature, which onBackPressed depends on.
        fetchingValuesFromIntent()
        initializeNativeAdsVariantB()
        logEvent("ocr_camera_screen")
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the points and Pro state are read again after the user returns
        // from the premium screen or any other screen.
        updateProOcrValues()
    }

    // Updating Pro OCR  Values
    fun updateProOcrValues() {
        try {
            val app = appComponent()
            // Reads the same key and default as both click handlers, so a missing preference
            // counts as 2 points everywhere.
            val points = app.adConfig().prefs.getLong("ocr_points", 2)
            try {
                val isPro = app.adConfig().isFeatureUnlocked(FeatureStatus.PRO_OCR)

                if (!isPro) {
                    binding.toolbarLayout.tvPoints.visibility = View.VISIBLE
                    binding.toolbarLayout.btnRewardAd.visibility = View.VISIBLE
                    binding.ocrOptions.tvPointsAvailable.visibility = View.VISIBLE
                } else {
                    binding.toolbarLayout.tvPoints.visibility = View.GONE
                    binding.toolbarLayout.btnRewardAd.visibility = View.GONE
                    binding.ocrOptions.tvPointsAvailable.visibility = View.GONE
                }
                binding.toolbarLayout.tvPoints.text = points.toString()
                val label =
                    if (points <= 1) getString(R.string.point_available) else getString(R.string.points_available)
                binding.ocrOptions.tvPointsAvailable.text = "$points $label"

                // If the feature is unlocked, the stored toggle is shown as it is and
                // binding.setPro is given false. Otherwise, 0 or fewer points forces the toggle
                // off and passes true. For example, 3 points keeps the user's toggle and passes
                // false.
                if (app.adConfig().isFeatureUnlocked(FeatureStatus.PRO_OCR)) {
                    if (app.adConfig().isOcrActive()) {
                        binding.ocrOptions.tvOcrStatus.text = getString(R.string.pro_ocr_activated)
                    } else binding.ocrOptions.tvOcrStatus.text = getString(R.string.free_ocr_activated)
                    binding.ocrOptions.setPro(app.adConfig().isOcrActive())
                    binding.setPro(false)
                } else {
                    if (points <= 0) {
                        app.adConfig().setOcrActive(false)
                        binding.ocrOptions.setPro(app.adConfig().isOcrActive())
                        binding.ocrOptions.tvOcrStatus.text = getString(R.string.free_ocr_activated)
                    } else {
                        if (app.adConfig().isOcrActive()) {
                            binding.ocrOptions.tvOcrStatus.text = getString(R.string.pro_ocr_activated)
                        } else binding.ocrOptions.tvOcrStatus.text = getString(R.string.free_ocr_activated)
                        binding.ocrOptions.setPro(app.adConfig().isOcrActive())
                    }
                    binding.setPro(points <= 0)
                }

            } catch (e: Exception) {
                logError("updateProOcrValuesTAG", e)
            }
        } catch (e: Exception) {
            logError("updateProOcrValuesTAG", e)
        }
    }

    // Opening Cropping Image Activity
    fun openCropImage(sourceUri: Uri?) {
        // The options and the source Uri travel inside one nested bundle under
        // "CROP_IMAGE_EXTRA_BUNDLE". The options are validated before they are parceled, and any
        // failure logs the error and shows the common error message.
        try {
            val intent = Intent()
            intent.setClass(this@OcrActivity, CropImageActivity::class.java)
            val bundle = Bundle()
            val options = CropImageOptions()
            options.guidelines = CropImageView.Guidelines.ON
            options.validate()
            bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options)
            bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", sourceUri)
            intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle)
            cropImageLauncher.launch(intent)
        } catch (e: Exception) {
            logError("openCropImageTAG", e)
            showMessage(R.string.common_error_message)
        }
    }

    // Initializing Launchers
    val cropImageLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        OcrResultCallback(this, 0)
    )
    val galleryLauncher = registerForActivityResult(
        ActivityResultContracts.GetContent(),
        OcrResultCallback(this, 1)
    )
    /**
     * TakePicture returns only a success flag, not the image location, so the target Uri has to be
     * kept in imageUri.
     */
    val cameraLauncher = registerForActivityResult(
        ActivityResultContracts.TakePicture(),
        OcrResultCallback(this, 2)
    )
    val cameraPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        OcrResultCallback(this, 3)
    )

    // requesting camera Permission
    fun requestCameraPermission(requestCode: Int) {
        // The permission view is shown before the request in both branches. When a rationale is
        // due, only the snackbar appears and no permission request is launched in this call.
        binding.cameraPermissionView.visibility = View.VISIBLE
        pendingCameraRequest = requestCode
        if (ActivityCompat.shouldShowRequestPermissionRationale(
                this,
                Manifest.permission.CAMERA
            )
        ) {
            val actionListener = DefaultSnackbarActionListener(this, 0)
            // Skips the snackbar while the activity is finishing or already destroyed, since there
            // would be no live content view to attach it to.
            if (!isFinishing && !isDestroyed) {
                try {
                    Snackbar.make(
                        findViewById(android.R.id.content),
                        getString(R.string.permission_rationale_camera),
                        Snackbar.LENGTH_LONG
                    ).setAction(getString(R.string.ok), actionListener).show()
                } catch (e: Exception) {
                    logError("showSnackbarTAG", e)
                }
            }
        } else {
            try {
                cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
            } catch (e: Exception) {
                logError("requestCameraPermission", e)
            }
        }
    }

    private fun setListeners() {
        binding.ocrOptions.btnLiveTranslate.setSafeOnClickListener {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED
            ) {
                startActivity(Intent(this, LiveOcrActivity::class.java))
                overridePendingTransition(R.anim.slide_enter, R.anim.slide_exit)
            } else requestCameraPermission(101)
            logEvent("ocr_live_button")
        }
        binding.ocrOptions.btnCamera.setSafeOnClickListener {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED
            ) {
                // The temp file is created on the IO dispatcher, and the launch switches back to
                // Main because the launcher is a UI-thread call.
                CoroutineScope(Dispatchers.IO).launch {
                    try {
                        val imagesDir = getExternalFilesDir(null)
                        val file = File.createTempFile("temp", ".jpg", imagesDir)
                        // The authority packageName + ".provider" must match a FileProvider
                        // declared in the manifest, or getUriForFile throws and the catch below
                        // only logs it.
                        imageUri = FileProvider.getUriForFile(
                            this@OcrActivity,
                            packageName + ".provider", file
                        )
                        withContext(Dispatchers.Main) {
                            imageUri?.let { cameraLauncher.launch(it) }
                        }
                    } catch (e: Exception) {
                        logError("openCameraIntentTAG", e)
                    }
                }
            } else requestCameraPermission(102)
            logEvent("ocr_camera_button")
        }
        binding.ocrOptions.btnGallery.setSafeOnClickListener {
            try {
                galleryLauncher.launch("image/*")
            } catch (e: Exception) {
                logError("openImagePicker", e)
            }
            logEvent("ocr_gallery_button")
        }

        // If the feature is unlocked, the toggle flips freely. If not, 0 or fewer points forces
        // the toggle off and opens PremiumActivityAB, and any positive count flips it. For
        // example, with the default 2 points, an off toggle turns on.
        binding.ocrOptions.btnProOcr.setSafeOnClickListener {
            val proManager = appComponent().adConfig()

            if (proManager.isFeatureUnlocked(FeatureStatus.PRO_OCR)) {

                proManager.setOcrActive(!proManager.isOcrActive())

            } else {
                val points =
                    proManager.prefs.getLong("ocr_points", 2)

                if (points <= 0) {

                    proManager.setOcrActive(false)

                    startActivity(
                        Intent(this, PremiumActivityAB::class.java)
                    )

                    overridePendingTransition(
                        R.anim.slide_enter,
                        R.anim.slide_exit
                    )

                } else {

                    proManager.setOcrActive(!proManager.isOcrActive())

                }

            }

            // Runs after every branch so the labels match the toggle state that was just written.
            updateProOcrValues()
        }
        binding.toolbarLayout.btnRewardAd.setSafeOnClickListener {
            val app = appComponent()
            val points = app.adConfig().prefs.getLong("ocr_points", 2)

            // This button only acts once the points are used up. With 1 or more points a tap does
            // nothing here.
            if (points <= 0) {
                startActivity(Intent(this, PremiumActivityAB::class.java))
                overridePendingTransition(R.anim.slide_enter, R.anim.slide_exit)
            }
        }
        binding.premiumLayout.btnGetNow.setSafeOnClickListener {
            startActivity(Intent(this, PremiumActivityAB::class.java))
            overridePendingTransition(R.anim.slide_enter, R.anim.slide_exit)
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbarLayout.toolbar)
        binding.toolbarLayout.btnBack.setSafeOnClickListener {
            onBackPressed()
        }
        binding.toolbarLayout.tvTitle.text = getString(R.string.tool_title_ocr)
    }

    private fun fetchingValuesFromIntent() {
        try {
            // The default is only replaced when extras exist. A missing or null "app_feature_open"
            // still falls back to "from_home".
            if (intent.extras != null) {
                sourceFeature = intent?.extras?.getString("app_feature_open")
                    ?: "from_home"
            }
        } catch (e: Exception) {
            logError("fetchingValuesFromIntent", e)
        }
    }

    /**
     * Resolved lazily through Koin's viewModel delegate, so the first access happens in
     * initializeNativeAdsVariantB during onCreate.
     */
    private val viewModel: NativeAdViewModel by viewModel()

    private fun initializeNativeAdsVariantB() {
        val loadingMessage = getString(R.string.loading_advertisement)
        LoadingDialog(this, loadingMessage, false)
        // The load starts before the observers are attached. Because LiveData sends its latest
        // value to new observers, an ad that is already loaded is still delivered.
        viewModel.loadAd(NativeAdKey.OCR)

        viewModel.nativeAd.observe(this) { ad ->
            binding.adsPlaceHolderB.setNativeAd(ad!!)
        }
        viewModel.placeholderVisible.observe(this) {
            binding.adsPlaceHolderB.show()
        }
        viewModel.loadingVisible.observe(this) {
            binding.adsPlaceHolderB.showLoading()
        }
    }

    /**
     * Written by the camera button before launching TakePicture, so it holds the Uri of the most
     * recent temp file, or null if no photo has been requested.
     */
    var imageUri: Uri? = null
}
