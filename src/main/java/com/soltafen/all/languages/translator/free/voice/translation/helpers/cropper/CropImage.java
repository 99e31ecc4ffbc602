/*
 * Holds the Intent extra keys, the error result code and the Parcelable result the crop screen
 * hands back. getActivityResult takes the result out of the returned Intent. ActivityResult writes
 * the six CropResult fields and its own two to a Parcel in a fixed order, and its Parcel
 * constructor reads them back in that same order.
 */
package com.soltafen.all.languages.translator.free.voice.translation.helpers.cropper;

import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Keys and result type shared by ActivityCropImage and the screens that start it.
 */
public final class CropImage {

    /**
     * The sending screen and the crop screen must use these same strings on both sides of the
     * Intent.
     */
    public static final String CROP_IMAGE_EXTRA_SOURCE = "CROP_IMAGE_EXTRA_SOURCE";
    public static final String CROP_IMAGE_EXTRA_OPTIONS = "CROP_IMAGE_EXTRA_OPTIONS";
    public static final String CROP_IMAGE_EXTRA_BUNDLE = "CROP_IMAGE_EXTRA_BUNDLE";
    public static final String CROP_IMAGE_EXTRA_RESULT = "CROP_IMAGE_EXTRA_RESULT";
    /** Result code of the crop screen when cropping failed. */
    public static final int CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE = 204;

    /**
     * Not instantiable; only the static members are used.
     */
    private CropImage() {
    }

    /**
     * The crop result carried by the crop screen's result intent, or null when there is none.
     */
    public static ActivityResult getActivityResult(Intent data) {
        // A null Intent gives null, and an Intent without the result extra also gives null from
        // getParcelableExtra.
        return data != null ? (ActivityResult) data.getParcelableExtra(CROP_IMAGE_EXTRA_RESULT) : null;
    }

    /**
     * Crop result that travels in an Intent.
     */
    public static final class ActivityResult extends CropImageView.CropResult implements Parcelable {

        /** The crop window's corners in image pixels (x, y pairs), or null. */
        private final float[] cropPoints;
        /** The whole image in its own pixels, or null. */
        private final Rect wholeImageRect;

        /**
         * Short form for results without crop points or whole-image rectangle; both are stored as
         * null.
         */
        public ActivityResult(Uri originalUri, Uri uri, Exception error, Rect cropRect, int rotation, int sampleSize) {
            this(originalUri, uri, error, null, cropRect, null, rotation, sampleSize);
        }

        public ActivityResult(Uri originalUri, Uri uri, Exception error, float[] cropPoints, Rect cropRect,
                              Rect wholeImageRect, int rotation, int sampleSize) {
            super(originalUri, uri, error, cropRect, rotation, sampleSize);
            this.cropPoints = cropPoints;
            this.wholeImageRect = wholeImageRect;
        }

        /**
         * Reads in exactly the order writeToParcel writes. Changing one side without the other
         * shifts every later value.
         */
        protected ActivityResult(Parcel in) {
            super(in.readParcelable(Uri.class.getClassLoader()),
                    in.readParcelable(Uri.class.getClassLoader()),
                    (Exception) in.readSerializable(),
                    in.readParcelable(Rect.class.getClassLoader()),
                    in.readInt(),
                    in.readInt());
            // createFloatArray gives null where writeFloatArray was given null, so a result from
            // the short constructor round-trips with null points.
            cropPoints = in.createFloatArray();
            wholeImageRect = in.readParcelable(Rect.class.getClassLoader());
        }

        public float[] getCropPoints() {
            return cropPoints;
        }

        public Rect getWholeImageRect() {
            return wholeImageRect;
        }

        /**
         * The order here is uris, error, crop rect, rotation, sample size, points, whole-image
         * rect, matching the Parcel constructor.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(getOriginalUri(), flags);
            dest.writeParcelable(getUri(), flags);
            dest.writeSerializable(getError());
            dest.writeParcelable(getCropRect(), flags);
            dest.writeInt(getRotation());
            dest.writeInt(getSampleSize());
            dest.writeFloatArray(cropPoints);
            dest.writeParcelable(wholeImageRect, flags);
        }

        /**
         * 0 means the parcel carries no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android unparcels through this public static field named CREATOR, for example when
         * getActivityResult reads the extra.
         */
        public static final Creator<ActivityResult> CREATOR = new Creator<ActivityResult>() {
            @Override
            public ActivityResult createFromParcel(Parcel in) {
                return new ActivityResult(in);
            }

            @Override
            public ActivityResult[] newArray(int size) {
                return new ActivityResult[size];
            }
        };
    }
}
