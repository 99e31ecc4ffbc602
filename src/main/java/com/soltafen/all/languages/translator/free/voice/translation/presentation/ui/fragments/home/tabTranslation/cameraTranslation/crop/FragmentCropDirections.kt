/*
 * Builds the one way out of FragmentCrop, to choosing the camera's source language, and passes the
 * image path on. The private data class packs that path into a fresh Bundle under imgPath each
 * time its arguments are read, which is the same key FragmentCropArgs uses.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.fragments.home.tabTranslation.cameraTranslation.crop

import android.os.Bundle
import androidx.navigation.NavDirections
import com.soltafen.all.languages.translator.free.voice.translation.R

/** The actions of FragmentCrop (res/xml/nav_v4.xml), as safe-args makes them. */
class FragmentCropDirections private constructor() {
    private data class ActionFragmentCrop2ChooseCameraSourceLanguage(val imgPath: String) : NavDirections {
        override val actionId: Int = R.id.actionFragmentCrop2ChooseCameraSourceLanguage

        override val arguments: Bundle
            get() = Bundle().apply { putString("imgPath", imgPath) }
    }

    companion object {
        fun actionFragmentCrop2ChooseCameraSourceLanguage(imgPath: String): NavDirections =
            ActionFragmentCrop2ChooseCameraSourceLanguage(imgPath)
    }
}
