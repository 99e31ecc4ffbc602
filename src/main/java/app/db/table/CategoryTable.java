/*
 * Value class for one category: a mutable id and order position plus a fixed title. Equality,
 * hashing and text output are all built from these three fields.
 */
package app.db.table;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CategoryTable {
    /**
     * Stays 0 when the title-and-position constructor is used.
     */
    public long id = 0;
    public long orderPosition;
    @NotNull
    public final String title;

    public CategoryTable(long id, @NotNull String title, long orderPosition) {
        Intrinsics.checkNotNullParameter(title, "title");
        this.id = id;
        this.title = title;
        this.orderPosition = orderPosition;
    }

    @Override // java.lang.Object
    public boolean equals(@Nullable Object obj) {
        if (this != obj) {
            if (obj instanceof CategoryTable) {
                CategoryTable categoryTable = (CategoryTable) obj;
                if (this.id == categoryTable.id && Intrinsics.areEqual(this.title, categoryTable.title) && this.orderPosition == categoryTable.orderPosition) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        int hashCode = Long.hashCode(this.id) * 31;
        String title = this.title;
        // Computes 31*(31*h(id)+h(title))+h(orderPosition) over the same fields equals compares,
        // so equal objects hash alike. Because id and orderPosition are mutable, changing them
        // alters the hash of an object already held in a hash set.
        return ((hashCode + (title != null ? title.hashCode() : 0)) * 31) + Long.hashCode(this.orderPosition);
    }

    @Override // java.lang.Object
    @NotNull
    public String toString() {
        StringBuilder builder = new StringBuilder("CategoryTable(id=");
        builder.append(this.id);
        builder.append(", title=");
        builder.append(this.title);
        builder.append(", orderPosition=");
        builder.append(this.orderPosition);
        builder.append(")");
        return builder.toString();
    }

    /**
     * Leaves id at its initial 0. For example, new CategoryTable("Work", 2) has id 0 and
     * orderPosition 2.
     */
    public CategoryTable(@NotNull String title, long orderPosition) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(title, "title");
        this.title = title;
        this.orderPosition = orderPosition;
    }
}
