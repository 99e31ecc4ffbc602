/*
 * Tells DiffUtil how to compare CategoryTable rows. Rows are the same item when their id fields
 * match. They have the same contents only when both title and orderPosition match, so a row that
 * only moved in order still counts as changed.
 */
package app.diff;

import app.db.table.CategoryTable;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ItemDiffCallback extends DiffUtil.ItemCallback<CategoryTable> {
    
    @NotNull
    public static final ItemDiffCallback INSTANCE = new ItemDiffCallback();

    @Override
    public boolean areContentsTheSame(CategoryTable oldObject, CategoryTable newObject) {
        CategoryTable oldItem = (CategoryTable) oldObject;
        CategoryTable newItem = (CategoryTable) newObject;
        // A null row throws at these checks before any field is read.
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Intrinsics.areEqual treats two null titles as equal instead of throwing.
        return Intrinsics.areEqual(oldItem.title, newItem.title) && oldItem.orderPosition == newItem.orderPosition;
    }

    @Override
    public boolean areItemsTheSame(CategoryTable oldObject, CategoryTable newObject) {
        CategoryTable oldItem = (CategoryTable) oldObject;
        CategoryTable newItem = (CategoryTable) newObject;
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return oldItem.id == newItem.id;
    }
    
}
