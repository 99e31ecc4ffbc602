/*
 * Builds the NavDirections that FragmentAIChat hands to navigate. Each companion factory wraps its
 * argument in a private data class, which pairs an R.id action id with a Bundle that is built anew
 * each time arguments is read.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.fragments.home.tabAITools.aiLanguageLearningAssistant

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.soltafen.all.languages.translator.free.voice.translation.R

/** The actions of FragmentAIChat (res/xml/nav_v4.xml), as safe-args makes them. */
class FragmentAIChatDirections private constructor() {
    private data class OpenSubscription(val origin: BillingOrigin) : NavDirections {
        override val actionId: Int = R.id.openSubscription

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The enum goes in as a Serializable under "origin", so the receiving side must
                // read it by that name and type.
                result.putSerializable("origin", this.origin)
                return result
            }
    }

    private data class OpenLanguageSelection(val type: Int) : NavDirections {
        override val actionId: Int = R.id.openLanguageSelection

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("type", this.type)
                return result
            }
    }

    companion object {
        fun openSubscription(origin: BillingOrigin): NavDirections = OpenSubscription(origin)

        /**
         * Without an argument, type is 0; it is stored as an int under "type".
         */
        fun openLanguageSelection(type: Int = 0): NavDirections = OpenLanguageSelection(type)
    }
}
