/*
 * A cancelable dialog that shows one of two sets of image, title and description, chosen by
 * variant, with a single OK button built from this dialog.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.dialogs

import a9.bindDrawable
import com.soltafen.all.languages.translator.free.voice.translation.R
import lh.DialogHowToEnableBinding
import ti.HowToEnableClickListener
import zg.BaseBindingDialog

class DialogHowToEnable : BaseBindingDialog<DialogHowToEnableBinding>(
    DialogHowToEnableBinding::inflate
) {
    /**
     * This is read only in setupListeners, so set it before that runs. A value of 0 selects the
     * first set, and any other value, such as 1 or -3, selects the second.
     */
    var variant: Int = 0

    override fun setupListeners() {
        // Lets the back press dismiss the dialog.
        isCancelable = true

        if (variant == 0) {
            binding.sivImageHowToEnable.bindDrawable(R.drawable.img_png_on_screen_permission_doa)
            binding.mtvTitleHowToEnable.setText(R.string.dialog_how_to_enable_title_one)
            binding.mtvDescriptionHowToEnable.setText(R.string.dialog_how_to_enable_description_one)
        } else {
            binding.sivImageHowToEnable.bindDrawable(R.drawable.img_png_on_screen_permission_accessibility)
            binding.mtvTitleHowToEnable.setText(R.string.dialog_how_to_enable_title_two)
            binding.mtvDescriptionHowToEnable.setText(R.string.dialog_how_to_enable_description_two)
        }
        // The OK listener is given 1 even though this dialog has only this one button.
        binding.mbOkHowtoEnable.setOnClickListener(HowToEnableClickListener(this, 1))
    }
}
