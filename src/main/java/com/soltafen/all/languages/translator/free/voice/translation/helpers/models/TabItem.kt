/*
 * Holds three tab-selection flags and parcels them as three ints, 1 for true and 0 for false,
 * which are read back in the same order.
 */
package com.soltafen.all.languages.translator.free.voice.translation.helpers.models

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

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if(translationSelected) 1 else 0)
        out.writeInt(if(aiSelected) 1 else 0)
        out.writeInt(if(moreSelected) 1 else 0)
    }

    class Creator : Parcelable.Creator<TabItem> {
        override fun createFromParcel(parcel: Parcel): TabItem {
            // Reads must follow the write order of translation, ai, then more; because all three
            // are plain ints, swapping them would silently mix up which tab is selected.
            return TabItem(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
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
