package com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.fragments.home.tabTranslation.cameraTranslation.live

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/** Whether the app may use the camera. */
internal fun Fragment.hasCameraPermission(): Boolean =
    ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
