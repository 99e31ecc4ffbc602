package com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.fragments.home.settings.history

import adapters.HistoryTextAdapter
import ads.BannerAdRequest
import androidx.core.view.isVisible
import backpress.BackPressListener
import base.BaseFragment
import clicks.NavigationClickListener
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.ads.banner.presentation.enums.BannerAdKey
import com.soltafen.all.languages.translator.free.voice.translation.databinding.FragmentHistoryTextBinding
import com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.roomDb.ViewModelDbText
import com.soltafen.all.languages.translator.free.voice.translation.utilities.extensions.collectFlow
import helpers.hide
import helpers.logScreen
import menuactions.TextMenuListener
import org.koin.androidx.viewmodel.ext.android.viewModel

@Suppress("DEPRECATION")
class FragmentHistoryText :
    BaseFragment<FragmentHistoryTextBinding>(FragmentHistoryTextBinding::inflate) {

    private val adapter by lazy { HistoryTextAdapter(this) }
    private val roomViewModel: ViewModelDbText by viewModel()
    private val backPressListener = BackPressListener(this)
    private val menuListener = TextMenuListener(13, this)


    /**
     * Initializes observers to handle changes in the history list, banner loading state,
     * failure scenarios, and banner ad events.
     */
    override fun initObservers() {
        // Each emission hides the spinner. The empty message shows only for an empty list, and the
        // more item shows only for a non-empty one.
        collectFlow(this, roomViewModel.historyList) { history ->
            with(binding) {
                progressBarHistoryText.hide()
                mtvEmptyHistoryText.isVisible = history.isEmpty()
                // findItem returns null if the toolbar menu lacks menu_item_more, and this line
                // would then throw.
                toolbarHistoryText.menu.findItem(R.id.menu_item_more).isVisible = history.isNotEmpty()
                adapter.submitList(history)
            }
        }

        // This observer is tied to viewLifecycleOwner, so it is removed along with the view.
        bannerViewModel.loaded.observe(viewLifecycleOwner) { view ->
            binding.flBannerHistoryText.loadBannerAds(view)
        }

        bannerViewModel.failed.observe(
            viewLifecycleOwner
        ) { error -> binding.flBannerHistoryText.showBannerLoadError(error) }

        bannerViewModel.event.observe(viewLifecycleOwner) { event ->
            binding.flBannerHistoryText.handleBannerAdEvent(event)
        }
    }

    /**
     * Sets up the initial views and loads necessary data into the adapter and RecyclerView.
     * Also sets up navigation and menu item listeners for the toolbar, and loads banner ads
     * if a context is available.
     */
    override fun setupViews() {
        logScreen("HISTORY_TEXT_SCREEN")


        // Unlike the dictionary screen, this passes no word. Results arrive through historyList,
        // which initObservers collects.
        roomViewModel.loadHistory()

        binding.rcvListHistoryText.adapter = adapter

        context?.let {
            // HISTORY_FAVORITE is the same key the dictionary history screen uses for its banner.
            bannerViewModel.loadBanner(
                request = BannerAdRequest(it),
                key = BannerAdKey.HISTORY_FAVORITE
            )
        }

        with(binding.toolbarHistoryText) {
            setNavigationOnClickListener(NavigationClickListener(this@FragmentHistoryText, 7))
            setOnMenuItemClickListener(menuListener)
        }
    }

    /**
     * Called when the fragment is being destroyed.
     *
     *
     * Releases banner ads associated with the screen.
     */
    override fun onDestroy() {
        // This must match the key given to loadBanner in setupViews. It runs on fragment
        // destruction only, not on view destruction.
        bannerViewModel.releaseBanner(BannerAdKey.HISTORY_FAVORITE)
        super.onDestroy()
    }

}
