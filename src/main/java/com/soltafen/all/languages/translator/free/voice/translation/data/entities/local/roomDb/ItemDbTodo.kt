package com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.roomDb

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

/**
 * Not a Room entity, so it has no table or key; checked starts at 0.
 */
@Keep
@Parcelize
data class  ItemDbTodo(
    var title: String,
    var checked: Int = 0
) : Parcelable
