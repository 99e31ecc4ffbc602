package com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.fragments.home.tabTranslation.textTranslation

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Toast
import com.soltafen.all.languages.translator.free.voice.translation.R

/** Shares the translation shown (nothing while there is none). */
internal fun FragmentTextTranslation.shareTextTranslation() {
    val text = binding.mtvTextOutputTextTranslation.text?.toString().orEmpty()
    if (text.isEmpty()) return
    startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text), null))
}

/** Copies the text to the clipboard and says so. */
internal fun FragmentTextTranslation.copyTextToClipboard(text: String) {
    if (text.isEmpty()) return
    val context = requireContext()
    (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
        .setPrimaryClip(ClipData.newPlainText("translation", text))
    Toast.makeText(context, R.string.v4tr_copied, Toast.LENGTH_SHORT).show()
}

/** The banner's place shows only while a banner is there. */
internal fun FragmentTextTranslation.handleAdVisibility(visible: Boolean) {
    binding.flBannerTextTranslation.visibility = if (visible) View.VISIBLE else View.GONE
}

/** A collapsible banner folded away leaves no place behind. */
internal fun FragmentTextTranslation.handleCollapsingAd(collapsed: Boolean) {
    if (collapsed) binding.flBannerTextTranslation.visibility = View.GONE
}
