package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/** A currency of V3's converter: its name and the code the rate is asked for (e.g. "USD"). */
@Keep
@Parcelize
data class CurrencySelectItem(
    var currencyName: String,
    var requestCode: String
) : Parcelable
