/*
 * Value class for one drawer entry: a fixed id, item id, name and icon, plus a mutable showOnMain
 * flag. equals, hashCode and toString use all five fields. DrawerDaoImpl binds and reads them in
 * the same column order.
 */
package app.db.table;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DrawerTable {
    public final int id;
    @NotNull
    public final String itemIcon;
    public final int itemId;
    @NotNull
    public final String itemName;
    /**
     * The only mutable field. Flipping it changes equals and hashCode, so an entry kept in a hash
     * set should be removed before the flag is toggled.
     */
    public boolean showOnMain;

    public DrawerTable(int id, int itemId, @NotNull String itemName, @NotNull String itemIcon, boolean showOnMain) {
        Intrinsics.checkNotNullParameter(itemName, "itemName");
        Intrinsics.checkNotNullParameter(itemIcon, "itemIcon");
        this.id = id;
        this.itemId = itemId;
        this.itemName = itemName;
        this.itemIcon = itemIcon;
        this.showOnMain = showOnMain;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this != obj) {
            if (obj instanceof DrawerTable) {
                DrawerTable drawerTable = (DrawerTable) obj;
                // True only when all five fields match, and the chain stops at the first one that
                // differs.
                if (this.id == drawerTable.id && this.itemId == drawerTable.itemId && Intrinsics.areEqual(this.itemName, drawerTable.itemName) && Intrinsics.areEqual(this.itemIcon, drawerTable.itemIcon) && this.showOnMain == drawerTable.showOnMain) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Starts from id and itemId as raw ints. For example, id 2 and itemId 5 give (2*31+5)*31 =
        // 2077 before the name is added.
        int idsHash = ((this.id * 31) + this.itemId) * 31;
        String itemName = this.itemName;
        int iconHash = 0;
        int withName = (idsHash + (itemName != null ? itemName.hashCode() : 0)) * 31;
        String itemIcon = this.itemIcon;
        if (itemIcon != null) {
            iconHash = itemIcon.hashCode();
        }
        // The name and icon hashes come next, then showOnMain adds 1 or 0 with no final multiply.
        int withIcon = (withName + iconHash) * 31;
        boolean show = this.showOnMain;
        return withIcon + (show ? 1 : 0);
    }

    @Override
    @NotNull
    public String toString() {
        StringBuilder builder = new StringBuilder("DrawerTable(id=");
        builder.append(this.id);
        builder.append(", itemId=");
        builder.append(this.itemId);
        builder.append(", itemName=");
        builder.append(this.itemName);
        builder.append(", itemIcon=");
        builder.append(this.itemIcon);
        builder.append(", showOnMain=");
        builder.append(this.showOnMain);
        builder.append(")");
        return builder.toString();
    }

    /**
     * Sets id to 0, which the insert in DrawerDaoImpl binds as NULL through nullif(?, 0).
     */
    public DrawerTable(int itemId, @NotNull String itemName, @NotNull String itemIcon, boolean showOnMain) {
        Intrinsics.checkNotNullParameter(itemName, "itemName");
        Intrinsics.checkNotNullParameter(itemIcon, "itemIcon");
        this.id = 0;
        this.itemId = itemId;
        this.itemName = itemName;
        this.itemIcon = itemIcon;
        this.showOnMain = showOnMain;
        Intrinsics.checkNotNullParameter(itemName, "itemName");
        Intrinsics.checkNotNullParameter(itemIcon, "itemIcon");
    }
}
