/*
 * Carries a title and an int checked value, default 0, across a Parcel, writing the string and
 * then the int, which Creator reads back in the same order.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class TodoItem(
    var title: String,
    var checked: Int = 0
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        // checked goes through as a plain int, so any value, not only 0 or 1, survives the round
        // trip.
        out.writeInt(checked)
    }

    class Creator : Parcelable.Creator<TodoItem> {
        override fun createFromParcel(parcel: Parcel): TodoItem {
            return TodoItem(parcel.readString()!!, parcel.readInt())
        }

        override fun newArray(size: Int): Array<TodoItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TodoItem> = Creator()
    }
}
