/*
 * Gives FragmentEditChecklist two actions that take no arguments, each an ActionOnlyNavDirections
 * holding only an R.id action id, so navigating with them passes an empty arguments bundle. The
 * private constructor leaves the companion's factories as the only way to get them.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.fragments.home.tabMore.checkList.editChecklist

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.soltafen.all.languages.translator.free.voice.translation.R

/** The actions of FragmentEditChecklist (res/xml/nav_v4.xml), as safe-args makes them. */
class FragmentEditChecklistDirections private constructor() {
    companion object {
        fun actionEditChecklistToAllCheckLists(): NavDirections = ActionOnlyNavDirections(R.id.actionEditChecklistToAllCheckLists)

        fun actionEditChecklistToEditCategories(): NavDirections = ActionOnlyNavDirections(R.id.actionEditChecklistToEditCategories)
    }
}
