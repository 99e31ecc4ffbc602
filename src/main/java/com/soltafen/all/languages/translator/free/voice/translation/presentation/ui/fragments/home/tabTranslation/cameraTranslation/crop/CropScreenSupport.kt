package com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.fragments.home.tabTranslation.cameraTranslation.crop

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

/** The argument that hands the extracted texts to the next screen. */
const val KEY_TEXTS = "texts"

/** Shows the dialog unless it is already showing. */
fun DialogFragment.showIfNeeded(activity: FragmentActivity, tag: String) {
    if (isAdded || activity.supportFragmentManager.findFragmentByTag(tag) != null) return
    show(activity.supportFragmentManager, tag)
}
