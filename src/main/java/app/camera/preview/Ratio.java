/*
 * Holds an immutable pair of float width and height values, with value equality, hashing and a
 * readable string form.
 */
package app.camera.preview;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Ratio {

    public final float heightRatio;

    public final float widthRatio;

    /**
     * Takes width first, then height, the reverse of the field declaration order; new Ratio(16f,
     * 9f) gives widthRatio 16 and heightRatio 9.
     */
    public Ratio(float w, float h) {
        this.widthRatio = w;
        this.heightRatio = h;
    }

    public boolean equals(@Nullable Object other) {
        return this == other || ((other instanceof Ratio) && Float.compare(this.widthRatio, ((Ratio) other).widthRatio) == 0 && Float.compare(this.heightRatio, ((Ratio) other).heightRatio) == 0);
    }

    public int hashCode() {
        // Multiplies widthRatio's bits by 31 and adds heightRatio's bits, so swapped values
        // usually hash differently.
        return (Float.floatToIntBits(this.widthRatio) * 31) + Float.floatToIntBits(this.heightRatio);
    }

    @NotNull
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Ratio(widthRatio=");
        sb.append(this.widthRatio);
        sb.append(", heightRatio=");
        sb.append(this.heightRatio);
        sb.append(")");
        return sb.toString();
    }
}
