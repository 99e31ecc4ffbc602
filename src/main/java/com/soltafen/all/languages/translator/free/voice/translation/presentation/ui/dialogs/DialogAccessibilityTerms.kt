/*
 * Shows the accessibility terms in a dialog that is 90% of the screen width, on a transparent
 * window, with an accept checkbox and cancel and allow buttons. The handlers for these controls
 * are built from this dialog. Because callback is lateinit, reading it before the caller assigns
 * it throws.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.dialogs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup.LayoutParams
import com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.fragments.home.tabTranslation.onScreenTranslate.AccessibilityCallback
import aa.CheckedListener
import uh.AccessibilityTermsClickListener
import lh.DialogAccessibilityTermsBinding
import zg.BaseBindingDialog

class DialogAccessibilityTerms : BaseBindingDialog<DialogAccessibilityTermsBinding>(
    DialogAccessibilityTermsBinding::inflate
) {

    /**
     * The caller must assign this before it is read, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var callback: AccessibilityCallback

    private val checkedChangeListener = CheckedListener(1, this)

    override fun onStart() {
        super.onStart()
        // By onStart the dialog and its window exist, so the size can be set here. On a 1080 px
        // wide screen the width is 1080 * 0.90 = 972 px, and the height wraps the content. Nothing
        // is done when the fragment has no context.
        context?.let { ctx ->
            dialog?.window?.setLayout(
                (ctx.resources.displayMetrics.widthPixels * 0.90).toInt(),
                LayoutParams.WRAP_CONTENT
            )
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun setupListeners() {
        binding.mcbAcceptAccessibilityTerms.setOnCheckedChangeListener(checkedChangeListener)

        // Cancel and allow use the same listener class, each built with this dialog and a
        // different integer.
        binding.mbCancelAccessibilityTerms.setOnClickListener(AccessibilityTermsClickListener(this, 0))

        binding.mbAllowAccessibilityTerms.setOnClickListener(AccessibilityTermsClickListener(this, 1))
    }
}
