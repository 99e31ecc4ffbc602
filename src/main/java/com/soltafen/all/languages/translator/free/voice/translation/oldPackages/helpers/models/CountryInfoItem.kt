package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * One country of V3's country details: name, capital, region and subregion, languages, currency
 * symbols, flag drawable, bordering country codes, two-letter code, calling code, time zones, area
 * (km², as text), population and "lat, lng"; "---" marks a value with no data. isPremium marks the
 * countries shown only to subscribers, isPurchased whether the user is one.
 */
@Keep
@Parcelize
data class CountryInfoItem(
    var countryName: String,
    var capital: String,
    var region: String,
    var subregion: String,
    var languages: String,
    var currencies: String,
    var flag: Int,
    var borders: String,
    var countryCode: String,
    var callingCode: String,
    var timezones: String,
    var area: String,
    var population: Long,
    var latLng: String,
    var isPremium: Boolean = false,
    var isPurchased: Boolean = false
) : Parcelable
