/*
 * Builds the three ways out of FragmentCameraTranslate: to live camera translation, to the camera,
 * and to cropping a picture. The first two carry no arguments, while the crop action is an
 * anonymous NavDirections whose Bundle holds the image path under imgPath.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.fragments.home.tabTranslation.cameraTranslation

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.soltafen.all.languages.translator.free.voice.translation.R

/** The actions of FragmentCameraTranslate (res/xml/nav_v4.xml), as safe-args makes them. */
class FragmentCameraTranslateDirections private constructor() {
    companion object {
        fun actionFragmentCameraTranslate2FragmentLiveCameraTranslation(): NavDirections = ActionOnlyNavDirections(R.id.actionFragmentCameraTranslate2FragmentLiveCameraTranslation)

        fun actionFragmentCameraTranslate2FragmentCamera(): NavDirections = ActionOnlyNavDirections(R.id.actionFragmentCameraTranslate2FragmentCamera)

        fun actionFragmentCameraTranslate2FragmentCrop(imgPath: String): NavDirections = object : NavDirections {
            override val actionId: Int = R.id.actionFragmentCameraTranslate2FragmentCrop
            // A new Bundle is built on each read, and its key matches the one
            // FragmentCropArgs.fromBundle reads.
            override val arguments: android.os.Bundle get() = android.os.Bundle().apply { putString("imgPath", imgPath) }
        }
    }
}
