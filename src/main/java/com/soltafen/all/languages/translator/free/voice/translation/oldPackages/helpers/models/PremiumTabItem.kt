/*
 * Carries three boolean selection flags across a Parcel: writeToParcel stores each as an int, 1
 * for true and 0 for false, in the order monthly, three-month, yearly, and Creator reads them back
 * in that same order.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class PremiumTabItem(
    var monthlySelected: Boolean,
    var threeMonthSelected: Boolean,
    var yearlySelected: Boolean
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (monthlySelected) 1 else 0)
        out.writeInt(if (threeMonthSelected) 1 else 0)
        out.writeInt(if (yearlySelected) 1 else 0)
    }

    class Creator : Parcelable.Creator<PremiumTabItem> {
        override fun createFromParcel(parcel: Parcel): PremiumTabItem {
            // Any nonzero int counts as true, and these reads must stay in the write order or the
            // flags come back swapped.
            return PremiumTabItem(
                parcel.readInt() != 0, // monthlySelected
                parcel.readInt() != 0, // threeMonthSelected
                parcel.readInt() != 0  // yearlySelected
            )
        }

        override fun newArray(size: Int): Array<PremiumTabItem?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PremiumTabItem> = Creator()
    }

}
