/*
 * Holds one chat exchange (a source text, its translation, two language items and an integer role)
 * and sends it between components as a Parcel. writeToParcel and Creator.createFromParcel must
 * keep the same field order, because the Parcel carries no field names.
 */
package com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.roomDb

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.ItemLanguage

@Keep
data class ItemDbVoiceChat(
    var id: Long = 0,
    var nativeText: String,
    var translatedText: String,
    var user1LanguageItem: ItemLanguage,
    var user2LanguageItem: ItemLanguage,
    var roleCheckUser: Int,
) : Parcelable {

    /**
     * Writes each language item through its own writeToParcel, so their data sits inline between
     * the two strings and the role.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(nativeText)
        parcel.writeString(translatedText)
        user1LanguageItem.writeToParcel(parcel, flags)
        user2LanguageItem.writeToParcel(parcel, flags)
        parcel.writeInt(roleCheckUser)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ItemDbVoiceChat> {
        /**
         * Reads the fields in the order they were written. A null string in either text slot
         * throws at the !! checks.
         */
        override fun createFromParcel(parcel: Parcel): ItemDbVoiceChat {
            return ItemDbVoiceChat(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                ItemLanguage.CREATOR.createFromParcel(parcel),
                ItemLanguage.CREATOR.createFromParcel(parcel),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ItemDbVoiceChat?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ItemDbVoiceChat> = Creator()
    }
}
