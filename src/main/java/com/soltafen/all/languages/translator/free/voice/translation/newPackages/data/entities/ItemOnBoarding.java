/*
 * Immutable value of four ints with field-by-field equality, a matching hash and Parcelable
 * support. Its Parcel form is the four ints, written and read in one fixed order.
 */
package com.soltafen.all.languages.translator.free.voice.translation.newPackages.data.entities;

import android.os.Parcel;
import android.os.Parcelable;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class ItemOnBoarding implements Parcelable {

    /**
     * Rebuilds instances from a Parcel; Android looks up this static field by the name CREATOR
     * when unparcelling.
     */
    @NotNull
    public static final Parcelable.Creator<ItemOnBoarding> CREATOR = new Parcelable.Creator<ItemOnBoarding>() {
        @Override
        public ItemOnBoarding createFromParcel(Parcel in) {
            // Reads id, imageId, title and description in the same order writeToParcel writes
            // them. Swapping either side would silently mix up fields, since all four are ints.
            return new ItemOnBoarding(in.readInt(), in.readInt(), in.readInt(), in.readInt());
        }

        @Override
        public ItemOnBoarding[] newArray(int size) {
            // Returns an array of nulls for the Parcel code to fill.
            return new ItemOnBoarding[size];
        }
    };

    public final int id;
    public final int imageId;
    public final int title;
    public final int description;

    public ItemOnBoarding(int id, int imageId, int title, int description) {
        this.id = id;
        this.imageId = imageId;
        this.title = title;
        this.description = description;
    }

    @Override
    public final int hashCode() {
        // A 31-multiplier fold over id, imageId, title and description. For example, 1, 2, 3, 4
        // gives ((1*31+2)*31+3)*31+4 = 31810. Int overflow wraps around without error.
        return Integer.hashCode(this.description) + (Integer.hashCode(this.title) + (Integer.hashCode(this.imageId) + Integer.hashCode(this.id) * 31) * 31) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ItemOnBoarding(id=");
        sb.append(this.id);
        sb.append(", imageId=");
        sb.append(this.imageId);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", description=");
        return sb.append(this.description).append(")").toString();
    }

    @Override
    public final int describeContents() {
        // 0 means the parcelled form holds no file descriptors.
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ItemOnBoarding)) {
            return false;
        }
        ItemOnBoarding itemOnBoarding = (ItemOnBoarding) other;
        if (this.id != itemOnBoarding.id) {
            return false;
        }
        if (this.imageId != itemOnBoarding.imageId) {
            return false;
        }
        if (this.title != itemOnBoarding.title) {
            return false;
        }
        return this.description == itemOnBoarding.description;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(this.id);
        out.writeInt(this.imageId);
        out.writeInt(this.title);
        out.writeInt(this.description);
    }
}
