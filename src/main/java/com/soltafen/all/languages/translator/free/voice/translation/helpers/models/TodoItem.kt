/*
 * Holds a title and an integer checked state that defaults to 0, parcelled as a string then an int
 * and rebuilt in that order.
 */
package com.soltafen.all.languages.translator.free.voice.translation.helpers.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class TodoItem(
    var title: String,
    var checked: Int = 0,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeInt(checked)
    }

    class Creator : Parcelable.Creator<TodoItem> {
        override fun createFromParcel(parcel: Parcel): TodoItem {
            // The !! throws if the parcel holds a null string, which writeToParcel never writes
            // because title is non-null.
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
