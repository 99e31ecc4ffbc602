package zg

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import dialogbase.BaseDialog

/**
 * The same binding dialog as dialogbase.BaseDialog, for the dialogs that name their set-up step setupListeners:
 * it runs once the view is made.
 */
abstract class BaseBindingDialog<VB : ViewBinding>(
    bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : BaseDialog<VB>(bindingInflater) {

    abstract fun setupListeners()

    override fun setupDialog() = setupListeners()
}
