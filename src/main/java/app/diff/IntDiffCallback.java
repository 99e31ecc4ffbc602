/*
 * Tells DiffUtil how to compare Integer list entries: two entries count as the same item, and as
 * having the same contents, exactly when their unboxed int values match.
 */
package app.diff;

import androidx.recyclerview.widget.DiffUtil;

import org.jetbrains.annotations.NotNull;

public final class IntDiffCallback extends DiffUtil.ItemCallback<Integer> {
    @NotNull
    public static final IntDiffCallback INSTANCE = new IntDiffCallback();

    /**
     * Unboxing means a null entry throws a NullPointerException.
     */
    @Override
    public boolean areContentsTheSame(Integer integer, Integer integer1) {
        return ((Number) integer).intValue() == ((Number) integer1).intValue();
    }

    @Override
    public boolean areItemsTheSame(Integer integer, Integer integer1) {
        return ((Number) integer).intValue() == ((Number) integer1).intValue();
    }
}
