/*
 * Parcelable language entry that can travel in a Bundle; @Parcelize generates the parcel code, and
 * @Keep stops shrinking from removing or renaming the class.
 */
package com.soltafen.all.languages.translator.free.voice.translation.newPackages.data.entities

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ItemLanguage(
    var languageCode: String,
    var languageShortName: String,
    var languageFullName: String,
    var countryFlag: Int,
    var countryFlagName: String,
    var soundSupported: Int,
    var selected: Int
) : Parcelable
