package com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.roomDb

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep
import kotlinx.parcelize.parcelableCreator

@Keep
data class ItemDbChecklist(
    var id: Long,
    var title: String,
    var todoList: ArrayList<ItemDbTodo> = ArrayList(),
    var countedItems: String = "0/0 Items",
    var dateTime: Long,
    var dateTimeTitle: String,
    var category: String = "All",
    var pin : Int = 0,
    var trash : Int = 0,
    var archive : Int = 0
) : Parcelable {


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(title)
        parcel.writeInt(todoList.size)
        todoList.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(countedItems)
        parcel.writeLong(dateTime)
        parcel.writeString(dateTimeTitle)
        parcel.writeString(category)
        parcel.writeInt(pin)
        parcel.writeInt(trash)
        parcel.writeInt(archive)
    }

    companion object CREATOR : Parcelable.Creator<ItemDbChecklist> {
        override fun createFromParcel(parcel: Parcel): ItemDbChecklist {
            val id = parcel.readLong()
            val title = parcel.readString()

            val todoList = ArrayList<ItemDbTodo>()
            val todoListSize = parcel.readInt()
            // An empty list was written as size 0, so this loop runs zero times and the next read
            // is countedItems.
            for (i in 0 until todoListSize) {
                todoList.add(parcelableCreator<ItemDbTodo>().createFromParcel(parcel))
            }

            val countedItems = parcel.readString()
            val dateTime = parcel.readLong()
            val dateTimeTitle = parcel.readString()
            val category = parcel.readString()
            val pin = parcel.readInt()
            val trash = parcel.readInt()
            val archive = parcel.readInt()

            // Any string read back as null makes the !! throw a NullPointerException instead of
            // building a checklist with a null field.
            return ItemDbChecklist(id, title!!, todoList, countedItems!!, dateTime, dateTimeTitle!!, category!!,pin , trash , archive)
        }

        override fun newArray(size: Int): Array<ItemDbChecklist?> {
            return arrayOfNulls(size)
        }
    }
}
