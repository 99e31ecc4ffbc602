/*
 * Wraps one note-category update as a Callable<Unit>, so it can run wherever such a task is
 * expected. The operation code is checked only when call() runs.
 */
package database;

import java.util.concurrent.Callable;

import kotlin.Unit;

/** Operation 6: the note category titled categoryName becomes the selected one. */
public final class CategoryNameCallable implements Callable<Unit> {
    private final int operation;
    private final NoteDao dao;
    private final String categoryName;

    public CategoryNameCallable(int operation, NoteDao dao, String categoryName) {
        this.operation = operation;
        this.dao = dao;
        this.categoryName = categoryName;
    }

    @Override
    public Unit call() throws Exception {
        // Any code other than 6 throws instead of running the statement.
        if (operation != 6) throw new IllegalArgumentException("operation " + operation);
        // One statement sets each row's selected flag by comparing titles. For example, with rows
        // Work and Home and categoryName Home, Work gets 0 and Home gets 1. A name that matches no
        // row clears every row.
        return dao.statement("UPDATE note_category_table SET selected = CASE WHEN title = ? THEN 1 ELSE 0 END", categoryName).call();
    }
}
