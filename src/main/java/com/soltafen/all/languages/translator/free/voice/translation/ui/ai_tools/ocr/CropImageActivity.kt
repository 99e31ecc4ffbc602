package com.soltafen.all.languages.translator.free.voice.translation.ui.ai_tools.ocr

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import androidx.core.content.ContextCompat
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.helpers.cropper.CropImage
import com.soltafen.all.languages.translator.free.voice.translation.helpers.cropper.CropImageOptions
import com.soltafen.all.languages.translator.free.voice.translation.helpers.cropper.CropImageView
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.base.activities.BaseActivity
import databinding.ActivityCropImageBinding
import com.soltafen.all.languages.translator.free.voice.translation.helpers.cropper.CropImageView.OnCropImageCompleteListener
import com.soltafen.all.languages.translator.free.voice.translation.helpers.cropper.CropImageView.OnSetImageUriCompleteListener
import extensions.setSafeClickListener
import java.io.File

/**
 * Crop image activity.<br></br>
 * Shows the source image for cropping and returns the crop result to the caller.
 */

class CropImageActivity : BaseActivity<ActivityCropImageBinding>(R.layout.activity_crop_image), OnSetImageUriCompleteListener,
    OnCropImageCompleteListener {
    // region: Private fields
    private var sourceUri: Uri? = null
    /**
     * Stays null when the intent carries no "CROP_IMAGE_EXTRA_BUNDLE".
     */
    var cropOptions: CropImageOptions? = null
    // endregion
    /**
     * Initialize the activity by loading the image to crop.<br></br>
     * The source image Uri and the crop options are read from the bundle extra
     * "CROP_IMAGE_EXTRA_BUNDLE" under the keys "CROP_IMAGE_EXTRA_SOURCE" and
     * "CROP_IMAGE_EXTRA_OPTIONS".
     */
    // region: Overrides
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(binding().toolbarLayout.toolbar)
        binding().toolbarLayout.btnBack.setSafeClickListener {
            onBackPressed()
        }

        binding().toolbarLayout.tvTitle.text = ""

        // Both the source uri and the options come from one nested bundle. Without that bundle,
        // both stay null.
        val extraBundle = intent.getBundleExtra("CROP_IMAGE_EXTRA_BUNDLE")
        if (extraBundle != null) {
            sourceUri = extraBundle.getParcelable("CROP_IMAGE_EXTRA_SOURCE")
            cropOptions = extraBundle.getParcelable("CROP_IMAGE_EXTRA_OPTIONS")
        }

        // on a new instance of the cropper,
        // set the image uri to crop
        if (savedInstanceState == null) {
            binding().cropImageView.setImageUriAsync(sourceUri)
        }
    }

    /**
     * Create the options menu for the activity.
     * @return true to show menu, false not to
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        try {
            menuInflater.inflate(R.menu.menu_crop_image, menu)

            // Turning rotation off removes both rotate items. When rotation is on and allowCounterRotation is set,
            // the rotate-left item is forced visible.
            if (!cropOptions!!.allowRotation) {
                menu.removeItem(R.id.crop_image_menu_rotate_left)
                menu.removeItem(R.id.crop_image_menu_rotate_right)
            } else if (cropOptions!!.allowCounterRotation) {
                menu.findItem(R.id.crop_image_menu_rotate_left).isVisible = true
            }

            if (!cropOptions!!.allowFlipping) {
                menu.removeItem(R.id.crop_image_menu_flip)
            }

            // The crop item's label is replaced only when cropMenuCropButtonTitle is non-null.
            if (cropOptions!!.cropMenuCropButtonTitle != null) {
                val cropItem = menu.findItem(R.id.crop_image_menu_crop)
                cropItem.title = cropOptions!!.cropMenuCropButtonTitle
            }

            var cropIcon: Drawable? = null
            try {
                // A cropMenuCropButtonIcon of 0 keeps the menu's own crop icon. If resolving or setting the icon
                // fails, the default icon stays.
                if (cropOptions?.cropMenuCropButtonIcon !== 0) {
                    cropIcon = ContextCompat.getDrawable(this, cropOptions!!.cropMenuCropButtonIcon )
                    menu.findItem(R.id.crop_image_menu_crop).icon = cropIcon
                }
            } catch (e: Exception) {
                // Fallback to default if icon resolving fails.
            }

            // A non-zero activityMenuIconColor tints the rotate and flip icons. The crop icon is tinted only when a
            // custom icon was set above. Items removed earlier return null from findItem and are
            // skipped by tintMenuItem.
            if (cropOptions?.activityMenuIconColor !== 0) {
                tintMenuItem(
                    menu,
                    R.id.crop_image_menu_rotate_left,
                    cropOptions!!.activityMenuIconColor)
                tintMenuItem(
                    menu,
                    R.id.crop_image_menu_rotate_right,
                    cropOptions!!.activityMenuIconColor)
                tintMenuItem(
                    menu,
                    R.id.crop_image_menu_flip,
                    cropOptions!!.activityMenuIconColor)
                if (cropIcon != null) {
                    tintMenuItem(
                        menu,
                        R.id.crop_image_menu_crop,
                        cropOptions!!.activityMenuIconColor)
                }
            }
        } catch (ignored: Exception) {

        }
        // Always returns true, so the menu is shown even if building it threw part-way.
        return true
    }

    /**
     * Handle selection of menu items
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        try {
            if (item.itemId === R.id.crop_image_menu_crop) {
                performCrop()
                return true
            }
            if (item.itemId === R.id.crop_image_menu_rotate_left) {
                // Rotate left uses the negated step and rotate right the positive one. For
                // example, rotationDegrees = 90 turns the image -90 or +90 degrees.
                val n = -cropOptions!!.rotationDegrees
                binding().cropImageView.rotateImage(n)
                return true
            }
            if (item.itemId === R.id.crop_image_menu_rotate_right) {
                val n = cropOptions!!.rotationDegrees
                binding().cropImageView.rotateImage(n)
                return true
            }
            if (item.itemId === R.id.crop_image_menu_flip_horizontally) {
                binding().cropImageView.flipImageHorizontally()
                return true
            }
            if (item.itemId === R.id.crop_image_menu_flip_vertically) {
                binding().cropImageView.flipImageVertically()
                return true
            }
            // The toolbar home button cancels and returns no crop data.
            if (item.itemId == android.R.id.home) {
                setResult(RESULT_CANCELED)
                finish()
                return true
            }

        } catch (ignored: Exception) {
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        // Listeners are attached only between onStart and onStop, and they are cleared again in
        // onStop.
        binding().cropImageView.setOnSetImageUriCompleteListener(this)
        binding().cropImageView.setOnCropImageCompleteListener(this)
    }

    override fun onStop() {
        super.onStop()
        binding().cropImageView.setOnSetImageUriCompleteListener(null)
        binding().cropImageView.setOnCropImageCompleteListener(null)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        setResult(RESULT_CANCELED)
        finish()
    }

    override fun onSetImageUriComplete(
        view: CropImageView,
        uri: Uri,
        error: Exception?
    ) {
        // When loading succeeds and noOutputImage is set, performCrop runs at once. A load failure returns the
        // error with sample size 1 and finishes.
        if (error == null) {
            if (cropOptions!!.noOutputImage) {
                performCrop()
            }
        } else {
            setResult(null, error, 1)
        }
    }

    override fun onCropImageComplete(view: CropImageView, result: CropImage.ActivityResult) {
        // Every crop completion sets the result and closes the activity.
        setResult(result.uri, result.error, result.sampleSize)
    }
    // endregion
    /**
     * Execute crop image and save the result to output uri.
     */
    private fun performCrop() {
        // With noOutputImage set, no crop runs and the result carries neither a uri nor an error.
        if (cropOptions!!.noOutputImage) {
            setResult(null, null, 1)
        } else {
            var outputUri = cropOptions!!.outputUri
            // With no output uri, a temp file in cacheDir is used, named by outputCompressFormat: JPEG gives
            // .jpg, PNG gives .png, and anything else gives .webp. If creating the file fails, the
            // uri is passed on unchanged.
            if (outputUri == null || outputUri == Uri.EMPTY) {
                try {
                    val ext =
                        if (cropOptions!!.outputCompressFormat == Bitmap.CompressFormat.JPEG) ".jpg" else if (cropOptions!!.outputCompressFormat == Bitmap.CompressFormat.PNG) ".png" else ".webp"
                    outputUri = Uri.fromFile(File.createTempFile("cropped", ext, cacheDir))
                } catch (e: Exception) {
                }
            }
            binding().cropImageView.cropImage(
                cropOptions!!.outputRequestWidth,
                cropOptions!!.outputRequestHeight,
                outputUri,
                cropOptions!!.outputCompressFormat,
                cropOptions!!.outputCompressQuality,
                cropOptions!!.outputRequestSizeOptions
            )
        }
    }

    /**
     * Sets the activity result with the cropped image data or the error, then finishes.
     *
     * @param uri the uri of the cropped result (null if error occurred)
     * @param error the error that occurred during cropping (null if successful)
     * @param sampleSize the sample size used during cropping (-optional-)
     */
    private fun setResult(uri: Uri?, error: Exception?, sampleSize: Int) {
        // Any error gives code 204 instead of RESULT_OK. finish() runs even when building the
        // result throws, and in that case this call sets no result.
        val resultCode = if (error == null) RESULT_OK else 204
        try {
            val result = buildResultIntent(uri, error, sampleSize)
            setResult(resultCode, result)
        } catch (ignored: java.lang.Exception) {

        }
        finish()
    }

    /**
     * Builds the result intent carrying the crop result and the original intent extras.
     *
     * @param uri the uri of the cropped result (null if error occurred)
     * @param error the error that occurred during cropping (null if successful)
     * @param sampleSize the sample size used during cropping (-optional-)
     */
    protected fun buildResultIntent(
        uri: Uri?,
        error: Exception?,
        sampleSize: Int
    ): Intent {
        // The result also records the view's source uri, crop points, crop rect, whole-image rect
        // and rotation as they stand when the result is built.
        val bundle = CropImage.ActivityResult(
            binding().cropImageView.imageUri,
            uri,
            error,
            binding().cropImageView.cropPoints,
            binding().cropImageView.cropRect,
            binding().cropImageView.wholeImageRect,
            binding().cropImageView.rotatedDegrees,
            sampleSize
        )
        val intent = Intent()
        // The caller's extras are copied back, so the caller receives its own bundle and options
        // alongside "CROP_IMAGE_EXTRA_RESULT".
        intent.putExtras(getIntent())
        intent.putExtra("CROP_IMAGE_EXTRA_RESULT", bundle)
        return intent
    }

    companion object {
        /**
         * Tints an item's icon in place with SRC_ATOP. A missing item, or an item without an icon,
         * is left untouched.
         */
        fun tintMenuItem(menu: Menu, itemId: Int, colorInt: Int) {
            try {
                val item = menu.findItem(itemId)
                if (item != null) {
                    val original = item.icon ?: return
                    try {
                        // mutate() keeps the colour filter from changing other drawables that
                        // share this icon's state.
                        original.mutate()
                        original.setColorFilter(colorInt, PorterDuff.Mode.SRC_ATOP)
                        item.icon = original
                    } catch (iconEx: Exception) {
                        // Non-fatal: icon tinting failed but menu still functional
                        Log.w("AIC", "Failed to update menu item color", iconEx)
                    }
                }
            } catch (ignored: java.lang.Exception) {
                // Swallow unexpected issues
            }
        }
    }
}
