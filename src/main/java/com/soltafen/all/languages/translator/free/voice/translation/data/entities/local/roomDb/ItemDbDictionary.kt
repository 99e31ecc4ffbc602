/*
 * Holds a dictionary entry, a word with its text and web text, three int values and the
 * ItemLanguage it belongs to, and parcels it by hand. The nested ItemLanguage is written last with
 * its own writeToParcel and read last through ItemLanguage.CREATOR, so both share one stream with
 * no length or marker between them.
 */
package com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.roomDb

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.ItemLanguage

@Keep
data class ItemDbDictionary(
    var id: Long = 0L,
    var nativeWord: String,
    var dictionaryText: String,
    var dictionaryWebText: String,
    var favorite: Int = 0,
    var  history: Int = 1,
    var role: Int = 1,
    var languageItem: ItemLanguage
) : Parcelable {


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(nativeWord)
        parcel.writeString(dictionaryText)
        parcel.writeString(dictionaryWebText)
        parcel.writeInt(favorite)
        parcel.writeInt(history)
        parcel.writeInt(role)
        // The language goes after the three ints because createFromParcel reads the ints first;
        // any shift would make ItemLanguage start reading at the wrong offset.
        languageItem.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<ItemDbDictionary> {
        override fun createFromParcel(parcel: Parcel): ItemDbDictionary {
            // Each of the three strings must come back non-null; a null one hits its !! and
            // throws.
            return ItemDbDictionary(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                ItemLanguage.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ItemDbDictionary?> {
            return arrayOfNulls(size)
        }
    }
}
