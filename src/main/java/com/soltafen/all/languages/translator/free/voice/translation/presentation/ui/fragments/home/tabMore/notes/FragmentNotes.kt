/*
 * Shows the notes list screen and drives its data, ads and navigation. setupViews logs the screen,
 * asks the room view model to load notes and categories, requests a banner and preloads a
 * back-press interstitial, then wires the toolbar and the add button. observeData subscribes seven
 * observers to view-model streams, all tied to viewLifecycleOwner, so they stop when the view is
 * gone. Leaving through the toolbar shows the interstitial first if one is loaded, and the banner
 * is released in onDestroy.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.fragments.home.tabMore.notes

import analytics.AnalyticsLogger
import ah.BaseFragment
import aj.AdCallbackWrapper
import aj.ObserverWrapper
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.ads.banner.presentation.enums.BannerAdKey
import com.soltafen.all.languages.translator.free.voice.translation.ads.interstitial.enums.InterAdKey
import com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.notes.NotesViewModel
import com.soltafen.all.languages.translator.free.voice.translation.utilities.extensions.registerBackPressHandler
import com.soltafen.all.languages.translator.free.voice.translation.utilities.extensions.safeNavigate
import g4.MenuItemClickListener
import g4.NavigationListener
import lh.FragmentNotesBinding
import ni.NotesClickListener
import ni.NotesObserver
import ni.PrefsContextHolder
import org.koin.androidx.viewmodel.ext.android.viewModel
import ads.BannerAdRequest
import androidx.navigation.fragment.findNavController

class FragmentNotes : BaseFragment<FragmentNotesBinding>(FragmentNotesBinding::inflate) {
    private val notesAdapter by lazy(PrefsContextHolder(this, 1))
    private val notesViewModel: NotesViewModel by viewModel()
    /**
     * Written fully qualified because the imported NotesViewModel name already belongs to
     * notesViewModel's type; this one supplies noteState, notesList and categories.
     */
    private val roomDbViewModel: com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.roomDb.NotesViewModel by viewModel()

    private val navigationListener = NavigationListener { safeNavigate(R.id.fragmentNotes) }
    /**
     * Returning true marks the click as handled; itemNotes is consumed with no action, while
     * unknown ids return false so the toolbar treats them as unhandled.
     */
    private val menuItemClickListener = MenuItemClickListener { item ->
        return@MenuItemClickListener when (item.itemId) {
            R.id.itemMoreHistory -> {
                safeNavigate(R.id.fragmentHistory)
                true
            }

            R.id.itemNotes -> {
                true
            }

            else -> false
        }
    }

    override fun observeData() {
        // Every observer gets this fragment and a distinct index from 0 to 6, one per stream
        // subscribed here.
        notesViewModel.uiState.observe(viewLifecycleOwner, ObserverWrapper(NotesObserver(this, 0)))

        adViewModel.bannerAdLoaded.observe(viewLifecycleOwner, ObserverWrapper(NotesObserver(this, 1)))
        adViewModel.bannerAdFailed.observe(viewLifecycleOwner, ObserverWrapper(NotesObserver(this, 2)))
        adViewModel.bannerAdEvent.observe(viewLifecycleOwner, ObserverWrapper(NotesObserver(this, 3)))
        roomDbViewModel.noteState.observe(
            viewLifecycleOwner,
            ObserverWrapper(NotesObserver(this, 4))
        )
        roomDbViewModel.notesList.observe(
            viewLifecycleOwner,
            ObserverWrapper(NotesObserver(this, 5))
        )
        roomDbViewModel.categories.observe(
            viewLifecycleOwner,
            ObserverWrapper(NotesObserver(this, 6))
        )
    }

    override fun setupViews() {
        AnalyticsLogger.logScreen("NOTES_SCREEN")
        // The loaded notes and categories come back through the notesList and categories streams
        // subscribed in observeData.
        roomDbViewModel.loadNotes()
        roomDbViewModel.loadCategories()

        // With no attached context the banner request is skipped and nothing else in setup depends
        // on it.
        context?.let {
            val request = BannerAdRequest(it)
            adViewModel.loadBannerAd(request, BannerAdKey.NOTES)
        }
        // Preloads under BACK_PRESS so that onBackClick can find isLoadAd true and show it.
        interAds.interAdManager.loadInterAd(InterAdKey.BACK_PRESS, null)
        registerBackPressHandler(PrefsContextHolder(this, 0))

        binding.toolbarNotes.setNavigationOnClickListener(NotesClickListener { onBackClick() })
        binding.toolbarNotes.setOnMenuItemClickListener(menuItemClickListener)
        binding.mbAddNotes.setOnClickListener(NotesClickListener { safeNavigate(R.id.fragmentAddNote) })
    }

    /**
     * Both branches end in popBackStack; with an ad loaded, the pop waits for the ad callback.
     */
    private fun onBackClick() {
        if (interAds.interAdManager.isLoadAd) {
            interAds.interAdManager.showInterAd(
                activity,
                InterAdKey.BACK_PRESS,
                AdCallbackWrapper { findNavController().popBackStack() })
        } else {
            findNavController().popBackStack()
        }
    }

    override fun onDestroy() {
        // Uses the same NOTES key as loadBannerAd in setupViews.
        adViewModel.destroyBannerAd(BannerAdKey.NOTES)
        super.onDestroy()
    }
}
