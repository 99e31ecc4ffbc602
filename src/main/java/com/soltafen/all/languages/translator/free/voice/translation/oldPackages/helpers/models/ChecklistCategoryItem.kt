/*
 * Describes a checklist category by id and title with two integer flags, mutable and selected, and
 * converts it to and from an Android Parcel as a long, a string and two ints.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class ChecklistCategoryItem(var id: Long = 0, var title: String, var mutable: Int = 1, var selected: Int = 0) :
    Parcelable {

    companion object CREATOR : Parcelable.Creator<ChecklistCategoryItem> {
        override fun createFromParcel(parcel: Parcel): ChecklistCategoryItem {
            // Reads must match the write order exactly, or every later field shifts; a null title
            // string throws through !!.
            return ChecklistCategoryItem(parcel.readLong(), parcel.readString()!!, parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<ChecklistCategoryItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeLong(this@ChecklistCategoryItem.id)
            writeString(this@ChecklistCategoryItem.title)
            writeInt(this@ChecklistCategoryItem.mutable)
            writeInt(this@ChecklistCategoryItem.selected)
        }
    }
}
