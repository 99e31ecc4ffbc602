/*
 * Performs one insert, delete or update of a note. It passes the DAO's matching NotepadItem
 * adapter to insertCallable or handleCallable and runs it straight away.
 */
package database;

import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.NotepadItem;

import java.util.concurrent.Callable;

import kotlin.Unit;

/** One write of a note: operation 0 inserts it, 1 deletes it, 2 updates it. */
public final class NotepadItemCallable implements Callable<Unit> {
    private final NoteDao dao;
    private final NotepadItem item;
    private final int operation;

    public NotepadItemCallable(NoteDao dao, NotepadItem item, int operation) {
        this.dao = dao;
        this.item = item;
        this.operation = operation;
    }

    @Override
    public Unit call() throws Exception {
        switch (operation) {
            // The insert callable's result is dropped, so every case hands back Unit.INSTANCE.
            case 0: dao.insertCallable(dao.__insertionAdapterOfNotepadItem, item).call();
                return Unit.INSTANCE;
            case 1: return dao.handleCallable(dao.__deletionAdapterOfNotepadItem, item).call();
            case 2: return dao.handleCallable(dao.__updateAdapterOfNotepadItem, item).call();
            // Codes other than 0, 1 or 2 throw before any statement runs.
            default: throw new IllegalArgumentException("operation " + operation);
        }
    }
}
