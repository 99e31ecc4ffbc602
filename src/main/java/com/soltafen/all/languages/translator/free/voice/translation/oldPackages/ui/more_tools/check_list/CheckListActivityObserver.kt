// Built with CheckListActivity (its file name puts it in pom.xml's V3 screens with it): it calls the screen's members.
package checklist

import androidx.lifecycle.Observer
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.CheckListItem
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.more_tools.check_list.CheckListActivity

/**
 * The checklists that CheckListActivity shows, from all of them (0) or the selected category's (1): the list
 * goes into the screen's adapter and the screen's empty state follows it.
 */
class ChecklistObserver(private val activity: CheckListActivity, private val source: Int) : Observer<List<CheckListItem>> {
    override fun onChanged(value: List<CheckListItem>) {
        activity.checklistAdapter.submitList(value)
        activity.setChecklistValidation(value.isEmpty())
    }
}

/** The checklists' grid spans, under the package the checklists screen imports it from. */
typealias ChecklistSpanSizeLookup = layouts.ChecklistSpanSizeLookup
