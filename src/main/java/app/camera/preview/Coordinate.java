/*
 * Holds an immutable pair of float x and y values, with value equality, hashing and a readable
 * string form; component1 and component2 return x and y in that order.
 */
package app.camera.preview;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Coordinate {

    public final float x;

    public final float y;

    public Coordinate(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public final float component1() {
        return this.x;
    }

    public final float component2() {
        return this.y;
    }

    public boolean equals(@Nullable Object other) {
        // Float.compare, unlike ==, treats NaN as equal to NaN and 0.0f as different from -0.0f,
        // which keeps equals consistent with the floatToIntBits-based hashCode.
        return this == other || ((other instanceof Coordinate) && Float.compare(this.x, ((Coordinate) other).x) == 0 && Float.compare(this.y, ((Coordinate) other).y) == 0);
    }

    public int hashCode() {
        return (Float.floatToIntBits(this.x) * 31) + Float.floatToIntBits(this.y);
    }

    @NotNull
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Coordinate(x=");
        sb.append(this.x);
        sb.append(", y=");
        sb.append(this.y);
        sb.append(")");
        return sb.toString();
    }
}
