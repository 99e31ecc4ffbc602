/*
 * Holds one app shortcut as three strings (shortcut id, feature name, drawable resource name) that
 * can be passed between Android components in a Parcel. writeToParcel and the nested creator's
 * createFromParcel must handle the fields in the same order: id, then feature name, then drawable
 * name. Keeping that order lets a parcelled model read back equal to the original under equals.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AppShortcutModel implements Parcelable {

    @NotNull
    public String drawableResName;
    @NotNull
    public String featureName;
    @NotNull
    public String shortcutId;

    /**
     * Android looks up a public static field named CREATOR to rebuild Parcelable objects. The null
     * argument only fills the creator's marker parameter, which the constructor ignores.
     */
    @NotNull
    public static final AppShortcutCreator CREATOR = new AppShortcutCreator(null);

    public AppShortcutModel(@NotNull String id, @NotNull String featureName, @NotNull String drawableResName) {
        this.shortcutId = id;
        this.featureName = featureName;
        this.drawableResName = drawableResName;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this != obj) {
            if (obj instanceof AppShortcutModel) {
                AppShortcutModel appShortcut = (AppShortcutModel) obj;
                // Intrinsics.areEqual treats two nulls as equal, so the comparison needs no
                // separate null checks.
                return Intrinsics.areEqual(shortcutId, appShortcut.shortcutId) && Intrinsics.areEqual(featureName, appShortcut.featureName) && Intrinsics.areEqual(drawableResName, appShortcut.drawableResName);
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String id = shortcutId;
        // Result is 31*(31*h(id)+h(featureName))+h(drawableResName), with 0 for any null field.
        // Models that are equal under equals therefore get the same hash.
        int hash  = (id != null ? id.hashCode() : 0) * 31;
        String feature = featureName;
        int hash2 = (hash + (feature != null ? feature.hashCode() : 0)) * 31;
        String drawable = drawableResName;
        return hash2 + (drawable != null ? drawable.hashCode() : 0);
    }

    @Override
    @NotNull
    public String toString() {
        StringBuilder sb = new StringBuilder("AppShortcutModel(id=");
        sb.append(shortcutId);
        sb.append(", featureName=");
        sb.append(featureName);
        sb.append(", drawableResName=");
        return sb.append(drawableResName).append(")").toString();
    }

    @Override
    public void writeToParcel(@NotNull Parcel parcel, int i) {
        parcel.writeString(shortcutId);
        parcel.writeString(featureName);
        parcel.writeString(drawableResName);
    }

    public static final class AppShortcutCreator implements Parcelable.Creator {
        public AppShortcutCreator(DefaultConstructorMarker marker) {
        }

        @Override 
        public Object createFromParcel(@NotNull Parcel parcel) {
            // String.valueOf turns a null read into the text "null", so none of the rebuilt fields
            // is null.
            String id = String.valueOf(parcel.readString());
            String childName = String.valueOf(parcel.readString());
            String drawableResName = String.valueOf(parcel.readString());
            return new AppShortcutModel(id, childName, drawableResName);
        }

        @Override 
        public Object[] newArray(int i) {
            return new AppShortcutModel[i];
        }
    }
}
