/*
 * Holds one AI chat message (id, character name, role, content and language code) and makes it
 * Parcelable: writeToParcel stores the id and then the four strings, and createFromParcel reads
 * them back in that same order.
 */
package com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.roomDb

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class ItemDbAIChat(
    var id: Long = 0L,
    var characterName: String,
    var role: String,
    var content: String,
    var languageCode: String
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(characterName)
        dest.writeString(role)
        dest.writeString(content)
        dest.writeString(languageCode)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ItemDbAIChat> {
        override fun createFromParcel(parcel: Parcel): ItemDbAIChat {
            // Each string is asserted non-null with !!, so a parcel carrying a null string throws
            // NullPointerException here.
            return ItemDbAIChat(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ItemDbAIChat?> {
            return arrayOfNulls(size)
        }
    }
}
