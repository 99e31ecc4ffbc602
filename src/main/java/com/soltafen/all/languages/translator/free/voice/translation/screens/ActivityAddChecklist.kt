/*
 * Edits one checklist: it loads or creates a ChecklistTable record and its item rows through the
 * view models, shows the items in a RecyclerView driven by ChecklistAdapter2, and recolors the
 * whole screen around the checklist's background color. With intent extras it fetches an existing
 * record by "checklistId". Without extras it inserts a new record at once, and a blank item when
 * there are none, so that both have ids before the adapter sees them. The mutable fields hold
 * pending edits, and saveChecklist compares them with the loaded record to decide between a full
 * update, a last-seen refresh or deleting an empty checklist. A back press saves with deletion
 * allowed and sets skipAutoSave, so the following onStop does not save a second time.
 */
package com.soltafen.all.languages.translator.free.voice.translation.screens

import android.graphics.Color
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.listeners.BaseSettingsActivity
import app.ui.listeners.ChecklistActionClickListener
import app.ui.listeners.ChecklistAddClickListener
import app.ui.listeners.ChecklistItemsObserver
import app.ui.listeners.ChecklistTitleClickListener
import app.viewmodel.CategoryViewModel
import app.viewmodel.ArchiveRepository
import app.viewmodel.ChecklistItemViewModel
import app.viewmodel.ChecklistViewModel
import app.viewmodel.ChecklistViewModelFactory
import app.viewmodel.ItemViewModelFactory
import app.db.table.CategoryTable
import app.db.table.ChecklistItemsTable
import app.db.table.ChecklistTable
import app.anim.ScaleGroup
import app.anim.ScaleTouchAnimator
import app.adapter.ChecklistAdapter2
import app.adapter.SpinnerCategoryAdapter
import app.camera.callbacks.ConnectionCallback
import app.camera.callbacks.FlagListener
import app.camera.callbacks.ViewHolderListener
import app.ui.touch.ChecklistTouchCallback
import app.helper.KeyboardVisibilityListener
import app.helper.AppUtils.getContrastingTextColor
import app.helper.AppUtils.setImageResourceSafe
import app.helper.AppUtils.setRippleColor
import app.helper.AppUtils.setStatusBarColorAndStyle as setStatusBarColors
import app.helper.AppUtils.showMessageRes
import app.helper.AppUtils.tintAppCompatCursor
import app.helper.AppUtils.tintAppCompatImageView
import app.helper.AppUtils.tintDrawable
import app.helper.AppUtils.withAlpha
import app.viewmodel.deleteChecklist
import app.viewmodel.updateChecklist
import app.viewmodel.updateLastSeen
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.soltafen.all.languages.translator.free.voice.translation.MyApp
import com.soltafen.all.languages.translator.free.voice.translation.R
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

/**
 * The listener classes and the adapter built in onCreate receive this activity itself as their
 * callback target, and it also serves as the FlagListener, ViewHolderListener and
 * ConnectionCallback.
 */
class ActivityAddChecklist : BaseSettingsActivity(), FlagListener, ViewHolderListener,
    ConnectionCallback {


    /**
     * Returns null, so no ad container is supplied for this screen.
     */
    override fun getAdLayout(): FrameLayout? = null


    private lateinit var rvItems: RecyclerView

    lateinit var etChecklistTitle: AppCompatEditText

    private lateinit var ivPinned: AppCompatImageView
    private lateinit var ivArchive: AppCompatImageView
    private lateinit var rlMain: RelativeLayout
    lateinit var tvDateTime: AppCompatTextView
    lateinit var ivArrow: AppCompatImageView
    lateinit var tvCategory: AppCompatTextView

    private lateinit var tvPinned: AppCompatTextView
    private lateinit var tvArchive: AppCompatTextView
    private lateinit var rlBottom: LinearLayout
    private lateinit var rlRestore: LinearLayout
    private lateinit var tvDividerBottom: AppCompatTextView
    private lateinit var tvDivider: AppCompatTextView
    private lateinit var rlItems: RelativeLayout
    lateinit var btnSelectCategory: RelativeLayout
    lateinit var categorySpinnerAdapter: SpinnerCategoryAdapter

    /**
     * Pending background color; white is kept only for a new checklist, and saveChecklist compares
     * it with table.bgColor.
     */
    var backgroundColor = Color.WHITE
    var isPinned = false
    var isArchived = false
    var isTrashed = false
    /**
     * Checked-item count as last loaded or saved; a difference from the adapter's checkedCount
     * counts as a change worth saving.
     */
    var selectedItemCount = 0
    /**
     * Set only by onBackPressed, so the onStop that follows finishing does not repeat the save.
     */
    private var skipAutoSave = false

    /** Id of the last action button tapped (set by ChecklistActionClickListener). */
    var clickedViewId = 0

    /** False until the category list has been applied once (ChecklistItemsObserver). */
    var unusedFlag = false

    private lateinit var itemTouchHelper: ItemTouchHelper
    /**
     * Snapshot of the stored record from onCreate, either fetched or freshly inserted;
     * saveChecklist does nothing while it is null and compares every pending field against it.
     */
    var checklistTable: ChecklistTable? = null
    /**
     * Item-row view model, used here to fetch, insert and delete the rows of this checklist and
     * handed to the adapter.
     */
    val itemViewModel: ChecklistItemViewModel by viewModels {
        ChecklistViewModelFactory((application as MyApp).settingsDao)
    }
    /**
     * Record-level view model that fetches, inserts, updates and deletes ChecklistTable rows.
     */
    val checklistViewModel: ChecklistViewModel by viewModels {
        ItemViewModelFactory((application as MyApp).phraseDao)
    }


    lateinit var checklistItemAdapter: ChecklistAdapter2

    /**
     * Starts as NO_CATEGORY_ID (0); onCreate replaces it with the record's category or, for a new
     * checklist, the one stored in translatePref.
     */
    var selectedCategoryId: Long = NO_CATEGORY_ID.toLong()
    /**
     * Read from the extras; it switches the screen to the read-only restore layout and is passed
     * on to the adapter.
     */
    var isForTrash = false
    /**
     * While true, saveChecklist returns without doing anything.
     */
    var isSaving = false
    /**
     * Category drop-down; dismissPopupSafely closes it and resets this to null.
     */
    var popupWindow: PopupWindow? = null
    /**
     * Inflated once in onCreate and holds the category list and the add-category button.
     */
    lateinit var popupView: View
    val categoryViewModel: CategoryViewModel by viewModels {
        ArchiveRepository((application as MyApp).historyDao)
    }

    /**
     * skipAutoSave must be set before super.onBackPressed, because finishing leads to onStop,
     * which would otherwise save again without deletion allowed.
     */
    override fun onBackPressed() {
        skipAutoSave = true
        saveChecklist(true)
        super.onBackPressed()
    }

    /**
     * Decides among three outcomes: delete the checklist when both title and items are empty and
     * deletion is allowed, write a rebuilt record when any tracked field differs from the
     * snapshot, or else only refresh the last-seen date and time. For example, a title of two
     * spaces and two items with empty text count as empty, so removeIfEmptyAllowed=true deletes
     * the checklist. With false, the same checklist falls through to the comparison instead.
     */
    fun saveChecklist(removeIfEmptyAllowed: Boolean) {
        if (isSaving) return

        val table = checklistTable ?: return

        var isChecklistAndItemsEmpty = false
        // The title is trimmed only for this emptiness test; the later comparison uses the
        // untrimmed text.
        val title = etChecklistTitle.text.toString().trim()
        if (title.isEmpty()) {
            val sb = StringBuilder()
            // Item texts are joined without trimming, so an item holding only a space keeps the
            // checklist from counting as empty.
            for (item in checklistItemAdapter.items) {
                sb.append(item.text)
            }
            if (sb.toString().isEmpty()) {
                isChecklistAndItemsEmpty = true
            }
        }

        if (isChecklistAndItemsEmpty && removeIfEmptyAllowed) {
            // This resolves to the activity's own deleteChecklist member, which removes the record
            // and its item rows.
            deleteChecklist(table.id)
            showMessageRes(context, R.string.empty_checklist_deleted)
            return
        }
        // The unchecked-items text is compared with table.text and also stored as the record's
        // text.
        val itemsString = checklistItemAdapter.buildUncheckedText()
        val isTitleSame =
            etChecklistTitle.text.toString() == table.title
        val isTextSame = itemsString == table.text
        val isPinnedSame =
            isPinned == table.isPinned
        val isArchivedSame =
            isArchived == table.isArchived
        val isColorSame = backgroundColor == table.bgColor
        val isTrashedSame = isTrashed == table.isDeleted
        val isCategorySame = selectedCategoryId == table.categoryId
        val isCheckedSame = selectedItemCount == checklistItemAdapter.checkedCount
        // A difference in any single field triggers a full rewrite of the record.
        if (!isTitleSame ||
            !isTextSame ||
            !isPinnedSame ||
            !isArchivedSame ||
            !isColorSame ||
            !isTrashedSame ||
            !isCategorySame
            || !isCheckedSame
        ) {
            // Updated first, so that the stored tick count and this field both match the adapter
            // after the save.
            selectedItemCount = checklistItemAdapter.checkedCount

            // Time in 12-hour form with an AM/PM marker and date as day-month-abbreviation-year,
            // both formatted in the device locale; onCreate compares editDate against a date in
            // this same format.
            val currentTime =
                SimpleDateFormat("hh:mm aa", Locale.getDefault())
                    .format(Calendar.getInstance().time)
            val currentDate =
                SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault())
                    .format(Calendar.getInstance().time)

            // Arguments are positional, so their order must match the ChecklistTable constructor;
            // table.id is reused so that the update targets the same row.
            val updatedTable = ChecklistTable(
                table.id,
                etChecklistTitle.text.toString(),
                itemsString,
                selectedItemCount,
                backgroundColor,
                checklistItemAdapter.buildChecklistText(),
                currentTime,
                currentDate,
                isPinned,
                isArchived,
                isTrashed,
                selectedCategoryId,
                SimpleDateFormat(
                    "dd-MMM-yyyy", Locale.getDefault()
                ).format(
                    Calendar.getInstance().apply {
                        // Calendar.add rolls over month and year ends, so the 28th of a 30-day
                        // month plus 7 gives the 5th of the next month.
                        add(Calendar.DATE, 7)
                    }.time
                ),

                false,
                currentDate,
                currentTime,
            )


            // The update is launched in viewModelScope and runs after this method returns, so
            // callers such as onBackPressed do not wait for it.
            checklistViewModel.viewModelScope.launch { checklistViewModel.updateChecklist(updatedTable) }
        } else {
            // Nothing changed, only the last-seen stamp is refreshed
            checklistViewModel.viewModelScope.launch { checklistViewModel.updateLastSeen(
                table.id,
                SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault())
                    .format(Calendar.getInstance().time),
                SimpleDateFormat("hh:mm aa", Locale.getDefault())
                    .format(Calendar.getInstance().time)
            ) }
        }
    }

    /**
     * The record deletion is launched asynchronously, while the item rows are deleted through a
     * direct call on itemViewModel.
     */
    fun deleteChecklist(id: Long) {
        checklistViewModel.viewModelScope.launch { checklistViewModel.deleteChecklist(id) }
        itemViewModel.deleteChecklistItemsByChecklistId(id)
    }


    /**
     * Order matters here: views are bound first, isForTrash is read from the extras before
     * updateEditModeUi uses it, and the record gets its id before the blank item and the adapter
     * need it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_checklist)


        rvItems = findViewById(R.id.rvItems)

        etChecklistTitle = findViewById(R.id.etChecklistTitle)

        ivPinned = findViewById(R.id.ivPinned)
        ivArchive = findViewById(R.id.ivArchive)
        rlMain = findViewById(R.id.rlMain)
        rlItems = findViewById(R.id.rlItems)
        tvDateTime = findViewById(R.id.tvDateTime)
        tvPinned = findViewById(R.id.tvPinned)
        tvArchive = findViewById(R.id.tvArchive)
        tvDivider = findViewById(R.id.divider)
        tvDividerBottom = findViewById(R.id.dividerBottom)
        rlBottom = findViewById(R.id.rlBottom)
        rlRestore = findViewById(R.id.rlRestore)

        ivArrow = findViewById(R.id.ivArrow)
        tvCategory = findViewById(R.id.tvCategory)
        btnSelectCategory = findViewById(R.id.btnSelectCategory)

        var checklistItems: MutableList<ChecklistItemsTable> = ArrayList()
        val bundle = intent.extras
        // Extras mean an existing checklist; the same "checklistId" value is read for both the
        // record and its items.
        if (bundle != null) {
            isForTrash = bundle.getBoolean("isForTrash")
            checklistTable = checklistViewModel.getChecklist(bundle.getLong("checklistId"))
            checklistItems = itemViewModel.fetchChecklistItemsByChecklistId(
                bundle.getLong("checklistId")
            )

        }
        // Nested scrolling is switched off for the list.
        rvItems.setHasFixedSize(true)
        rvItems.isNestedScrollingEnabled = false
        rvItems.layoutManager = LinearLayoutManager(context)
        // The adapter starts with an empty list; the real rows arrive later through updateUi.
        checklistItemAdapter =
            ChecklistAdapter2(ArrayList(), context, itemViewModel, this, isForTrash)


        rvItems.adapter = checklistItemAdapter
        itemTouchHelper = ItemTouchHelper(ChecklistTouchCallback(checklistItemAdapter))
        itemTouchHelper.attachToRecyclerView(rvItems)
        // Runs only after isForTrash has been read from the extras.
        updateEditModeUi()
        if (checklistTable != null) {
            etChecklistTitle.setText(
                checklistTable?.title
            )

            // Trash view shows the deleted date. Otherwise it shows the edit time when editDate
            // equals today's formatted date string, and the edit date when it does not.
            if (isForTrash) {
                tvDateTime.text = getString(R.string.deleted, checklistTable?.deletedDate)
            } else {
                val today = SimpleDateFormat(
                    "dd-MMM-yyyy", Locale.getDefault()
                ).format(Calendar.getInstance().time)
                if (today == checklistTable?.editDate) {
                    tvDateTime.text = getString(R.string.edited, checklistTable?.editTime)
                } else {
                    tvDateTime.text = getString(R.string.edited, checklistTable?.editDate)
                }
            }

            // Copying the stored values into the pending fields makes saveChecklist find no
            // difference until the user changes something.
            isPinned = checklistTable!!.isPinned == true
            isArchived = checklistTable!!.isArchived == true
            backgroundColor = checklistTable!!.bgColor
            selectedItemCount = checklistTable!!.tickedItems
            isTrashed = checklistTable?.isDeleted == true
            selectedCategoryId = checklistTable!!.categoryId

        } else {
            // A new checklist takes its category from the stored preference.
            selectedCategoryId = translatePref.selectedCategoryId
            val currentTime = SimpleDateFormat(
                "hh:mm aa", Locale.getDefault()
            ).format(Calendar.getInstance().time)
            val currentDate = SimpleDateFormat(
                "dd-MMM-yyyy", Locale.getDefault()
            ).format(Calendar.getInstance().time)

            // Built from the still-empty screen state; this constructor form takes no id, which is
            // assigned after the insert.
            checklistTable = ChecklistTable(
                etChecklistTitle.text.toString(),
                checklistItemAdapter.buildUncheckedText(),
                selectedItemCount,
                backgroundColor,
                "",
                currentTime,
                currentDate,
                isPinned,
                isArchived,
                isTrashed,
                selectedCategoryId,
                SimpleDateFormat(
                    "dd-MMM-yyyy", Locale.getDefault()
                ).format(
                    Calendar.getInstance().apply {
                        add(Calendar.DATE, 7)
                    }.time
                ), false, currentDate, currentTime


            )

            // The returned row id is stored on the snapshot and used as the foreign key for the
            // blank item and by the adapter.
            checklistTable!!.id = checklistViewModel.insertChecklistTable(checklistTable!!)
            // For a new checklist the edit time just set is shown.
            tvDateTime.text = getString(R.string.edited, checklistTable!!.editTime)
        }

        var emptyItemsTable: ChecklistItemsTable? = null
        // When there are no rows, one blank row tied to this checklist is inserted, so the list
        // shows an editable line and the row has a database id.
        if (checklistItems.isEmpty()) {
            emptyItemsTable = ChecklistItemsTable(
                checklistTable!!.id, -1, "",
                false, 1, true
            )
            emptyItemsTable.id = itemViewModel.insertChecklistTable(emptyItemsTable)
            checklistItems.add(emptyItemsTable)
        }


        // The adapter receives the rows, the owning id, the text color that contrasts with the
        // background, and the current tick count.
        checklistItemAdapter.updateUi(
            checklistItems, checklistTable!!.id,
            getContrastingTextColor(backgroundColor), selectedItemCount
        )


        // Every action button shares the same press-scale animation and one click listener bound
        // to this activity.
        ScaleGroup(
            findViewById<View>(R.id.ivBack),
            btnSelectCategory,
            findViewById<View>(R.id.btnDuplicate),
            findViewById<View>(R.id.btnColor),
            findViewById<View>(R.id.btnShare),
            findViewById<View>(R.id.btnPinned),
            findViewById<View>(R.id.btnArchive),
            findViewById<View>(R.id.btnDelete),
            findViewById<View>(R.id.btnDeleteForever),
            findViewById<View>(R.id.btnRestore)
        ).apply {
            setScale(1, 10.0f)
            setPressDuration(20L)
            setReleaseDuration(60L)
            setPressInterpolator(ScaleTouchAnimator.DEFAULT_INTERPOLATOR)
            setReleaseInterpolator(ScaleTouchAnimator.DEFAULT_INTERPOLATOR)
            setOnClickListener(ChecklistActionClickListener(this@ActivityAddChecklist))
        }



        // false suppresses the pinned and archived toasts on first display; user toggles pass
        // true.
        updatePinnedState(false)
        updateArchiveState(false)

        // false skips re-tinting the adapter, because updateUi has just given it the contrasting
        // color.
        applyBackgroundColor(backgroundColor, false)
        popupView = View.inflate(context, R.layout.drop_layout_categories, null)
        // Popup controls are tinted with savedVersion.
        popupView.findViewById<AppCompatTextView>(R.id.tvAddCategory).setTextColor(savedVersion)
        setRippleColor(popupView.findViewById<View>(R.id.btnAddCategory), savedVersion)
        tintAppCompatImageView(
            popupView.findViewById<AppCompatImageView>(R.id.ivAddCategory),
            savedVersion
        )
        popupView.findViewById<RelativeLayout>(R.id.rlMain)
            .setOnClickListener(ChecklistAddClickListener(this))

        // The add-category button gets the same press animation as the main action buttons.
        ScaleTouchAnimator.attach(popupView.findViewById<View>(R.id.btnAddCategory)).apply {
            setScale(1, 10.0f)
            pressDuration = 20L
            releaseDuration = 60L
            pressInterpolator = ScaleTouchAnimator.DEFAULT_INTERPOLATOR
            releaseInterpolator = ScaleTouchAnimator.DEFAULT_INTERPOLATOR
            setOnClickListener(ChecklistTitleClickListener(this@ActivityAddChecklist))
        }

        popupView.findViewById<RecyclerView>(R.id.rvCategory).apply {
            layoutManager = LinearLayoutManager(this@ActivityAddChecklist.context)
            // This activity is passed as the adapter's third argument.
            categorySpinnerAdapter = SpinnerCategoryAdapter(
                this@ActivityAddChecklist.context, savedVersion, this@ActivityAddChecklist
            )
            adapter = categorySpinnerAdapter
        }



        // The observer is tied to this activity's lifecycle, so category updates arrive only while
        // it is active.
        categoryViewModel.categories.observe(this, ChecklistItemsObserver(this))

    }

    /**
     * Saves with deletion disallowed, so leaving the screen by any route other than back keeps an
     * empty checklist.
     */
    override fun onStop() {
        super.onStop()
        if (skipAutoSave) return
        saveChecklist(false)
    }

    /**
     * The label shows the action rather than the state: a pinned checklist shows "unpin" with the
     * filled pin icon.
     */
    fun updatePinnedState(showToast: Boolean) {
        if (isPinned) {
            setImageResourceSafe(ivPinned, R.drawable.ic_push_pin)
            tvPinned.text = getString(R.string.unpin)
            if (showToast) {
                showMessageRes(context, R.string.added_in_pinned)
            }
        } else {
            tvPinned.text = getString(R.string.pin)
            setImageResourceSafe(ivPinned, R.drawable.ic_outline_push_pin)
            if (showToast) {

                showMessageRes(context, R.string.removed_from_pinned)
            }
        }
    }

    /**
     * Trash mode shows the restore bar, hides the bottom actions and makes the title non-editable.
     * Edit mode attaches a keyboard-visibility listener to rlMain, and each call in edit mode adds
     * one more listener.
     */
    fun updateEditModeUi() {
        if (isForTrash) {
            rlRestore.visibility = View.VISIBLE
            rlBottom.visibility = View.GONE
            etChecklistTitle.setCursorVisible(false)
            etChecklistTitle.setFocusable(false)
            etChecklistTitle.setFocusableInTouchMode(false)
        } else {
            rlRestore.visibility = View.GONE
            rlBottom.visibility = View.VISIBLE
            etChecklistTitle.setFocusable(true)
            etChecklistTitle.setFocusableInTouchMode(true)
            rlMain.viewTreeObserver.addOnGlobalLayoutListener(
                KeyboardVisibilityListener(
                    rlMain, this
                )
            )
        }
    }

    /**
     * Same pattern as updatePinnedState: an archived checklist shows "unarchive" and the unarchive
     * icon.
     */
    fun updateArchiveState(showToast: Boolean) {
        if (isArchived) {
            setImageResourceSafe(ivArchive, R.drawable.ic_unarchive)
            tvArchive.text = getString(R.string.unarchive)
            if (showToast) {

                showMessageRes(context, R.string.added_in_archived)
            }
        } else {
            tvArchive.text =
                getString(R.string.archive)
            setImageResourceSafe(ivArchive, R.drawable.ic_archive)
            if (showToast) {

                showMessageRes(context, R.string.removed_from_archived)
            }
        }
    }

    /**
     * Every foreground element takes the color that contrasts with bgColor. The adapter is
     * re-tinted only when updateAdapterColor is true, which forces a full rebind.
     */
    fun applyBackgroundColor(bgColor: Int, updateAdapterColor: Boolean) {
        rlMain.setBackgroundColor(bgColor)

        val textColor = getContrastingTextColor(bgColor)


        // mutate() gives this view its own copy of the drawable, so tinting does not change other
        // views that share the resource. The cast throws if rlItems' background is not a
        // LayerDrawable.
        val layerDrawable = rlItems.background.mutate() as LayerDrawable
        tintDrawable(
            layerDrawable.findDrawableByLayerId(R.id.layerColor),
            bgColor
        )

        tintDrawable(
            layerDrawable.findDrawableByLayerId(R.id.layerShadow),
            textColor
        )
        tintDrawable(
            layerDrawable.findDrawableByLayerId(R.id.layerShadow2),
            textColor
        )


        // Dividers use the text color at half opacity.
        val alphaView = 0.5f
        val divColor = withAlpha(textColor, alphaView)
        tvDividerBottom.setBackgroundColor(divColor)
        tvDivider.setBackgroundColor(divColor)
        setStatusBarColors(this@ActivityAddChecklist, bgColor, textColor)
        etChecklistTitle.setTextColor(textColor)

        etChecklistTitle.setHintTextColor(textColor)

        tvDateTime.setTextColor(textColor)

        tintAppCompatImageView(findViewById<AppCompatImageView>(R.id.ivBack), textColor)
        tintAppCompatCursor(etChecklistTitle, textColor)

        val tvRestore = findViewById<AppCompatTextView>(R.id.tvRestore)

        // findViewById returns null when the current layout lacks the id; the resulting exception
        // is swallowed so the rest of the recoloring still runs.
        try {
            tvRestore.setTextColor(textColor)
        } catch (_: Exception) {
        }
        val tvDeleteForever = findViewById<AppCompatTextView>(R.id.tvDeleteForever)

        try {
            tvDeleteForever.setTextColor(textColor)
        } catch (_: Exception) {
        }

        setRippleColor(findViewById<View>(R.id.btnRestore), textColor)

        setRippleColor(findViewById<View>(R.id.btnDeleteForever), textColor)

        tintDrawable(findViewById<View>(R.id.restoreBg).background, textColor)

        tintDrawable(
            findViewById<View>(R.id.deleteForeverBg).background,
            textColor
        )

        val tvColor = findViewById<AppCompatTextView>(R.id.tvColor)

        try {
            tvColor.setTextColor(textColor)
        } catch (_: Exception) {
        }
        val tvDuplicate = findViewById<AppCompatTextView>(R.id.tvDuplicate)

        try {
            tvDuplicate.setTextColor(textColor)
        } catch (_: Exception) {
        }

        val tvShare = findViewById<AppCompatTextView>(R.id.tvShare)

        try {
            tvShare.setTextColor(textColor)
        } catch (_: Exception) {
        }

        val tvDelete = findViewById<AppCompatTextView>(R.id.tvDelete)

        try {
            tvDelete.setTextColor(textColor)
        } catch (_: Exception) {
        }

        val tvPinned = findViewById<AppCompatTextView>(R.id.tvPinned)

        try {
            tvPinned.setTextColor(textColor)
        } catch (_: Exception) {
        }
        val tvArchive = findViewById<AppCompatTextView>(R.id.tvArchive)

        try {
            tvArchive.setTextColor(textColor)
        } catch (_: Exception) {
        }

        setRippleColor(findViewById<View>(R.id.btnDuplicate), textColor)
        setRippleColor(findViewById<View>(R.id.btnColor), textColor)
        setRippleColor(findViewById<View>(R.id.btnShare), textColor)
        setRippleColor(findViewById<View>(R.id.btnDelete), textColor)
        setRippleColor(findViewById<View>(R.id.btnPinned), textColor)
        setRippleColor(findViewById<View>(R.id.btnArchive), textColor)

        tintDrawable(findViewById<View>(R.id.duplicateBg).background, textColor)
        tintDrawable(findViewById<View>(R.id.shareBg).background, textColor)
        tintDrawable(findViewById<View>(R.id.colorBg).background, textColor)
        tintDrawable(findViewById<View>(R.id.deleteBg).background, textColor)
        tintDrawable(findViewById<View>(R.id.pinnedBg).background, textColor)
        tintDrawable(findViewById<View>(R.id.archiveBg).background, textColor)

        tintDrawable(btnSelectCategory.background, textColor)
        // Icons sit on backgrounds tinted with the text color, so they take the opposite color
        if (textColor == Color.WHITE) {
            applyIconColor(Color.BLACK)
        } else {
            applyIconColor(Color.WHITE)
        }
        // Setting tintColor and then calling notifyDataSetChanged rebinds every row so that rows
        // already on screen take the new color.
        if (updateAdapterColor) {
            checklistItemAdapter.tintColor = textColor
            checklistItemAdapter.notifyDataSetChanged()
        }
    }

    /**
     * The icon color is applied to every action icon, the category arrow and icon, and the
     * category label.
     */
    fun applyIconColor(iconColor: Int) {
        tintAppCompatImageView(
            findViewById<AppCompatImageView>(R.id.ivDeleteForever),
            iconColor
        )


        tintAppCompatImageView(findViewById<AppCompatImageView>(R.id.ivRestore), iconColor)

        tintAppCompatImageView(findViewById<AppCompatImageView>(R.id.ivCopy), iconColor)

        tintAppCompatImageView(findViewById<AppCompatImageView>(R.id.ivColor), iconColor)

        tintAppCompatImageView(findViewById<AppCompatImageView>(R.id.ivDelete), iconColor)

        tintAppCompatImageView(findViewById<AppCompatImageView>(R.id.ivPinned), iconColor)

        tintAppCompatImageView(findViewById<AppCompatImageView>(R.id.ivArchive), iconColor)
        tintAppCompatImageView(findViewById<AppCompatImageView>(R.id.ivShare), iconColor)
        tintAppCompatImageView(ivArrow, iconColor)
        tintAppCompatImageView(
            findViewById<AppCompatImageView>(R.id.ivCategory),
            iconColor
        )
        try {
            tvCategory.setTextColor(iconColor)
        } catch (_: Exception) {
        }
    }

    /**
     * Recycled item views need no cleanup here.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {

    }

    /**
     * While the title has focus the cursor is shown and the bottom action bar is hidden, leaving
     * room for the keyboard.
     */
    override fun onFlagChanged(isFocused: Boolean) {
        etChecklistTitle.setCursorVisible(isFocused)
        if (isFocused) {

            rlBottom.visibility = View.GONE
        } else {

            rlBottom.visibility = View.VISIBLE
        }
    }

    /**
     * The chosen category is only kept in memory and reaches the database on the next
     * saveChecklist.
     */
    override fun onData(category: CategoryTable) {
        tvCategory.text = category.title
        selectedCategoryId = category.id

        dismissPopupSafely()
    }


    /**
     * Skips the dismiss while the activity is finishing or destroyed. popupWindow is reset to null
     * even when it was not showing, and any exception from dismiss is ignored.
     */
    fun dismissPopupSafely() {

        try {
            if (context.isFinishing || context.isDestroyed) return
            popupWindow?.let {
                if (it.isShowing) {
                    it.dismiss()
                }
                popupWindow = null
            }

        } catch (ignored: Exception) {
        }
    }

    companion object {

        /**
         * Default category id of 0, used until onCreate assigns the real one.
         */
        const val NO_CATEGORY_ID: Int = 0
    }

    /**
     * A disconnect closes any open category popup.
     */
    override fun onDisconnected() {
        dismissPopupSafely()
    }
}
