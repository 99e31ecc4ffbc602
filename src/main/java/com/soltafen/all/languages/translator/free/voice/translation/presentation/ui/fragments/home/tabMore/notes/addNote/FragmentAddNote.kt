/*
 * Lets the user enter a note title and description and attach categories picked from a bottom
 * sheet. setupViews resets and reloads the room view model's note state, requests a NOTES_ADD
 * banner, and wires the toolbar, the see-all button and the category button. Two text watchers
 * keep the category button enabled unless both fields hold text. The category button opens a sheet
 * where preset labels fill an input, and Done turns that input into a chip and records it in
 * noteCategory. Observers for note state and banner events are bound to viewLifecycleOwner.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.fragments.home.tabMore.notes.addNote

import analytics.AnalyticsLogger
import aa.MenuItemClickListener
import ah.BaseFragment
import aj.ObserverWrapper
import android.widget.EditText
import android.widget.Toast
import androidx.core.view.WindowInsetsControllerCompat
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.ads.banner.presentation.enums.BannerAdKey
import com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.roomDb.NotesViewModel
import com.soltafen.all.languages.translator.free.voice.translation.utilities.extensions.addChipWithCloseIcon
import com.soltafen.all.languages.translator.free.voice.translation.utilities.extensions.inflateXMLHelper
import com.soltafen.all.languages.translator.free.voice.translation.utilities.extensions.onSingleClick
import com.soltafen.all.languages.translator.free.voice.translation.utilities.extensions.safeNavigate
import lh.FragmentAddNoteBinding
import oi.NoteClickListener
import oi.NoteObserver
import oi.NoteTextWatcher
import org.koin.androidx.viewmodel.ext.android.viewModel
import ads.BannerAdRequest

class FragmentAddNote : BaseFragment<FragmentAddNoteBinding>(FragmentAddNoteBinding::inflate) {
    private val roomDbViewModel: NotesViewModel by viewModel()

    /**
     * Consumes itemNotes with no action and leaves every other id unhandled.
     */
    private val menuItemClickListener = MenuItemClickListener { item ->
        return@MenuItemClickListener when (item.itemId) {
            R.id.itemNotes -> {
                true
            }

            else -> false
        }
    }
    /**
     * Together with descriptionWatcher this keeps one rule: the button is off only while both
     * fields hold text. Example: title "Trip" with an empty description leaves it on; typing "x"
     * into the description then turns it off.
     */
    private val titleWatcher = NoteTextWatcher { text ->
        if (text.isNotEmpty()) {
            // A null Editable counts as empty, so the button stays enabled.
            val isDescriptionFilled = binding.etDescriptionAddNote.text?.isNotEmpty() ?: false
            if (isDescriptionFilled) {
                // Enabled, clickable and focusable are always switched together so the button
                // cannot be reached by touch or focus while off.
                binding.mbAddCategoryAddNote.isEnabled = false
                binding.mbAddCategoryAddNote.isClickable = false
                binding.mbAddCategoryAddNote.isFocusable = false
            } else {
                binding.mbAddCategoryAddNote.isEnabled = true
                binding.mbAddCategoryAddNote.isClickable = true
                binding.mbAddCategoryAddNote.isFocusable = true
            }
        } else {
            // Clearing the title re-enables the button, as the two fields no longer both hold text.
            binding.mbAddCategoryAddNote.isEnabled = true
            binding.mbAddCategoryAddNote.isClickable = true
            binding.mbAddCategoryAddNote.isFocusable = true
        }

    }
    private val descriptionWatcher = NoteTextWatcher { text ->
        if (text.isNotEmpty()) {
            // Mirrors titleWatcher, checking the title field instead of the description.
            val isTitleFilled = binding.etTitleAddNote.text?.isNotEmpty() ?: false
            if (isTitleFilled) {
                binding.mbAddCategoryAddNote.isEnabled = false
                binding.mbAddCategoryAddNote.isClickable = false
                binding.mbAddCategoryAddNote.isFocusable = false
            } else {
                binding.mbAddCategoryAddNote.isEnabled = true
                binding.mbAddCategoryAddNote.isClickable = true
                binding.mbAddCategoryAddNote.isFocusable = true
            }
        } else {
            // Clearing the description re-enables the button, as the two fields no longer both hold
            // text.
            binding.mbAddCategoryAddNote.isEnabled = true
            binding.mbAddCategoryAddNote.isClickable = true
            binding.mbAddCategoryAddNote.isFocusable = true
        }
    }

    /**
     * Holds the trimmed text of the last category confirmed with Done; each Done replaces it, so
     * with several chips only the latest text is kept here.
     */
    private var noteCategory: String? = null


    override fun observeData() {
        roomDbViewModel.noteState.observe(
            viewLifecycleOwner,
            ObserverWrapper(NoteObserver(this, 0))
        )
        adViewModel.bannerAdLoaded.observe(viewLifecycleOwner, ObserverWrapper(NoteObserver(this, 1)))
        adViewModel.bannerAdFailed.observe(viewLifecycleOwner, ObserverWrapper(NoteObserver(this, 2)))
        adViewModel.bannerAdEvent.observe(viewLifecycleOwner, ObserverWrapper(NoteObserver(this, 3)))
    }

    override fun setupViews() {
        AnalyticsLogger.logScreen("NOTES_ADD_SCREEN")
        // Runs on each view setup, before the notes are loaded again.
        roomDbViewModel.resetNoteState()
        roomDbViewModel.loadNotes()

        context?.let {
            val request = BannerAdRequest(it)
            adViewModel.loadBannerAd(request, BannerAdKey.NOTES_ADD)
        }


        // Goes straight up the nav graph, with no interstitial step.
        binding.toolbarAddNote.setNavigationOnClickListener(NoteClickListener { onBackClick() })
        binding.toolbarAddNote.setOnMenuItemClickListener(menuItemClickListener)
        binding.mbSeeAllAddNote.setOnClickListener(NoteClickListener { onSeeAllClick() })
        // This button opens the category bottom sheet through onAddNoteClick rather than saving a
        // note.
        binding.mbAddCategoryAddNote.setOnClickListener(NoteClickListener { onAddNoteClick() })

        binding.etTitleAddNote.addTextChangedListener(titleWatcher)
        binding.etDescriptionAddNote.addTextChangedListener(descriptionWatcher)
    }

    private fun onBackClick() {
        findNavController().navigateUp()
    }

    private fun onSeeAllClick() {
        safeNavigate(R.id.fragmentNotes)
    }

    private fun onAddNoteClick() {
        // isBlank rejects whitespace too, so a title of "   " shows the toast and no sheet opens.
        if (binding.etTitleAddNote.text.toString().isBlank()) {
            Toast.makeText(
                requireContext(),
                getString(R.string.please_enter_title_before_adding_a_category), Toast.LENGTH_SHORT
            ).show()

            return
        }
        val bottomSheetDialog = BottomSheetDialog(
            this@FragmentAddNote.requireContext(),
            R.style.BottomSheetDialogTheme
        )
        val popupView = inflateXMLHelper(layoutInflater, R.layout.bottom_sheet_add_category, null)
        bottomSheetDialog.setContentView(popupView)

        // Each view is looked up as nullable, so a missing button or label just gets no listener,
        // but the label and Done handlers use etCategoryTitle!! and throw if the input is absent.
        val mbCancel = popupView.findViewById<MaterialButton?>(R.id.mbCancelAddCategory)
        val mbDone = popupView.findViewById<MaterialButton?>(R.id.mbDoneAddCategory)
        val mtvWork = popupView.findViewById<MaterialTextView?>(R.id.mtvAddCategoryWork)
        val mtvTraveling = popupView.findViewById<MaterialTextView?>(R.id.mtvAddCategoryTraveling)
        val mtvFamily = popupView.findViewById<MaterialTextView?>(R.id.mtvAddCategoryFamily)
        val mtvStudies = popupView.findViewById<MaterialTextView?>(R.id.mtvAddCategoryStudies)
        val mtvJobApplications =
            popupView.findViewById<MaterialTextView?>(R.id.mtvAddCategoryJobApplications)
        val mtvPersonal = popupView.findViewById<MaterialTextView?>(R.id.mtvAddCategoryPersonal)
        val etCategoryTitle = popupView.findViewById<EditText?>(R.id.etTypeNewCategoryName)

        mbCancel?.setOnClickListener(onSingleClick {
            bottomSheetDialog.dismiss()
        })

        // Copies the label into the input and moves the cursor to its end; for "Work" the
        // selection is set to 4.
        mtvWork?.setOnClickListener {
            etCategoryTitle!!.setText(mtvWork.text.toString())
            etCategoryTitle.setSelection(etCategoryTitle.text.length)
        }
        mtvTraveling?.setOnClickListener {
            etCategoryTitle!!.setText(mtvTraveling.text.toString())
            etCategoryTitle.setSelection(etCategoryTitle.text.length)
        }
        mtvFamily?.setOnClickListener {
            etCategoryTitle!!.setText(mtvFamily.text.toString())
            etCategoryTitle.setSelection(etCategoryTitle.text.length)
        }
        mtvStudies?.setOnClickListener {
            etCategoryTitle!!.setText(mtvStudies.text.toString())
            etCategoryTitle.setSelection(etCategoryTitle.text.length)
        }
        mtvJobApplications?.setOnClickListener {
            etCategoryTitle!!.setText(mtvJobApplications.text.toString())
            etCategoryTitle.setSelection(etCategoryTitle.text.length)
        }
        mtvPersonal?.setOnClickListener {
            etCategoryTitle!!.setText(mtvPersonal.text.toString())
            etCategoryTitle.setSelection(etCategoryTitle.text.length)
        }

        // Only non-empty input adds a chip; the chip is built from the EditText, while
        // noteCategory gets the trimmed string, so " Work " is stored as "Work". The sheet closes
        // either way.
        mbDone?.setOnClickListener(onSingleClick {
            if (etCategoryTitle!!.text.isNotEmpty()) {
                binding.chipGroupAddNote.addChipWithCloseIcon(etCategoryTitle)
                noteCategory = etCategoryTitle.text.toString().trim()
            }
            bottomSheetDialog.dismiss()
        })
        // Sets light status and navigation bar appearance on the dialog's own window; if the
        // window is null this step is skipped.
        bottomSheetDialog.window?.let { window ->
            WindowInsetsControllerCompat(window, window.decorView).apply {
                isAppearanceLightStatusBars = true
                isAppearanceLightNavigationBars = true
            }
        }
        bottomSheetDialog.show()
    }

    override fun onDestroy() {
        // Releases the banner under the same NOTES_ADD key used when it was requested.
        adViewModel.destroyBannerAd(BannerAdKey.NOTES_ADD)
        super.onDestroy()
    }
}
