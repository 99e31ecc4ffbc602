/*
 * Holds one onboarding page as four Int values (position, image, title and description) and makes
 * it Parcelable: writeToParcel writes them in a fixed order, and createFromParcel reads them back
 * in that same order.
 */
package com.soltafen.all.languages.translator.free.voice.translation.data.entities.local

import android.os.Parcel
import android.os.Parcelable

data class ItemOnBoarding(
    val id: Int,
    val imageId: Int,
    val title: Int,
    val description: Int
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // All four fields are Int, so the write order here must match the read order in
        // createFromParcel; a swap would mix up fields without failing.
        dest.writeInt(id)
        dest.writeInt(imageId)
        dest.writeInt(title)
        dest.writeInt(description)
    }

    override fun describeContents(): Int {
        // Returns 0 because no field holds a file descriptor.
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ItemOnBoarding> {
        override fun createFromParcel(parcel: Parcel): ItemOnBoarding {
            return ItemOnBoarding(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ItemOnBoarding?> {
            return arrayOfNulls(size)
        }

        /** A page by the onboarding view model's names: its position, picture, title and description. */
        operator fun invoke(position: Int, imageDrawable: Int, titleRes: Int, descriptionRes: Int) =
            ItemOnBoarding(position, imageDrawable, titleRes, descriptionRes)
    }
}
