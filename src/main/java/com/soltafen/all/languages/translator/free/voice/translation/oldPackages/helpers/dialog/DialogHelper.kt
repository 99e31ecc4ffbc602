package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.dialog

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.helpers.dialog.ExitDialogConfirmAction
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.interfaces.dialogs.OnDeleteDialogClickListener
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.interfaces.dialogs.OnExitDialogClickListener
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.interfaces.dialogs.OnRenameDialogClickListener
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.interfaces.dialogs.OnSubsPurchasedDialogClickListener
import o6.RenameDialogBinding

/**
 * V3's dialogs, written once for its screens: a delete confirmation (its buttons run
 * DeleteConfirmAction / DeleteCancelAction, or report DialogInterface.BUTTON_POSITIVE /
 * BUTTON_NEGATIVE to a callback), the rename / new category dialog (RenameConfirmAction,
 * RenameCancelAction) and the premium and already-subscribed notices (SubsConfirmAction,
 * SubsDismissAction). Each is shown at once and dismissed by its buttons.
 */
object DialogHelper {

    fun show(activity: Activity, message: String, listener: OnDeleteDialogClickListener): Dialog =
        confirm(activity, message, activity.getString(R.string.dialog_delete_v3)).also { dialog ->
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, activity.getString(R.string.dialog_delete_v3)) { _, _ -> DeleteConfirmAction(listener, dialog)() }
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, activity.getString(R.string.dialog_cancel_v3)) { _, _ -> DeleteCancelAction(listener, dialog)() }
            dialog.show()
        }

    /** The delete confirmation: onResult hears true once delete is pressed; cancel only closes the dialog. */
    fun show(activity: Activity, message: String, onResult: (Boolean) -> Unit): Dialog =
        confirm(activity, message, activity.getString(R.string.dialog_delete_v3)).also { dialog ->
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, activity.getString(R.string.dialog_delete_v3)) { _, _ -> onResult(true) }
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, activity.getString(R.string.dialog_cancel_v3)) { d, _ -> d.dismiss() }
            dialog.show()
        }

    /** The rename / new category dialog, filled with title ("" for a new one). */
    fun show(activity: Activity, title: String, listener: OnRenameDialogClickListener): Dialog =
        showCategoryDialog(activity, title, listener)

    fun showCategoryDialog(activity: Activity, title: String, listener: OnRenameDialogClickListener): Dialog {
        val binding = RenameDialogBinding.inflate(LayoutInflater.from(activity))
        binding.editText.setText(title)
        val dialog = AlertDialog.Builder(activity).setView(binding.root).create()
        binding.btnSave.setOnClickListener { RenameConfirmAction(binding, listener, dialog, activity)() }
        binding.btnCancel.setOnClickListener { RenameCancelAction(listener, dialog)() }
        dialog.show()
        return dialog
    }

    /** Confirm (true) or cancel (false). */
    fun showConfirmationDialog(activity: Activity, title: String, callback: (Boolean) -> Unit): Dialog =
        confirm(activity, title, activity.getString(R.string.ok)).also { dialog ->
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, activity.getString(R.string.ok)) { _, _ -> callback(true) }
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, activity.getString(R.string.dialog_cancel_v3)) { _, _ -> callback(false) }
            dialog.show()
        }

    /** callback runs only when confirmed, with the dialog and the pressed button. */
    fun showConfirmationDialog(activity: Activity, title: String, callback: (DialogInterface, Int) -> Unit): Dialog =
        confirm(activity, title, activity.getString(R.string.ok)).also { dialog ->
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, activity.getString(R.string.ok)) { d, which -> callback(d, which) }
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, activity.getString(R.string.dialog_cancel_v3)) { d, _ -> d.dismiss() }
            dialog.show()
        }

    /** The premium notice: subscribe (onSubsConfirmed) or not now (onSubsDismissed). */
    fun showPremiumDialog(activity: Activity, listener: OnSubsPurchasedDialogClickListener): Dialog =
        notice(activity, activity.getString(R.string.dialog_premium_v3), activity.getString(R.string.dialog_subscribe_v3), listener)

    /** The premium notice from a page whose activity may be gone: none is shown then. */
    @JvmName("showPremiumDialogIfAttached")
    fun showPremiumDialog(activity: Activity?, listener: OnSubsPurchasedDialogClickListener): Dialog? =
        activity?.let { showPremiumDialog(it, listener) }

    /** The already-subscribed notice. */
    fun show(activity: Activity, listener: OnSubsPurchasedDialogClickListener): Dialog =
        notice(activity, activity.getString(R.string.dialog_subscribed_v3), activity.getString(R.string.ok), listener)

    fun showDialog(activity: Activity, listener: OnSubsPurchasedDialogClickListener): Dialog = show(activity, listener)

    /** The already-subscribed notice; onDismiss runs when it closes. */
    fun showAlreadySubscribedDialog(activity: Activity, onDismiss: () -> Unit): Dialog =
        AlertDialog.Builder(activity)
            .setMessage(activity.getString(R.string.dialog_subscribed_v3))
            .setPositiveButton(activity.getString(R.string.ok)) { d, _ -> d.dismiss() }
            .setOnDismissListener { onDismiss() }
            .show()

    /** The new / rename category dialog as V2's screens call it: categoryName is the name it starts with. */
    fun showDialog(activity: Activity, categoryName: String, showDialog: OnRenameDialogClickListener): Dialog =
        show(activity, categoryName, showDialog)

    /** The offer of a rewarded ad for a locked feature (V2's screens): watch (onWatch) or not now. */
    fun showRewardDialog(activity: Activity, title: String, iconRes: Int, onWatch: () -> Unit): Dialog =
        AlertDialog.Builder(activity)
            .setIcon(iconRes)
            .setTitle(title)
            .setPositiveButton(activity.getString(R.string.reward_dialog_watch_i33)) { d, _ ->
                d.dismiss()
                onWatch()
            }
            .setNegativeButton(activity.getString(R.string.dialog_cancel_v3)) { d, _ -> d.dismiss() }
            .show()

    /** V2's home's exit dialog: exit (ExitDialogConfirmAction) or stay (onExitCancelled). */
    fun showExitConfirm(activity: Activity, listener: OnExitDialogClickListener): Dialog =
        confirm(activity, activity.getString(R.string.exit_confirm_i39), activity.getString(R.string.exit_title_i39)).also { dialog ->
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, activity.getString(R.string.ok)) { _, _ -> ExitDialogConfirmAction(listener, dialog)() }
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, activity.getString(R.string.dialog_cancel_v3)) { _, _ -> listener.onExitCancelled() }
            dialog.show()
        }

    private fun confirm(activity: Activity, message: String, title: String): AlertDialog =
        AlertDialog.Builder(activity).setTitle(title).setMessage(message).create()

    private fun notice(activity: Activity, message: String, confirm: String, listener: OnSubsPurchasedDialogClickListener): Dialog =
        AlertDialog.Builder(activity).setMessage(message).create().also { dialog ->
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, confirm) { _, _ -> SubsConfirmAction(listener, dialog)() }
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, activity.getString(R.string.dialog_cancel_v3)) { _, _ -> SubsDismissAction(listener, dialog)() }
            dialog.show()
        }
}
