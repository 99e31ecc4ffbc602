package com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.fragments.home.settings.history

import adapters.HistoryDictionaryAdapter
import ads.BannerAdRequest
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import args.HistoryArgsViewModel
import base.BaseFragment
import callbacks.NavigationListener
import clicks.NavigationClickListener
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.ads.banner.presentation.enums.BannerAdKey
import com.soltafen.all.languages.translator.free.voice.translation.databinding.FragmentHistoryDictionaryBinding
import com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.roomDb.ViewModelDbDictionary
import com.soltafen.all.languages.translator.free.voice.translation.utilities.extensions.collectFlow
import helpers.hide
import helpers.logScreen
import menus.MenuListener
import org.koin.androidx.viewmodel.ext.android.viewModel

@Suppress("DEPRECATION")
class FragmentHistoryDictionary :
    BaseFragment<FragmentHistoryDictionaryBinding>(FragmentHistoryDictionaryBinding::inflate) {

    private val adapter by lazy { HistoryDictionaryAdapter(this) }
    private val argsViewModel: HistoryArgsViewModel by navArgs()
    private val roomViewModel: ViewModelDbDictionary by viewModel()
    private val navigationListener = NavigationListener(10, this)
    private val menuListener = MenuListener(this)


    /**
     * Initializes observers to respond to changes in the dictionary history list,
     * loading and banner ad states, and triggers UI updates or error handling accordingly.
     */
    override fun initObservers() {
        // Each emission hides the loading spinner, then toggles the empty message and the more
        // item together, so an empty list shows the message and hides the menu item.
        collectFlow(this, roomViewModel.historyList) { history ->

            with(binding) {
                progressBarHistoryDictionary.hide()
                mtvEmptyHistoryDictionary.isVisible = history.isEmpty()
                // The toolbar menu must contain menu_item_more, because findItem returns null
                // otherwise and this line would throw.
                toolbarHistoryDictionary.menu.findItem(R.id.menu_item_more).isVisible = history.isNotEmpty()
                adapter.submitList(history)
            }
        }

        // The banner observers are bound to viewLifecycleOwner, so they are removed when the view
        // is destroyed and added again for each new view.
        bannerViewModel.loaded.observe(viewLifecycleOwner) { view ->
            binding.flBannerHistoryDictionary.loadBannerAds(view)
        }

        bannerViewModel.failed.observe(
            viewLifecycleOwner
        ) { error -> binding.flBannerHistoryDictionary.showBannerLoadError(error) }

        bannerViewModel.event.observe(viewLifecycleOwner) { event ->
            binding.flBannerHistoryDictionary.handleBannerAdEvent(event)
        }
    }

    /**
     * Sets up the initial views and configurations for the screen.
     * Logs the screen view and loads the dictionary history for the specified word.
     * Binds the adapter to the RecyclerView and sets click listeners for navigation and menu items.
     */
    override fun setupViews() {
        logScreen("HISTORY_DICTIONARY_SCREEN")

        // This call returns nothing; its results arrive through historyList, which initObservers
        // collects.
        roomViewModel.loadHistory(argsViewModel.word)
        binding.rcvListHistoryDictionary.adapter = adapter

        // Without a context, no banner is requested, so the banner observers get nothing from this
        // call.
        context?.let {
            bannerViewModel.loadBanner(
                request = BannerAdRequest(it),
                key = BannerAdKey.HISTORY_FAVORITE
            )
        }

        with(binding.toolbarHistoryDictionary) {
            setNavigationOnClickListener(NavigationClickListener(this@FragmentHistoryDictionary, 6))
            setOnMenuItemClickListener(menuListener)
        }
    }

    /**
     * Called when the fragment is being destroyed.
     * Releases banner ads associated with the screen.
     */
    override fun onDestroy() {
        // This must use the same key that setupViews passes to loadBanner. It runs only when the
        // fragment itself is destroyed, not when just its view is.
        bannerViewModel.releaseBanner(BannerAdKey.HISTORY_FAVORITE)
        super.onDestroy()
    }
}
