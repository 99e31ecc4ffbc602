/*
 * Shows archived checklist entries from the view model's archiveItems, toggling an empty-state
 * label and a progress bar as the data and the loading state change. setupViews asks the view
 * model to load the archive, attaches the adapter and requests a banner under the
 * CHECKLIST_ARCHIVE key, and onDestroy releases that same key. Row actions hand an id through the
 * adapter callback back to the view model. Errors and UI events from the shared view model appear
 * as short toasts.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.fragments.home.tabMore.checkList.archive

import base.commonViewModel
import adapters.ChecklistArchiveAdapter
import ads.BannerAdRequest
import analytics.AnalyticsLogger
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import base.BaseFragment
import com.soltafen.all.languages.translator.free.voice.translation.ads.banner.presentation.enums.BannerAdKey
import com.soltafen.all.languages.translator.free.voice.translation.databinding.FragmentChecklistArchiveBinding
import com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.roomDb.RoomDbViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class FragmentChecklistArchive :
    BaseFragment<FragmentChecklistArchiveBinding>(FragmentChecklistArchiveBinding::inflate) {

    private val viewModel: RoomDbViewModel by viewModel()

    /**
     * Lazy so that requireContext runs only once the fragment is attached, and so that
     * onActionListener, declared below, is already initialized when the adapter is built.
     */
    private val adapter: ChecklistArchiveAdapter by lazy {
        ChecklistArchiveAdapter(requireContext(), onActionListener)
    }

    /**
     * Receives the id of the acted-on row; requireActivity throws if the fragment is detached when
     * the callback fires.
     */
    private val onActionListener: (Long) -> Unit = {
        viewModel.onArchiveActionListener(requireActivity(), it)
    }

    override fun observeData() {
        // Observing with viewLifecycleOwner ties these observers to the view, so they stop when
        // the view is torn down even if the fragment instance lives on.
        viewModel.archiveItems.observe(viewLifecycleOwner) { items ->
            adapter.submitList(items)
            // An empty list shows the empty-state label, and any item hides it.
            binding.mtvEmptyChecklistArchive.isVisible = items.isEmpty()
        }
        commonViewModel.isLoading.observe(viewLifecycleOwner) {
            binding.progressBarChecklistArchive.isVisible = it
        }
        commonViewModel.errorMessage.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
        }
        commonViewModel.uiEvents.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
        }
    }

    override fun setupViews() {
        AnalyticsLogger.logScreen("CHECK_LIST_ARCHIVE_SCREEN")

        viewModel.loadArchive()
        binding.rcvListChecklistArchive.adapter = adapter

        // Skips the banner instead of throwing when no context is attached.
        context?.let {
            commonViewModel.loadBanner(BannerAdRequest(it), BannerAdKey.CHECKLIST_ARCHIVE)
        }

        binding.toolbarChecklistArchive.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
    }

    /**
     * Banner cleanup follows the fragment's lifetime, not its view's, and must use the same key as
     * setupViews.
     */
    override fun onDestroy() {
        commonViewModel.destroyBanner(BannerAdKey.CHECKLIST_ARCHIVE)
        super.onDestroy()
    }

}
