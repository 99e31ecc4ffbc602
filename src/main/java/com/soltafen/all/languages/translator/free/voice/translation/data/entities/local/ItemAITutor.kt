/*
 * Holds the resource ids of one AI tutor list entry plus an optional native ad, and copies it to
 * and from a Parcel in a fixed field order. The ad never crosses the parcel, so a restored item
 * always has a null nativeAd.
 */
package com.soltafen.all.languages.translator.free.voice.translation.data.entities.local

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.ads.nativead.NativeAd

data class ItemAITutor(
    val id: Int,
    val name: Int,
    val description: Int,
    val imageResId: Int,
    val strokeResId: Int,
    val itemType: Int = 1,
    var nativeAd: NativeAd? = null
) : Parcelable {

    /**
     * The six ints must keep the same order as the reads in createFromParcel, because reordering
     * or inserting one shifts every later value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeInt(name)
        dest.writeInt(description)
        dest.writeInt(imageResId)
        dest.writeInt(strokeResId)
        dest.writeInt(itemType)
        // The native ad cannot be parcelled, so null stands in its place
        dest.writeValue(null)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<ItemAITutor> {
        override fun createFromParcel(parcel: Parcel): ItemAITutor {
            // Reads the six ints by position, then reads back the null written in place of the ad.
            return ItemAITutor(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readValue(ItemAITutor::class.java.classLoader) as NativeAd?
            )
        }

        override fun newArray(size: Int): Array<ItemAITutor?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ItemAITutor> = Creator()
    }
}
