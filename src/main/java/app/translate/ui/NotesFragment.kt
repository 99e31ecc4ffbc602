/*
 * Shows a filtered grid of note records in one of four modes: normal, bin, archive or search. The
 * mode is read from the "NotepadType" argument in onViewCreated. That mode decides which
 * NotesViewModel input receives category ids and which result LiveData feeds showNotes. It also
 * decides which preference stores the grid column count. Activity-scoped view models carry the
 * selected category, colour, column count and search text. showNotes splits each emitted list into
 * a pinned grid and an unpinned grid, each with its own adapter and StaggeredGridLayoutManager.
 */
package app.translate.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.edit
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.adapter.NotesAdapter
import app.db.table.NoteRecord
import app.helper.AppUtils
import app.helper.AppUtils.stateIdle as NotepadType_ArchiveValue
import app.helper.AppUtils.stateListening as NotepadType_BinValue
import app.translate.ui.NotesFragment.Companion.NONE as NotepadType_NormalValue
import app.helper.AppUtils.stateDone as NotepadType_SearchValue
import app.helpers.TranslatePreferences
import app.anim.ScaleTouchAnimator
import app.viewmodel.NotesViewModel
import app.viewmodel.NotesViewModelFactory
import app.viewmodel2.CategoryViewModel
import app.viewmodel2.CollectionColorViewModel
import app.viewmodel2.SearchViewModel
import app.viewmodel2.SpinnerColorViewModel
import com.soltafen.all.languages.translator.free.voice.translation.MyApp
import com.soltafen.all.languages.translator.free.voice.translation.R

class NotesFragment : BaseFragment() {

    /**
     * Built lazily on first access, so it is first created when onCreateView or onViewCreated
     * reaches viewModel. The factory passes the application's favoriteDao into the view model.
     */
    private val viewModelLazy: NotesViewModel by viewModels {
        NotesViewModelFactory(
            (requireActivity().application as MyApp).favoriteDao
        )
    }

    private lateinit var pinnedNotesRecycler: RecyclerView
    private lateinit var notesRecycler: RecyclerView
    lateinit var pinnedLabel: AppCompatTextView
    lateinit var othersLabel: AppCompatTextView
    lateinit var messageLabel: AppCompatTextView

    lateinit var otherNotesAdapter: NotesAdapter
    lateinit var pinnedNotesAdapter: NotesAdapter
    /**
     * Stays null until onViewCreated builds it. The spinner observer checks it for null so it
     * never sets a span count before the grid exists.
     */
    private var notesLayoutManager: StaggeredGridLayoutManager? = null
    private var pinnedLayoutManager: StaggeredGridLayoutManager? = null

    /**
     * Starts as NONE, which is the normal mode. It keeps that value if the fragment has no
     * arguments.
     */
    private var notepadType: Int = NONE

    override fun getAdContainer(): FrameLayout? = null

    /**
     * Kept across view recreation: onCreateView inflates only when this is null and otherwise
     * returns the same view again.
     */
    private var mainView: View? = null

    val viewModel: NotesViewModel get() = viewModelLazy

    /**
     * Does nothing before the layout has been inflated.
     */
    private fun tintAddButton(color: Int) {
        if (mainView != null) {
            val addBtn = mainView!!.findViewById<View>(R.id.btnAddNote)
            AppUtils.tintDrawable(addBtn.background, color)
        }
    }

    /**
     * Called for normal, bin and archive modes only. Search mode wires up its own observers
     * instead.
     */
    private fun observeViewModels() {
        ViewModelProvider(requireActivity())[CollectionColorViewModel::class.java]
            .collectionColor
            .observe(viewLifecycleOwner) { color ->
                tintAddButton(color)
            }
        // The emitted value is used as a grid column count. It is stored under the key for the
        // current mode, so each mode keeps its own count. It is then applied live to both grids so
        // they stay in step.
        ViewModelProvider(requireActivity())[SpinnerColorViewModel::class.java]
            .color
            .observe(viewLifecycleOwner) { spinnerColor ->
                if (mainView == null) return@observe
                when (notepadType) {
                    NotepadType_BinValue -> {
                        TranslatePreferences.preferences
                            .edit {
                                putInt(
                                    "trash_view_span_count_key",
                                    spinnerColor
                                )
                            }
                    }
                    NotepadType_ArchiveValue -> {
                        TranslatePreferences.preferences
                            .edit {
                                putInt(
                                    "archive_span_count_key",
                                    spinnerColor
                                )
                            }
                    }
                    else -> {
                        TranslatePreferences.preferences
                            .edit {
                                putInt(
                                    "note_checklist_view_span_count_key",
                                    spinnerColor
                                )
                            }
                    }
                }
                // Copied into locals so the null check and the assignments use the same
                // references.
                val mainLayoutManager = notesLayoutManager
                val pinnedLayoutManager = pinnedLayoutManager
                if (mainLayoutManager != null && pinnedLayoutManager != null) {
                    mainLayoutManager.spanCount = spinnerColor
                    pinnedLayoutManager.spanCount = spinnerColor
                }
            }
    }

    /**
     * Sends the category id to the one view model input that the current mode observes. For
     * example, in archive mode it sets folderId, which drives folderNotes. If notepadType matches
     * none of the four modes, nothing happens.
     */
    fun selectCategory(categoryId: Long) {
        if (notepadType == NotepadType_BinValue) {
            viewModel.labelId.value = categoryId
        } else
            if (notepadType == NotepadType_ArchiveValue) {
                viewModel.folderId.value = categoryId
            } else
                if (notepadType == NotepadType_NormalValue) {
                    viewModel.notebookId.value =
                        categoryId
                } else
                    if (notepadType == NotepadType_SearchValue) {
                        viewModel.setSearchQuery(categoryId)
                    }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Reuses an existing view so the layout is not inflated again when the fragment's view is
        // recreated.
        if (mainView == null) {
            mainView = inflater.inflate(R.layout.fragment_notes, container, false)
        }
        // Registered here, before onViewCreated has read notepadType. A category that arrives
        // early is therefore routed with the mode the field holds at that time.
        ViewModelProvider(requireActivity())[CategoryViewModel::class.java].categoryId
            .observe(viewLifecycleOwner) { categoryId ->
                selectCategory(categoryId)
            }
        return mainView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        pinnedNotesRecycler = view.findViewById(R.id.rvPinnedNotes)
        notesRecycler = view.findViewById(R.id.rvNotes)
        pinnedLabel = view.findViewById(R.id.tvPinned)
        othersLabel = view.findViewById(R.id.tvOthers)
        messageLabel = view.findViewById(R.id.tvMessage)
        // getInt returns 0 when "NotepadType" is missing, which equals NONE. A missing key
        // therefore selects normal mode.
        arguments?.run {
            notepadType = getInt("NotepadType")
            if (notepadType == NotepadType_NormalValue) {
                observeViewModels()
            } else
                if (notepadType == NotepadType_BinValue) {
                    observeViewModels()
                    view.findViewById<RelativeLayout>(R.id.btnAddNote).visibility =
                        View.GONE
                    messageLabel.text =
                        getString(R.string.deleted_notes_appear_here)
                } else
                    if (notepadType == NotepadType_ArchiveValue) {
                        observeViewModels()
                        view.findViewById<RelativeLayout>(R.id.btnAddNote).visibility =
                            View.GONE
                        messageLabel.text =
                            getString(R.string.archive_notes_appear_here)
                    } else
                        if (notepadType == NotepadType_SearchValue) {
                            ViewModelProvider(requireActivity())[SearchViewModel::class.java].searchText
                                .observe(viewLifecycleOwner) { searchText ->
                                    viewModel.setSearchQuery(searchText)
                                }
                            ViewModelProvider(requireActivity())[CollectionColorViewModel::class.java].collectionColor
                                .observe(viewLifecycleOwner) { color ->
                                    viewModel.setSearchQuery(color)
                                }
                            view.findViewById<RelativeLayout>(R.id.btnAddNote).visibility =
                                View.GONE
                            messageLabel.text =
                                getString(R.string.no_notes_found)
                        }
        }
        // Gives the add button its first tint before any colour LiveData has emitted.
        tintAddButton(languageIndex)
        // Pushes the stored category id once, so the chosen mode's input has a value before any
        // later category change arrives.
        selectCategory(preferences.selectedCategoryId)
        // Both grids start with the column count saved for the current mode. Bin and archive use
        // their own stored counts; normal and search share one.
        if (notepadType == NotepadType_BinValue) {
            notesLayoutManager = StaggeredGridLayoutManager(
                preferences.trashViewSpanCount,
                RecyclerView.VERTICAL
            )
            pinnedLayoutManager = StaggeredGridLayoutManager(
                preferences.trashViewSpanCount,
                RecyclerView.VERTICAL
            )
        } else if (notepadType == NotepadType_ArchiveValue) {
            notesLayoutManager = StaggeredGridLayoutManager(
                preferences.archiveSpanCount,
                RecyclerView.VERTICAL
            )
            pinnedLayoutManager = StaggeredGridLayoutManager(
                preferences.archiveSpanCount,
                RecyclerView.VERTICAL
            )
        } else {
            notesLayoutManager = StaggeredGridLayoutManager(
                preferences.noteChecklistViewSpanCount,
                RecyclerView.VERTICAL
            )
            pinnedLayoutManager = StaggeredGridLayoutManager(
                preferences.noteChecklistViewSpanCount,
                RecyclerView.VERTICAL
            )
        }
        // This gap strategy lets the staggered grid move items between columns to fill gaps left
        // by changes in item height.
        notesLayoutManager!!.gapStrategy =
            StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS
        notesRecycler.layoutManager =
            notesLayoutManager
        // The last flag is true only in bin mode. The pinned and unpinned adapters get the same
        // arguments.
        otherNotesAdapter =
            NotesAdapter(
                activity,
                viewModel,
                notepadType == NotepadType_BinValue
            )
        notesRecycler.adapter = otherNotesAdapter
        pinnedLayoutManager!!.gapStrategy =
            StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS
        pinnedNotesRecycler.layoutManager =
            pinnedLayoutManager
        pinnedNotesAdapter =
            NotesAdapter(
                activity,
                viewModel,
                notepadType == NotepadType_BinValue
            )
        pinnedNotesRecycler.adapter = pinnedNotesAdapter
        // Only normal mode gets the press animation and the add-note click handler. Each mode then
        // observes exactly one result LiveData that matches the input fed by selectCategory.
        if (notepadType == NotepadType_NormalValue) {
            val scaleTouchAnimator = ScaleTouchAnimator.attach(
                mainView!!.findViewById(R.id.btnAddNote)
            )
            scaleTouchAnimator.setScale(1, 10f)
            scaleTouchAnimator.setPressDuration(20)
            scaleTouchAnimator.setReleaseDuration(60)
            scaleTouchAnimator.setPressInterpolator(ScaleTouchAnimator.DEFAULT_INTERPOLATOR)
            scaleTouchAnimator.setReleaseInterpolator(ScaleTouchAnimator.DEFAULT_INTERPOLATOR)
            scaleTouchAnimator.setOnClickListener(
                AddNoteClickListener(
                    this
                )
            )
            viewModel.notebookNotes.observe(viewLifecycleOwner) { notes ->
                showNotes(notes)
            }
        } else if (notepadType == NotepadType_BinValue) {
            viewModel.labelNotes.observe(viewLifecycleOwner) { notes ->
                showNotes(notes)
            }
        } else if (notepadType == NotepadType_ArchiveValue) {
            viewModel.folderNotes.observe(viewLifecycleOwner) { notes ->
                showNotes(notes)
            }
        } else if (notepadType == NotepadType_SearchValue) {
            viewModel.searchResults.observe(viewLifecycleOwner) { notes ->
                showNotes(notes)
            }
        }
    }

    /**
     * Called for each list emitted by the observed LiveData. A null or empty list hides both grids
     * and their labels, shows the mode's message, and clears both adapters so no old items remain.
     */
    private fun showNotes(notes: List<NoteRecord?>?) {
        if (notes == null || notes.isEmpty()) {
            pinnedLabel.visibility = View.GONE
            pinnedNotesRecycler.visibility = View.GONE
            othersLabel.visibility = View.GONE
            notesRecycler.visibility = View.GONE
            messageLabel.visibility = View.VISIBLE
            pinnedNotesAdapter.submitList(null)
            otherNotesAdapter.submitList(null)
            return
        }
        messageLabel.visibility = View.GONE
        val pinnedNotes: MutableList<NoteRecord> = ArrayList()
        val unpinnedNotes: MutableList<NoteRecord> = ArrayList()
        // A null element in a non-empty list throws at the `!!`.
        for (note in notes) {
            if (note!!.isPinned) pinnedNotes.add(note) else unpinnedNotes.add(note)
        }
        // The pinned grid and its label appear only when at least one note is pinned.
        if (pinnedNotes.isNotEmpty()) {
            pinnedLabel.visibility = View.VISIBLE
            pinnedNotesRecycler.visibility = View.VISIBLE
        } else {
            pinnedLabel.visibility = View.GONE
            pinnedNotesRecycler.visibility = View.GONE
        }
        otherNotesAdapter.submitList(unpinnedNotes)
        // The "others" label appears only when both groups have notes. For example, 2 pinned and 3
        // unpinned shows both labels. 0 pinned and 3 unpinned shows only the unpinned grid with no
        // labels. 2 pinned and 0 unpinned hides the unpinned grid and its label.
        if (unpinnedNotes.isNotEmpty()) {
            if (pinnedNotes.isNotEmpty()) othersLabel.visibility = View.VISIBLE
            else othersLabel.visibility = View.GONE
            notesRecycler.visibility = View.VISIBLE
        } else {
            othersLabel.visibility = View.GONE
            notesRecycler.visibility = View.GONE
        }
        pinnedNotesAdapter.submitList(pinnedNotes)
    }

    companion object {
        /**
         * Used both as the normal-mode value and as the starting value of notepadType, which is
         * also what a missing "NotepadType" argument yields.
         */
        const val NONE = 0
    }
}
