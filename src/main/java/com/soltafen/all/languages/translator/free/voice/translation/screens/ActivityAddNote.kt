/*
 * Edits one note on a screen that also shows notes from the trash. onCreate finds the note by id,
 * from the launching intent or from saved state. If none is found, it inserts a blank row at once,
 * so every later save is an update to that id. Pin, archive, deleted flag, colour and category
 * live in activity fields. saveNote compares these fields and the text with the loaded NoteRecord,
 * then writes either a full replacement row or only a last-seen stamp. Back press and onStop both
 * save, and the backPressed flag stops both from writing. applyTheme recolours the whole screen
 * from the note colour, and a reusable popup lists categories to pick from.
 */
package com.soltafen.all.languages.translator.free.voice.translation.screens

import android.graphics.Color
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.content.Intent

import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.adapter.SpinnerCategoryAdapter
import app.anim.ScaleGroup
import app.anim.ScaleTouchAnimator
import app.camera.callbacks.ConnectionCallback
import app.camera.callbacks.FlagListener
import app.db.table.CategoryTable
import app.db.table.NoteRecord
import app.helper.KeyboardVisibilityListener
import app.helper.getContrastingTextColor
import app.helper.AppUtils.pendingQuery
import app.helper.setRippleColor
import app.helper.showMessageRes
import app.helper.tintAppCompatCursor
import app.helper.tintAppCompatImageView
import app.helper.tintDrawable
import app.helper.tintSystemBars
import app.helper.withAlpha
import app.ui.listeners.AddNoteClickListener
import app.ui.listeners.AddNoteClickListener2
import app.ui.listeners.BaseSettingsActivity
import app.ui.listeners.NoteListObserver
import app.ui.listeners.SaveNoteClickListener
import app.viewmodel.ArchiveRepository
import app.viewmodel.CategoryViewModel
import app.viewmodel.NotesViewModel
import app.viewmodel.NotesViewModelFactory

import com.soltafen.all.languages.translator.free.voice.translation.MyApp
import com.soltafen.all.languages.translator.free.voice.translation.R

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Implements FlagListener and ConnectionCallback, so objects given this activity can call
 * onFlagChanged, onData and onDisconnected.
 */
class ActivityAddNote : BaseSettingsActivity(), FlagListener, ConnectionCallback {

    lateinit var noteDescription: AppCompatEditText
    lateinit var noteTitle: AppCompatEditText
    lateinit var pinnedIcon: AppCompatImageView
    lateinit var archiveIcon: AppCompatImageView
    lateinit var mainLayout: RelativeLayout
    lateinit var dateTimeText: AppCompatTextView
    lateinit var arrowIcon: AppCompatImageView
    lateinit var categoryText: AppCompatTextView
    lateinit var pinnedText: AppCompatTextView
    lateinit var archiveText: AppCompatTextView
    lateinit var descriptionLayout: RelativeLayout
    /**
     * Starts white for a new note and is replaced by the stored bgColor for an existing one.
     * saveNote compares it with the stored value when deciding whether the note changed.
     */
    var noteColor = Color.WHITE
    lateinit var bottomDivider: AppCompatTextView
    lateinit var bottomLayout: LinearLayout
    lateinit var restoreLayout: LinearLayout
    lateinit var divider: AppCompatTextView
    lateinit var categoryButtonLayout: RelativeLayout

    var pinned = false
    var archived = false
    /**
     * Holds the note's isDeleted flag, which saveNote writes back into isDeleted.
     */
    var locked = false
    /**
     * A new note takes the preferred category from translatePref. onData changes it later.
     */
    @JvmField var categoryId: Long = 0
    /**
     * onBackPressed sets this before saving, so the onStop that follows does not save a second
     * time.
     */
    private var backPressed = false
    var inTrash: Boolean = false

    /**
     * The row being edited. It is null only until onCreate loads or inserts it.
     */
    var note: NoteRecord? = null
    var selectedIndex = 0
    lateinit var categorySpinnerAdapter: SpinnerCategoryAdapter

    lateinit var translationDialogView: View
    var adPlaceholder: FrameLayout? = null
    lateinit var translateIcon: AppCompatImageView
    lateinit var popupView: View
    var popupWindow: PopupWindow? = null

    /**
     * Supplies the categories LiveData observed at the end of onCreate. It is built through
     * ArchiveRepository over historyDao.
     */
    private val noteViewModel: CategoryViewModel by viewModels {
        ArchiveRepository((application as MyApp).historyDao)
    }

    /**
     * Every note read and write here goes through this model: lookup by id, insert, update, delete
     * and last-seen update.
     */
    val translateViewModel: NotesViewModel by viewModels {
        NotesViewModelFactory((application as MyApp).favoriteDao)
    }
    /**
     * While true, saveNote returns at once, so neither back press nor onStop writes anything.
     */
    var isSaveBlocked = false

    /** Set once the category list has been shown, so later lists keep the current choice. */
    @JvmField var isDialogShowing = false


    /**
     * Binds views, loads or creates the note, applies its flags and colour, then wires the action
     * buttons and the category popup. Steps that read inTrash or noteColor must run after those
     * values are set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_note)

        noteDescription = findViewById(R.id.etNoteDes)
        noteTitle = findViewById(R.id.etNoteTitle)
        pinnedIcon = findViewById(R.id.ivPinned)
        archiveIcon = findViewById(R.id.ivArchive)
        mainLayout = findViewById(R.id.rlMain)
        descriptionLayout = findViewById(R.id.rlDes)
        dateTimeText = findViewById(R.id.tvDateTime)
        arrowIcon = findViewById(R.id.ivArrow)
        categoryText = findViewById(R.id.tvCategory)
        pinnedText = findViewById(R.id.tvPinned)
        archiveText = findViewById(R.id.tvArchive)
        divider = findViewById(R.id.divider)
        categoryButtonLayout = findViewById(R.id.btnSelectCategory)
        bottomDivider = findViewById(R.id.dividerBottom)
        bottomLayout = findViewById(R.id.rlBottom)
        restoreLayout = findViewById(R.id.rlRestore)
        translateIcon = findViewById(R.id.ivTranslate)
        // Inflated with no parent, so it is not attached to the screen here. adPlaceholder is
        // looked up inside it.
        translationDialogView = LayoutInflater.from(context)
            .inflate(R.layout.dialog_layout_note_translation, null)


        adPlaceholder = translationDialogView.findViewById(R.id.fl_adplaceholder)
        // Starts the endless back-and-forth rotation of the translate icon, so translateIcon must
        // already be bound.
        startRotateAnimation(true)

        // Check if note exists
        val intent = intent
        val bundle = intent.extras
        if (bundle != null) {
            // Bundle.getLong returns 0 when noteId is missing, so extras without an id ask the
            // model for id 0.
            note = translateViewModel.getNoteById(bundle.getLong("noteId"))
            // A missing isForTrash key reads as false, which opens the normal editable mode.
            inTrash = bundle.getBoolean("isForTrash") // Check if note is in trash
        }
        // A recreated screen reopens the row it already created instead of inserting another.
        if (note == null && savedInstanceState != null && savedInstanceState.containsKey("savedNoteId")) {
            note = translateViewModel.getNoteById(savedInstanceState.getLong("savedNoteId"))
        }
        // Must run after inTrash is read from the extras, because it picks between the read-only
        // trash layout and the editable one.
        setupEditMode()
        // Populate fields if note exists
        note?.let { existingNote ->
            noteTitle.setText(existingNote.title)
            noteDescription.setText(existingNote.description)

            if (inTrash) {
                // In Trash → show deleted date only
                dateTimeText.text = getString(R.string.deleted, existingNote.deletedDate)
            } else {
                // Not in Trash → show edited text logic
                val todayDate = SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault())
                    .format(Calendar.getInstance().time)
                // Both values are dd-MMM-yyyy strings in the default locale. A note edited today
                // shows its time, such as 09:15 AM; one edited on an earlier day shows that date.
                if (todayDate == existingNote.editDate) {
                    dateTimeText.text = getString(R.string.edited, existingNote.editTime)
                } else {
                    dateTimeText.text = getString(R.string.edited, existingNote.editDate)
                }
            }

            pinned = existingNote.isPinned
            archived = existingNote.isArchived
            locked = existingNote.isDeleted
            categoryId = existingNote.categoryId
            // Copying every flag into fields gives saveNote a baseline: until the user changes
            // something, the fields match the record.
            noteColor = existingNote.bgColor
        }
        // New note → insert into DB
            ?: run {
                // A new note starts with the stored category, white colour and all three flags
                // false.
                categoryId = translatePref.selectedCategoryId
                val sTime = SimpleDateFormat("hh:mm aa", Locale.getDefault()).format(
                    Calendar.getInstance().time
                )
                val sDate =
                    SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault()).format(Calendar.getInstance().time)

                val calendar = Calendar.getInstance()
                // The delete date is seven days from now. Calendar.add rolls over month and year
                // ends, so the 28th of a 30-day month becomes the 5th of the next month.
                calendar.add(Calendar.DAY_OF_MONTH, 7)
                val sdf = SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault())
                val deleteDate = sdf.format(calendar.time)

                // Title and description are still empty, so the inserted row is blank. sDate and
                // sTime are passed both as the edit stamp and again as the last two arguments.
                note = NoteRecord(
                    noteTitle.text.toString(),
                    noteDescription.text.toString(),
                    noteColor,
                    sTime,
                    sDate,
                    pinned,
                    archived,
                    locked,
                    categoryId,
                    deleteDate,
                    false, sDate, sTime
                )

                // Inserting at once gives the note a real id that onSaveInstanceState can keep and
                // saveNote can update. If the user leaves a blank note with back press, saveNote
                // deletes it again.
                note!!.id = translateViewModel.insertNote(note!!)
                dateTimeText.text = getString(R.string.edited, note!!.editTime)

                noteDescription.requestFocus()
            }
        // Passing false syncs icons and labels with the loaded flags without showing any message.
        updatePinState(false)
        updateArchiveState(false)
        // Theming reads noteColor, so it runs only after the note is loaded or created.
        applyTheme(noteColor)
        // Attach click listeners

        val clickableViews = arrayOf<View>(
            findViewById(R.id.ivBack),
            categoryButtonLayout,
            findViewById(R.id.btnDuplicate),
            findViewById(R.id.btnColor),
            findViewById(R.id.btnShare),
            findViewById(R.id.btnPinned),
            findViewById(R.id.btnArchive),
            findViewById(R.id.btnDelete),
            findViewById(R.id.btnDeleteForever),
            findViewById(R.id.btnRestore),
            findViewById(R.id.btnTranslate)
        )

        val interpolator = ScaleTouchAnimator.DEFAULT_INTERPOLATOR
        // All eleven action views share one press animation and one AddNoteClickListener2 bound to
        // this activity.
        ScaleGroup(*clickableViews).apply {
            setScale(1, 10f)
            setPressDuration(20L)
            setReleaseDuration(60L)
            setPressInterpolator(interpolator)
            setReleaseInterpolator(interpolator)
            setOnClickListener(AddNoteClickListener2(this@ActivityAddNote))
        }


        // The popup content is inflated once and reused. Its add-category label, ripple and icon
        // are coloured with savedVersion.
        popupView = View.inflate(context, R.layout.drop_layout_categories, null)
        popupView.findViewById<AppCompatTextView>(R.id.tvAddCategory).setTextColor(savedVersion)
        popupView.findViewById<View?>(R.id.btnAddCategory)
            .setRippleColor(savedVersion)
        val iconDrawable =
            popupView.findViewById<AppCompatImageView>(R.id.ivAddCategory)
        iconDrawable.tintAppCompatImageView(savedVersion)


        // Clicks on the popup root go to AddNoteClickListener. Clicks on the add button go to
        // SaveNoteClickListener.
        popupView.findViewById<RelativeLayout>(R.id.rlMain)
            .setOnClickListener(AddNoteClickListener(this))

        ScaleTouchAnimator.attach(popupView.findViewById(R.id.btnAddCategory)).apply {
            setScale(1, 10f)
            setPressDuration(20L)
            setReleaseDuration(60L)
            setPressInterpolator(interpolator)
            setReleaseInterpolator(interpolator)
            setOnClickListener(SaveNoteClickListener(this@ActivityAddNote))
        }


        val rvCategory = popupView.findViewById<RecyclerView>(R.id.rvCategory)
        rvCategory.layoutManager = LinearLayoutManager(context)
        // The adapter is handed this activity, which implements onData for a picked category.
        categorySpinnerAdapter = SpinnerCategoryAdapter(context, savedVersion, this)
        rvCategory.adapter = categorySpinnerAdapter
        // Each emission of the category list goes to a NoteListObserver built around this
        // activity.
        noteViewModel.categories.observe(this, NoteListObserver(this))
    }

    /**
     * Writes the on-screen state into the row loaded or created in onCreate. It does nothing while
     * saving is blocked or when no note exists.
     */
    fun saveNote(isBack: Boolean) {

        if (isSaveBlocked) return

        if (note != null) {
            // A note whose title and description are both blank after trimming is deleted, but
            // only on back press. From onStop it falls through and is saved as is, so the row
            // still exists if the screen is recreated.
            if (noteTitle.text.toString().trim().isEmpty()) {
                if (noteDescription.text.toString().trim().isEmpty() && isBack) {
                    translateViewModel.deleteNote(note!!.id)
                    context.showMessageRes(R.string.empty_note_deleted)
                    return
                }
            }

            // Seven fields are compared with the loaded record. Any difference counts as an edit,
            // even a change of colour alone.
            val contentChanged =
                noteTitle.text.toString() != note!!.title || noteDescription.text.toString() != note!!.description || pinned != note!!.isPinned || archived != note!!.isArchived || locked != note!!.isDeleted || noteColor != note!!.bgColor || categoryId != note!!.categoryId
            if (contentChanged) {
                // Uses the same patterns as creation, so the edited-today string check in onCreate
                // still matches.
                val editTime =
                    SimpleDateFormat("hh:mm aa", Locale.getDefault()).format(Calendar.getInstance().time)
                val editDate =
                    SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault()).format(Calendar.getInstance().time)

                // Builds a full replacement row with the same id, fresh edit stamps, and a delete
                // date reset to seven days from now.
                val updatedNote = NoteRecord(
                    note!!.id,
                    noteTitle.text.toString(),
                    noteDescription.text.toString(),
                    noteColor,
                    editTime,
                    editDate,
                    pinned,
                    archived,
                    locked,
                    categoryId,
                    SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault()).let { sdf ->
                        Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 7) }
                            .let { sdf.format(it.time) }
                    }, false, editDate, editTime
                )

                // The replacement row goes to updateNote under the same id as the loaded note.
                translateViewModel.updateNote(updatedNote)
            } else {
                // With nothing changed, updateLastSeen receives only the id and the current date
                // and time, not the content.
                val editDate =
                    SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault()).format(Calendar.getInstance().time)
                val editTime =
                    SimpleDateFormat("hh:mm aa", Locale.getDefault()).format(Calendar.getInstance().time)
                translateViewModel.updateLastSeen(note!!.id, editDate, editTime)
            }
        }
    }

    /**
     * Turns the translate icon once over 1400 ms about a point 60% across and 50% down the icon.
     * It then calls itself with the flag flipped, so turns alternate direction without end.
     */
    fun startRotateAnimation(isFirstTime: Boolean) {
        val rotatingAnim = if (isFirstTime) {
            RotateAnimation(
                0f,
                360f,  // start & end angle
                Animation.RELATIVE_TO_SELF, 0.6f,
                Animation.RELATIVE_TO_SELF, 0.5f
            )
        } else {
            RotateAnimation(
                360f,
                0f,  // reverse rotation
                Animation.RELATIVE_TO_SELF, 0.6f,
                Animation.RELATIVE_TO_SELF, 0.5f
            )
        }
        rotatingAnim.duration = 1400L
        // Each turn plays once. The end listener, not the repeat count, drives the loop.
        rotatingAnim.repeatCount = 0
        rotatingAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {

            }

            // Each end starts the next turn in the opposite direction, e.g. 0 to 360 degrees, then
            // 360 back to 0.
            override fun onAnimationEnd(animation: Animation) {
                // Reverse it again
                startRotateAnimation(!isFirstTime)
            }

            override fun onAnimationRepeat(animation: Animation) {

            }
        })
        translateIcon.startAnimation(rotatingAnim)
    }

    /**
     * When archived, the icon and label offer the unarchive action, and the reverse when not
     * archived. Passing showMsg true adds a confirmation message; onCreate passes false.
     */
    fun updateArchiveState(showMsg: Boolean) {

        if (archived) {
            // Image load failures, including OutOfMemoryError, are swallowed. The old icon stays,
            // but the label and message still update.
            try {
                archiveIcon.setImageResource(R.drawable.ic_unarchive)
            } catch (_: Exception) {
            } catch (_: OutOfMemoryError) {
            }
            archiveText.text = getString(R.string.unarchive)
            if (showMsg) {
                context.showMessageRes(R.string.added_in_archived)
            }
        } else {
            archiveText.text = getString(R.string.archive)
            try {
                archiveIcon.setImageResource(R.drawable.ic_archive)
            } catch (_: Exception) {
            } catch (_: OutOfMemoryError) {
            }
            if (showMsg) {
                context.showMessageRes(R.string.removed_from_archived)
            }
        }
    }

    /**
     * Same scheme for pinned: icon and label show the current state, and showMsg true adds a
     * message.
     */
    fun updatePinState(showMsg: Boolean) {
        if (pinned) {
            try {
                pinnedIcon.setImageResource(R.drawable.ic_push_pin)
            } catch (_: Exception) {
            } catch (_: OutOfMemoryError) {
            }
            pinnedText.text = getString(R.string.unpin)
            if (showMsg) {
                context.showMessageRes(R.string.added_in_pinned)
            }
        } else {
            pinnedText.text = getString(R.string.pin)
            try {
                pinnedIcon.setImageResource(R.drawable.ic_outline_push_pin)
            } catch (_: Exception) {
            } catch (_: OutOfMemoryError) {
            }
            if (showMsg) {
                context.showMessageRes(R.string.removed_from_pinned)
            }
        }
    }

    /**
     * Order matters: backPressed is set before saving so onStop skips its own save, and the note
     * is saved before the dispatcher handles the back event.
     */
    override fun onBackPressed() {
        backPressed = true
        saveNote(true)
        onBackPressedDispatcher.onBackPressed()
    }

    /**
     * The label and categoryId change at once, but the database sees the new id only at the next
     * saveNote, where it counts as a change.
     */
    override fun onData(category: CategoryTable) {
        categoryText.text = category.title
        categoryId = category.id
        dismissPopup()
    }


    /**
     * Saves whenever the screen stops for any reason other than back press. Because isBack is
     * false, blank notes are kept here.
     */
    override fun onStop() {
        super.onStop()
        if (backPressed) return
        saveNote(false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the id of the row loaded or created in onCreate, which the saved-state lookup
        // there reads back.
        note?.let { outState.putLong("savedNoteId", it.id) }
    }

    /**
     * A true flag shows the text cursors and hides the bottom action bar. False does the reverse.
     */
    override fun onFlagChanged(updatedFlag: Boolean) {
        noteTitle.isCursorVisible = updatedFlag
        noteDescription.isCursorVisible = updatedFlag
        if (updatedFlag) {
            bottomLayout.visibility = View.GONE
        } else {

            bottomLayout.visibility = View.VISIBLE
        }
    }

    /**
     * In trash mode the title and description cannot take focus, so the note is read-only, and
     * restoreLayout replaces bottomLayout.
     */
    fun setupEditMode() {
        if (inTrash) {
            //In trash → show only restore layout
            restoreLayout.visibility = View.VISIBLE
            bottomLayout.visibility = View.GONE

            // disable editing of title & description
            noteTitle.isCursorVisible = false
            noteTitle.isFocusable = false
            noteTitle.isFocusableInTouchMode = false

            noteDescription.isCursorVisible = false
            noteDescription.isFocusable = false
            noteDescription.isFocusableInTouchMode = false

        } else {
            // Not in trash → show only default layout
            restoreLayout.visibility = View.GONE
            bottomLayout.visibility = View.VISIBLE

            // enable editing of title & description
            noteDescription.isFocusable = true
            noteDescription.isFocusableInTouchMode = true

            noteTitle.isFocusable = true
            noteTitle.isFocusableInTouchMode = true
            // Only editable notes watch layout changes. Each call adds another listener to the
            // same view tree.
            val keyboardListener =
                KeyboardVisibilityListener(
                    mainLayout,
                    this
                )
            mainLayout.viewTreeObserver.addOnGlobalLayoutListener(keyboardListener)


        }
    }

    /**
     * Closes the category popup only while the activity is alive. The reference is cleared even
     * when the window was not showing, and any exception is ignored.
     */
    fun dismissPopup() {

        try {

            if (!context.isFinishing && !context.isDestroyed) {
                popupWindow?.let {
                    if (it.isShowing) it.dismiss()
                    popupWindow = null
                }
            }

        } catch (_: Exception) {
        }
    }

    /**
     * Tints every action icon, the arrow and the category icon with one colour. An error when
     * colouring categoryText is ignored.
     */
    private fun setIconsColor(color: Int) {
        findViewById<AppCompatImageView?>(R.id.ivDeleteForever).tintAppCompatImageView(color)
        findViewById<AppCompatImageView?>(R.id.ivRestore).tintAppCompatImageView(color)
        findViewById<AppCompatImageView?>(R.id.ivCopy).tintAppCompatImageView(color)
        findViewById<AppCompatImageView?>(R.id.ivColor).tintAppCompatImageView(color)
        findViewById<AppCompatImageView>(R.id.ivDelete).tintAppCompatImageView(color)
        findViewById<AppCompatImageView>(R.id.ivPinned).tintAppCompatImageView(color)
        findViewById<AppCompatImageView>(R.id.ivArchive).tintAppCompatImageView(color)
        findViewById<AppCompatImageView>(R.id.ivShare).tintAppCompatImageView(color)
        findViewById<AppCompatImageView>(R.id.ivTranslate).tintAppCompatImageView(color)
        arrowIcon.tintAppCompatImageView(color)
        findViewById<AppCompatImageView?>(R.id.ivCategory).tintAppCompatImageView(color)
        try {
            categoryText.setTextColor(color)
        } catch (_: Exception) {
        }
    }

    /**
     * The background takes color itself. Text, hints, cursors, dividers, ripples and action
     * backgrounds take the colour returned by getContrastingTextColor.
     */
    fun applyTheme(color: Int) {
        mainLayout.setBackgroundColor(color)

        val contrastColor = color.getContrastingTextColor()

        // Tint background and borders
        val background = descriptionLayout.background.mutate() as LayerDrawable
        background.findDrawableByLayerId(R.id.layerColor).tintDrawable(color)
        background.findDrawableByLayerId(R.id.layerShadow).tintDrawable(contrastColor)
        background.findDrawableByLayerId(R.id.layerShadow2).tintDrawable(contrastColor)

        // Divider colors
        val dividerColor = contrastColor.withAlpha(.5f)
        bottomDivider.setBackgroundColor(dividerColor)
        divider.setBackgroundColor(dividerColor)

        // Status bar colors
        tintSystemBars(color, contrastColor)
        // Text colors
        noteTitle.setTextColor(contrastColor)
        noteTitle.setHintTextColor(contrastColor)
        noteDescription.setTextColor(contrastColor)
        noteDescription.setHintTextColor(contrastColor)
        dateTimeText.setTextColor(contrastColor)


        // Back icon
        findViewById<AppCompatImageView>(R.id.ivBack).tintAppCompatImageView(contrastColor)

        noteDescription.tintAppCompatCursor(contrastColor)

        noteTitle.tintAppCompatCursor(contrastColor)


        try {
            findViewById<AppCompatTextView>(R.id.tvRestore).setTextColor(contrastColor)
        } catch (_: Exception) {
        }

        try {
            findViewById<AppCompatTextView>(R.id.tvDeleteForever).setTextColor(contrastColor)
        } catch (_: Exception) {
        }
        findViewById<View?>(R.id.btnRestore)
            .setRippleColor(contrastColor)

        findViewById<View?>(R.id.btnDeleteForever)
            .setRippleColor(contrastColor)

        findViewById<View>(R.id.btnDeleteForever)
            .setRippleColor(contrastColor)


        // Restore and delete-forever backgrounds use the contrast colour, like the other action
        // backgrounds below.
        findViewById<View>(R.id.restoreBg).background.tintDrawable(contrastColor)
        findViewById<View>(R.id.deleteForeverBg).background.tintDrawable(contrastColor)
        // Action labels
        try {
            findViewById<AppCompatTextView>(R.id.tvColor).setTextColor(contrastColor)
        } catch (_: Exception) {
        }
        try {
            findViewById<AppCompatTextView>(R.id.tvDuplicate).setTextColor(contrastColor)
        } catch (_: Exception) {
        }
        try {
            findViewById<AppCompatTextView>(R.id.tvShare).setTextColor(contrastColor)
        } catch (_: Exception) {
        }
        try {
            findViewById<AppCompatTextView>(R.id.tvDelete).setTextColor(contrastColor)
        } catch (_: Exception) {
        }
        try {
            findViewById<AppCompatTextView>(R.id.tvPinned).setTextColor(contrastColor)
        } catch (_: Exception) {
        }
        try {
            findViewById<AppCompatTextView>(R.id.tvArchive).setTextColor(contrastColor)
        } catch (_: Exception) {
        }
        findViewById<View?>(R.id.btnDuplicate)
            .setRippleColor(contrastColor)
        findViewById<View?>(R.id.btnColor)
            .setRippleColor(contrastColor)
        findViewById<View?>(R.id.btnShare)
            .setRippleColor(contrastColor)
        findViewById<View?>(R.id.btnDelete)
            .setRippleColor(contrastColor)
        findViewById<View?>(R.id.btnPinned)
            .setRippleColor(contrastColor)
        findViewById<View?>(R.id.btnArchive)
            .setRippleColor(contrastColor)

        findViewById<View>(R.id.duplicateBg).background.tintDrawable(contrastColor)
        findViewById<View>(R.id.shareBg).background.tintDrawable(contrastColor)
        findViewById<View>(R.id.colorBg).background.tintDrawable(contrastColor)
        findViewById<View>(R.id.deleteBg).background.tintDrawable(contrastColor)
        findViewById<View>(R.id.pinnedBg).background.tintDrawable(contrastColor)
        findViewById<View>(R.id.archiveBg).background.tintDrawable(contrastColor)
        findViewById<View>(R.id.translateBg).background.tintDrawable(contrastColor)

        // Category button background
        categoryButtonLayout.background.tintDrawable(contrastColor)

        // Icons take the colour opposite the contrast colour used for the action backgrounds. A
        // white contrast gives black icons; any other contrast gives white icons.
        if (contrastColor == Color.WHITE) {
            setIconsColor(Color.BLACK)
        } else {
            setIconsColor(Color.WHITE)
        }

    }

    /**
     * Sends non-empty text to the translate screen through the shared pendingQuery, not the
     * intent. TextUtils.isEmpty rejects only null or zero-length text, so whitespace-only text is
     * still sent.
     */
    fun translateNoteText(text: String) {
        if (TextUtils.isEmpty(text)) {
            context.showMessageRes(R.string.no_text_to_translate)
        } else {
            pendingQuery = text
            val intent = Intent(context, ActivityImageTranslate::class.java)
            intent.putExtra("isFromNotepad", true)
            startActivity(intent)
        }
    }
    /**
     * Returns null, so this screen gives the base class no ad container.
     */
    override fun getAdLayout(): FrameLayout? = null

    /**
     * When the connection drops, the category popup is closed.
     */
    override fun onDisconnected() {
        dismissPopup()
    }

    companion object {
        /** Colour of a new note. */
        const val DEFAULT_COLOR: Int = Color.WHITE
    }
}
