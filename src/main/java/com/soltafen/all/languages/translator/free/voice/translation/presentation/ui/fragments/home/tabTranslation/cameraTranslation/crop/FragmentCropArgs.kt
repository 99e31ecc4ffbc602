/*
 * Carries the path of the picture to crop into FragmentCrop, and turns it into and out of a Bundle
 * under the key imgPath, the key the camera screen's crop action also writes.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.fragments.home.tabTranslation.cameraTranslation.crop

import android.os.Bundle
import androidx.navigation.NavArgs

/** The navigation arguments of FragmentCrop (res/xml/nav_v4.xml), as safe-args makes them. */
data class FragmentCropArgs(
    val imgPath: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("imgPath", imgPath)
        return result
    }

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): FragmentCropArgs {
            bundle.setClassLoader(FragmentCropArgs::class.java.classLoader)
            // The path has no default, so a Bundle without it, or one holding null, makes
            // fromBundle throw IllegalArgumentException.
            return FragmentCropArgs(
                bundle.getString("imgPath") ?: throw IllegalArgumentException("Required argument \"imgPath\" is missing and does not have an android:defaultValue")
            )
        }
    }
}
