/*
 * Holds one language entry, with Int values for its flag, sound support and selection, and makes
 * it Parcelable. writeToParcel writes the seven constructor properties in order, and the nested
 * Creator reads them back in the same order.
 */
package com.soltafen.all.languages.translator.free.voice.translation.data.entities.local

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class ItemLanguage(
    var languageCode: String,
    var languageShortName: String,
    var languageFullName: String,
    var countryFlag: Int,
    var countryFlagName: String,
    var soundSupported: Int,
    var selected: Int
) : Parcelable {

    /**
     * Only constructor properties are written; the getters below are computed from them, so they
     * need no slot in the Parcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(languageCode)
        parcel.writeString(languageShortName)
        parcel.writeString(languageFullName)
        parcel.writeInt(countryFlag)
        parcel.writeString(countryFlagName)
        parcel.writeInt(soundSupported)
        parcel.writeInt(selected)
    }

    /** The language's name and flag by the translation screens' names. */
    val name: String get() = languageFullName
    val flag: Int get() = countryFlag
    /**
     * imageResId returns the same countryFlag as flag; these getters are not constructor
     * properties, so they are left out of equals, hashCode, copy and toString.
     */
    val imageResId: Int get() = countryFlag
    /**
     * countryCode returns languageCode unchanged rather than a separate value.
     */
    val countryCode: String get() = languageCode

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ItemLanguage> {
        /**
         * Reads in writeToParcel's order; a null string at any String position throws
         * NullPointerException from !!.
         */
        override fun createFromParcel(parcel: Parcel): ItemLanguage {
            return ItemLanguage(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ItemLanguage?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ItemLanguage> = Creator()
    }

}
