/*
 * Holds one currency entry with mutable fields and makes it Parcelable: writeToParcel emits the
 * five properties in declaration order, and the nested Creator reads them back in that order to
 * rebuild an equal instance.
 */
package com.soltafen.all.languages.translator.free.voice.translation.data.entities.local

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class ItemCurrency(
    var requestCode: String,
    var currencyName: String,
    var countryFlag: Int,
    var currencySymbol: String,
    var selected: Int
) : Parcelable {

    /**
     * Keep this order in step with createFromParcel, which reads by position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(requestCode)
        parcel.writeString(currencyName)
        parcel.writeInt(countryFlag)
        parcel.writeString(currencySymbol)
        parcel.writeInt(selected)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ItemCurrency> {
        override fun createFromParcel(parcel: Parcel): ItemCurrency {
            return ItemCurrency(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        /**
         * Returns an array of nulls for the framework to fill.
         */
        override fun newArray(size: Int): Array<ItemCurrency?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ItemCurrency> = Creator()
    }

}
