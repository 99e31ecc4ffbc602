/*
 * Shows the notes from the activity-scoped NotesViewModel in a list, restores a single note by its
 * adapter position when it is tapped, and lets the toolbar menu delete or restore all notes, with
 * a banner ad at the bottom. setupViews asks the view model to load and requests the banner. The
 * observers registered in observeViewModel then fill the list and the banner container as data
 * arrives.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.fragments.home.tabMore.notes.trash

import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.ads.banner.presentation.enums.BannerAdKey
import com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.roomDb.NotesViewModel
import analytics.AnalyticsLogger
import ah.BaseFragment
import lh.FragmentNoteTrashBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import qh.AdapterNote
import ads.BannerAdRequest

class FragmentNoteTrash : BaseFragment<FragmentNoteTrashBinding>(FragmentNoteTrashBinding::inflate) {
    private val viewModel: NotesViewModel by activityViewModel()
    /**
     * Lazy so that AdapterNote is first built in setupViews; a plain initializer would run before
     * onNoteClick, declared below, is assigned, and would pass it as null.
     */
    private val adapter: AdapterNote by lazy {
        AdapterNote(onNoteClick)
    }

    /**
     * Called by the adapter when a trashed note is clicked.
     */
    private val onNoteClick: (Int) -> Unit = { position ->
        viewModel.restoreNote(position)
    }

    override fun observeViewModel() {
        // Each emission replaces the list and hides the progress bar for good, and the empty label
        // is shown only when the list has no items.
        viewModel.notes.observe(viewLifecycleOwner) {
            adapter.submitList(it)
            binding.progressBarNoteTrash.isVisible = false
            binding.mtvEmptyNoteTrash.isVisible = it.isEmpty()
        }
        bannerViewModel.bannerLiveData.observe(viewLifecycleOwner) {
            // Clearing first keeps the container at a single banner view when a new banner is
            // emitted.
            binding.flBannerNoteTrash.removeAllViews()
            binding.flBannerNoteTrash.addView(it)
        }
        bannerViewModel.bannerStateLiveData.observe(viewLifecycleOwner) {
            binding.flBannerNoteTrash.isVisible = it
        }
        bannerViewModel.bannerEvent.observe(viewLifecycleOwner) {
            binding.flBannerNoteTrash.removeAllViews()
        }
    }

    override fun setupViews() {
        AnalyticsLogger.logScreen("NOTES_TRASH_SCREEN")
        viewModel.load()

        binding.apply {
            rcvListNoteTrash.adapter = adapter

            context?.run {
                bannerViewModel.loadBanner(
                    bannerAdRequest = BannerAdRequest(context = this),
                    bannerAdKey = BannerAdKey.NOTES_TRASH
                )
            }
        }

        binding.toolbarNoteTrash.setNavigationOnClickListener {
            findNavController().popBackStack()
        }
        binding.toolbarNoteTrash.setOnMenuItemClickListener(menuItemClickListener)
    }

    /**
     * TOOLBAR CLICK LISTENERS
     */
    private val menuItemClickListener = Toolbar.OnMenuItemClickListener {
        when (it.itemId) {
            R.id.menuDelete -> viewModel.deleteAllNotes()
            R.id.menuRestore -> viewModel.restoreAllNotes()
        }
        // Returning true marks every menu click as handled, including ids that match neither
        // branch.
        true
    }

    override fun onDestroy() {
        // Releases this screen's banner key before the base class teardown runs.
        bannerViewModel.unloadBanner(BannerAdKey.NOTES_TRASH)
        super.onDestroy()
    }

}
