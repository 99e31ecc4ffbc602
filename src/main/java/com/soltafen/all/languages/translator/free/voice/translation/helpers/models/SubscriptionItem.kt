/*
 * Holds one subscription offer's identifiers, display texts, a popular flag and an image value,
 * and makes it Parcelable by hand. writeToParcel flattens the fields in constructor order, and
 * Creator rebuilds them by reading in that same order, so the two must change together.
 */
package com.soltafen.all.languages.translator.free.voice.translation.helpers.models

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
    var headerImage: Int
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
        // Parcel gets the boolean as 1 or 0, and createFromParcel turns any nonzero int back into
        // true.
        out.writeInt(if(popular) 1 else 0)
        out.writeInt(headerImage)
    }

    class Creator : Parcelable.Creator<SubscriptionItem> {
        override fun createFromParcel(parcel: Parcel): SubscriptionItem {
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
