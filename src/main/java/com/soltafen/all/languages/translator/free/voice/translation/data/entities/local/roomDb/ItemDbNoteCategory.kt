/*
 * Room table row for a note category; it is Parcelable so it can be passed between components.
 */
package com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.roomDb

import android.os.Parcelable

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

import kotlinx.parcelize.Parcelize

/**
 * Room generates id when a row is inserted with 0; new rows default to mutable 1 and selected 0.
 */
@Keep
@Parcelize
@Entity(tableName = "ItemDbNoteCategory")

data class ItemDbNoteCategory(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val title: String,
    val mutable: Int = 1,
    val selected: Int = 0
) : Parcelable
