/*
 * Holds one country's descriptive data as a data class that Android can pass between components in
 * a Parcel. writeToParcel flattens all sixteen properties in declaration order. The nested Creator
 * rebuilds an instance by reading them back in that same order. The companion's CREATOR field
 * hands that Creator to the framework.
 */
package com.soltafen.all.languages.translator.free.voice.translation.data.entities.local

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class ItemCountryDetail(
    val countryName: String,
    val capital: String,
    val region: String,
    val subRegion: String,
    val languages: String,
    val currencies: String,
    val flag: Int,
    val borders: String,
    val alpha2Code: String,
    val callingCodes: String,
    val timezones: String,
    val area: String,
    val population: Long,
    val coordinates: String,
    val isPremium: Boolean = false,
    var isUnlock: Boolean = true

) : Parcelable {

    /**
     * The write order is the format: createFromParcel reads by position, so any added, removed or
     * reordered property must be changed in both places or later values are read into the wrong
     * fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(countryName)
        parcel.writeString(capital)
        parcel.writeString(region)
        parcel.writeString(subRegion)
        parcel.writeString(languages)
        parcel.writeString(currencies)
        parcel.writeInt(flag)
        parcel.writeString(borders)
        parcel.writeString(alpha2Code)
        parcel.writeString(callingCodes)
        parcel.writeString(timezones)
        parcel.writeString(area)
        parcel.writeLong(population)
        parcel.writeString(coordinates)
        // Booleans go out as 1 or 0 and come back true for any non-zero Int; both flags are
        // written, so the constructor defaults never apply to an unparcelled copy.
        parcel.writeInt(if (isPremium) 1 else 0)
        parcel.writeInt(if (isUnlock) 1 else 0)
    }

    /**
     * Returns 0 because no property holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ItemCountryDetail> {
        override fun createFromParcel(parcel: Parcel): ItemCountryDetail {
            // Each readString()!! throws NullPointerException if the Parcel holds a null string at
            // that position; writeToParcel never writes one, since every String property is
            // non-null.
            return ItemCountryDetail(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ItemCountryDetail?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ItemCountryDetail> = Creator()
    }
}
