package app.db.repository;

import app.checklist.dao.ChecklistDao;
import app.db.table.ChecklistTable;

import j.m.b.i_2;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class ChecklistRepository {
    public final ChecklistDao checklistDao;

    public ChecklistRepository(@NotNull ChecklistDao checklistDao) {
        i_2.e(checklistDao, "checklistDao");
        this.checklistDao = checklistDao;
    }

    @NotNull
    public final k.a.f2.b<List<ChecklistTable>> getChecklists(long categoryId) {
        // Both -1 and 1 list every checklist. Any other id filters by category, so 7 gives
        // getChecklistsByCategory(7).
        return (categoryId == -1 || categoryId == 1) ? this.checklistDao.getAllChecklists() : this.checklistDao.getChecklistsByCategory(categoryId);
    }
}
