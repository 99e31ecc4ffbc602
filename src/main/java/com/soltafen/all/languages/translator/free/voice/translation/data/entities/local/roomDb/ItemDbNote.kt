/*
 * Room table row for a note; it is also Parcelable, so it can be passed between Android
 * components.
 */
package com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.roomDb

import android.os.Parcelable

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

import kotlinx.parcelize.Parcelize

/**
 * If id is left at 0, Room generates the key on insert; category defaults to "All", and pin,
 * archive and trash default to 0.
 */
@Keep
@Parcelize
@Entity(tableName = "ItemDbNote")
data class ItemDbNote(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val title: String,
    val message: String,
    val dateTime: Long,
    val dateTimeTitle: String,
    val category :String = "All",
    val pin :Int = 0,
    val archive :Int = 0,
    val trash :Int = 0
) : Parcelable
