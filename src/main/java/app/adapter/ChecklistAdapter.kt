/*
 * Lists checklists as cards tinted with each checklist's own bgColor, with text colours chosen to
 * contrast with it. A tap opens ActivityAddChecklist for the checklist's id and passes inTrash
 * along as "isForTrash". A long press builds a popup menu whose entries depend on whether the
 * adapter shows trash and on the item's archive, pin and share state, and it hands clicks to
 * CategoryMenuClickListener together with this adapter and the checklist. Binding hides empty
 * title and text views, picks the singular or plural ticked-count string, and shows a last-seen
 * label: the time when the stored date equals today's formatted date, otherwise the date.
 */
package app.adapter

import android.annotation.SuppressLint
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
import app.db.table.ChecklistTable
import app.helper.AppUtils
import app.helper.DialogHelper
import app.helpers.TranslatePreferences
import app.viewmodel.ChecklistItemViewModel
import app.viewmodel.ChecklistViewModel
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityAddChecklist
import androidx.appcompat.app.AppCompatActivity
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class ChecklistAdapter(
    @JvmField val context: AppCompatActivity,
    @JvmField val checklistLiveModel: ChecklistViewModel,
    @JvmField val checklistItemLiveModel: ChecklistItemViewModel,
    private val inTrash: Boolean
) : ListAdapter<ChecklistTable, RecyclerView.ViewHolder>(ChecklistDiffCallback) {

    /**
     * Formatted once when the adapter is created and compared as a string with the stored seenDate
     * and editDate, so a match needs those stored in the same "dd-MMM-yyyy" form and locale.
     */
    private val todayLabel =
        SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault()).format(Calendar.getInstance().time)

    inner class ChecklistViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val rootLayout: RelativeLayout = itemView.findViewById(R.id.rlMain)
        val titleView: AppCompatTextView = itemView.findViewById(R.id.tvTitle)
        val lastSeenView: AppCompatTextView = itemView.findViewById(R.id.tvLastSeen)
        val textView: AppCompatTextView = itemView.findViewById(R.id.tvText)
        val checkCountView: AppCompatTextView = itemView.findViewById(R.id.tvCheckCount)

        init {
            ScaleTouchAnimator.attach(itemView).apply {
                setScale(1, 10f)
                setPressDuration(20)
                setReleaseDuration(60)
                setPressInterpolator(ScaleTouchAnimator.DEFAULT_INTERPOLATOR)
                setReleaseInterpolator(pressInterpolator)
                setOnClickListener {
                    // adapterPosition is NO_POSITION while an update is pending; together with the
                    // itemCount check, this keeps getItem inside the current list.
                    val position = adapterPosition
                    if (position != RecyclerView.NO_POSITION && position < itemCount)
                        openChecklist(this@ChecklistAdapter, getItem(position).id)
                }
                setOnLongClickListener2(View.OnLongClickListener {
                    val adapterPosition = this@ChecklistViewHolder.adapterPosition

                    // An invalid position shows no menu, but the listener still returns true, so
                    // the long press is always consumed.
                    if (adapterPosition != RecyclerView.NO_POSITION && adapterPosition < itemCount) {
                        val checklist = getItem(adapterPosition)

                        val popupMenu = PopupMenu(
                            context,
                            itemView
                        )
                        popupMenu.inflate(R.menu.note_checklist_drop_menu)
                        val menu = popupMenu.menu
                        // The tint colour is read from preferences on each long press, so a theme
                        // change shows on the next menu.
                        DialogHelper.tintMenuIcons(
                            menu,
                            TranslatePreferences.getInstance(context).themeColor
                        )

                        // Duplicate stays hidden in every state.
                        val duplicate = menu.findItem(R.id.menu_duplicate)
                        duplicate.isVisible = false

                        // In trash only restore and delete-forever are switched on and edit,
                        // delete and share are hidden; other entries keep whatever visibility the
                        // menu resource gives them.
                        if (inTrash) {
                            menu.findItem(R.id.menu_restore).isVisible = true
                            menu.findItem(R.id.menu_delete_forever).isVisible = true

                            menu.findItem(R.id.menu_edit).isVisible = false
                            menu.findItem(R.id.menu_delete).isVisible = false
                            menu.findItem(R.id.menu_share).isVisible = false
                        } else {
                            // Share appears only when shareText is non-empty.
                            menu.findItem(R.id.menu_share).isVisible =
                                !TextUtils.isEmpty(checklist.shareText)

                            // Exactly one of archive and unarchive is switched on, matching the
                            // current state; pin and unpin below follow the same rule.
                            if (checklist.isArchived) {
                                menu.findItem(R.id.menu_unarchive).isVisible = true
                            } else {
                                menu.findItem(R.id.menu_archive).isVisible = true
                            }

                            if (checklist.isPinned) {
                                menu.findItem(R.id.menu_unpinned).isVisible = true
                            } else {
                                menu.findItem(R.id.menu_pinned).isVisible = true
                            }
                        }

                        popupMenu.setOnMenuItemClickListener(
                            CategoryMenuClickListener(
                                this@ChecklistAdapter,
                                checklist
                            )
                        )
                        // setForceShowIcon exists only from API 29 (Q), so older versions go
                        // through DialogHelper.forcePopupMenuIcons.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            popupMenu.setForceShowIcon(true)
                        } else {
                            DialogHelper.forcePopupMenuIcons(popupMenu)
                        }
                        popupMenu.show()
                    }
                    true
                })
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ChecklistViewHolder
        val item = getItem(position)

        // An empty title is hidden only when there are ticked items or text to show; a checklist
        // with neither keeps the empty title view visible.
        if (item.title.isEmpty()) {
            if (item.tickedItems != 0 || item.text.isNotEmpty())
                holder.titleView.visibility = View.GONE
            else holder.titleView.visibility = View.VISIBLE
        } else {
            holder.titleView.visibility = View.VISIBLE
        }

        holder.titleView.text = item.title

        if (item.tickedItems == 0) {
            holder.checkCountView.visibility = View.GONE
        } else {
            holder.checkCountView.visibility = View.VISIBLE
            // With 1 ticked item the ticked_item string is used, and with 3 the ticked_items
            // string is used, each formatted with the count.
            holder.checkCountView.text = if (item.tickedItems > 1)
                context.getString(
                    R.string.ticked_items,
                    item.tickedItems
                ) else context.getString(R.string.ticked_item, item.tickedItems)
        }

        if (item.text.isEmpty()) {
            holder.textView.visibility = View.GONE
        } else {
            holder.textView.visibility = View.VISIBLE
        }

        holder.textView.text = item.text


        // A checklist never seen falls back to its edit date and time. For example, if editDate
        // equals todayLabel the label shows editTime; otherwise it shows editDate.
        if (item.seenDate.isEmpty()) {
            holder.lastSeenView.text =
                if (item.editDate == todayLabel) context.getString(R.string.last_seen) + " : " + item.editTime else context.getString(
                    R.string.last_seen
                ) + " : " + item.editDate
        } else {
            holder.lastSeenView.text =
                if (item.seenDate == todayLabel) context.getString(R.string.last_seen) + " : " + item.seenTime else context.getString(
                    R.string.last_seen
                ) + " : " + item.seenDate
        }

        // mutate() keeps each card's bgColor tint on its own drawable instead of on state shared
        // with other rows.
        val layerDrawable =
            holder.rootLayout.background.mutate() as LayerDrawable

        AppUtils.tintDrawable(layerDrawable.findDrawableByLayerId(R.id.layerColor), item.bgColor)
        AppUtils.tintDrawable(layerDrawable.findDrawableByLayerId(R.id.layerShadow), Color.BLACK)
        AppUtils.tintDrawable(layerDrawable.findDrawableByLayerId(R.id.layerShadow2), Color.BLACK)

        // One contrast colour, computed from the card's bgColor, is applied to all four text
        // views.
        val textColor = AppUtils.getContrastingTextColor(item.bgColor)
        holder.titleView.setTextColor(textColor)
        holder.textView.setTextColor(textColor)
        holder.lastSeenView.setTextColor(textColor)
        holder.checkCountView.setTextColor(textColor)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder = ChecklistViewHolder(
            LayoutInflater.from(context).inflate(R.layout.row_item_checklist, parent, false)
        )
        return viewHolder
    }

    companion object {
        @JvmStatic
        fun openChecklist(adapter: ChecklistAdapter, checklistId: Long) {
            adapter.context.startActivity(
                Intent(adapter.context, ActivityAddChecklist::class.java).putExtra(
                    "checklistId",
                    checklistId
                ).putExtra(
                    "isForTrash",
                    adapter.inTrash
                )
            )
        }
    }
}

/**
 * Rows are rebound only when one of these fields changes. Changes to only pin, archive or
 * shareText do not redraw the row.
 */
object ChecklistDiffCallback : DiffUtil.ItemCallback<ChecklistTable>() {
    /**
     * Returning false makes the row rebind under the same id, while returning true skips the
     * rebind.
     */
    override fun areContentsTheSame(oldItem: ChecklistTable, newItem: ChecklistTable): Boolean {
        return oldItem.text == newItem.text &&
                oldItem.title == newItem.title &&
                oldItem.bgColor == newItem.bgColor &&
                oldItem.tickedItems == newItem.tickedItems &&
                oldItem.seenDate == newItem.seenDate &&
                oldItem.seenTime == newItem.seenTime &&
                oldItem.editDate == newItem.editDate &&
                oldItem.editTime == newItem.editTime
    }

    /**
     * Identity is the id alone, so an edited checklist counts as the same row with changed
     * contents rather than as a removal and an insert.
     */
    override fun areItemsTheSame(oldItem: ChecklistTable, newItem: ChecklistTable): Boolean {
        return oldItem.id == newItem.id
    }
}
