/*
 * Extension properties that expose the selected field as isSelected on ItemCurrency and
 * ItemLanguage; reads and writes go straight to selected.
 */
package com.soltafen.all.languages.translator.free.voice.translation.domain.useCases

import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.ItemCurrency
import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.ItemLanguage

/** The use cases call an item's selected flag (1 = selected) isSelected. */
var ItemCurrency.isSelected: Int
    get() = selected
    set(value) {
        // The value is not checked to be 0 or 1.
        selected = value
    }

var ItemLanguage.isSelected: Int
    get() = selected
    set(value) {
        // UseCaseInAppLanguage.updateLanguage writes here, setting 1 on the picked language and 0
        // on every other one.
        selected = value
    }
