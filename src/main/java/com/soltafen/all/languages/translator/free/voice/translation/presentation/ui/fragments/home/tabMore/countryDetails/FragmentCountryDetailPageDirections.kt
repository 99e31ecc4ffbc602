/*
 * Gives FragmentCountryDetailPage one way out, as a NavDirections that holds only the action id
 * and carries no arguments.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.fragments.home.tabMore.countryDetails

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.soltafen.all.languages.translator.free.voice.translation.R

/** The actions of FragmentCountryDetailPage (res/xml/nav_v4.xml), as safe-args makes them. */
class FragmentCountryDetailPageDirections private constructor() {
    companion object {
        /**
         * Each call builds a fresh ActionOnlyNavDirections, whose arguments are an empty Bundle.
         */
        fun fragmentCountryDetailsAction(): NavDirections = ActionOnlyNavDirections(R.id.fragmentCountryDetailsAction)
    }
}
