/*
 * Holds a checklist category with an id, a title and two int values, written to a Parcel as long,
 * string, int, int and read back by createFromParcel in that same order.
 */
package com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.roomDb

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class ItemDbChecklistCategory(
    var id: Long = 0,
    var title: String,
    var mutable: Int = 1,
    var selected: Int = 0
) : Parcelable {


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(title)
        parcel.writeInt(mutable)
        parcel.writeInt(selected)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ItemDbChecklistCategory> {
        override fun createFromParcel(parcel: Parcel): ItemDbChecklistCategory {
            // The arguments are read left to right, so their order must match the writes in
            // writeToParcel; a null title throws at the !!.
            return ItemDbChecklistCategory(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ItemDbChecklistCategory?> {
            return arrayOfNulls(size)
        }
    }
}
