/*
 * Parcelable model for a character entry that holds a name, an image int, an about text, a type
 * and an optional native ad. The private parcel constructor reads the fields in the same order
 * that writeToParcel writes them. The Creator exposed as CREATOR rebuilds instances from that
 * stream.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.android.gms.ads.nativead.NativeAd

@Keep
data class AiCharacterItem(
    var characterName: String,
    var characterImage: Int,
    var aboutChar: String,
    var type: Int = 1,
    var nativeAd: NativeAd? = null
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        characterName = parcel.readString()!!,
        characterImage = parcel.readInt(),
        aboutChar = parcel.readString()!!,
        type = parcel.readInt(),
        nativeAd = parcel.readValue(AiCharacterItem::class.java.classLoader) as NativeAd?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(characterName)
        parcel.writeInt(characterImage)
        parcel.writeString(aboutChar)
        parcel.writeInt(type)
        // A null is written in the ad slot, so an instance read back from a parcel always has
        // nativeAd null, whatever the original held.
        parcel.writeValue(null)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<AiCharacterItem> {
        override fun createFromParcel(parcel: Parcel): AiCharacterItem {
            return AiCharacterItem(parcel)
        }

        override fun newArray(size: Int): Array<AiCharacterItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AiCharacterItem> = Creator()
    }
}
