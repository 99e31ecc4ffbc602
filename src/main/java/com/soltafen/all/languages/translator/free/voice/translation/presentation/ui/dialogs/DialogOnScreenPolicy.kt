/*
 * Shows an on-screen translation policy notice, 90% of the screen width on a transparent window,
 * with a privacy-policy button and an OK button. Both buttons get handlers built from this dialog.
 * Because listener is lateinit, the caller must assign it before it is read.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.dialogs

import a2.OnScreenPolicyListener
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup.LayoutParams
import lh.DialogOnScreenPolicyBinding
import uh.OnScreenPolicyClickListener
import zg.BaseBindingDialog

class DialogOnScreenPolicy : BaseBindingDialog<DialogOnScreenPolicyBinding>(
    DialogOnScreenPolicyBinding::inflate
) {

    override fun onStart() {
        super.onStart()
        // The sizing is the same as in the accessibility terms dialog: a 720 px wide screen gives
        // 720 * 0.90 = 648 px. Nothing is done without a context.
        context?.let { ctx ->
            dialog?.window?.setLayout(
                (ctx.resources.displayMetrics.widthPixels * 0.90).toInt(),
                LayoutParams.WRAP_CONTENT
            )
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    lateinit var listener: OnScreenPolicyListener

    override fun setupListeners() {
        // Both buttons share one listener class, told apart by the integers 0 and 1.
        binding.mbPrivacyPolicyOnScreenTranslate.setOnClickListener(OnScreenPolicyClickListener(this, 0))
        binding.mbOkOnScreenPolicy.setOnClickListener(OnScreenPolicyClickListener(this, 1))
    }
}
