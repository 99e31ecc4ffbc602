/*
 * Shows a note for editing. The title and message fields start from the pendingNote passed as
 * navigation arguments, while NotesViewModel loads the stored note whose id is kept in noteId.
 * setupViews fills the fields, requests a banner under BannerAdKey.NOTES_EDIT, and wires the
 * toolbar, the category buttons and the text watchers. observeData then routes the loaded note and
 * the banner events into the fragment, and onDestroy releases the banner.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.fragments.home.tabMore.notes.editNote

import analytics.AnalyticsLogger
import base.BaseFragment
import ads.BannerAdRequest
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ShareCompat
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.ads.banner.presentation.enums.BannerAdKey
import com.soltafen.all.languages.translator.free.voice.translation.databinding.FragmentEditNoteBinding
import com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.roomDb.NotesViewModel
import noteedit.NoteEditViewModel
import noteedit.NoteTextWatcher
import org.koin.androidx.viewmodel.ext.android.viewModel

class FragmentEditNote : BaseFragment<FragmentEditNoteBinding>(FragmentEditNoteBinding::inflate) {

    private val viewModel by viewModel<NotesViewModel>()
    private val editViewModel by navArgs<NoteEditViewModel>()
    /**
     * Set only when currentNote emits, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var noteId: String

    override fun setupViews() {
        AnalyticsLogger.logScreen("NOTES_EDIT_SCREEN")
        // The fields are filled before the watchers are attached at the end of setupViews, so this
        // prefill never reaches titleWatcher or messageWatcher.
        binding.etTitleEditNote.setText(editViewModel.pendingNote.title)
        binding.etDescriptionEditNote.setText(editViewModel.pendingNote.message)

        viewModel.loadNote()
        context?.let { context ->
            BannerAdRequest(context).also {
                baseViewModel.loadBanner(it, BannerAdKey.NOTES_EDIT)
            }
        }


        binding.toolbarEditNote.setNavigationOnClickListener {
            findNavController().navigateUp()

        }

        // menuListener is a property that is initialized at construction, so it already exists
        // here even though it is declared further down.
        binding.toolbarEditNote.setOnMenuItemClickListener(menuListener)


        // Both category buttons lead to the same destination.
        binding.mbAddCategoryEditNote.setOnClickListener {
            findNavController().navigate(R.id.fragment_select_note_categories)
        }
        binding.mbSeeAllEditNote.setOnClickListener {
            findNavController().navigate(R.id.fragment_select_note_categories)
        }

        binding.etTitleEditNote.addTextChangedListener(titleWatcher)
        binding.etDescriptionEditNote.addTextChangedListener(messageWatcher)

    }

    override fun observeData() {
        // Only the note part of the pair is used, and its categories are ignored here.
        viewModel.currentNote.observe(viewLifecycleOwner) { noteWithCategories ->
            val (note, _) = noteWithCategories
            noteId = note.noteId.toString()
        }

        baseViewModel.bannerAdLoaded.observe(
            viewLifecycleOwner, Observer(::onBannerLoaded)
        )


        baseViewModel.bannerAdFailed.observe(
            viewLifecycleOwner, Observer(::onBannerFailed)
        )

        baseViewModel.bannerAdEvent.observe(viewLifecycleOwner) {
            // Any banner event empties the container and drops the ad view it holds.
            binding.flBannerEditNote.removeAllViews()
        }

    }


    private val menuListener = Toolbar.OnMenuItemClickListener { it ->
        when (it.itemId) {
            R.id.menu_note_share -> {
                // Joins title and message with one line break, so title Groceries and message Milk
                // give the two lines Groceries and Milk. Both values come from pendingNote, not
                // from the edit fields.
                val text = buildString {
                    append(editViewModel.pendingNote.title)
                    appendLine()
                    append(editViewModel.pendingNote.message)
                }

                ShareCompat.IntentBuilder(requireContext())
                    .setType("text/plain")
                    .setText(text)
                    .startChooser()
                // Returning true marks the click as handled, and every other item returns false.
                true
            }

            else -> false
        }
    }

    private val titleWatcher = NoteTextWatcher(this, 1)


    private val messageWatcher = NoteTextWatcher(this, 0)


    private fun onBannerLoaded(adView: View?) {
        // Clearing first keeps at most one ad in the container when a banner is delivered again.
        binding.flBannerEditNote.removeAllViews()
        adView?.let { binding.flBannerEditNote.addView(it) }
    }

    private fun onBannerFailed(error: String?) {
        binding.flBannerEditNote.visibility = View.GONE
    }

    override fun onDestroy() {
        // The banner is released in onDestroy rather than when the view goes away, so it lasts
        // through view recreation.
        baseViewModel.destroyBanner(BannerAdKey.NOTES_EDIT)
        super.onDestroy()
    }

}
