/*
 * Shows NoteRecord rows for either active notes or trash, chosen by forTrash. Rows arrive through
 * submitList and are diffed by NoteDiffCallback. Binding fills the title, description and a
 * last-seen line, tints the background to the note's color and picks a contrasting text color. A
 * tap opens ActivityAddNote for the note's id. A long press opens a popup whose items depend on
 * forTrash and on the note's archive and pin state, and NoteMenuListener handles the chosen item
 * with this adapter and the note.
 */
package app.adapter

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.anim.ScaleTouchAnimator
import app.db.table.NoteRecord
import app.helper.AppUtils
import app.helper.DialogHelper
import app.helpers.TranslatePreferences
import app.viewmodel.NotesViewModel
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityAddNote
import androidx.appcompat.app.AppCompatActivity
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Adapter for displaying notes
 * Supports both regular notes and trash items
 */
class NotesAdapter(
    @JvmField val context: AppCompatActivity,
    @JvmField val notesLiveModel: NotesViewModel,
    val forTrash: Boolean
) : ListAdapter<NoteRecord, RecyclerView.ViewHolder>(NoteDiffCallback) {

    // Today's date for last seen display logic
    val todayDate =
        SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault()).format(Calendar.getInstance().time)

    /**
     * ViewHolder for individual note items
     */
    inner class NoteViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val rootLayout: RelativeLayout = itemView.findViewById(R.id.rlMain)
        val titleView: AppCompatTextView = itemView.findViewById(R.id.tvTitle)
        val lastSeenView: AppCompatTextView = itemView.findViewById(R.id.tvLastSeen)
        val descriptionView: AppCompatTextView = itemView.findViewById(R.id.tvDescription)

        init {
            ScaleTouchAnimator.attach(itemView).apply {
                setScale(1, 10f)
                pressDuration = 20
                releaseDuration = 60
                releaseInterpolator = app.anim.ScaleTouchAnimator.DEFAULT_INTERPOLATOR
                pressInterpolator = app.anim.ScaleTouchAnimator.DEFAULT_INTERPOLATOR

                setOnClickListener {
                    val position = adapterPosition
                    // The NO_POSITION and itemCount checks keep a tap made during a list update
                    // from calling getItem with a stale index.
                    if (position != RecyclerView.NO_POSITION && position < itemCount)
                        openNote(getItem(position).id)
                }

                setOnLongClickListener2 { _ ->
                    val position = adapterPosition
                    if (position != RecyclerView.NO_POSITION && position < itemCount)
                        // Uses the same position guard as a tap; true is returned whether or not
                        // the menu opens.
                        showPopupMenu(position, itemView)
                    true
                }
            }
        }
    }

    /**
     * Opens note details in ActivityAddNote
     * @param noteId The ID of the note to open
     */
    fun openNote(noteId: Long) {
        // The id goes under "noteId" and forTrash under "isForTrash", so one screen serves both
        // modes.
        context.apply {
            startActivity(
                Intent(this, ActivityAddNote::class.java)
                    .putExtra("noteId", noteId)
                    .putExtra("isForTrash", forTrash)
            )
        }
    }

    /**
     * Shows popup menu for note actions (edit, archive, delete, etc.)
     * @param position The position of the note in the list
     * @param itemView The view to anchor the popup to
     */
    private fun showPopupMenu(position: Int, itemView: View) {
        // The record is read once here and given to NoteMenuListener, so menu actions use the note
        // as it was when the menu opened.
        val popupAnchor = getItem(position)

        PopupMenu(context, itemView).apply {
            inflate(R.menu.note_checklist_drop_menu)
            DialogHelper.tintMenuIcons(menu, TranslatePreferences.getInstance(context).getThemeColor())

            // Show different menu options based on whether it's for trash or active notes
            if (forTrash) {
                // In trash, only restore and permanent delete are made visible, and edit,
                // duplicate, share and delete are hidden. The archive and pin items are left at
                // their menu defaults.
                menu.findItem(R.id.menu_restore).isVisible = true
                menu.findItem(R.id.menu_delete_forever).isVisible = true
                menu.findItem(R.id.menu_edit).isVisible = false
                menu.findItem(R.id.menu_duplicate).isVisible = false
                menu.findItem(R.id.menu_share).isVisible = false
                menu.findItem(R.id.menu_delete).isVisible = false
            } else {
                // Share is shown only for a non-empty description; TextUtils.isEmpty also counts
                // null as empty.
                menu.findItem(R.id.menu_share).isVisible = !TextUtils.isEmpty(popupAnchor.description)

                // For each toggle pair, only the item matching the current state is made visible:
                // unarchive for archived notes and archive otherwise, then unpinned for pinned
                // notes and pinned otherwise.
                when (popupAnchor.isArchived) {
                    true -> menu.findItem(R.id.menu_unarchive).isVisible = true
                    false -> menu.findItem(R.id.menu_archive).isVisible = true
                }

                when (popupAnchor.isPinned) {
                    true -> menu.findItem(R.id.menu_unpinned).isVisible = true
                    false -> menu.findItem(R.id.menu_pinned).isVisible = true
                }
            }

            setOnMenuItemClickListener(NoteMenuListener(this@NotesAdapter, popupAnchor))
            // setForceShowIcon exists from API 29 (Q); older versions use
            // DialogHelper.forcePopupMenuIcons instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                setForceShowIcon(true)
            else
                DialogHelper.forcePopupMenuIcons(this)
            show()
        }
    }

    // ===============================
    // RecyclerView Overrides
    // ===============================

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return NoteViewHolder(
            LayoutInflater.from(context).inflate(R.layout.row_item_notes, parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as NoteViewHolder).apply {
            val model = getItem(position)

            // Handle title display
            if (model.title.isEmpty())
                titleView.visibility = View.GONE
            else
                titleView.visibility = View.VISIBLE

            titleView.text = model.title

            // Handle description display
            if (model.description.isEmpty()) {
                // The description is hidden only when it is empty and a title exists. With title
                // "" and description "", the title is GONE but the blank description stays
                // VISIBLE.
                if (model.title.isNotEmpty())
                    descriptionView.visibility = View.GONE
                else descriptionView.visibility = View.VISIBLE
            } else
                descriptionView.visibility = View.VISIBLE

            descriptionView.text = model.description

            // Set last seen date/time
            if (model.seenDate.isEmpty()) {
                // The seen date and time are used, falling back to the edit date and time when no
                // seen date is recorded. The date is compared as a string with todayDate, which is
                // formatted once, when the adapter is built, as "dd-MMM-yyyy" in the default
                // locale. A match shows only the time, and any other day shows the date.
                if (model.editDate == todayDate)
                    lastSeenView.text = context.getString(R.string.last_seen) + " : " + model.editTime
                else
                    lastSeenView.text = context.getString(R.string.last_seen) + " : " + model.editDate
            } else {
                if (model.seenDate == todayDate)
                    lastSeenView.text = context.getString(R.string.last_seen) + " : " + model.seenTime
                else
                    lastSeenView.text = context.getString(R.string.last_seen) + " : " + model.seenDate
            }

            // Apply background color and contrast text
            (rootLayout.background.mutate() as LayerDrawable).apply {
                // mutate() keeps this row's tint from reaching other rows that share the drawable,
                // and the cast requires a layer list. The color layer takes bgColor and both
                // shadow layers are black.
                AppUtils.tintDrawable(findDrawableByLayerId(R.id.layerColor), model.bgColor)
                AppUtils.tintDrawable(findDrawableByLayerId(R.id.layerShadow), Color.BLACK)
                AppUtils.tintDrawable(findDrawableByLayerId(R.id.layerShadow2), Color.BLACK)
            }

            // One contrasting color derived from bgColor is applied to all three text views.
            val contrastRetrieve = AppUtils.getContrastingTextColor(model.bgColor)
            titleView.setTextColor(contrastRetrieve)
            lastSeenView.setTextColor(contrastRetrieve)
            descriptionView.setTextColor(contrastRetrieve)
        }
    }

    // ===============================
    // DiffUtil Callback
    // ===============================

    object NoteDiffCallback : DiffUtil.ItemCallback<NoteRecord>() {
        override fun areItemsTheSame(oldItem: NoteRecord, newItem: NoteRecord): Boolean {
            // The note id is the identity, so an edited note updates its existing row rather than
            // being replaced.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: NoteRecord, newItem: NoteRecord): Boolean {
            // isArchived and isPinned are not compared, so a change to them alone does not rebind
            // the row; the popup reads them fresh each time it opens.
            return oldItem.title == newItem.title &&
                    oldItem.description == newItem.description &&
                    oldItem.bgColor == newItem.bgColor &&
                    oldItem.seenDate == newItem.seenDate &&
                    oldItem.seenTime == newItem.seenTime &&
                    oldItem.editDate == newItem.editDate &&
                    oldItem.editTime == newItem.editTime
        }
    }
}
