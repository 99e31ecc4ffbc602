/*
 * Carries one subscription's product and plan ids, display texts, a popular flag and an int
 * headerImage across a Parcel. writeToParcel writes the five strings, then popular as 1 or 0, then
 * headerImage, and Creator reads them back in exactly that order, so adding or moving a field
 * means changing both sides together.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class SubscriptionItem(
    var subProductId: String,
    var subPlanId: String,
    var subscriptionType: String,
    var priceAndPeriod: String,
    var purchaseText: String,
    var popular: Boolean,
    var headerImage: Int,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(subProductId)
        out.writeString(subPlanId)
        out.writeString(subscriptionType)
        out.writeString(priceAndPeriod)
        out.writeString(purchaseText)
        out.writeInt(if (popular) 1 else 0)
        out.writeInt(headerImage)
    }

    class Creator : Parcelable.Creator<SubscriptionItem> {
        override fun createFromParcel(parcel: Parcel): SubscriptionItem {
            // The !! throws if a string slot reads as null; writeToParcel only writes the non-null
            // String properties, so a parcel it produced never hits that.
            return SubscriptionItem(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<SubscriptionItem?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubscriptionItem> = Creator()
    }

}
