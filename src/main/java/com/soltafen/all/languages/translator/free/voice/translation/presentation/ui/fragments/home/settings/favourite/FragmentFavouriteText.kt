/*
 * Lists all favourite translated texts from the Room-backed view model and lets the user remove a
 * single entry or all of them. initViews starts the load and the banner request, and initObservers
 * renders each emitted list and follows the banner LiveData. Unsave clicks on a row come back from
 * the adapter through itemListener and delete that row by id. The toolbar popup instead deletes
 * every favourite and then closes the screen. The banner requested under HISTORY_FAVORITE, the
 * same key the dictionary screen uses, is released in onDestroy.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.fragments.home.settings.favourite

import ads.BannerAdRequest
import analytics.AnalyticsLogger
import common.hide
import base.BaseFragment
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.ads.banner.presentation.enums.BannerAdKey
import com.soltafen.all.languages.translator.free.voice.translation.databinding.FragmentFavouriteTextBinding
import com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.roomDb.ViewModelDbText
import com.soltafen.all.languages.translator.free.voice.translation.utilities.extensions.observeFlow
import kotlin.LazyThreadSafetyMode

class FragmentFavouriteText :
    BaseFragment<FragmentFavouriteTextBinding>(FragmentFavouriteTextBinding::inflate) {

    /**
     * Created without synchronisation, so it must only be reached from the main thread, where the
     * lifecycle callbacks run.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) { ViewModelProvider(this)[ViewModelDbText::class.java] }
    /**
     * itemListener is declared further down but assigned during construction. Because this adapter
     * is lazy, it is first built in initViews, after itemListener already exists.
     */
    private val adapter by lazy { FavouriteTextAdapter(itemListener) }

    override fun initViews() {
        AnalyticsLogger.logScreen("FAVOURITE_TEXT_SCREEN")
        viewModel.loadFavourites()
        binding.rcvListFavouriteText.adapter = adapter
        context?.let { adsViewModel.loadBanner(BannerAdRequest(it), BannerAdKey.HISTORY_FAVORITE) }
        binding.toolbarFavouriteText.setNavigationOnClickListener {
            onNavigationClick(ActionIds.ACTION_FRAGMENT_FAVOURITE_TO_SETTING)
        }
        binding.toolbarFavouriteText.setOnMenuItemClickListener(menuListener)
    }

    override fun initObservers() {
        // For an empty list, the empty label shows and the "more" item is hidden. For a list of
        // three rows, the label is hidden, the item is shown and the rows go to the adapter.
        observeFlow(viewModel.items) { result ->
            binding.progressBarFavouriteText.hide()
            binding.mtvEmptyFavouriteText.visibility =
                if (result.isEmpty()) View.VISIBLE else View.GONE
            binding.toolbarFavouriteText.menu.findItem(R.id.menu_item_more).isVisible =
                result.isNotEmpty()
            adapter.submitList(result)
        }
        adsViewModel.bannerState.observe(viewLifecycleOwner, ::onBannerStateChanged)
        adsViewModel.bannerSize.observe(viewLifecycleOwner, ::onBannerSizeChanged)
        adsViewModel.bannerEvent.observe(viewLifecycleOwner, ::onBannerEvent)
    }

    /**
     * It returns false for any item other than "more", leaving that click unhandled. It returns
     * true once the popup is shown.
     */
    private val menuListener = Toolbar.OnMenuItemClickListener { item ->
        if (item.itemId != R.id.menu_item_more)
            return@OnMenuItemClickListener false
        showPopup(
            anchorView = binding.toolbarFavouriteText.findViewById(item.itemId),
            menuLayout = R.layout.menu_list_delete,
            viewLifecycleOwner = viewLifecycleOwner,
            topOffsetDp = 50,
        ) { view ->
            when (view.id) {
                R.id.mtv_menu_delete -> {
                    // Removes every favourite, unlike the single-row deleteById in itemListener,
                    // and then closes the screen after the delay.
                    viewModel.deleteAllFavourite()
                    finishCurrentFragmentWithDelay(Configs.VIBRATING_BLOCKING_DURATION)
                }
            }
        }
        true
    }

    private val itemListener = FavouriteTextAdapter.OnItemClickListener { item, action, _ ->
        when (action) {
            // A tap on a row does nothing here; only the unsave button changes data, and the third
            // callback argument is ignored.
            FavouriteTextAdapter.FavouriteTextAction.ITEM_CLICK -> return@OnItemClickListener
            FavouriteTextAdapter.FavouriteTextAction.BUTTON_CLICK_UNSAVE -> {
                viewModel.deleteById(item.id)
            }
        }
    }

    override fun onDestroy() {
        // Frees the banner loaded in initViews before the base class finishes its own destroy
        // handling.
        adsViewModel.releaseBanner(BannerAdKey.HISTORY_FAVORITE)
        super.onDestroy()
    }
}
