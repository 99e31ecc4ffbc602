package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * A looked-up dictionary word: its meaning as text and as html, whether it is a favourite and in
 * the history (1/0), the role it was saved under and the language it was looked up in. A screen
 * hands it back to the one that opened it (Parcelable).
 */
@Keep
@Parcelize
data class DictionaryItem(
    var wordId: Long = 0,
    var word: String,
    var meaning: String,
    var meaningHtml: String,
    var favorite: Int = 0,
    var history: Int = 0,
    var role: Int = 0,
    var language: String = ""
) : Parcelable
