package uh

import android.view.View
import com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.dialogs.DialogAccessibilityTerms
import com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.dialogs.DialogAddCategory
import com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.dialogs.DialogDeleteAll
import com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.dialogs.DialogEditCategory
import com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.dialogs.DialogOnScreenPolicy

/** The delete-all dialog's buttons: 0 cancel closes it, 1 done runs the delete and closes it. */
class DeleteAllClickListener(private val dialog: DialogDeleteAll, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (action == 1) dialog.deleteAction()
        dialog.dismiss()
    }
}

/** The add-category dialog's buttons: 0 cancel closes it, 1 done hands the typed name on and closes it. */
class AddCategoryClickListener(private val dialog: DialogAddCategory, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (action == 1) dialog.confirmAction(dialog.binding.etNameAddCategory.text.toString().trim())
        dialog.dismiss()
    }
}

/** The edit-category dialog's buttons: 0 cancel closes it, 1 done hands the edited name on and closes it. */
class EditCategoryClickListener(private val dialog: DialogEditCategory, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (action == 1) dialog.confirmAction(dialog.binding.etNameEditCategory.text.toString().trim())
        dialog.dismiss()
    }
}

/** The on-screen policy dialog's buttons: 0 opens the privacy policy, 1 ok closes the dialog. */
class OnScreenPolicyClickListener(private val dialog: DialogOnScreenPolicy, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (action == 0) dialog.listener.onPrivacyPolicyClick() else dialog.dismiss()
    }
}

/** The accessibility terms dialog's buttons: 0 cancel closes it, 1 allow tells the caller and closes it. */
class AccessibilityTermsClickListener(private val dialog: DialogAccessibilityTerms, private val action: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        if (action == 1) dialog.callback.onAccessibilityTermsAccepted()
        dialog.dismiss()
    }
}
