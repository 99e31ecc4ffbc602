package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

/**
 * One language of the pickers: code, short and full name, its flag (drawable id and name), whether
 * speech is offered for it (1) and whether it is the selected one (1). Written by hand as
 * Parcelable because TranslationItem and ConversationItem read it inline through CREATOR.
 */
@Keep
data class LanguageItem(
    var languageCode: String,
    var languageShortName: String = "",
    var languageFullName: String = "",
    var countryFlag: Int = 0,
    var countryFlagName: String = "",
    var soundSupported: Int = 0,
    var selected: Int = 0
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(languageCode)
        out.writeString(languageShortName)
        out.writeString(languageFullName)
        out.writeInt(countryFlag)
        out.writeString(countryFlagName)
        out.writeInt(soundSupported)
        out.writeInt(selected)
    }

    companion object CREATOR : Parcelable.Creator<LanguageItem> {
        override fun createFromParcel(parcel: Parcel): LanguageItem = LanguageItem(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt()
        )

        override fun newArray(size: Int): Array<LanguageItem?> = arrayOfNulls(size)
    }
}
