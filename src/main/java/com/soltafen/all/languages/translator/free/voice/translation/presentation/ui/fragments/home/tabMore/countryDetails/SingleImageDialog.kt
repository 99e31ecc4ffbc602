package com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.fragments.home.tabMore.countryDetails

import android.content.Context
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog

/**
 * Shows one image (a drawable, the country's flag) large, under its title. The image is always a drawable
 * here, so isLink changes nothing.
 */
fun showSingleImageDialog(context: Context, imageUrl: Int, title: String, isLink: Boolean) {
    val image = ImageView(context).apply {
        setImageResource(imageUrl)
        adjustViewBounds = true
    }
    AlertDialog.Builder(context).setTitle(title).setView(image).setPositiveButton(android.R.string.ok, null).show()
}
