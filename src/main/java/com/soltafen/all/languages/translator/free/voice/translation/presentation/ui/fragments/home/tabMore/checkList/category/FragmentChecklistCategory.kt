/*
 * Lists checklist categories from the view model's checklistCategories, showing an empty-state
 * label when there are none and a progress bar while loading. A tap on a category navigates to its
 * items screen with the category id. A long press and the add button defer to the view model, and
 * every toolbar menu item opens the archive screen. setupViews triggers loadCategories and
 * attaches the adapter before the observers receive data. It also requests a CHECKLIST_CATEGORY
 * banner, which onDestroy releases. Errors and UI events from the shared view model show as short
 * toasts.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.fragments.home.tabMore.checkList.category

import base.commonViewModel
import adapters.CategoryAdapter
import ads.BannerAdRequest
import analytics.AnalyticsLogger
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import base.BaseFragment
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.ads.banner.presentation.enums.BannerAdKey
import com.soltafen.all.languages.translator.free.voice.translation.databinding.FragmentChecklistCategoryBinding
import com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.roomDb.RoomDbViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class FragmentChecklistCategory :
    BaseFragment<FragmentChecklistCategoryBinding>(FragmentChecklistCategoryBinding::inflate) {

    private val viewModel: RoomDbViewModel by viewModel()

    /**
     * Lazy for the same reasons as elsewhere: requireContext needs an attached fragment, and both
     * click listeners are declared below and must be initialized first.
     */
    private val adapter: CategoryAdapter by lazy {
        CategoryAdapter(requireContext(), itemClickListener, itemLongClickListener)
    }

    /**
     * Sends the tapped category's id as a Long under the key categoryId; the destination must read
     * that same key and type, or it gets nothing.
     */
    private val itemClickListener: (Long) -> Unit = {
        findNavController().navigate(
            R.id.action_mainChecklist_to_fragmentChecklistItems,
            bundleOf("categoryId" to it)
        )
    }

    /**
     * The long press needs only a context, not an activity, unlike the archive row action.
     */
    private val itemLongClickListener: (Long) -> Unit = {
        viewModel.onCategoryLongClickListener(requireContext(), it)
    }

    /**
     * Ignores which item was tapped, so any menu entry opens the archive; returning true marks the
     * click as handled.
     */
    private val menuItemClickListener = Toolbar.OnMenuItemClickListener {
        findNavController().navigate(R.id.action_mainChecklist_to_fragmentChecklistArchive)
        true
    }

    override fun observeData() {
        viewModel.checklistCategories.observe(viewLifecycleOwner) { categories ->
            adapter.submitList(categories)
            // Hidden as soon as at least one category arrives.
            binding.mtvEmptyChecklistCategory.isVisible = categories.isEmpty()
        }
        commonViewModel.isLoading.observe(viewLifecycleOwner) {
            binding.progressBarChecklistCategory.isVisible = it
        }
        commonViewModel.errorMessage.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
        }
        commonViewModel.uiEvents.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
        }
    }

    override fun setupViews() {
        AnalyticsLogger.logScreen("CHECK_LIST_CATEGORY_SCREEN")

        viewModel.loadCategories()
        binding.rcvListChecklistCategory.adapter = adapter

        // Without an attached context, no banner is requested, but onDestroy still calls
        // destroyBanner for the key.
        context?.let {
            commonViewModel.loadBanner(BannerAdRequest(it), BannerAdKey.CHECKLIST_CATEGORY)
        }

        binding.toolbarChecklistCategory.setNavigationOnClickListener {
            findNavController().navigateUp()
        }

        binding.toolbarChecklistCategory.setOnMenuItemClickListener(menuItemClickListener)

        // The view model handles adding a category; this list updates only through the
        // checklistCategories observer.
        binding.mbAddChecklistCategory.setOnClickListener {
            viewModel.onAddCategoryListener(requireContext())
        }
    }

    override fun onDestroy() {
        commonViewModel.destroyBanner(BannerAdKey.CHECKLIST_CATEGORY)
        super.onDestroy()
    }

}
