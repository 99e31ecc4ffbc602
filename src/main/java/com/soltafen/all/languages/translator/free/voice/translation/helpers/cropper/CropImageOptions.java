package com.soltafen.all.languages.translator.free.voice.translation.helpers.cropper;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Options handed to ActivityCropImage inside the "CROP_IMAGE_EXTRA_BUNDLE" bundle under
 * "CROP_IMAGE_EXTRA_OPTIONS".
 */
public class CropImageOptions implements Parcelable {

    /** When the crop window draws its rule-of-thirds guidelines. */
    public CropImageView.Guidelines guidelines = CropImageView.Guidelines.ON_TOUCH;

    /** Where the cropped image is written; null or Uri.EMPTY means a temp file in the cache. */
    public Uri outputUri = Uri.EMPTY;

    public Bitmap.CompressFormat outputCompressFormat = Bitmap.CompressFormat.JPEG;

    /** 0 to 100. */
    public int outputCompressQuality = 90;

    /** Shows the rotate menu items. */
    public boolean allowRotation = true;

    /** Degrees turned by one tap on a rotate item. */
    public int rotationDegrees = 90;

    public CropImageOptions() {
    }

    protected CropImageOptions(Parcel in) {
        guidelines = CropImageView.Guidelines.values()[in.readInt()];
        outputUri = in.readParcelable(Uri.class.getClassLoader());
        outputCompressFormat = Bitmap.CompressFormat.valueOf(in.readString());
        outputCompressQuality = in.readInt();
        allowRotation = in.readByte() != 0;
        rotationDegrees = in.readInt();
    }

    /**
     * Throws IllegalArgumentException for values the crop screen cannot work with.
     */
    public void validate() {
        if (guidelines == null) {
            throw new IllegalArgumentException("Cannot set guidelines to null");
        }
        if (outputCompressFormat == null) {
            throw new IllegalArgumentException("Cannot set output compress format to null");
        }
        if (outputCompressQuality < 0 || outputCompressQuality > 100) {
            throw new IllegalArgumentException("Cannot set output compress quality outside 0-100");
        }
        if (rotationDegrees < 0 || rotationDegrees > 360) {
            throw new IllegalArgumentException("Cannot set rotation degrees value outside 0-360");
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(guidelines.ordinal());
        dest.writeParcelable(outputUri, flags);
        dest.writeString(outputCompressFormat.name());
        dest.writeInt(outputCompressQuality);
        dest.writeByte((byte) (allowRotation ? 1 : 0));
        dest.writeInt(rotationDegrees);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CropImageOptions> CREATOR = new Creator<CropImageOptions>() {
        @Override
        public CropImageOptions createFromParcel(Parcel in) {
            return new CropImageOptions(in);
        }

        @Override
        public CropImageOptions[] newArray(int size) {
            return new CropImageOptions[size];
        }
    };
}
