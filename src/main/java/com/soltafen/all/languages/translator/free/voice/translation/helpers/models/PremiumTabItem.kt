/*
 * Records which of three subscription period tabs (monthly, three-month, yearly) is selected and
 * parcels the flags. Each flag is written as 1 or 0 and read back in the same order, with any
 * non-zero int counting as true.
 */
package com.soltafen.all.languages.translator.free.voice.translation.helpers.models

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class PremiumTabItem(
    var monthlySelected: Boolean,
    var threeMonthSelected: Boolean,
    var yearlySelected: Boolean
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The order monthly, three-month, yearly must match the constructor's reads, and nothing
        // here prevents more than one flag from being true.
        parcel.writeInt(if (monthlySelected) 1 else 0)
        parcel.writeInt(if (threeMonthSelected) 1 else 0)
        parcel.writeInt(if (yearlySelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PremiumTabItem> {
        override fun createFromParcel(parcel: Parcel): PremiumTabItem {
            return PremiumTabItem(parcel)
        }

        override fun newArray(size: Int): Array<PremiumTabItem?> {
            return arrayOfNulls(size)
        }
    }
}
