/*
 * Holds a note's title, message, timestamp and its text label, with a category and Int pin, trash
 * and archive fields defaulting to "All" and 0.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class NotepadItem(
    var id: Long = 0,

    var title: String,

    var message: String ,

    var dateTime: Long,

    var dateTimeTitle: String,

    var category: String = "All",

    var pin: Int = 0,

    var trash: Int = 0,

    var archive: Int = 0
) : Parcelable
