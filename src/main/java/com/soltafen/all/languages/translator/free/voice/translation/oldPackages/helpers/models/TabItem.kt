/*
 * Carries three tab selection flags, translation, ai and more, across a Parcel: writeToParcel
 * stores each as an int, 1 for true and 0 for false, and Creator rebuilds the item by reading the
 * three ints in that same order.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class TabItem(
    var translationSelected: Boolean,
    var aiSelected: Boolean,
    var moreSelected: Boolean
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Example: (false, true, false) is written as 0, 1, 0 and read back unchanged.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (translationSelected) 1 else 0)
        out.writeInt(if (aiSelected) 1 else 0)
        out.writeInt(if (moreSelected) 1 else 0)
    }

    class Creator : Parcelable.Creator<TabItem> {
        override fun createFromParcel(parcel: Parcel): TabItem {
            return TabItem(
                parcel.readInt() != 0, // translationSelected
                parcel.readInt() != 0, // aiSelected
                parcel.readInt() != 0  // moreSelected
            )
        }

        override fun newArray(size: Int): Array<TabItem?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TabItem> = Creator()
    }

}
