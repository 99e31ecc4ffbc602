/*
 * Builds the screen for adding a checklist. Setup logs the screen name, asks the Room view model
 * for banner ads and categories, attaches the item adapter to the list, and requests a banner
 * under the CHECKLIST_ADD key. It also wires the toolbar and buttons and keeps the typed title in
 * a field through a text watcher. Observers follow the add view model's items and insert results,
 * the banner streams and the categories. onDestroy removes the banner under the same key.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.fragments.home.tabMore.checkList.addChecklist

import android.text.Editable
import android.text.TextWatcher

import androidx.appcompat.widget.Toolbar

import com.soltafen.all.languages.translator.free.voice.translation.ads.banner.presentation.enums.BannerAdKey
import com.soltafen.all.languages.translator.free.voice.translation.databinding.FragmentAddChecklistBinding
import com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.checkList.ViewModelAddChecklist
import com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.roomDb.ViewModelRoomDb

import org.koin.androidx.viewmodel.ext.android.viewModel

import adapters.CheckListItemAdapter

import ads.BannerAdRequest

import base.BaseFragment

import analytics.AnalyticsLogger

class FragmentAddChecklist :
    BaseFragment<FragmentAddChecklistBinding>(FragmentAddChecklistBinding::inflate) {



    private val adapter by lazy { CheckListItemAdapter() }


    /**
     * Stays null until the user types a title, then holds the last non-empty text.
     */
    private var title: String? = null


    private val checkListViewModel by viewModel<ViewModelAddChecklist>()

    private val roomDbViewModel by viewModel<ViewModelRoomDb>()

    private var isFirstTime = true

    private val menuItemClickListener = Toolbar.OnMenuItemClickListener { true }

    private val emptyAction: () -> Unit = {}

    private val onCategorySelected: (Int) -> Unit = {}

    private val onItemChecked: () -> Unit = {}

    private val onItemRemoved: () -> Unit = {}

    override fun setupViews() {



        AnalyticsLogger.logScreenName("CHECK_LIST_ADD_SCREEN")


        roomDbViewModel.fetchBannerAds()



        roomDbViewModel.initCategories()



        // The lazy adapter is created by this first access.
        binding.rcvListAddChecklist.adapter = adapter



        // When the fragment has no context, no banner is requested.
        context?.let {
            val bannerAdRequest = BannerAdRequest(it)
            bannerViewModel.loadBannerAd(bannerAdRequest, BannerAdKey.CHECKLIST_ADD)
        }



        binding.toolbarAddChecklist.setNavigationOnClickListener { }

        binding.toolbarAddChecklist.setOnMenuItemClickListener(menuItemClickListener)

        binding.mbSeeAllAddChecklist.setOnClickListener {

        }

        binding.mbAddCategoryAddChecklist.setOnClickListener {

        }



        // The watcher is declared below, but as a property it is set when the fragment is
        // constructed, before this line runs.
        binding.etTitleAddChecklist.addTextChangedListener(titleTextWatcher)


        binding.mbAddItemAddChecklist.setOnClickListener {

        }


    }

    private val titleTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            // Empty or null text returns early, so clearing the field keeps the earlier value. For
            // example, typing "Trip" and then deleting it leaves title as "Trip".
            if (s.isNullOrEmpty()) return

            // Each non-empty edit replaces title with the whole current text.
            title = s.toString()
        }
    }

    override fun observeData() {


        // Observers are bound to viewLifecycleOwner, so updates stop when the view is destroyed.
        checkListViewModel.items.observe(viewLifecycleOwner) {

        }

        checkListViewModel.inserted.observe(viewLifecycleOwner) {

        }


        bannerViewModel.bannerState.observe(viewLifecycleOwner) {

        }

        bannerViewModel.bannerError.observe(viewLifecycleOwner) {

        }

        bannerViewModel.bannerEvent.observe(viewLifecycleOwner) {

        }


        roomDbViewModel.categories.observe(viewLifecycleOwner) {

        }

    }

    override fun onDestroy() {
        // This key matches the CHECKLIST_ADD key used when loading, so the banner loaded here is
        // the one removed.
        bannerViewModel.removeBannerAd(key = BannerAdKey.CHECKLIST_ADD)
        super.onDestroy()
    }
}
