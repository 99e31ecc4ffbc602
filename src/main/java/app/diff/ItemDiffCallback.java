package app.diff;

import app.db.table.CategoryTable;

import h.w.b.q;

import j.m.b.i_2;

import org.jetbrains.annotations.NotNull;

public final class ItemDiffCallback extends q.d {
    
    @NotNull
    public static final ItemDiffCallback INSTANCE = new ItemDiffCallback();

    /**
     * Content matches only when the titles are equal and orderPosition is the same; a change in
     * either counts as an update.
     */
    @Override
    public boolean a(Object oldObject, Object newObject) {
        CategoryTable oldItem = (CategoryTable) oldObject;
        CategoryTable newItem = (CategoryTable) newObject;
        i_2.e(oldItem, "oldItem");
        i_2.e(newItem, "newItem");
        return i_2.a(oldItem.title, newItem.title) && oldItem.orderPosition == newItem.orderPosition;
    }

    /**
     * Identity is the id alone, so a retitled or reordered row is still the same item.
     */
    @Override
    public boolean b(Object oldObject, Object newObject) {
        CategoryTable oldItem = (CategoryTable) oldObject;
        CategoryTable newItem = (CategoryTable) newObject;
        i_2.e(oldItem, "oldItem");
        i_2.e(newItem, "newItem");
        return oldItem.id == newItem.id;
    }
    
}
