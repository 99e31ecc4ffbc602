/*
 * Describes one premium feature row by its text and whether the feature is free and whether it is
 * paid. It is parcelled as a string followed by two ints, 1 for true and 0 for false.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class PremiumListItem(
    val premiumFeatureText: String,
    val isFree: Boolean,
    val isPaid: Boolean
) : Parcelable {
    /**
     * Reads in the same order writeToParcel writes, and a null text in the Parcel makes !! throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(premiumFeatureText)
        parcel.writeInt(if (isFree) 1 else 0)
        parcel.writeInt(if (isPaid) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PremiumListItem> {
        override fun createFromParcel(parcel: Parcel): PremiumListItem {
            return PremiumListItem(parcel)
        }

        override fun newArray(size: Int): Array<PremiumListItem?> {
            return arrayOfNulls(size)
        }
    }

}
