/*
 * Parcelable model for one chat message with an id, character name, role, content and language
 * code. writeToParcel writes the five fields in the same order that the private parcel constructor
 * reads them, and reordering either side shifts every later field. The Creator exposed as CREATOR
 * rebuilds messages from that stream.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ChatAiItem(
    var id: Long = 0L,
    var characterName: String,
    var role: String,
    var content: String,
    var languageCode: String
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        id = parcel.readLong(),
        characterName = parcel.readString()!!,
        role = parcel.readString()!!,
        content = parcel.readString()!!,
        languageCode = parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(characterName)
        parcel.writeString(role)
        parcel.writeString(content)
        parcel.writeString(languageCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ChatAiItem> {
        override fun createFromParcel(parcel: Parcel): ChatAiItem {
            return ChatAiItem(parcel)
        }

        /**
         * Returns an array of the requested size in which every slot is null.
         */
        override fun newArray(size: Int): Array<ChatAiItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChatAiItem> = Creator()
    }
}
