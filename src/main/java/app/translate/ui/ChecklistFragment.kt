/*
 * Shows a collection of checklists in two staggered grids, one for pinned entries and one for the
 * rest, and adapts its behaviour to the integer "NotepadType" argument. onCreateView inflates the
 * layout once and listens for category changes from the activity-scoped CategoryViewModel.
 * onViewCreated then reads the argument, registers colour and span observers, builds both grids
 * from a span count kept in preferences, and subscribes to the ChecklistViewModel LiveData that
 * matches the mode. Each emission goes through updateChecklists, which splits the list by isPinned
 * and toggles the headers, grids and empty message. selectCategory pushes the chosen category into
 * the trigger or search call that feeds the observed LiveData.
 */
package app.translate.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import app.adapter.ChecklistAdapter
import app.anim.ScaleTouchAnimator
import app.db.table.ChecklistTable
import app.helper.AppUtils
import app.viewmodel.ChecklistItemViewModel
import app.viewmodel.ChecklistViewModel
import app.viewmodel.ChecklistViewModelFactory
import app.viewmodel.ItemViewModelFactory
import app.viewmodel2.CategoryViewModel
import app.viewmodel2.CollectionColorViewModel
import app.viewmodel2.SearchViewModel
import app.viewmodel2.SpinnerColorViewModel
import com.soltafen.all.languages.translator.free.voice.translation.MyApp
import com.soltafen.all.languages.translator.free.voice.translation.R

class ChecklistFragment : BaseFragment() {

    /**
     * Both view models are created with factories that take repositories from the MyApp
     * application object, so this fragment must be hosted by an activity whose application is
     * MyApp.
     */
    private val checklistViewModel: ChecklistViewModel by viewModels { ItemViewModelFactory((requireActivity().application as MyApp).checklistRepository) }

    private val checklistItemViewModel: ChecklistItemViewModel by viewModels { ChecklistViewModelFactory((requireActivity().application as MyApp).checklistItemRepository) }
    private var mainView: View? = null
    /**
     * Stays 0 when no arguments are supplied, and 0 is the mode that shows the add button and
     * observes checklistItems.
     */
    private var notepadType: Int = 0

    private lateinit var rvCheck: RecyclerView
    private lateinit var tvMessage: AppCompatTextView

    private lateinit var tvPinned: AppCompatTextView
    private lateinit var rvPinnedCheck: RecyclerView
    private lateinit var pinnedChecklistAdapter: ChecklistAdapter
    /**
     * Both layout managers stay null until onViewCreated builds them, which is why the span
     * observer checks them before use.
     */
    private var pinnedLayoutManager: StaggeredGridLayoutManager? = null

    private lateinit var tvOthers: AppCompatTextView
    private lateinit var otherChecklistAdapter: ChecklistAdapter
    private var otherLayoutManager: StaggeredGridLayoutManager? = null
    override fun getAdContainer(): FrameLayout? =
        null


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The inflated view is kept across view recreations, so a later onCreateView returns the
        // same tree instead of inflating again.
        if (mainView == null)
            mainView = inflater.inflate(R.layout.fragment_checklist, container, false)

        val model = ViewModelProvider(requireActivity())[CategoryViewModel::class.java]
        // The owner is the fragment's view, so selectCategory runs on every categoryId change in the
        // activity-scoped CategoryViewModel while the view exists.
        model.categoryId.observe(viewLifecycleOwner) {
            selectCategory(it)
        }

        return mainView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        rvPinnedCheck = view.findViewById(R.id.rvPinnedCheck)
        rvCheck = view.findViewById(R.id.rvCheck)

        tvPinned = view.findViewById(R.id.tvPinned)
        tvOthers = view.findViewById(R.id.tvOthers)

        tvMessage = view.findViewById(R.id.tvMessage)

        // mainView is already set by onCreateView at this point, so the add button's background
        // can be tinted right away.
        tintAddButton(languageIndex)

        arguments?.let {
            notepadType = it.getInt("NotepadType")
            when (notepadType) {
                // main list
                0 -> {
                    observeViewModels()
                }
                // In this mode and the stateIdle mode the add button is hidden and the empty
                // message is replaced, but colour tinting and span changes are still observed.
                AppUtils.stateListening -> {
                    observeViewModels()
                    view.findViewById<RelativeLayout>(R.id.btnAddChecklist).visibility =
                        View.GONE
                    tvMessage.text = getString(R.string.deleted_checklists_appear_here)
                }
                AppUtils.stateIdle -> {
                    observeViewModels()
                    view.findViewById<RelativeLayout>(R.id.btnAddChecklist).visibility =
                        View.GONE
                    tvMessage.text = getString(R.string.archive_checklists_appear_here)
                }
                // This mode skips observeViewModels, so neither the add-button tint nor span-count
                // changes are observed. Search text and collection colour are both passed to
                // search instead.
                AppUtils.stateDone -> {
                    view.findViewById<RelativeLayout>(R.id.btnAddChecklist).visibility =
                        View.GONE
                    tvMessage.text = getString(R.string.no_checklists_found)

                    ViewModelProvider(
                        requireActivity(
                        )
                    )[SearchViewModel::class.java].searchText.observe(viewLifecycleOwner) {
                        checklistViewModel.search(it)
                    }
                    ViewModelProvider(
                        requireActivity()
                    )[CollectionColorViewModel::class.java].collectionColor.observe(
                        viewLifecycleOwner
                    ) {
                        checklistViewModel.search(it)
                    }
                }
            }
        }

        // Applies the stored category once so the matching trigger has a value before any list is
        // observed.
        val selectedCategory = preferences.selectedCategoryId
        selectCategory(selectedCategory)

        // Each mode reads its own span-count preference, and both grids share that count. For
        // example, stateIdle uses archiveSpanCount for the pinned grid and for the other grid.
        when (notepadType) {
            AppUtils.stateListening -> {
                val spanCount = preferences.trashViewSpanCount
                otherLayoutManager =
                    StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL)
                pinnedLayoutManager =
                    StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL)
            }
            AppUtils.stateIdle -> {
                val spanCount = preferences.archiveSpanCount
                otherLayoutManager =
                    StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL)
                pinnedLayoutManager =
                    StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL)
            }
            else -> {
                val spanCount = preferences.noteChecklistViewSpanCount
                otherLayoutManager =
                    StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL)
                pinnedLayoutManager =
                    StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL)
            }
        }

        // This gap strategy lets the staggered grid move items between spans so holes left by
        // items of different heights are closed.
        otherLayoutManager!!.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS)
        rvCheck.layoutManager = otherLayoutManager
        // Both adapters get the same view models. Their last argument is true only in the
        // stateListening mode.
        otherChecklistAdapter =
            ChecklistAdapter(
                activity,
                checklistViewModel,
                checklistItemViewModel,
                notepadType == AppUtils.stateListening
            )
        rvCheck.adapter = otherChecklistAdapter

        pinnedLayoutManager!!.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS)
        rvPinnedCheck.layoutManager = pinnedLayoutManager
        pinnedChecklistAdapter =
            ChecklistAdapter(
                activity,
                checklistViewModel,
                checklistItemViewModel,
                notepadType == AppUtils.stateListening
            )
        rvPinnedCheck.adapter = pinnedChecklistAdapter

        // The data source is subscribed only after both adapters are assigned, because
        // updateChecklists reads those lateinit fields when a value arrives.
        when (notepadType) {
            // Only the default mode attaches the press-scale animator and the click listener to
            // the add button.
            0 -> {
                val scaleTouchAnimatorAdd =
                    ScaleTouchAnimator.attach(mainView!!.findViewById(R.id.btnAddChecklist)).setScale(
                        1, 10.0f
                    ).setPressDuration(20)
                        .setReleaseDuration(60)
                        .setPressInterpolator(ScaleTouchAnimator.DEFAULT_INTERPOLATOR)
                        .setReleaseInterpolator(ScaleTouchAnimator.DEFAULT_INTERPOLATOR)
                scaleTouchAnimatorAdd.setOnClickListener(
                    AddChecklistClickListener(
                        this
                    )
                )
                checklistViewModel.checklistItems.observe(
                    viewLifecycleOwner
                ) {
                    updateChecklists(it)
                }
            }
            AppUtils.stateListening -> {
                checklistViewModel.notesById.observe(
                    viewLifecycleOwner
                ) {
                    updateChecklists(it)
                }
            }
            AppUtils.stateIdle -> {
                checklistViewModel.categoryItems.observe(
                    viewLifecycleOwner
                ) {
                    updateChecklists(it)
                }
            }
            AppUtils.stateDone -> {
                checklistViewModel.searchResults.observe(
                    viewLifecycleOwner
                ) {
                    updateChecklists(it)
                }
            }
        }
    }

    /**
     * An empty or null list hides both headers and both grids, shows tvMessage, and clears both
     * adapters. Otherwise each entry goes to the pinned or the other list by isPinned. With three
     * entries where one is pinned, the pinned header and grid and the other header and grid are
     * all shown. With no pinned entries, the other header is hidden and only the grid remains.
     */
    private fun updateChecklists(it: List<ChecklistTable>?) {

        if (it != null && it.isNotEmpty()) {
            tvMessage.visibility = View.GONE
            val pinnedList = mutableListOf<ChecklistTable>()
            val othersList = mutableListOf<ChecklistTable>()
            for (checklistTable in it) {
                if (checklistTable.isPinned)
                    pinnedList.add(checklistTable)
                else
                    othersList.add(checklistTable)
            }
            if (pinnedList.size > 0) {
                tvPinned.visibility = View.VISIBLE
                rvPinnedCheck.visibility = View.VISIBLE
            } else {
                tvPinned.visibility = View.GONE
                rvPinnedCheck.visibility = View.GONE
            }

            if (othersList.size > 0) {
                // The other-list header is shown only when pinned entries are also present, so it
                // works as a divider between the two groups.
                if (pinnedList.size > 0)
                    tvOthers.visibility = View.VISIBLE
                else
                    tvOthers.visibility = View.GONE
                rvCheck.visibility = View.VISIBLE
            } else {
                tvOthers.visibility = View.GONE
                rvCheck.visibility = View.GONE
            }

            otherChecklistAdapter.submitList(othersList)
            pinnedChecklistAdapter.submitList(pinnedList)
        } else {
            tvPinned.visibility = View.GONE
            rvPinnedCheck.visibility = View.GONE
            tvOthers.visibility = View.GONE
            rvCheck.visibility = View.GONE
            tvMessage.visibility = View.VISIBLE
            otherChecklistAdapter.submitList(null)
            pinnedChecklistAdapter.submitList(null)
        }
    }

    /**
     * Does nothing when mainView is null; otherwise it tints the add button's background drawable
     * with the given colour.
     */
    private fun tintAddButton(collectionColor: Int) {
        mainView?.let {
            AppUtils.tintDrawable(
                it.findViewById<View>(R.id.btnAddChecklist).background,
                collectionColor
            )
        }
    }

    /**
     * Registers observers on activity-scoped view models, so the values they emit are shared with
     * other screens of the same activity.
     */
    private fun observeViewModels() {
        ViewModelProvider(
            requireActivity()
        )[CollectionColorViewModel::class.java].collectionColor.observe(
            viewLifecycleOwner
        ) {
            tintAddButton(it)
        }
        // Each value from the SpinnerColorViewModel color LiveData is saved as the current mode's
        // span count and applied to both grids.
        ViewModelProvider(requireActivity())[SpinnerColorViewModel::class.java].color.observe(
            viewLifecycleOwner
        ) {
            when {
                notepadType == AppUtils.stateListening -> preferences.trashViewSpanCount =
                    it
                notepadType == AppUtils.stateIdle -> preferences.archiveSpanCount =
                    it
                else -> preferences.noteChecklistViewSpanCount = it
            }
            // The preference is saved even when the grids are not built yet. Without this check, a
            // value delivered before onViewCreated creates the layout managers would fail on the
            // null assertions.
            if (mainView != null && otherLayoutManager != null && pinnedLayoutManager != null) {
                otherLayoutManager!!.setSpanCount(it)
                pinnedLayoutManager!!.setSpanCount(it)
            }
        }
    }

    /**
     * Sends the category id to the source that matches the mode: pinTrigger, archiveTrigger,
     * checklistIdTrigger or search. A notepadType that matches none of these branches makes the
     * call do nothing.
     */
    private fun selectCategory(it: Long) {
        when (notepadType) {
            AppUtils.stateListening ->
                checklistViewModel.pinTrigger.setValue(
                    it
                )
            AppUtils.stateIdle ->
                checklistViewModel.archiveTrigger.setValue(
                    it
                )
            0 -> {
                checklistViewModel.checklistIdTrigger.setValue(
                    it
                )
            }
            AppUtils.stateDone ->
                checklistViewModel.search(
                    it
                )
        }
    }
}
