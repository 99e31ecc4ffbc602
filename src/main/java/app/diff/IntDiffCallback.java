package app.diff;

import h.w.b.q;

import org.jetbrains.annotations.NotNull;

public final class IntDiffCallback extends q.d {
    @NotNull
    public static final IntDiffCallback INSTANCE = new IntDiffCallback();

    /**
     * Both checks compare int values, so mixed Number types match: 5L and 5 are equal.
     */
    @Override
    public boolean a(Object integer, Object integer1) {
        return ((Number) integer).intValue() == ((Number) integer1).intValue();
    }

    @Override
    public boolean b(Object integer, Object integer1) {
        return ((Number) integer).intValue() == ((Number) integer1).intValue();
    }
}
