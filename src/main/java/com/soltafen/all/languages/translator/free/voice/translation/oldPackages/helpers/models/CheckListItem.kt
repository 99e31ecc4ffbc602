package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class CheckListItem(
    var id: Long,
    var title: String,
    var todoList: ArrayList<TodoItem> = arrayListOf(),
    var countedItems: String = "0/0 Items",
    var dateTime: Long,
    var dateTimeTitle: String,
    var category: String = "All",
    var pin: Int = 0,
    var trash: Int = 0,
    var archive: Int = 0
) : Parcelable {

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that the Parcelable
     * mechanism looks up.
     */
    companion object CREATOR : Parcelable.Creator<CheckListItem> {
        override fun createFromParcel(parcel: Parcel): CheckListItem {
            val id = parcel.readLong()
            // The !! throws on a null string; writeToParcel always writes a non-null title, so
            // parcels it produced pass.
            val title = parcel.readString()!!
            // The to-do list is written as its size followed by each item
            val size = parcel.readInt()
            val todoList = ArrayList<TodoItem>(size)
            for (i in 0 until size) {
                todoList.add(TodoItem.CREATOR.createFromParcel(parcel))
            }
            // Kotlin evaluates arguments left to right, so these reads follow the write order:
            // countedItems, dateTime, dateTimeTitle, category, then pin, trash, archive.
            return CheckListItem(
                id, title, todoList, parcel.readString()!!, parcel.readLong(), parcel.readString()!!, parcel.readString()!!, parcel.readInt(), parcel.readInt(), parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<CheckListItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeLong(this@CheckListItem.id)
            writeString(this@CheckListItem.title)
            writeInt(this@CheckListItem.todoList.size)
            todoList.forEach {
                it.writeToParcel(out, flags)
            }
            writeString(this@CheckListItem.countedItems)
            writeLong(this@CheckListItem.dateTime)
            writeString(this@CheckListItem.dateTimeTitle)
            writeString(this@CheckListItem.category)
            writeInt(this@CheckListItem.pin)
            writeInt(this@CheckListItem.trash)
            writeInt(this@CheckListItem.archive)
        }
    }
}
