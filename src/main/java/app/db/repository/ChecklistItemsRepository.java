/*
 * Holds the ChecklistItemDao passed to its constructor. A null argument throws at once, and the
 * class adds no methods of its own.
 */
package app.db.repository;

import app.checklist.dao.ChecklistItemDao;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ChecklistItemsRepository {
    public final ChecklistItemDao checklistItemsDao;

    public ChecklistItemsRepository(@NotNull ChecklistItemDao checklistItemsDao) {
        Intrinsics.checkNotNullParameter(checklistItemsDao, "checklistItemsDao");
        this.checklistItemsDao = checklistItemsDao;
    }
}
