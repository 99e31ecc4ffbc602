/*
 * Builds the NavDirections that leads FragmentCountryDetails to FragmentCountryDetailPage,
 * carrying one country's details. The companion factory wraps the item in a private data class,
 * and that class's arguments getter packs it into a fresh Bundle each time the navigation
 * controller reads it.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.fragments.home.tabMore.countryDetails

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.soltafen.all.languages.translator.free.voice.translation.R

/** The actions of FragmentCountryDetails (res/xml/nav_v4.xml), as safe-args makes them. */
class FragmentCountryDetailsDirections private constructor() {
    private data class FragmentCountryDetailPageAction(val countryDetailsModel: com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.ItemCountryDetail?) : NavDirections {
        override val actionId: Int = R.id.fragmentCountryDetailPageAction

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The key must match the name the receiving screen reads; with the default item,
                // null is stored under this key.
                result.putParcelable("countryDetailsModel", this.countryDetailsModel)
                return result
            }
    }

    companion object {
        fun fragmentCountryDetailPageAction(countryDetailsModel: com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.ItemCountryDetail? = null): NavDirections = FragmentCountryDetailPageAction(countryDetailsModel)
    }
}
