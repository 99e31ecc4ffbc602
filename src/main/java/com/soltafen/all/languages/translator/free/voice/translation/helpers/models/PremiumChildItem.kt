/*
 * Holds one subscription plan's display and purchase data and flattens it into an Android Parcel
 * so it can be passed between components. writeToParcel writes the nine fields in declaration
 * order. The parcel constructor, reached through CREATOR, reads them back in exactly that order,
 * so both sides must change together.
 */
package com.soltafen.all.languages.translator.free.voice.translation.helpers.models

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.soltafen.all.languages.translator.free.voice.translation.commons.enums.PurchasedType

@Keep
data class PremiumChildItem(
    var subProductId: String,
    var subPlanId: String,
    var price: String,
    var daysFreeTrials: Int,
    var subPeriodTitle: String,
    var perPeriodTitle: String,
    var selected: Boolean,
    var purchaseBtnText: String,
    var purchasedType: PurchasedType
) : Parcelable {
    /**
     * Each readString is asserted non-null, so a parcel written with null strings or in a
     * different field order throws here instead of producing a partial item.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!,
        PurchasedType.valueOf(parcel.readString()!!)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(subProductId)
        parcel.writeString(subPlanId)
        parcel.writeString(price)
        parcel.writeInt(daysFreeTrials)
        parcel.writeString(subPeriodTitle)
        parcel.writeString(perPeriodTitle)
        // The Boolean is stored as an int, and the constructor treats any non-zero value as true.
        parcel.writeInt(if (selected) 1 else 0)
        parcel.writeString(purchaseBtnText)
        // The enum is stored by its constant name, and valueOf throws IllegalArgumentException if
        // that name no longer matches a PurchasedType constant.
        parcel.writeString(purchasedType.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PremiumChildItem> {
        override fun createFromParcel(parcel: Parcel): PremiumChildItem {
            return PremiumChildItem(parcel)
        }

        override fun newArray(size: Int): Array<PremiumChildItem?> {
            return arrayOfNulls(size)
        }
    }
}
