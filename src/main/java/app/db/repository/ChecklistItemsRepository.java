package app.db.repository;

import app.checklist.dao.ChecklistItemDao;

import j.m.b.i_2;

import org.jetbrains.annotations.NotNull;

public final class ChecklistItemsRepository {
    public final ChecklistItemDao checklistItemsDao;

    /**
     * Keeps the ChecklistItemDao passed in. The field is final, so it cannot be replaced later.
     */
    public ChecklistItemsRepository(@NotNull ChecklistItemDao checklistItemsDao) {
        i_2.e(checklistItemsDao, "checklistItemsDao");
        this.checklistItemsDao = checklistItemsDao;
    }
}
