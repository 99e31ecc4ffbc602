package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models

import androidx.annotation.Keep

/**
 * A notepad category: its title and whether it is the selected one (1).
 */
@Keep
data class NoteCategoryItem(
    var id: Long = 0,
    var title: String,
    var selected: Int = 0
)
