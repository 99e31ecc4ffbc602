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

    /** Shows the flip menu item. */
    public boolean allowFlipping = true;

    /** Shows the rotate-left item even where the menu would hide it. */
    public boolean allowCounterRotation = false;

    /** The crop item's title; null keeps the menu's own. */
    public CharSequence cropMenuCropButtonTitle;

    /** The crop item's icon resource; 0 keeps the menu's own. */
    public int cropMenuCropButtonIcon = 0;

    /** Tint of the menu's icons; 0 leaves them as they are. */
    public int activityMenuIconColor = 0;

    /** Width and height the cropped image is scaled to (0: as cropped), as outputRequestSizeOptions says. */
    public int outputRequestWidth = 0;
    public int outputRequestHeight = 0;
    public CropImageView.RequestSizeOptions outputRequestSizeOptions = CropImageView.RequestSizeOptions.NONE;

    /** The screen crops nothing and returns at once once the image is shown. */
    public boolean noOutputImage = false;

    public CropImageOptions() {
    }

    protected CropImageOptions(Parcel in) {
        guidelines = CropImageView.Guidelines.values()[in.readInt()];
        outputUri = in.readParcelable(Uri.class.getClassLoader());
        outputCompressFormat = Bitmap.CompressFormat.valueOf(in.readString());
        outputCompressQuality = in.readInt();
        allowRotation = in.readByte() != 0;
        rotationDegrees = in.readInt();
        allowFlipping = in.readByte() != 0;
        allowCounterRotation = in.readByte() != 0;
        cropMenuCropButtonTitle = in.readString();
        cropMenuCropButtonIcon = in.readInt();
        activityMenuIconColor = in.readInt();
        outputRequestWidth = in.readInt();
        outputRequestHeight = in.readInt();
        outputRequestSizeOptions = CropImageView.RequestSizeOptions.values()[in.readInt()];
        noOutputImage = in.readByte() != 0;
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
        dest.writeByte((byte) (allowFlipping ? 1 : 0));
        dest.writeByte((byte) (allowCounterRotation ? 1 : 0));
        dest.writeString(cropMenuCropButtonTitle == null ? null : cropMenuCropButtonTitle.toString());
        dest.writeInt(cropMenuCropButtonIcon);
        dest.writeInt(activityMenuIconColor);
        dest.writeInt(outputRequestWidth);
        dest.writeInt(outputRequestHeight);
        dest.writeInt(outputRequestSizeOptions.ordinal());
        dest.writeByte((byte) (noOutputImage ? 1 : 0));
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
