/*
 * Room table row pairing a source text with its translation, plus each language by name and as a
 * nullable ItemLanguage; it is Parcelable for passing between components.
 */
package com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.roomDb

import android.os.Parcelable

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.ItemLanguage

import kotlinx.parcelize.Parcelize

/**
 * All fields are var; new rows get a Room-generated id, favorite 0 and history 1.
 */
@Keep
@Parcelize
@Entity(tableName = "ItemDbTextTranslation")
data class ItemDbTextTranslation(
    @PrimaryKey(autoGenerate = true) var id: Long = 0,
    var nativeText: String,
    var translatedText: String,
    var inputLangName: String,
    var outputLangName: String,
    var inputLanguageItem: ItemLanguage?,
    var outputLanguageItem: ItemLanguage?,
    var favorite: Int = 0,
    var history  : Int= 1,
) : Parcelable
