/*
 * Wraps a ChecklistDao and chooses which active-checklist query to run for a given category id.
 */
package app.db.repository;

import app.checklist.dao.ChecklistDao;
import app.db.table.ChecklistTable;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;

public final class ChecklistRepository {
    public final ChecklistDao checklistDao;

    public ChecklistRepository(@NotNull ChecklistDao checklistDao) {
        Intrinsics.checkNotNullParameter(checklistDao, "checklistDao");
        this.checklistDao = checklistDao;
    }

    @NotNull
    public final Flow<List<ChecklistTable>> getChecklists(long categoryId) {
        // Both -1 and 1 select getActive with no category filter. Any other id, for example 5,
        // goes to getActiveByCategory(5).
        return (categoryId == -1 || categoryId == 1) ? this.checklistDao.getActive() : this.checklistDao.getActiveByCategory(categoryId);
    }
}
