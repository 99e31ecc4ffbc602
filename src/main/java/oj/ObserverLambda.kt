/*
 * Each instance handles one observed stream of the saved translation screen, chosen by kind. Every
 * call first returns when the fragment has no view, and only then reads the binding and context.
 * Values arrive as Any? and are cast with as? or compared, so a value of an unexpected type is
 * ignored instead of failing. Kinds 9 to 11, and any kind not listed, do nothing.
 */
package oj

import a9.ViewVisibility
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.widget.Toast
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.ItemLanguage
import com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.fragments.translations.FragmentSavedTranslation

/**
 * What the saved translation screen does with what it observes, by kind: 0 a failed translation, 1 the output
 * language, 2 the languages swapped (translated again), 3 copy, 4 speaking or not, 5 share, 6 speech started or
 * not, 7 the favourite icon, 8 the translation, 9-11 the banner (ads load nothing here), 12 the input language.
 */
class ObserverLambda(private val fragment: FragmentSavedTranslation, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Returning here keeps the binding and requireContext from being reached once the screen's
        // view is gone.
        if (fragment.view == null) return
        val binding = fragment.binding
        val context = fragment.requireContext()
        when (kind) {
            0 -> {
                ViewVisibility.hide(binding.progressBarSavedTranslation)
                ViewVisibility.show(binding.mbTranslateSavedTranslation)
                // A failure that carries no message string shows the generic error text.
                Toast.makeText(context, value as? String ?: context.getString(R.string.toast_something_went_wrong), Toast.LENGTH_SHORT).show()
            }
            1 -> (value as? ItemLanguage)?.let { binding.mtvLanguageOutputSavedTranslation.text = it.languageFullName }
            2 -> fragment.clearInput()
            // An empty string, or a value that isn't a string, puts nothing on the clipboard.
            3 -> (value as? String)?.takeIf { it.isNotEmpty() }?.let {
                (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
                    .setPrimaryClip(ClipData.newPlainText("translation", it))
            }
            // The speak button is disabled only while the value is true. False or null enables it
            // again.
            4 -> binding.mbSpeakSavedTranslation.isEnabled = value != true
            5 -> (value as? String)?.takeIf { it.isNotEmpty() }?.let {
                fragment.startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, it), null))
            }
            // Only false shows the error; true and null show nothing.
            6 -> if (value == false) Toast.makeText(context, R.string.toast_something_went_wrong, Toast.LENGTH_SHORT).show()
            7 -> (value as? Int)?.let { binding.mbFavouriteSavedTranslation.setIconResource(it) }
            8 -> {
                ViewVisibility.hide(binding.progressBarSavedTranslation)
                ViewVisibility.show(binding.mbTranslateSavedTranslation)
                // A value that isn't a string sets null, which leaves the output empty.
                binding.mtvOutputTextSavedTranslation.text = value as? String
                // The favourite state is checked again after each new output, so the icon from
                // kind 7 can follow it.
                fragment.translationViewModel.checkFavourite()
            }
            12 -> (value as? ItemLanguage)?.let {
                binding.mtvLanguageInputSavedTranslation.text = it.languageFullName
                // The stored code is the language that voice input listens in, through the click
                // listener's kind 2.
                fragment.languageCode = it.languageCode
            }
            else -> Unit
        }
    }
}
