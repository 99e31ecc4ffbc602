/*
 * Holds one purchasable subscription plan (ids, price text, free-trial days, labels, selection
 * flag and purchase type) and moves it between Android components as a Parcel. The Parcel
 * constructor reads the fields in exactly the order writeToParcel writes them, and the CREATOR
 * companion gives the platform that constructor for rebuilding items.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.enums.PurchasedType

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
): Parcelable {
    /** What the premium screen does once this plan is bought, or its purchase given up (not parcelled). */
    var purchaseSuccessCallback: (() -> Unit)? = null
    /**
     * Both callbacks are declared in the class body rather than the constructor, so equals,
     * hashCode, copy and toString ignore them, and an item rebuilt from a Parcel starts with both
     * null.
     */
    var purchaseCancelCallback: (() -> Unit)? = null

    /**
     * A null string in the Parcel makes !! throw, and an unknown enum name makes valueOf throw
     * IllegalArgumentException.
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
        parcel.writeInt(if (selected) 1 else 0)
        parcel.writeString(purchaseBtnText)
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
