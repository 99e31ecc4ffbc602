/*
 * Value class for one checklist row with sixteen fields: text strings, a ticked-item count, a
 * colour, flags, a category id and date and time strings. Only id is mutable; every other field is
 * final, and each String field is checked non-null on construction. equals, hashCode and toString
 * all cover the same sixteen fields in the same order, so two checklists are equal only when every
 * field matches.
 */
package app.db.table;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ChecklistTable {
    public final boolean isArchived;
    public final int bgColor;
    public final long categoryId;
    @NotNull
    public final String deletedDate;
    public final boolean isDeleted;
    @NotNull
    public final String editDate;
    @NotNull
    public final String editTime;
    public final boolean isPinned;
    public final boolean isLocked;
    /**
     * The only non-final field, so id can be assigned after construction. Doing so also changes
     * the results of equals and hashCode.
     */
    public long id;
    @NotNull
    public final String title;
    @NotNull
    public final String shareText;
    @NotNull
    public final String seenDate;
    @NotNull
    public final String text;
    @NotNull
    public final String seenTime;
    public final int tickedItems;

    /**
     * This parameter order is the order that equals, hashCode and toString follow. The shorter
     * constructor passes its arguments through in the same order after an id of 0.
     */
    public ChecklistTable(long id, @NotNull String title, @NotNull String text, int tickedItems, int bgColor, @NotNull String shareText, @NotNull String editTime, @NotNull String editDate, boolean isPinned, boolean isArchived, boolean isDeleted, long categoryId, @NotNull String deletedDate, boolean isLocked, @NotNull String seenDate, @NotNull String seenTime) {
        // Each String argument fails fast with an exception naming the parameter if it is null.
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(shareText, "shareText");
        Intrinsics.checkNotNullParameter(editTime, "editTime");
        Intrinsics.checkNotNullParameter(editDate, "editDate");
        Intrinsics.checkNotNullParameter(deletedDate, "deletedDate");
        Intrinsics.checkNotNullParameter(seenDate, "seenDate");
        Intrinsics.checkNotNullParameter(seenTime, "seenTime");
        this.id = id;
        this.title = title;
        this.text = text;
        this.tickedItems = tickedItems;
        this.bgColor = bgColor;
        this.shareText = shareText;
        this.editTime = editTime;
        this.editDate = editDate;
        this.isPinned = isPinned;
        this.isArchived = isArchived;
        this.isDeleted = isDeleted;
        this.categoryId = categoryId;
        this.deletedDate = deletedDate;
        this.isLocked = isLocked;
        this.seenDate = seenDate;
        this.seenTime = seenTime;
    }

    @Override // java.lang.Object
    public boolean equals(@Nullable Object obj) {
        // The same reference returns true at once without comparing fields. An object of another
        // class, or null, gives false.
        if (this != obj) {
            if (obj instanceof ChecklistTable) {
                ChecklistTable checklistTable = (ChecklistTable) obj;
                // Checks run in constructor order and return false at the first mismatch, so a
                // differing id ends the comparison before any string is compared.
                if (!(this.id == checklistTable.id)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.title, checklistTable.title)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.text, checklistTable.text)) {
                    return false;
                }
                if (!(this.tickedItems == checklistTable.tickedItems)) {
                    return false;
                }
                if (!(this.bgColor == checklistTable.bgColor)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.shareText, checklistTable.shareText)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.editTime, checklistTable.editTime)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.editDate, checklistTable.editDate)) {
                    return false;
                }
                if (!(this.isPinned == checklistTable.isPinned)) {
                    return false;
                }
                if (!(this.isArchived == checklistTable.isArchived)) {
                    return false;
                }
                if (!(this.isDeleted == checklistTable.isDeleted)) {
                    return false;
                }
                if (!(this.categoryId == checklistTable.categoryId)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.deletedDate, checklistTable.deletedDate)) {
                    return false;
                }
                if (!(this.isLocked == checklistTable.isLocked)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.seenDate, checklistTable.seenDate)) {
                    return false;
                }
                // Once every other field matches, seenTime alone decides the result.
                return Intrinsics.areEqual(this.seenTime, checklistTable.seenTime);
            }
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // A 31-multiplier fold: each step multiplies the running value by 31 and then adds the
        // next field's hash. Longs use Long.hashCode, ints are added as they are, booleans add 1
        // or 0, and Strings add their hashCode. Int overflow simply wraps around.
        int idHash = Long.hashCode(this.id) * 31;
        String title = this.title;
        int seenTimeHash = 0;
        int withTitle = (idHash + (title != null ? title.hashCode() : 0)) * 31;
        String text = this.text;
        // tickedItems and bgColor are added raw. For example, with every earlier part 0,
        // tickedItems 2 and bgColor 3 give ((0*31+2)*31+3)*31 = 2015 going into the shareText
        // step.
        int withColor = (((((withTitle + (text != null ? text.hashCode() : 0)) * 31) + this.tickedItems) * 31) + this.bgColor) * 31;
        String shareText = this.shareText;
        int withShareText = (withColor + (shareText != null ? shareText.hashCode() : 0)) * 31;
        String editTime = this.editTime;
        int withEditTime = (withShareText + (editTime != null ? editTime.hashCode() : 0)) * 31;
        String editDate = this.editDate;
        int withEditDate = (withEditTime + (editDate != null ? editDate.hashCode() : 0)) * 31;
        boolean pinned = this.isPinned;
        int withPinned = (withEditDate + (pinned ? 1 : 0)) * 31;
        boolean archived = this.isArchived;
        int withArchived = (withPinned + (archived ? 1 : 0)) * 31;
        boolean deleted = this.isDeleted;
        // isDeleted and categoryId are folded in one expression, with categoryId going through
        // Long.hashCode.
        int withCategory = (((withArchived + (deleted ? 1 : 0)) * 31) + Long.hashCode(this.categoryId)) * 31;
        String deletedDate = this.deletedDate;
        int withDeletedDate = (withCategory + (deletedDate != null ? deletedDate.hashCode() : 0)) * 31;
        boolean locked = this.isLocked;
        int withLocked = (withDeletedDate + (locked ? 1 : 0)) * 31;
        String seenDate = this.seenDate;
        int withSeenDate = (withLocked + (seenDate != null ? seenDate.hashCode() : 0)) * 31;
        String seenTime = this.seenTime;
        // seenTime is added last with no trailing multiply. A null string would contribute 0, the
        // same as at each earlier null check.
        if (seenTime != null) {
            seenTimeHash = seenTime.hashCode();
        }
        return withSeenDate + seenTimeHash;
    }

    @Override // java.lang.Object
    @NotNull
    public String toString() {
        // Lists the fields in constructor order, e.g. ChecklistTable(id=0, title=..., text=...,
        // ...).
        StringBuilder builder = new StringBuilder("ChecklistTable(id=");
        builder.append(this.id);
        builder.append(", title=");
        builder.append(this.title);
        builder.append(", text=");
        builder.append(this.text);
        builder.append(", tickedItems=");
        builder.append(this.tickedItems);
        builder.append(", bgColor=");
        builder.append(this.bgColor);
        builder.append(", shareText=");
        builder.append(this.shareText);
        builder.append(", editTime=");
        builder.append(this.editTime);
        builder.append(", editDate=");
        builder.append(this.editDate);
        builder.append(", isPinned=");
        builder.append(this.isPinned);
        builder.append(", isArchived=");
        builder.append(this.isArchived);
        builder.append(", isDeleted=");
        builder.append(this.isDeleted);
        builder.append(", categoryId=");
        builder.append(this.categoryId);
        builder.append(", deletedDate=");
        builder.append(this.deletedDate);
        builder.append(", isLocked=");
        builder.append(this.isLocked);
        builder.append(", seenDate=");
        builder.append(this.seenDate);
        builder.append(", seenTime=");
        return builder.append(this.seenTime).append(")").toString();
    }

    /**
     * Delegates with id 0, so a checklist built this way has id 0 until the field is assigned.
     */
    public ChecklistTable(@NotNull String title, @NotNull String text, int tickedItems, int bgColor, @NotNull String shareText, @NotNull String editTime, @NotNull String editDate, boolean isPinned, boolean isArchived, boolean isDeleted, long categoryId, @NotNull String deletedDate, boolean isLocked, @NotNull String seenDate, @NotNull String seenTime) {
        this(0L, title, text, tickedItems, bgColor, shareText, editTime, editDate, isPinned, isArchived, isDeleted, categoryId, deletedDate, isLocked, seenDate, seenTime);
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(shareText, "shareText");
        Intrinsics.checkNotNullParameter(editTime, "editTime");
        Intrinsics.checkNotNullParameter(editDate, "editDate");
        Intrinsics.checkNotNullParameter(deletedDate, "deletedDate");
        Intrinsics.checkNotNullParameter(seenDate, "seenDate");
        Intrinsics.checkNotNullParameter(seenTime, "seenTime");
    }
}
