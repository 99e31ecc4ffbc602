/*
 * Mutable value class for one checklist entry. It holds the entry's own id, the checklist and
 * parent ids it sits under, its text, its checked state, its order and a focus flag. equals,
 * hashCode and toString all use the same seven fields, so two items are equal only when every
 * field matches.
 */
package app.db.table;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ChecklistItemsTable {
    public long checklistId;
    public boolean isChecked;
    /**
     * Mutable like the other fields. Changing any of them after an item is placed in a hash set
     * changes its hash.
     */
    public long id;
    public long orderId;
    public long parentId;
    public boolean shouldBeFocused;
    @NotNull
    public String text;

    public ChecklistItemsTable(long id, long checklistId, long parentId, @NotNull String text, boolean isChecked, long orderId, boolean shouldBeFocused) {
        Intrinsics.checkNotNullParameter(text, "text");
        this.id = id;
        this.checklistId = checklistId;
        this.parentId = parentId;
        this.text = text;
        this.isChecked = isChecked;
        this.orderId = orderId;
        this.shouldBeFocused = shouldBeFocused;
    }

    public final boolean isChecked() {
        return this.isChecked;
    }

    public final void setChecked(boolean checked) {
        this.isChecked = checked;
    }

    public final void setText(@NotNull String text) {
        // Rejects null with an exception, keeping text non-null as the constructor also requires.
        Intrinsics.checkNotNullParameter(text, "<set-?>");
        this.text = text;
    }

    @Override // java.lang.Object
    public boolean equals(@Nullable Object obj) {
        if (this != obj) {
            if (obj instanceof ChecklistItemsTable) {
                ChecklistItemsTable checklistItemsTable = (ChecklistItemsTable) obj;
                // Fields are compared in constructor order, and the method returns false at the
                // first difference.
                if (!(this.id == checklistItemsTable.id)) {
                    return false;
                }
                if (!(this.checklistId == checklistItemsTable.checklistId)) {
                    return false;
                }
                if (!(this.parentId == checklistItemsTable.parentId)) {
                    return false;
                }
                if (!(Intrinsics.areEqual(this.text, checklistItemsTable.text))) {
                    return false;
                }
                if (!(this.isChecked == checklistItemsTable.isChecked)) {
                    return false;
                }
                if (!(this.orderId == checklistItemsTable.orderId)) {
                    return false;
                }
                return this.shouldBeFocused == checklistItemsTable.shouldBeFocused;
            }
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Folds the fields in the same order as equals, multiplying by 31 between steps, and the
        // booleans add 1 or 0. For example, with all numeric fields 0, empty text and both flags
        // false, the result is 0.
        int idsHash = ((((Long.hashCode(this.id) * 31) + Long.hashCode(this.checklistId)) * 31) + Long.hashCode(this.parentId)) * 31;
        String text = this.text;
        int withText = (idsHash + (text != null ? text.hashCode() : 0)) * 31;
        boolean checked = this.isChecked;
        // focused ends up equal to shouldBeFocused: it starts true and is set false only when the
        // flag is false. The checked branch likewise leaves checked unchanged.
        boolean focused = true;
        if (checked) {
            checked = true;
        }
        int withOrder = (((withText + (checked ? 1 : 0)) * 31) + Long.hashCode(this.orderId)) * 31;
        boolean shouldFocus = this.shouldBeFocused;
        if (!shouldFocus) {
            focused = shouldFocus;
        }
        return withOrder + (focused ? 1 : 0);
    }

    @Override // java.lang.Object
    @NotNull
    public String toString() {
        StringBuilder builder = new StringBuilder("ChecklistItemsTable(id=");
        builder.append(this.id);
        builder.append(", checklistId=");
        builder.append(this.checklistId);
        builder.append(", parentId=");
        builder.append(this.parentId);
        builder.append(", text=");
        builder.append(this.text);
        builder.append(", isChecked=");
        builder.append(this.isChecked);
        builder.append(", orderId=");
        builder.append(this.orderId);
        builder.append(", shouldBeFocused=");
        builder.append(this.shouldBeFocused);
        builder.append(")");
        return builder.toString();
    }

    /**
     * Delegates with id 0; every other field is taken as given.
     */
    public ChecklistItemsTable(long checklistId, long parentId, @NotNull String text, boolean isChecked, long orderId, boolean shouldBeFocused) {
        this(0, checklistId, parentId, text, isChecked, orderId, shouldBeFocused);
        Intrinsics.checkNotNullParameter(text, "text");
    }
}
