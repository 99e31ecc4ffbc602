/*
 * Gives FragmentCommonTranslation its one way out, to the saved translations, as a NavDirections
 * that holds only the action id with an empty argument Bundle.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.fragments.translations

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.soltafen.all.languages.translator.free.voice.translation.R

/** The actions of FragmentCommonTranslation (res/xml/nav_v4.xml), as safe-args makes them. */
class FragmentCommonTranslationDirections private constructor() {
    companion object {
        fun actionFragmentCommonTranslationToFragmentSavedTranslations(): NavDirections = ActionOnlyNavDirections(R.id.action_fragmentCommonTranslation_to_fragmentSavedTranslations)
    }
}
