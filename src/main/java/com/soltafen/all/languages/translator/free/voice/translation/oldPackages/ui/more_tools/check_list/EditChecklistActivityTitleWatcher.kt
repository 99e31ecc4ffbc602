// Built with EditChecklistActivity (its file name puts it in pom.xml's V3 screens with it): it sets the screen's checklist.
package watchers

import android.text.Editable
import android.text.TextWatcher
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.more_tools.check_list.EditChecklistActivity

/** A text field's changes, by the screen: 2, the checklist editor's title, which becomes the checklist's. */
class SearchTextWatcher(private val activity: EditChecklistActivity, private val screen: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        if (screen == 2) activity.checkListItem?.title = s?.toString().orEmpty()
    }
}
