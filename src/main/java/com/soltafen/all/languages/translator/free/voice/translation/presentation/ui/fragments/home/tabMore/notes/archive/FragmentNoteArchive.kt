/*
 * Shows the archived notes held by the activity-scoped NotesViewModel in a list, and lets the user
 * flip a note's archive flag back through the same view model. setupUi asks for the archived
 * notes, attaches the adapter and requests a banner under the NOTES_ARCHIVE key. observeLiveData
 * then renders the note list and the banner states as they arrive. The banner is released in
 * onDestroy.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.fragments.home.tabMore.notes.archive

import adapters.NoteArchiveAdapter
import ads.BannerAdRequest
import analytics.AnalyticsLogger
import android.view.View
import androidx.navigation.fragment.findNavController
import base.BaseFragment
import com.soltafen.all.languages.translator.free.voice.translation.ads.banner.presentation.enums.BannerAdKey
import com.soltafen.all.languages.translator.free.voice.translation.databinding.FragmentNoteArchiveBinding
import com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.roomDb.NotesViewModel
import observers.ObserverWrapper
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class FragmentNoteArchive : BaseFragment<FragmentNoteArchiveBinding>(FragmentNoteArchiveBinding::inflate) {

    /**
     * Scoped to the activity, so other note screens in the same activity share this instance and
     * its LiveData.
     */
    private val viewModel: NotesViewModel by activityViewModel()
    
    private val adapter by lazy {
        NoteArchiveAdapter(
            onNoteUnArchiveClick = { note ->
                viewModel.updateNote(
                    note.id,
                    note.description,
                    note.title,
                    note.category,
                    note.isArchived.not(),  // isArchived
                    note.isFavorite,   // isFavorite
                    note.isDeleted,
                    note.createdAt,
                    note.updatedAt
                )
            },
            onNoteFavoriteClick = { },
            onNoteClick = {}
        )
    }

    override fun setupUi() {
        AnalyticsLogger.logEvent("NOTES_ARCHIVE_SCREEN")
        // Runs on every setupUi call, so each time the screen is set up the list is fetched again.
        viewModel.fetchArchivedNotes()

        binding.rcvListNoteArchive.adapter = adapter
        context?.let {
            bannerViewModel().loadBanner(BannerAdRequest(it), BannerAdKey.NOTES_ARCHIVE)
        }

        binding.toolbarNoteArchive.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
    }

    override fun observeLiveData() {

        viewModel.archivedNotesLiveData.observe(viewLifecycleOwner, ObserverWrapper(::observeAllNotesListLiveData))
        bannerViewModel().bannerLoadingStateLiveData.observe(viewLifecycleOwner, ObserverWrapper(::consumeBannerLoadingStateLiveData))
        bannerViewModel().bannerDisplayedLiveData.observe(viewLifecycleOwner, ObserverWrapper(::consumeBannerDisplayedLiveData))
        bannerViewModel().bannerFailedLiveData.observe(viewLifecycleOwner, ObserverWrapper(::consumeBannerFailedLiveData))
    }

    private fun observeAllNotesListLiveData(uiState: UiState<List<Note>>) {
        // The empty message starts hidden and is shown only after a failure or an empty success;
        // for example, 0 notes shows it and 3 notes hide it.
        binding.mtvEmptyNoteArchive.visibility = View.GONE
        uiState.onSuccess {
            binding.mtvEmptyNoteArchive.visibility = View.GONE
            adapter.submitList(it)
            if (it.isEmpty()) {
                binding.mtvEmptyNoteArchive.visibility = View.VISIBLE
            }
        }.onFailure {
            binding.mtvEmptyNoteArchive.visibility = View.VISIBLE
        }
    }

    /**
     * Tied to the fragment's own lifetime rather than its view, and runs before super.onDestroy.
     */
    override fun onDestroy() {
        bannerViewModel().destroyBanner(BannerAdKey.NOTES_ARCHIVE)
        super.onDestroy()
    }
}
