/*
 * Shows the favourite dictionary entries stored under the key passed in the navigation arguments,
 * loading them through the Room-backed view model and rendering each emitted list in a
 * RecyclerView. initViews starts the load and the banner request, and initObservers reacts to the
 * item flow and to the banner LiveData. The toolbar "more" item opens a popup whose delete action
 * removes the entries for that key and then closes the screen. The banner requested under
 * HISTORY_FAVORITE is released in onDestroy.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.fragments.home.settings.favourite

import ads.BannerAdRequest
import analytics.AnalyticsLogger
import common.hide
import base.BaseFragment
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.ads.banner.presentation.enums.BannerAdKey
import com.soltafen.all.languages.translator.free.voice.translation.databinding.FragmentFavouriteDictionaryBinding
import com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.roomDb.ViewModelDbDictionary
import com.soltafen.all.languages.translator.free.voice.translation.utilities.extensions.observeFlow
import kotlin.LazyThreadSafetyMode

class FragmentFavouriteDictionary :
    BaseFragment<FragmentFavouriteDictionaryBinding>(FragmentFavouriteDictionaryBinding::inflate) {

    /**
     * Created without synchronisation, so it must only be reached from the main thread, where
     * these lifecycle callbacks run.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) { ViewModelProvider(this)[ViewModelDbDictionary::class.java] }
    private val adapter by lazy { FavouriteDictionaryAdapter() }
    private val args: FavouriteDictionaryArgs by navArgs()

    override fun initViews() {
        AnalyticsLogger.logScreen("FAVOURITE_DICTIONARY_SCREEN")
        // The same args.key is later passed to the delete action, so loading and deleting work on
        // one set of entries.
        viewModel.loadDictionary(args.key)
        binding.rcvListFavouriteDictionary.adapter = adapter
        context?.let {
            // When the fragment has no context, this block is skipped and no banner is requested.
            adsViewModel.loadBanner(
                BannerAdRequest(it),
                BannerAdKey.HISTORY_FAVORITE
            )
        }
        binding.toolbarFavouriteDictionary.setNavigationOnClickListener {
            onNavigationClick(ActionIds.ACTION_FRAGMENT_FAVOURITE_TO_SETTING)
        }
        binding.toolbarFavouriteDictionary.setOnMenuItemClickListener(menuListener)
    }

    override fun initObservers() {
        // Each emitted list hides the progress bar. An empty list shows the empty label and hides
        // the "more" item, so the delete popup can only be opened while there are entries.
        observeFlow(viewModel.items) { result ->
            binding.progressBarFavouriteDictionary.hide()
            binding.mtvEmptyFavouriteDictionary.visibility =
                if (result.isEmpty()) View.VISIBLE else View.GONE
            binding.toolbarFavouriteDictionary.menu.findItem(R.id.menu_item_more).isVisible =
                result.isNotEmpty()
            adapter.submitList(result)
        }
        adsViewModel.bannerState.observe(viewLifecycleOwner, ::onBannerStateChanged)
        adsViewModel.bannerSize.observe(viewLifecycleOwner, ::onBannerSizeChanged)
        adsViewModel.bannerEvent.observe(viewLifecycleOwner, ::onBannerEvent)
    }

    /**
     * Built during construction, so it already exists when initViews attaches it to the toolbar.
     * It returns false for other items so they stay unhandled, and true to mark the "more" click
     * as consumed.
     */
    private val menuListener = Toolbar.OnMenuItemClickListener { item ->
        if (item.itemId != R.id.menu_item_more)
            return@OnMenuItemClickListener false
        showPopup(
            anchorView = binding.toolbarFavouriteDictionary.findViewById(item.itemId),
            menuLayout = R.layout.menu_list_delete,
            viewLifecycleOwner = viewLifecycleOwner,
            topOffsetDp = 50,
        ) { view ->
            when (view.id) {
                R.id.mtv_menu_delete -> {
                    viewModel.deleteDictionaryWithText(args.key)
                    // The screen closes only after VIBRATING_BLOCKING_DURATION, once the delete
                    // has been requested.
                    finishCurrentFragmentWithDelay(Configs.VIBRATING_BLOCKING_DURATION)
                }
            }
        }
        true
    }

    override fun onDestroy() {
        // Frees the banner requested under the same key in initViews. This runs when the fragment
        // is destroyed, not its view, while the observers are bound to viewLifecycleOwner.
        adsViewModel.releaseBanner(BannerAdKey.HISTORY_FAVORITE)
        super.onDestroy()
    }

}
