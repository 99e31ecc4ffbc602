/*
 * Handles taps on the checklist editor's buttons and routes each one by view id to a branch that
 * reads or changes state on the owning ActivityAddChecklist. Every tap first hides the keyboard
 * and stores the clicked id on the activity. Archive and pin flip a flag and ask the activity to
 * refresh. Delete and restore change the trash flags, and duplicate writes a new checklist row
 * plus copies of its items before reopening the editor on the new id. Color, delete-forever and
 * category selection hand control to a dialog or popup, each given a listener built around the
 * same activity.
 */
package app.ui.listeners

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.lifecycle.viewModelScope
import app.db.table.ChecklistItemsTable
import app.db.table.ChecklistTable
import app.helper.AppUtils
import app.helper.DialogHelper
import app.helpers.KeyboardHelper
import app.viewmodel.restoreChecklistById
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityAddChecklist
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.launch

class ChecklistActionClickListener(val activity: ActivityAddChecklist) :
    View.OnClickListener {
    override fun onClick(v: View) {
        KeyboardHelper.getInstance(activity.context).hideKeyboard(activity.context, activity.etChecklistTitle)
        // The id is saved on the activity first, and the when below reads it back from there
        // rather than from v.
        activity.clickedViewId = v.id
        when (activity.clickedViewId) {
            R.id.btnArchive -> {
                AppUtils.logAnalyticsEventFromActivity(
                    activity.context,
                    "ADD_TO_ARCHIVE"
                )

                // The flag is flipped before the refresh call, so the activity redraws from the
                // new value; a second tap flips it back.
                activity.isArchived = !activity.isArchived
                activity.updateArchiveState(true)
            }

            R.id.btnColor -> {
                try {
                    // The picker opens only while the activity is neither finishing nor destroyed,
                    // and any exception thrown while opening it is swallowed.
                    if (activity.context != null && (!activity.context.isFinishing && !activity.context.isDestroyed)) {
                        DialogHelper.showColorPickerDialog(
                            activity.context,
                            activity.backgroundColor,
                            ChecklistProgressListener(activity), -1
                        )
                    }
                } catch (e: Exception) {
                    // Failures while opening the color picker are ignored
                }
            }

            R.id.btnDelete -> {
                // The trashed flag is set before onBackPressed, so the back handling already sees
                // it as true.
                activity.isTrashed = true
                AppUtils.showMessageRes(activity.context, R.string.checklist_moved_to_trash)
                activity.onBackPressed()
            }

            R.id.btnDeleteForever -> {
                DialogHelper.showDeleteForeverDialog(
                    activity.context,
                    activity.themeColor,
                    ChecklistDeleteListener(activity)
                )
            }

            R.id.btnDuplicate -> {
                val adapter = activity.checklistItemAdapter
                // The checked count is copied onto the activity and then passed into the new
                // ChecklistTable.
                activity.selectedItemCount = adapter.checkedCount

                // Formats the current clock time in 12-hour form with an AM/PM marker, for example
                // 05:30 PM.
                val time = SimpleDateFormat(
                    "hh:mm " + "aa",
                    Locale.getDefault()
                ).format(Calendar.getInstance().time)

                // Formats today as a two-digit day, abbreviated month name and four-digit year,
                // separated by dashes.
                val date = SimpleDateFormat(
                    "dd-MMM-yyyy",
                    Locale.getDefault()
                ).format(Calendar.getInstance().time)
                // Builds the copy from the editor's current title, colour, flags and category and
                // from the adapter's text. The argument after the category id is formatted from
                // today plus seven days, and the date and time are each passed twice.
                activity.checklistTable = ChecklistTable(
                    activity.etChecklistTitle.text.toString(),
                    adapter.buildUncheckedText(),
                    activity.selectedItemCount,
                    activity.backgroundColor,
                    adapter.buildChecklistText(),
                    time,
                    date,
                    activity.isPinned,
                    activity.isArchived,
                    activity.isTrashed,
                    activity.selectedCategoryId,
                    SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault()).format(
                        Calendar.getInstance().apply { add(Calendar.DATE, 7) }.time
                    ),
                    false,
                    date,
                    time
                )
                // The id returned by the insert is stored on the table at once, because every
                // copied item below uses it as its checklist id.
                activity.checklistTable!!.id =
                    activity.checklistViewModel.insertChecklistTable(activity.checklistTable!!)
                val list = adapter.items
                val items: MutableList<ChecklistItemsTable> = ArrayList()
                // Rebuilds parent links for the copy in list order. An item for which
                // isNewItem(parentId) is true keeps its own parentId. Any other item hangs under
                // the previous inserted row: that row's new id if it was such an item, otherwise
                // that row's parentId. Example: A, then child B, then child C; A is inserted as
                // 10, B gets parent 10, and C copies B's parent 10. The first item must be of the
                // first kind, since items is still empty on the first pass.
                for (item in list) {
                    val entity: ChecklistItemsTable?
                    if (!activity.checklistItemAdapter.isNewItem(item.parentId)) {
                        val pre_item = items[items.size - 1]
                        entity = if (activity.checklistItemAdapter.isNewItem(pre_item.parentId)) {
                            ChecklistItemsTable(
                                activity.checklistTable!!.id,
                                pre_item.id,
                                item.text,
                                item.isChecked,
                                item.orderId,
                                item.shouldBeFocused
                            )
                        } else {
                            ChecklistItemsTable(
                                activity.checklistTable!!.id,
                                pre_item.parentId,
                                item.text,
                                item.isChecked,
                                item.orderId,
                                item.shouldBeFocused
                            )
                        }
                    } else {
                        entity = ChecklistItemsTable(
                            activity.checklistTable!!.id,
                            item.parentId,
                            item.text,
                            item.isChecked,
                            item.orderId,
                            item.shouldBeFocused
                        )
                    }
                    // Storing the new id on the entity lets the next item use pre_item.id as its
                    // parent.
                    entity.id = activity.itemViewModel.insertChecklistTable(entity)
                    items.add(entity)
                }
                // Opens a fresh editor on the new checklist id with CLEAR_TOP and then finishes
                // this one, so the user continues on the duplicate.
                activity.startActivity(
                    Intent(
                        activity.context,
                        ActivityAddChecklist::class.java
                    ).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .putExtra("checklistId", activity.checklistTable!!.id)
                )
                activity.finish()
            }

            R.id.btnPinned -> {
                AppUtils.logAnalyticsEventFromActivity(
                    activity.context,
                    "ADD_TO_PINNED"
                )

                activity.isPinned = !activity.isPinned
                activity.updatePinnedState(true)
            }

            R.id.btnRestore -> {
                // Runs only when a checklist is loaded. The restore is launched in the view
                // model's scope, and the UI updates below happen at once without waiting for it.
                if (activity.checklistTable != null) {
                    val time = SimpleDateFormat(
                        "hh:mm " + "aa",
                        Locale.getDefault()
                    ).format(Calendar.getInstance().time)
                    activity.checklistViewModel.viewModelScope.launch { activity.checklistViewModel.restoreChecklistById(
                        activity.checklistTable!!.id,
                        SimpleDateFormat(
                            "dd-MMM-yyyy",
                            Locale.getDefault()
                        ).format(Calendar.getInstance().time),
                        time
                    ) }
                    activity.isForTrash = false
                    activity.isTrashed = false
                    // Both the restore call and this label use the same time string.
                    activity.tvDateTime.text = activity.getString(R.string.edited, time)
                    // readOnly follows isForTrash, which was just set to false, so the items
                    // become editable again.
                    activity.checklistItemAdapter.readOnly = activity.isForTrash
                    activity.updateEditModeUi()
                }
            }

            R.id.btnSelectCategory -> {
                try {
                    // This return leaves onClick entirely, so nothing below runs for a closing
                    // activity.
                    if (activity.context == null || activity.context.isFinishing || activity.context.isDestroyed) return
                    activity.dismissPopupSafely()
                    activity.ivArrow.setImageResource(R.drawable.ic_baseline_arrow_drop_up)
                    // popupView may still be attached from an earlier popup; its old parent is
                    // emptied before the view is wrapped in a new PopupWindow. removeAllViews
                    // clears every child of that parent, not only popupView.
                    if (activity.popupView.parent != null) {
                        (activity.popupView.parent as ViewGroup).removeAllViews()
                    }
                    activity.popupWindow =
                        PopupWindow(
                            activity.popupView,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    activity.popupWindow?.apply {
                        isOutsideTouchable = true
                        isFocusable = true
                        elevation = 4f
                        // The popup is shown, and its dismiss listener set, only when the anchor
                        // button is non-null.
                        activity.btnSelectCategory?.let { anchor ->
                            showAsDropDown(anchor)
                            setOnDismissListener(ChecklistPopupDismissListener(activity))
                        }
                    }
                } catch (e: Exception) {
                    // Failures while showing the category popup are ignored
                }
            }

            R.id.btnShare -> {
                val shareAdapter = activity.checklistItemAdapter

                // With no items there is nothing to send, so the user gets a message and the
                // handler returns.
                if (shareAdapter.items.isEmpty()) {
                    AppUtils.showMessageRes(activity.context, R.string.no_text_to_share)
                    return
                }

                // The shared text is the adapter's checklist text followed by a space and a
                // newline.
                val text = buildString {
                    append(activity.checklistItemAdapter.buildChecklistText()).append(" \n")
                }

                try {
                    val intent = Intent().apply {
                        action = Intent.ACTION_SEND
                        putExtra(Intent.EXTRA_SUBJECT, "")
                        putExtra(Intent.EXTRA_TEXT, text)
                        type = "text/plain"
                    }

                    // Check if there's an app that can handle this intent before starting
                    if (intent.resolveActivity(activity.context.packageManager) != null) {
                        activity.context.startActivity(
                            Intent.createChooser(
                                intent,
                                activity.context.getString(R.string.share_via)
                            )
                        )
                    }
                } catch (e: Exception) {
                    // Sharing failures are ignored
                }
            }

            // Back runs the activity's normal back handling, and any other id is ignored.
            R.id.ivBack -> activity.onBackPressed()
            else -> {}
        }
    }
}
