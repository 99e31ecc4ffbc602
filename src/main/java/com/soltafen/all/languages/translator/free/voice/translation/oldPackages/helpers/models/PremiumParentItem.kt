/*
 * Groups one subscription product's plans (its ids, two Int values, a PremiumBridgeCPItem, the
 * PremiumChildItem list and a purchased flag) into a single Parcel. writeToParcel and the Parcel
 * constructor must keep the same field order, because the nested items are written inline with no
 * markers between them.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.parcelableCreator

@Keep
data class PremiumParentItem(
    var subProductId: String,
    var subscriptionType: String,
    var headerImage: Int,
    var btnBackground: Int,
    var premiumBridgeCPItem: PremiumBridgeCPItem,
    var childList: List<PremiumChildItem>,
    var isProductIDPurchased: Boolean
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcelableCreator<PremiumBridgeCPItem>().createFromParcel(parcel),
        mutableListOf<PremiumChildItem>().apply {
            // The count written before the children tells the reader where the list ends; for
            // example, two children are written as 2 followed by each child's nine fields.
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(PremiumChildItem.createFromParcel(parcel))
            }
        },
        parcel.readInt() != 0
    )


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(subProductId)
        parcel.writeString(subscriptionType)
        parcel.writeInt(headerImage)
        parcel.writeInt(btnBackground)
        premiumBridgeCPItem.writeToParcel(parcel, flags)
        parcel.writeInt(childList.size)
        childList.forEach { it.writeToParcel(parcel, flags) }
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
