/*
 * Holds one saved translation (its two texts, language names, favorite and history ints, and
 * optional language items) and flattens it to a Parcel. writeToParcel and CREATOR.createFromParcel
 * must handle the same fields in the same order, because a Parcel is read back purely by position.
 * Each nullable language item is preceded by an int flag: 0 when absent, 1 when present.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class TranslationItem(
    var id: Long = 0L,
    var nativeText: String,
    var translatedText: String,
    var inputLangName: String,
    var outputLangName: String,
    var favorite: Int = 0,
    var history: Int = 1,
    var inputLanguageItem: LanguageItem?,
    var outputLanguageItem: LanguageItem?
) : Parcelable {
    /**
     * Returns 0, so no special contents such as file descriptors are flagged.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(nativeText)
        out.writeString(translatedText)
        out.writeString(inputLangName)
        out.writeString(outputLangName)
        out.writeInt(favorite)
        out.writeInt(history)
        // A leading 0/1 marks whether the nullable language item follows
        if (inputLanguageItem == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            inputLanguageItem!!.writeToParcel(out, flags)
        }
        // Uses the same flag scheme as the input item and is written second, so it must be read
        // second.
        if (outputLanguageItem == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            outputLanguageItem!!.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<TranslationItem> {
        override fun createFromParcel(parcel: Parcel): TranslationItem {
            // Reads fields back in write order; a 0 flag yields null, otherwise LanguageItem's
            // creator consumes the item fields that follow the flag.
            return TranslationItem(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else LanguageItem.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else LanguageItem.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<TranslationItem?> {
            return arrayOfNulls(size)
        }
    }
}
