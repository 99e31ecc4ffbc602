/*
 * Builds the three ways out of FragmentNotesCategory: to a category's notes, to the archive, and
 * to adding or editing a category. Only the notes action carries arguments, and its private data
 * class packs the category's id and name into a Bundle when read; the other two carry just their
 * action ids.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.fragments.home.tabMore.notes.category

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.soltafen.all.languages.translator.free.voice.translation.R

/** The actions of FragmentNotesCategory (res/xml/nav_v4.xml), as safe-args makes them. */
class FragmentNotesCategoryDirections private constructor() {
    private data class ActionFragmentNotesCategoryToFragmentNotes(val categoryId: Long, val categoryName: String?) : NavDirections {
        override val actionId: Int = R.id.action_fragmentNotesCategory_to_fragmentNotes

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putLong("categoryId", this.categoryId)
                result.putString("categoryName", this.categoryName)
                return result
            }
    }

    companion object {
        /**
         * With the defaults, categoryId is 0 and categoryName is null, and a null name is stored
         * as null under its key.
         */
        fun actionFragmentNotesCategoryToFragmentNotes(categoryId: Long = 0L, categoryName: String? = null): NavDirections = ActionFragmentNotesCategoryToFragmentNotes(categoryId, categoryName)

        fun actionFragmentNotesCategoryToFragmentNoteArchive(): NavDirections = ActionOnlyNavDirections(R.id.action_fragmentNotesCategory_to_fragmentNoteArchive)

        fun actionFragmentNotesCategoryToFragmentAddEditNotesCategory(): NavDirections = ActionOnlyNavDirections(R.id.action_fragmentNotesCategory_to_fragmentAddEditNotesCategory)
    }
}
