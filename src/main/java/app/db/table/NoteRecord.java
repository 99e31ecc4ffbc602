/*
 * Holds one note's data: title, description, background colour, edit, seen and deletion stamps
 * kept as strings, pinned, archived, deleted and locked flags, and a category id. The short
 * constructor fills id with 0 and delegates to the full one. equals, hashCode and toString each
 * cover every field, id included, so two records with identical content but different ids are not
 * equal.
 */
package app.db.table;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Запись таблицы заметок.
 */
public final class NoteRecord {
    /**
     * Идентификатор заметкм.
     */
    public long id;
    /**
     * Заголовок заметки.
     */
    @NotNull
    public final String title;
    /**
     * Описание заметки.
     */
    @NotNull
    public final String description;
    /**
     * Цвет фона заметки.
     */
    public final int bgColor;
    /**
     * Время последнего изменения.
     */
    @NotNull
    public final String editTime;
    /**
     * Дата последнего изменения.
     */
    @NotNull
    public final String editDate;
    /**
     * Закреплена ли заметка.
     */
    public final boolean isPinned;
    /**
     * В Архиве ли заметка.
     */
    public final boolean isArchived;
    /**
     * Удалена ли заметка.
     */
    public final boolean isDeleted;
    /**
     * Идентификатор категории заметки.
     */
    public final long categoryId;
    /**
     * Дата удаления  заметки.
     */
    @NotNull
    public final String deletedDate;
    /**
     * Заблокирована ли заметка.
     */
    public final boolean isLocked;
    /**
     * Дата просмотра заметки.
     */
    @NotNull
    public final String seenDate;
    /**
     * Время просмотра заметки.
     */
    @NotNull
    public final String seenTime;

    /**
     * id is the only field not declared final, so it can be changed after construction. Every
     * other value is fixed here.
     */
    public NoteRecord(
            long id,
            @NotNull String title,
            @NotNull String description,
            int bgColor,
            @NotNull String editTime,
            @NotNull String editDate,
            boolean isPinned,
            boolean isArchived,
            boolean isDeleted,
            long categoryId,
            @NotNull String deletedDate,
            boolean isLocked,
            @NotNull String seenDate,
            @NotNull String seenTime) {

        this.id = id;
        this.title = title;
        this.description = description;
        this.bgColor = bgColor;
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

    public NoteRecord(
            @NotNull String title,
            @NotNull String description,
            int bgColor,
            @NotNull String editTime,
            @NotNull String editDate,
            boolean isPinned,
            boolean isArchived,
            boolean isDeleted,
            long categoryId,
            @NotNull String deletedDate,
            boolean isLocked,
            @NotNull String seenDate,
            @NotNull String seenTime) {

        // Passes 0 as the id. Because equals compares id, such a record is not equal to an
        // otherwise identical one that carries another id.
        this(
                0,
                title,
                description,
                bgColor,
                editTime,
                editDate,
                isPinned,
                isArchived,
                isDeleted,
                categoryId,
                deletedDate,
                isLocked,
                seenDate,
                seenTime
        );
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // The same reference is equal without comparing any fields.
        if (this ==  other) {
            return true;
        }
        // instanceof is false for null and for any other type, so both fall through to the final
        // false.
        if (other instanceof NoteRecord) {
            NoteRecord that = (NoteRecord) other;
            // Primitives are compared with ==, and strings with Objects.equals, which also counts
            // two nulls as equal.
            return (id == that.id) && Objects.equals(title, that.title) && Objects.equals(description, that.description) && bgColor == that.bgColor
                    && Objects.equals(editTime, that.editTime) && Objects.equals(editDate, that.editDate)
                    && isPinned == that.isPinned && isArchived == that.isArchived && isDeleted == that.isDeleted
                    && categoryId == that.categoryId && Objects.equals(deletedDate, that.deletedDate)
                    && isLocked == that.isLocked && Objects.equals(seenDate,that.seenDate)
                    && Objects.equals(seenTime, that.seenTime);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Long.hashCode folds the 64-bit id into 32 bits as (int)(id ^ (id >>> 32)), so id 5 gives
        // 5. Each later field multiplies the running value by 31 and adds its own hash, in the
        // same order that equals uses, so equal records hash equally. After the title, id 5 gives
        // 155 plus the title's hash, and int overflow simply wraps.
        int hashCode = Long.hashCode(id);
        hashCode = hashCode * 31
                + (title != null ? title.hashCode() : 0);
        hashCode = hashCode * 31
                + (description != null ? description.hashCode() : 0);
        hashCode = hashCode * 31
                + bgColor;
        hashCode = hashCode * 31
                + (editTime != null ? editTime.hashCode() : 0);
        hashCode = hashCode * 31
                + (editDate != null ? editDate.hashCode() : 0);
        // Each flag adds 1 when it is set and 0 when it is not.
        hashCode = hashCode * 31
                + (isPinned ? 1 : 0);
        hashCode = hashCode * 31
                + (isArchived ? 1 : 0);
        hashCode = hashCode * 31
                + (isDeleted ? 1 : 0);
        hashCode = hashCode * 31
                + Long.hashCode(categoryId);
        hashCode = hashCode * 31
                + (deletedDate != null ? deletedDate.hashCode() : 0);
        hashCode = hashCode * 31
                + (isLocked ? 1 : 0);
        hashCode = hashCode * 31
                + (seenDate != null ? seenDate.hashCode() : 0);
        return hashCode * 31
                + (seenTime != null ? seenTime.hashCode() : 0);
    }

    @NotNull
    @Override
    public String toString() {
        // Prints every field in declaration order after the label NotesTable, for example
        // NotesTable(id=5, title=..., ...).
        StringBuilder builder = new StringBuilder();

        builder.append("NotesTable(id=").append(id);
        builder.append(", title=").append(title);
        builder.append(", description=").append(description);
        builder.append(", bgColor=").append(bgColor);
        builder.append(", editTime=").append(editTime);
        builder.append(", editDate=").append(editDate);
        builder.append(", isPinned=").append(isPinned);
        builder.append(", isArchived=").append(isArchived);
        builder.append(", isDeleted=").append(isDeleted);
        builder.append(", categoryId=").append(categoryId);
        builder.append(", deletedDate=").append(deletedDate);
        builder.append(", isLocked=").append(isLocked);
        builder.append(", seenDate=").append(seenDate);
        builder.append(", seenTime=").append(seenTime);
        builder.append(")");

        return builder.toString();
    }
}
