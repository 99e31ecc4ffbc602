/*
 * Groups a subscription product with its header and button resource ids, a PremiumBridgeCPItem and
 * its PremiumChildItem plans, and parcels the whole tree. writeToParcel writes the scalar fields,
 * delegates the bridge item to its own writeToParcel, then writes a child count followed by each
 * child. The parcel constructor reads everything back in that same sequence, so field order must
 * match on both sides.
 */
package com.soltafen.all.languages.translator.free.voice.translation.helpers.models

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class PremiumParentItem(
    var subProductId: String,
    var subscriptionType: String,
    var headerImage: Int,
    var btnBackground: Int,
    var premiumBridgeCPItem: PremiumBridgeCPItem,
    var childList: List<PremiumChildItem>,
    var isProductIDPurchased: Boolean
) : Parcelable {
    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        PremiumBridgeCPItem.CREATOR.createFromParcel(parcel),
        parcel.let {
            // Size prefix followed by each child written as a Parcelable
            val size = it.readInt()
            // A size of 3 makes the loop read three children, and a size of 0 yields an empty
            // list.
            val childList = ArrayList<PremiumChildItem?>(size)
            var index = 0
            while (index != size) {
                // The class loader must be able to resolve PremiumChildItem, because
                // readParcelable looks up the class name stored by writeParcelable.
                childList.add(it.readParcelable<PremiumChildItem>(PremiumParentItem::class.java.classLoader))
                index++
            }
            // This cast is unchecked, which is why the constructor carries the suppress
            // annotation.
            childList as List<PremiumChildItem>
        },
        parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(subProductId)
        parcel.writeString(subscriptionType)
        parcel.writeInt(headerImage)
        parcel.writeInt(btnBackground)
        // The bridge item is written inline without a class marker, so the constructor must read
        // it with CREATOR.createFromParcel rather than readParcelable.
        premiumBridgeCPItem.writeToParcel(parcel, flags)
        // The count is written before the children so the constructor knows how many to read.
        parcel.writeInt(childList.size)
        childList.forEach {
            parcel.writeParcelable(it, flags)
        }
        parcel.writeInt(if (isProductIDPurchased) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PremiumParentItem> {
        override fun createFromParcel(parcel: Parcel): PremiumParentItem {
            return PremiumParentItem(parcel)
        }

        override fun newArray(size: Int): Array<PremiumParentItem?> {
            return arrayOfNulls(size)
        }
    }
}
