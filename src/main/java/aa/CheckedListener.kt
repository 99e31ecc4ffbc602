package aa

import android.widget.CompoundButton
import com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.dialogs.DialogAccessibilityTerms

/** 1: the accessibility terms box; allow can be tapped only while the terms are accepted. */
class CheckedListener(private val action: Int, private val dialog: DialogAccessibilityTerms) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (action == 1) dialog.binding.mbAllowAccessibilityTerms.isEnabled = isChecked
    }
}
