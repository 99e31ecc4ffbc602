package com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.fragments.home.tabTranslation

import adapters.TranslationAdapter
import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.ItemTabTranslation
import com.soltafen.all.languages.translator.free.voice.translation.domain.useCases.UseCaseTabTranslation
import com.soltafen.all.languages.translator.free.voice.translation.helpers.services.FloatingService
import state.SonicState

/*
 * The translation tab's parts: its list of tools (the on-screen translator's switch follows SonicState), the
 * screen translator's service (the program's FloatingService), its cards' clicks and the observers of its state
 * and native ad (no ad comes here).
 */

/** Opens the tapped tool: the on-screen, document or camera translator (ids 0 to 2). */
internal fun FragmentTabTranslation.createHandler(): (ItemTabTranslation) -> Unit = { item ->
    findNavController().navigate(
        when (item.id) {
            0 -> R.id.fragmentOnScreenTranslate
            1 -> R.id.fragmentDocumentTranslate
            else -> R.id.fragmentCameraTranslate
        }
    )
}

internal fun FragmentTabTranslation.createTranslationAdapter() = TranslationAdapter(createHandler()).apply {
    submitList(UseCaseTabTranslation().getTranslationFeatures(SonicState.isRunning.value == true))
}

internal fun FragmentTabTranslation.createServiceIntent() = Intent(requireContext(), FloatingService::class.java)

internal fun FragmentTabTranslation.createTextTranslationClickListener() =
    View.OnClickListener { findNavController().navigate(R.id.fragmentTextTranslation) }

internal fun FragmentTabTranslation.createAiChatClickListener() =
    View.OnClickListener { findNavController().navigate(R.id.fragmentAIChat) }

internal fun FragmentTabTranslation.createPremiumClickListener() =
    View.OnClickListener { findNavController().navigate(R.id.fragmentPremium) }

/** The on-screen translator's switch follows whether the service runs. */
internal fun FragmentTabTranslation.createSonicStateObserver() = Observer<Boolean> { running ->
    (binding.rcvListTranslation.adapter as? TranslationAdapter)
        ?.submitList(UseCaseTabTranslation().getTranslationFeatures(running == true))
}

/** A translation made from the tab shows in its prompt's place. */
internal fun FragmentTabTranslation.createTranslationResultObserver() = Observer<String> { text ->
    if (!text.isNullOrEmpty()) binding.mtvAskMeAnythingTranslation.text = text
}

/** The native ad's place shows only when an ad came. */
internal fun FragmentTabTranslation.createAdLoadedObserver() = Observer<Boolean> { loaded ->
    binding.nativeAdTabTranslation.visibility = if (loaded == true) View.VISIBLE else View.GONE
}

internal fun FragmentTabTranslation.createAdFailedObserver() = Observer<Unit> {
    binding.nativeAdTabTranslation.visibility = View.GONE
}

internal fun FragmentTabTranslation.createAdEventObserver() = Observer<String> {}
