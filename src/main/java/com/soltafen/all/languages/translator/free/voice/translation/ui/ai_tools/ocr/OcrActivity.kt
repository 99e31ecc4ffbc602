/*
 * Lets the user get an image for text recognition from a live camera screen, a camera photo or the
 * gallery, sends photos and gallery picks through a cropping screen, and forwards the cropped
 * bitmap to a result screen or a pro OCR screen. Camera access goes through a runtime permission
 * request, and the action waiting on it is kept in permissionRequestCode until the permission
 * callback runs. The camera path creates a temporary file URI in cameraImageUri, and the capture
 * callback reads it later to open the cropper. Pro OCR status and points are read from preferences
 * and redrawn by updateProOcrValues on resume, after the pro toggle and from the rewarded ad
 * callback. Back navigation advances a shared interstitial counter and returns to MainActivity
 * when the screen was opened from splash or a shortcut.
 */
package com.soltafen.all.languages.translator.free.voice.translation.ui.ai_tools.ocr

import admob.InterstitialAdManager
import admob.RewardedAdManager
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import utils.logEvent
import androidx.work.safeHandle
import com.bumptech.glide.AppConstants
import com.google.android.material.snackbar.Snackbar
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.ads.NativeAdLoader
import com.soltafen.all.languages.translator.free.voice.translation.ads.enums.NativeType
import com.soltafen.all.languages.translator.free.voice.translation.commons.cropper.CropImage
import com.soltafen.all.languages.translator.free.voice.translation.commons.cropper.CropImageOptions
import com.soltafen.all.languages.translator.free.voice.translation.commons.cropper.CropImageView
import com.soltafen.all.languages.translator.free.voice.translation.commons.enums.FeatureStatus
import com.soltafen.all.languages.translator.free.voice.translation.helpers.camerascan.LiveOcrActivity
import com.soltafen.all.languages.translator.free.voice.translation.helpers.dialog.showDialog
import com.soltafen.all.languages.translator.free.voice.translation.ui.MainActivity
import com.soltafen.all.languages.translator.free.voice.translation.ui.base.activities.BaseActivity
import databinding.ActivityOcrBinding
import dialogs.LoadingDialog
import extensions.setSafeClick
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

class OcrActivity : BaseActivity<ActivityOcrBinding>(layoutId = R.layout.activity_ocr) {

    /**
     * Created in onCreate, and only used in the pro branch of handleCropResult, which can only run
     * after onCreate. Reading it before onCreate would throw because it is lateinit.
     */
    private lateinit var loadingDialog: LoadingDialog
    /**
     * Content URI of the temporary photo file given to TakePicture. It is written on the IO thread
     * before the launch and read in handleCameraResult. It stays null or stale if file creation
     * throws, and a null value means the launch is skipped.
     */
    private var cameraImageUri: Uri? = null

    private val admobInterstitial by lazy { InterstitialAdManager() }
    private val rewardedAdManager by lazy { RewardedAdManager() }

    /**
     * Filled from the "app_feature_open" extra in onCreate. It is passed on to both result screens
     * and decides what onBackPressed does.
     */
    private var featureSource: String = "from_home"

    /**
     * Camera action waiting on the permission answer: 101 opens the live screen and 102 takes a
     * photo. -1 means nothing is pending, so any other value matches no branch in
     * handlePermissionResult.
     */
    private var permissionRequestCode = -1

    /**
     * A cancelled crop may return no data, which gives null here, and handleCropResult turns that
     * null into an error toast.
     */
    private val cropImageLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // The untyped getParcelableExtra overload is deprecated on newer API levels, so the
            // warning is suppressed for this read.
            @Suppress("DEPRECATION")
            handleCropResult(it.data?.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT"))
        }

    /**
     * GetContent gives null when the user leaves the picker without choosing anything.
     */
    private val galleryLauncher = registerForActivityResult(
        ActivityResultContracts.GetContent(),
        ::handleGalleryResult
    )

    /**
     * TakePicture writes into the URI it was launched with and returns only a success flag. That
     * is why the URI has to be kept in cameraImageUri for the callback.
     */
    private val cameraLauncher = registerForActivityResult(
        ActivityResultContracts.TakePicture(),
        ::handleCameraResult
    )

    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) {
        handlePermissionResult(granted = it)
    }

    /**
     * The lambda passed to load redraws the points and pro status. The lifecycle check keeps a
     * load from starting while the activity is closing.
     */
    fun showRewardedAd() {
        try {
            if (!isFinishing && !isDestroyed) {
                rewardedAdManager.load(this) { updateProOcrValues() }
            }
        } catch (exception: Exception) {
            safeHandle("hideDialogTAG", exception)
        }
    }

    /**
     * Runs the camera action stored by ensureCameraPermission once the user answers. It must be
     * read before the reset at the end of the method.
     */
    private fun handlePermissionResult(granted: Boolean) {
        if (granted) {
            when (permissionRequestCode) {
                101 -> {
                    startActivity(Intent(this, LiveOcrActivity::class.java))
                    overridePendingTransition(R.anim.slide_enter, R.anim.slide_exit)
                }

                102 -> {
                    @Suppress("InjectDispatcher")
                    CoroutineScope(Dispatchers.IO).launch {
                        try {
                            val photoFile =
                                File.createTempFile("temp", ".jpg", getExternalFilesDir(null))
                            // FileProvider only resolves the file when this authority and the
                            // external files directory are configured for it. Otherwise it throws,
                            // and the catch logs the exception without starting the camera.
                            cameraImageUri = FileProvider.getUriForFile(
                                this@OcrActivity,
                                "${packageName}.provider",
                                photoFile
                            )
                            withContext(Dispatchers.Main) { cameraImageUri?.let(cameraLauncher::launch) }
                        } catch (exception: Exception) {
                            safeHandle("openCameraIntentTAG", exception)
                        }
                    }
                }
            }
        } else showLongToast(R.string.permission_not_given)
        // The reset happens after a grant and after a denial. Without it, a later permission
        // result could run an old action.
        permissionRequestCode = -1
    }

    private fun ensureCameraPermission(requestCode: Int) {
        permissionRequestCode = requestCode
        // If a rationale is due, no request is made. The snackbar's OK action opens the settings
        // dialog instead, and permissionRequestCode keeps its new value.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
            showSnackbar(R.string.permission_rationale_camera, R.string.ok) { openSettingsDialog() }
        } else {
            try {
                permissionLauncher.launch(Manifest.permission.CAMERA)
            } catch (exception: Exception) {
                safeHandle("requestCameraPermission", exception)
            }
        }
    }

    /**
     * Anchors the snackbar to the window content root. It is skipped while the activity is
     * finishing or destroyed, because the view may already be gone.
     */
    private fun showSnackbar(messageResId: Int, actionResId: Int, action: View.OnClickListener) {
        if (!isFinishing && !isDestroyed) {
            try {
                Snackbar.make(
                    findViewById(android.R.id.content),
                    getString(messageResId),
                    Snackbar.LENGTH_LONG
                ).setAction(getString(actionResId), action).show()
            } catch (exception: Exception) {
                safeHandle("showSnackbarTAG", exception)
            }
        }
    }

    /**
     * Options and source URI are put in a nested bundle under "CROP_IMAGE_EXTRA_BUNDLE".
     * validate() runs after guidelines are set, and any exception from it or from the launch ends
     * in a generic error message.
     */
    @Suppress("DEPRECATION")
    private fun openCropImage(uri: Uri?) {
        try {
            val intent = Intent().apply {
                setClass(this@OcrActivity, CropImageActivity::class.java)
                putExtra("CROP_IMAGE_EXTRA_BUNDLE", Bundle().apply {
                    putParcelable(
                        "CROP_IMAGE_EXTRA_OPTIONS", CropImageOptions().apply {
                            guidelines = CropImageView.Guidelines.ON
                            validate()
                        }
                    )
                    putParcelable("CROP_IMAGE_EXTRA_SOURCE", uri)
                })
            }
            cropImageLauncher.launch(intent)
        } catch (exception: Exception) {
            safeHandle("openCropImageTAG", exception)
            showError(R.string.common_error_message)
        }
    }

    /**
     * Rebuilds the points and pro UI from preferences on every call. When PRO_OCR is unlocked, the
     * points views are hidden and the status follows isProActive alone. When it is locked, the
     * points decide the label: 1 or 0 gives "N point available" and 3 gives "3 points available".
     */
    private fun updateProOcrValues() {
        try {
            val storage = checklistViewModel()
            val points = storage.preferences().getProOcrPoints()
            binding.run {
                if (storage.preferences().isUnlocked(FeatureStatus.PRO_OCR)) {
                    toolbar.pointsText.isVisible = false
                    toolbar.btnRewardAd.isVisible = false
                    content.pointsAvailableText.isVisible = false
                } else {
                    toolbar.pointsText.isVisible = true
                    toolbar.btnRewardAd.isVisible = true
                    content.pointsAvailableText.isVisible = true
                }

                toolbar.pointsText.text = points.toString()
                content.pointsAvailableText.text = if (points <= 1)
                    "$points ${getString(R.string.point_available)}" else
                    "$points ${getString(R.string.points_available)}"

                binding.apply {
                    if (storage.preferences().isUnlocked(FeatureStatus.PRO_OCR)) {
                        content.statusText.text =
                            if (storage.preferences().isProActive()) getString(R.string.pro_ocr_activated) else getString(
                                R.string.free_ocr_activated
                            )
                        content.isProActive = storage.preferences().isProActive()
                    } else {
                        // A locked feature with no points left has pro forced off in preferences.
                        // This way a pro flag set while points remained cannot survive once they
                        // reach 0.
                        if (points <= 0) {
                            storage.preferences().setProActive(false)
                            content.isProActive = storage.preferences().isProActive()
                            content.statusText.text = getString(R.string.free_ocr_activated)
                        } else {
                            content.statusText.text =
                                if (storage.preferences().isProActive()) getString(R.string.pro_ocr_activated) else getString(
                                    R.string.free_ocr_activated
                                )
                            content.isProActive = storage.preferences().isProActive()
                        }
                    }
                }
            }
        } catch (exception: Exception) {
            safeHandle("updateProOcrValuesTAG", exception)
        }
    }

    /**
     * Counter example with a frequency of 3: a counter of 2 becomes 3 and no ad is loaded; a
     * counter of 3 is reset to 1 and an interstitial load starts. The empty callback means
     * navigation does not wait for the ad.
     */
    override fun onBackPressed() {
        try {
            Log.d("AdsInformation", "Call Inter Home")
            // The home interstitial is only requested once the counter reaches the configured frequency
            val counter = AppConstants.interstitialCounter
            if (counter >= AppConstants.interstitialFrequency) {
                AppConstants.interstitialCounter = 1
                InterstitialAdManager().load(
                    this,
                    getString(R.string.admob_inter_home_id),
                    AppConstants.ADMOB_HOME_INTER_AD_REF,
                    checklistViewModel().preferences().isPremiumUser(),
                    checklistViewModel().adSettings().adConfig()
                ) {}
            } else {
                AppConstants.interstitialCounter = counter + 1
            }
        } catch (_: Exception) {
        }
        // Screens opened from splash or a shortcut start MainActivity with a slide animation and
        // finish this one. All other sources use the default back behaviour.
        when (this.featureSource) {
            "from_splash", "from_shortcut" -> {
                navigateTo<MainActivity>()
                overridePendingTransition(R.anim.slide_enter, R.anim.slide_exit)
                finish()
            }

            else -> super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar.toolbar)
        // The toolbar back button goes through the same onBackPressed path, so it also counts
        // toward the interstitial.
        binding.toolbar.btnBack.setSafeClick { onBackPressed() }

        binding.toolbar.titleText.text = getString(R.string.tool_title_ocr)
        binding.content.apply {

            // With permission already granted, the live screen opens at once. Otherwise code 101
            // is stored and the screen opens from handlePermissionResult after a grant. The event
            // is logged in both cases.
            btnLiveTranslate.setSafeClick {
                if (ContextCompat.checkSelfPermission(
                        this@OcrActivity,
                        Manifest.permission.CAMERA
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    navigateTo<LiveOcrActivity>()
                    overridePendingTransition(R.anim.slide_enter, R.anim.slide_exit)
                } else ensureCameraPermission(requestCode = 101)
                logEvent("feature_ocr_live")
            }

            // The granted path builds the capture URI here. Without permission, code 102 makes
            // handlePermissionResult repeat the same steps after a grant.
            btnCamera.setSafeClick {
                if (ContextCompat.checkSelfPermission(
                        this@OcrActivity,
                        Manifest.permission.CAMERA
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    @Suppress("InjectDispatcher")
                    CoroutineScope(Dispatchers.IO).launch {
                        try {
                            val photoFile =
                                File.createTempFile("temp", ".jpg", getExternalFilesDir(null))
                            cameraImageUri = FileProvider.getUriForFile(
                                this@OcrActivity,
                                "${packageName}.provider",
                                photoFile
                            )
                            withContext(Dispatchers.Main) { cameraImageUri?.let(cameraLauncher::launch) }
                        } catch (exception: Exception) {
                            safeHandle("openCameraIntentTAG", exception)
                        }
                    }
                } else ensureCameraPermission(requestCode = 102)
                logEvent("feature_ocr_camera")
            }

            // The picked image reaches handleGalleryResult, which crops it. The event is logged
            // even if the launch throws.
            btnGallery.setSafeClick {
                try {
                    galleryLauncher.launch("image/*")
                } catch (exception: Exception) {
                    safeHandle("openImagePicker", exception)
                }
                logEvent("feature_ocr_gallery")
            }

            // Unlocked means pro just flips. Locked with points left also flips. Locked with 0
            // points forces pro off and offers the rewarded ad dialog. The UI is redrawn in every
            // case.
            btnProOcr.setSafeClick {
                val storage = checklistViewModel()
                if (storage.preferences().isUnlocked(FeatureStatus.PRO_OCR)) {
                    storage.preferences().setProActive(!storage.preferences().isProActive())
                } else {
                    val currentPoints = storage.preferences().getProOcrPoints()
                    if (currentPoints <= 0) {
                        storage.preferences().setProActive(false)
                        showDialog(
                            message = getString(R.string.unlock_pro_ocr),
                            drawableResId = R.drawable.ic_reward3,
                            onPositive = { showRewardedAd() }
                        )
                    } else {
                        storage.preferences().setProActive(!storage.preferences().isProActive())
                    }
                }
                updateProOcrValues()
            }

            // This is a toolbar view even though it is set inside the content block. Its dialog
            // leads to the same rewarded ad as btnProOcr.
            binding.toolbar.btnRewardAd.setSafeClick {
                showDialog(
                    message = getString(R.string.unlock_pro_ocr),
                    drawableResId = R.drawable.ic_reward3,
                    onPositive = { showRewardedAd() }
                )
            }
        }

        // When the key is missing, getString returns the "from_home" default. When there are no
        // extras at all, featureSource keeps its initial "from_home".
        try {
            val extra = intent.extras
            if (extra != null) {
                featureSource = extra.getString(
                    /* key = */ "app_feature_open",
                    /* defaultValue = */ "from_home"
                )
            }
        } catch (exception: Exception) {
            safeHandle("fetchingValuesFromIntent", exception)
        }

        loadingDialog = LoadingDialog(
            this,
            getString(R.string.loading_advertisement),
            false
        )

        // The large native ad is placed in adsPlaceHolder. The premium flag and ad config are
        // passed so that the loader can take them into account.
        NativeAdLoader().load(
            this@OcrActivity,
            binding.adsPlaceHolder,
            getString(R.string.admob_native_ocr_id),
            AppConstants.ADMOB_OCR_NATIVE_ID,
            checklistViewModel().preferences().isPremiumUser(),
            checklistViewModel().adSettings().adConfig(),
            NativeType.LARGE,
        ) {}
    }

    /**
     * A null or unsuccessful result shows the generic error. A successful one goes to
     * finishTaskAfterAd, where onConditionFalse leads to OcrResultActivity and onConditionTrue
     * leads to the pro path.
     */
    private fun handleCropResult(result: CropImage.ActivityResult?) {
        if (result != null) {
            if (result.isSuccessful) {
                finishTaskAfterAd(
                    onConditionFalse = {
                        try {
                            // The copy covers the whole image, with its size taken from
                            // result.bitmap. If that is null, the !! throws and the catch shows
                            // the generic error.
                            val bitmap = Bitmap.createBitmap(
                                result.getBitmap(this),
                                0,
                                0,
                                result.bitmap!!.width,
                                result.bitmap!!.height
                            )
                            // SINGLE_TOP with CLEAR_TOP reuses an instance of the result screen
                            // already in the task and clears the activities above it, instead of
                            // stacking a new copy.
                            navigateTo<OcrResultActivity> {
                                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                putExtra(AppConstants.IMAGE_DATA_KEY, bitmap)
                                putExtra("app_feature_open", this@OcrActivity.featureSource)
                            }
                        } catch (exception: Exception) {
                            safeHandle("navigatingToOcrResultTAG", exception)
                            showError(R.string.common_error_message)
                        }
                    },
                    onConditionTrue = {
                        if (AppDataStore.isProOcrEnable) {
                            loadingDialog.showD()
                            // AppConstants.callPremService is passed as the condition here. Only
                            // the onConditionFalse branch is supplied, and that branch builds the
                            // bitmap and opens OcrProActivity.
                            finishTaskAfterAd(
                                AppConstants.callPremService,
                                onConditionFalse = {
                                    try {
                                        val bitmap = Bitmap.createBitmap(
                                            result.getBitmap(context = this),
                                            0,
                                            0,
                                            result.bitmap!!.width,
                                            result.bitmap!!.height
                                        )
                                        // Non-premium users see an interstitial first, and
                                        // navigation runs in its callback after the loading dialog
                                        // is dismissed. Premium users have the dialog dismissed
                                        // and are sent on at once.
                                        if (!checklistViewModel().preferences().isPremiumUser()) {
                                            InterstitialAdManager().load(
                                                this@OcrActivity,
                                                getString(R.string.admob_inter_pro_ocr_id),
                                                AppConstants.ADMOB_OCR_INTER_AD_REF,
                                                checklistViewModel().preferences().isPremiumUser(),
                                                checklistViewModel().adSettings().adConfig()
                                            ) {
                                                finishDismissLoadingDialog(loadingDialog) {
                                                    navigateTo<OcrProActivity> {
                                                        addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                                                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                                        putExtra(AppConstants.IMAGE_DATA_KEY, bitmap)
                                                        putExtra(
                                                            "app_feature_open",
                                                            this@OcrActivity.featureSource
                                                        )
                                                    }
                                                }
                                            }
                                        } else {
                                            loadingDialog.dismiss()
                                            navigateTo<OcrProActivity> {
                                                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                                                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                                putExtra(AppConstants.IMAGE_DATA_KEY, bitmap)
                                                putExtra(
                                                    "app_feature_open",
                                                    this@OcrActivity.featureSource
                                                )
                                            }
                                        }
                                    } catch (exception: Exception) {
                                        // The loading dialog is closed before the error is shown,
                                        // so a failed bitmap or navigation step does not leave it
                                        // on screen.
                                        safeHandle("navigatingToOcrResultTAG", exception)
                                        finishDismissLoadingDialog(loadingDialog) {
                                            showError(R.string.common_error_message)
                                        }
                                    }
                                }
                            )
                        } else {
                            showToast(R.string.pro_ocr_feature_disabled)
                        }
                    }
                )
            } else showLongToast(R.string.common_error_message)
        } else {
            showLongToast(R.string.common_error_message)
        }
    }

    /**
     * Gallery picks are cropped before OCR. A null URI, meaning nothing was chosen, reuses the
     * permission_not_given toast.
     */
    private fun handleGalleryResult(uri: Uri?) {
        if (uri != null) {
            finishTaskAfterAd(onConditionFalse = { openCropImage(uri) })
        } else showLongToast(R.string.permission_not_given)
    }

    /**
     * A failed or cancelled capture shows the same toast. On success, the URI saved before the
     * launch is sent to the cropper.
     */
    private fun handleCameraResult(success: Boolean) {
        try {
            if (success) cameraImageUri?.let { openCropImage(it) }
            else showLongToast(R.string.permission_not_given)
        } catch (exception: Exception) {
            safeHandle("openCropImageFromCameraTAG", exception)
        }
    }

    /**
     * Redrawing on resume shows points or pro status that changed while another screen was in
     * front.
     */
    override fun onResume() {
        super.onResume()
        updateProOcrValues()
    }
}
