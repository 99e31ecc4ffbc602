/*
 * Loads a bitmap from a content URI string, turns it upright using its EXIF orientation, and posts
 * it to bitmapLiveData. Any exception, or a bitmap that ends up null, posts a generic error toast
 * instead. The URI is opened twice, once to read EXIF and once to decode, because each stream is
 * read and then closed by use.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.cameraTranslate.crop

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.util.Log
import androidx.exifinterface.media.ExifInterface
import com.soltafen.all.languages.translator.free.voice.translation.R

internal suspend fun ViewModelCrop.getBitmap(uriString: String) {
        val uri = Uri.parse(uriString)
        val contentResolver = context.contentResolver
        val bitmap = try {
            // Read EXIF orientation first
            val orientation = contentResolver.openInputStream(uri)?.use { stream ->
                val exif = ExifInterface(stream)
                exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL
                )
            } ?: ExifInterface.ORIENTATION_NORMAL

            // Only the three plain rotations are handled; mirrored or transposed orientations fall
            // through to 0 and stay as decoded.
            val degrees = when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90f
                ExifInterface.ORIENTATION_ROTATE_180 -> 180f
                ExifInterface.ORIENTATION_ROTATE_270 -> 270f
                else -> 0f
            }

            // Decode bitmap
            val rawBitmap = contentResolver.openInputStream(uri)?.use { stream ->
                BitmapFactory.decodeStream(stream)
            }

            // Apply rotation if needed
            if (degrees == 0f) {
                rawBitmap
            } else {
                val matrix = Matrix()
                matrix.postRotate(degrees)
                // A 90 or 270 degree turn swaps the dimensions, so a 4000x3000 image comes out as
                // 3000x4000; the true flag filters the resampling.
                Bitmap.createBitmap(rawBitmap!!, 0, 0, rawBitmap.width, rawBitmap.height, matrix, true)
            }
        } catch (e: Exception) {
            Log.e("TAG_MyTag", "uriToBitmap: Exception: ", e)
            null
        }

        if (bitmap != null) {
            bitmapLiveData.postValue(bitmap)
        } else {
            toastLiveData.postValue(R.string.toast_something_went_wrong)
        }
    }
