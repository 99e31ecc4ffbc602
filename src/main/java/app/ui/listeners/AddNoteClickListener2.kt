/*
 * Routes taps on the note editor's buttons to actions on the ActivityAddNote it holds: toggling
 * archive and pin, duplicating, trashing, restoring, deleting forever, picking a color or
 * category, translating, sharing and going back. Each tap first hides the keyboard for the title
 * and description fields, stores the tapped view's id in the activity's selectedIndex, then
 * branches on that id. Almost all state lives on the activity, which the branches read and change
 * before calling its update methods. Later steps are handed to other listeners built around the
 * same activity, such as NoteSelectionListener, DeleteNoteCallback and AddNoteClickListener3.
 */
package app.ui.listeners

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.Spinner
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.viewModelScope
import app.adapter.TextSpinnerAdapter
import app.anim.ScaleGroup
import app.anim.ScaleTouchAnimator
import app.db.table.NoteRecord
import app.helper.AppUtils
import app.helper.DialogHelper
import app.helpers.KeyboardHelper
import app.viewmodel.RestoreNoteByIdAction
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityAddNote
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.launch

class AddNoteClickListener2(val activity: ActivityAddNote) : View.OnClickListener {

    /**
     * Both text fields lose the soft keyboard before dispatch, so every branch, including those
     * that open dialogs or leave the screen, starts with the keyboard hidden.
     */
    override fun onClick(v: View) {
        KeyboardHelper.getInstance(activity.context)
                .hideKeyboard(activity.context, activity.noteTitle)
        KeyboardHelper.getInstance(activity.context)
                .hideKeyboard(activity.context, activity.noteDescription)
        // The branch below reads selectedIndex back rather than v.id, so the activity keeps the id
        // of the last tapped button.
        activity.selectedIndex = v.id
        when (activity.selectedIndex) {
            R.id.btnArchive -> {
                AppUtils.logAnalyticsEventFromActivity(activity.context, "ADD_TO_ARCHIVE")
                // The flag is flipped before updateArchiveState runs, so that call sees the new
                // value; a second tap flips it back.
                activity.archived = !activity.archived
                activity.updateArchiveState(true)
            }
            R.id.btnDuplicate -> {
                // Time uses a 12-hour clock with an AM/PM marker, and date uses day, abbreviated
                // month name and four-digit year, both in the device locale.
                val time = SimpleDateFormat("hh:mm aa", Locale.getDefault()).format(Calendar.getInstance().time)
                val date = SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault()).format(Calendar.getInstance().time)
                // The copy is built from the live editor fields and flags, not from the stored
                // note, so unsaved edits carry into it; the same date and time strings are passed
                // early and again as the last two arguments.
                val noteRecord = NoteRecord(
                    activity.noteTitle.text.toString(),
                    activity.noteDescription.text.toString(),
                    activity.noteColor,
                    time,
                    date,
                    activity.pinned,
                    activity.archived,
                    activity.locked,
                    activity.categoryId,
                    SimpleDateFormat(
                        "dd-MMM-yyyy",
                        Locale.getDefault()
                    ).format(Calendar.getInstance().apply {
                        // Calendar.add rolls past month ends, so adding 7 to day 28 of a 30-day
                        // month gives day 5 of the next month.
                        add(Calendar.DAY_OF_MONTH, 7)
                    }.time),

                    false,
                    date,
                    time
                )
                activity.note = noteRecord
                // The id returned by insertNote is written back into the record so it can be
                // passed to the new screen below.
                noteRecord.id = activity.translateViewModel.insertNote(noteRecord)
                val intent = Intent(activity.context, ActivityAddNote::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.putExtra("noteId", noteRecord.id)
                activity.startActivity(intent)
                activity.finish()
            }
            R.id.btnPinned -> {
                AppUtils.logAnalyticsEventFromActivity(activity.context, "ADD_TO_PINNED")
                activity.pinned = !activity.pinned
                activity.updatePinState(true)
            }
            R.id.btnDelete -> {
                // The trash message is shown and the screen left through onBackPressed with locked
                // already set, so the back handling sees the changed flag.
                activity.locked = true
                AppUtils.showMessageRes(activity.context, R.string.note_moved_to_trash)
                activity.onBackPressed()
            }
            // Nothing is removed here; DeleteNoteCallback receives the outcome of the confirmation
            // dialog.
            R.id.btnDeleteForever -> DialogHelper.showDeleteForeverDialog(activity.context, activity.themeColor,DeleteNoteCallback(activity))

            // Runs only when a note is loaded; with a null note the tap does nothing.
            R.id.btnRestore -> activity.note?.let { note ->
                val time = SimpleDateFormat("hh:mm aa", Locale.getDefault()).format(Calendar.getInstance().time)
                // The restore runs in the view model's coroutine scope while the lines below
                // update the screen at once, without waiting for it to finish.
                activity.translateViewModel.viewModelScope.launch { RestoreNoteByIdAction(activity.translateViewModel, note.id, SimpleDateFormat(
                    "dd-MMM-yyyy",
                    Locale.getDefault()
                ).format(Calendar.getInstance().time), time).invokeSuspend() }
                activity.inTrash=false
                activity.dateTimeText.text=activity.getString(R.string.edited,time)
                activity.setupEditMode()
            }

            // The picker is shown only while the activity is neither finishing nor destroyed, and
            // any exception is swallowed, so a failure leaves the screen unchanged.
            R.id.btnColor -> try {
                activity.context?.let {
                    if (!it.isFinishing && !it.isDestroyed) {
                        DialogHelper.showColorPickerDialog(
                            activity.context,
                            activity.noteColor,
                            NoteSelectionListener(activity),
                            -1
                        )
                    }
                }
            } catch (e: Exception) {
            }
            R.id.btnSelectCategory -> try {
                activity.context?.let {
                    if (!it.isFinishing && !it.isDestroyed) {
                        activity.apply {
                            // Any open popup is dismissed first so only one category list shows at
                            // a time.
                            dismissPopup()

                            arrowIcon?.setImageResource(R.drawable.ic_baseline_arrow_drop_up)
                            popupView?.apply {
                                // A view can have only one parent, so popupView is detached from
                                // any earlier container before a new PopupWindow wraps it.
                                if (parent != null) {
                                    (parent as ViewGroup).removeAllViews()
                                }
                                popupWindow =
                                    PopupWindow(this, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
                            }
                            popupWindow?.apply {
                                isOutsideTouchable = true
                                isFocusable = true
                                elevation = 4.0f
                            }
                            // The popup drops down below the category button only when that layout
                            // exists, and dismissing it turns the arrow back down.
                            categoryButtonLayout?.let {
                                popupWindow?.showAsDropDown(it)
                                popupWindow?.setOnDismissListener {
                                    arrowIcon?.setImageResource(R.drawable.ic_baseline_arrow_drop_down)

                                }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
            }
            R.id.btnTranslate -> try {
                activity.context?.let {
                    if (!it.isFinishing && !it.isDestroyed) {
                        // The same dialog view is reused on every tap, so it is detached from its
                        // previous parent before being set on a new builder.
                        activity.translationDialogView?.apply {
                            if (parent != null) {
                                (parent as ViewGroup).removeAllViews()
                            }
                            val alertDialogBuilder = AlertDialog.Builder(it, R.style.DialogMaterial)
                            alertDialogBuilder.setView(this)
                            val translationDialog = this.findViewById<Spinner>(R.id.spTranslateIn)
                            val rbTitle = this.findViewById<RadioButton>(R.id.rbTitle)
                            val rbNote = this.findViewById<RadioButton>(R.id.rbNote)
                            val btnTranslate = findViewById<View>(R.id.btnTranslate)
                            AppUtils.tintDrawable(btnTranslate.background, activity.themeColor)
                            val spBgDialog = findViewById<View>(R.id.spBgDialog)
                            AppUtils.tintDrawable(spBgDialog.background, activity.themeColor)
                            findViewById<Button>(R.id.btnCancel).setTextColor(activity.themeColor)
                            AppUtils.tintDrawableWhite(activity, translationDialog.background)
                            // Both entries are the theme color, so the radio buttons keep one tint
                            // across the states in AppUtils.checkedStates.
                            val colorStateList = ColorStateList(AppUtils.checkedStates, intArrayOf(activity.themeColor, activity.themeColor))
                            rbTitle.buttonTintList = colorStateList
                            rbNote.buttonTintList = colorStateList
                            // rbNote always takes the opposite of rbTitle, so exactly one of the
                            // two starts checked.
                            rbTitle.isChecked = activity.translatePref.isNotepadRadioSelection()
                            rbNote.isChecked = !activity.translatePref.isNotepadRadioSelection()
                            rbTitle.setOnCheckedChangeListener(NotepadRadioCheckListener(activity))
                            translationDialog.adapter = TextSpinnerAdapter(activity.layoutInflater, activity.firebaseInitializer.getLanguages())
                            // The spinner opens on the language index stored in translatePref.
                            translationDialog.setSelection(activity.translatePref.getNotepadTranslationSpinner())
                            translationDialog.onItemSelectedListener = NoteSpinnerSelectListener(activity)
                            alertDialogBuilder.setCancelable(true)
                            val alertDialog = alertDialogBuilder.create()
                            alertDialog.setCanceledOnTouchOutside(true)
                            alertDialog.setCancelable(true)

                            // The translate and cancel buttons share the press animation, and
                            // their clicks go to AddNoteClickListener3, which gets the dialog and
                            // rbTitle to act on the choice.
                            ScaleGroup(
                                this.findViewById<View>(R.id.btnTranslate),
                                this.findViewById<View>(R.id.btnCancel)
                            ).apply {
                                setScale(1, 10.0f)
                                setPressDuration(20L)
                                setReleaseDuration(60L)
                                setPressInterpolator(ScaleTouchAnimator.DEFAULT_INTERPOLATOR)
                                setReleaseInterpolator(ScaleTouchAnimator.DEFAULT_INTERPOLATOR)
                            }.setOnClickListener(
                                AddNoteClickListener3(
                                    activity,
                                    alertDialog,
                                    rbTitle
                                )
                            )
                            // The ad placeholder is hidden for premium users and shown otherwise,
                            // and only when the activity has one.
                            activity.adPlaceholder?.let { anchor ->
                                if (activity.translatePref.isPremium()) {
                                    anchor.visibility = View.GONE
                                } else {
                                    anchor.visibility = View.VISIBLE
                                }
                            }
                            alertDialog.show()
                        }
                    }
                }
            } catch (e: Exception) {
            }
            R.id.btnShare -> {
                // A description that is empty or only whitespace is not shared; the title is never
                // part of the shared text.
                if (activity.noteDescription.text.toString().trim().isEmpty()) {
                    AppUtils.showMessageRes(activity.context, R.string.no_text_to_share)
                } else {
                    val context: Context = activity.context
                    // The description is sent as typed, followed by a space and a newline.
                    val text = "${activity.noteDescription.text} \n"
                    try {
                        val intent = Intent()
                        intent.action = Intent.ACTION_SEND
                        intent.putExtra(Intent.EXTRA_SUBJECT, "")
                        intent.putExtra(Intent.EXTRA_TEXT, text)
                        intent.type = "text/plain"
                        // The chooser opens only when some app can handle ACTION_SEND, so a device
                        // without one shows nothing instead of failing.
                        if (intent.resolveActivity(context.packageManager) != null) {
                            context.startActivity(Intent.createChooser(intent, context.getString(R.string.share_via)))
                        }
                    } catch (e: Exception) {
                    }
                }
            }
            // Goes through the activity's back handling, the same path the delete branch takes.
            R.id.ivBack -> {
                activity.onBackPressed()
            }
        }
    }
}
