/*
 * Lists note categories from the activity-scoped NotesViewModel and acts as the entry point to the
 * other note screens. Tapping a category opens the notes screen with that category's id and name.
 * The archive menu item opens the archive, and the add button opens the add/edit category screen.
 * setupUi starts the category fetch and requests a NOTES_CATEGORY banner, observeLiveData renders
 * the results, and onDestroy releases the banner.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.fragments.home.tabMore.notes.category

import adapters.NotesCategoryAdapter
import ads.BannerAdRequest
import analytics.AnalyticsLogger
import android.view.View
import androidx.navigation.fragment.findNavController
import base.BaseFragment
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.ads.banner.presentation.enums.BannerAdKey
import com.soltafen.all.languages.translator.free.voice.translation.databinding.FragmentNotesCategoryBinding
import com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.roomDb.NotesViewModel
import observers.ObserverWrapper
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class FragmentNotesCategory : BaseFragment<FragmentNotesCategoryBinding>(FragmentNotesCategoryBinding::inflate) {

    private val viewModel: NotesViewModel by activityViewModel()

    private val adapter by lazy {
        // The adapter supplies both the id and the display name, and both go to the notes screen
        // as navigation arguments.
        NotesCategoryAdapter(onNotesCategoryClick = { categoryId, categoryName ->
            navigate(
                FragmentNotesCategoryDirections.actionFragmentNotesCategoryToFragmentNotes(
                    categoryId, categoryName
                )
            )
        })
    }

    override fun setupUi() {
        AnalyticsLogger.logEvent("NOTES_CATEGORY_SCREEN")

        viewModel.fetchNotesCategories()

        binding.rcvListNotesCategory.adapter = adapter
        context?.let {
            bannerViewModel().loadBanner(BannerAdRequest(it), BannerAdKey.NOTES_CATEGORY)
        }

        binding.toolbarNotesCategory.setNavigationOnClickListener {
            findNavController().navigateUp()
        }

        // Returns true for every item id, so any menu click counts as handled even when it is not
        // miArchive.
        binding.toolbarNotesCategory.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.miArchive -> {
                    navigate(FragmentNotesCategoryDirections.actionFragmentNotesCategoryToFragmentNoteArchive())
                }
            }
            true
        }
        binding.mbAddNotesCategory.setOnClickListener {
            navigate(FragmentNotesCategoryDirections.actionFragmentNotesCategoryToFragmentAddEditNotesCategory())
        }
    }

    override fun observeLiveData() {
        viewModel.notesCategoriesLiveData.observe(viewLifecycleOwner, ObserverWrapper(::observeNotesCategoryListLiveData))
        bannerViewModel().bannerLoadingStateLiveData.observe(viewLifecycleOwner, ObserverWrapper(::consumeBannerLoadingStateLiveData))
        bannerViewModel().bannerDisplayedLiveData.observe(viewLifecycleOwner, ObserverWrapper(::consumeBannerDisplayedLiveData))
        bannerViewModel().bannerFailedLiveData.observe(viewLifecycleOwner, ObserverWrapper(::consumeBannerFailedLiveData))
    }

    /**
     * A successful result always hides the empty message and replaces the list, even when the new
     * list has no entries. On failure, the message appears only if the adapter currently holds no
     * categories, so a list already on screen stays visible with no message.
     */
    private fun observeNotesCategoryListLiveData(uiState: UiState<List<NotesCategory>>) {
        uiState.onSuccess {
            binding.mtvEmptyNotesCategory.visibility = View.GONE
            adapter.submitList(it)
        }.onFailure {
            binding.mtvEmptyNotesCategory.visibility = View.GONE

            if (adapter.currentList.isEmpty()) {
                binding.mtvEmptyNotesCategory.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Releases the banner stored under this screen's key before the base class tears the fragment
     * down.
     */
    override fun onDestroy() {
        bannerViewModel().destroyBanner(BannerAdKey.NOTES_CATEGORY)
        super.onDestroy()
    }
}
