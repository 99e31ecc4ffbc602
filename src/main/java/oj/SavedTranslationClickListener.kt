/*
 * Each instance handles one button of the saved translation screen, chosen by kind, and reads the
 * view model from the fragment on every click. Favourite and speak run as coroutines in the
 * fragment's lifecycle scope. The navigation kinds go through navigate, which moves only while the
 * saved translation screen is the current destination.
 */
package oj

import a9.KeyboardUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.fragments.translations.languageSelection.FragmentLanguageTranslationArgs
import com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.translations.copyText
import com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.translations.shareText
import com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.translations.speakText
import com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.translations.toggleFavourite
import com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.fragments.translations.FragmentSavedTranslation
import kotlinx.coroutines.launch

/**
 * The saved translation screen's clicks, by kind: 0 the toolbar (keyboard hidden), 1 favourite, 2 voice input,
 * 3 camera, 4 voice chat, 5 input and 6 output language, 7 swap, 8 clear, 9 translate, 10 share, 11 copy, 12 speak.
 */
class SavedTranslationClickListener(private val fragment: FragmentSavedTranslation, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        val viewModel = fragment.translationViewModel
        when (kind) {
            0 -> KeyboardUtils.hide(fragment.activity)
            // The toggle runs in lifecycleScope, so it is cancelled when the screen's lifecycle is
            // destroyed.
            1 -> fragment.lifecycleScope.launch { viewModel.toggleFavourite() }
            2 -> fragment.speechToTextHelper.startSpeechToText(fragment.languageCode)
            3 -> navigate(R.id.fragmentCameraTranslate)
            4 -> navigate(R.id.fragmentVoiceChat)
            // The argument tells the language screen which side is being picked: 0 here, 1 for
            // kind 6.
            5 -> navigate(R.id.fragmentLanguageTranslation, FragmentLanguageTranslationArgs(0).toBundle())
            6 -> navigate(R.id.fragmentLanguageTranslation, FragmentLanguageTranslationArgs(1).toBundle())
            7 -> fragment.languageSelectionViewModel.onLanguageInterChangeClick()
            // Setting null empties the input field.
            8 -> fragment.binding.etInputTextSavedTranslation.text = null
            9 -> fragment.clearInput()
            10 -> viewModel.shareText()
            11 -> viewModel.copyText()
            12 -> fragment.lifecycleScope.launch { viewModel.speakText() }
        }
    }

    private fun navigate(destinationId: Int, args: android.os.Bundle? = null) {
        val controller = NavHostFragment.findNavController(fragment)
        // A second tap that arrives after the controller has already left this screen, such as a
        // quick double tap, navigates nowhere. Without the check, it would navigate again from
        // whatever screen is current.
        if (controller.currentDestination?.id == R.id.fragmentSavedTranslation) controller.navigate(destinationId, args)
    }
}
