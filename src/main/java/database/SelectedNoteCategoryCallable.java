/*
 * Moves the selection mark among note categories with a single UPDATE run through
 * NoteDao.statement.
 */
package database;

import java.util.concurrent.Callable;

import kotlin.Unit;

/** Operation 1: the note category with this id becomes the selected one. */
public final class SelectedNoteCategoryCallable implements Callable<Unit> {
    private final NoteDao dao;
    private final long id;
    private final int operation;

    public SelectedNoteCategoryCallable(NoteDao dao, long id, int operation) {
        this.dao = dao;
        this.id = id;
        this.operation = operation;
    }

    @Override
    public Unit call() throws Exception {
        if (operation != 1) throw new IllegalArgumentException("operation " + operation);
        // One statement rewrites every row. For example, with ids 1, 2, 3 and 2 selected, passing
        // 3 leaves 0, 0, 1. An id with no row clears every mark.
        return dao.statement("UPDATE note_category_table SET selected = CASE WHEN id = ? THEN 1 ELSE 0 END", id).call();
    }
}
