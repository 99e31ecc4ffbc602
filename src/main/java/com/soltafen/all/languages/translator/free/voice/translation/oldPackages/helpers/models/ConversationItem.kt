/*
 * Represents one translated exchange: the native and translated text, two LanguageItem settings
 * and an integer roleCheckUser. It writes its own id, texts and int directly and hands the two
 * LanguageItem values to LanguageItem's writeToParcel and CREATOR, which must read back exactly
 * what they write so that roleCheckUser lines up at the end.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class ConversationItem(
    var id: Long = 0,
    var nativeText: String,
    var translatedText: String,
    var user1LanguageItem: LanguageItem,
    var user2LanguageItem: LanguageItem,
    var roleCheckUser: Int
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<ConversationItem> {
        override fun createFromParcel(parcel: Parcel): ConversationItem {
            // Arguments are evaluated left to right, so user1LanguageItem is read before
            // user2LanguageItem, mirroring the write order.
            return ConversationItem(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                LanguageItem.CREATOR.createFromParcel(parcel),
                LanguageItem.CREATOR.createFromParcel(parcel),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ConversationItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeLong(this@ConversationItem.id)
            writeString(this@ConversationItem.nativeText)
            writeString(this@ConversationItem.translatedText)
            // Passing the same parcel and flags places each nested language record inline between
            // the texts and roleCheckUser.
            user1LanguageItem.writeToParcel(out, flags)
            user2LanguageItem.writeToParcel(out, flags)
            writeInt(this@ConversationItem.roleCheckUser)
        }
    }
}
