/*
 * Empties the note trash with one DELETE run through NoteDao.statement, with no arguments bound.
 */
package database;

import java.util.concurrent.Callable;

import kotlin.Unit;

/** Operation 4: deletes every note in the trash for good. */
public final class NotepadTrashCallable implements Callable<Unit> {
    private final NoteDao dao;
    private final int operation;

    public NotepadTrashCallable(NoteDao dao, int operation) {
        this.dao = dao;
        this.operation = operation;
    }

    @Override
    public Unit call() throws Exception {
        // Any other code throws, so the DELETE never runs.
        if (operation != 4) throw new IllegalArgumentException("operation " + operation);
        // The archive flag plays no part here, so archived notes that are also in the trash are
        // deleted too.
        return dao.statement("DELETE FROM notepad_table WHERE trash = 1").call();
    }
}
