/*
 * Performs one delete or update of a note category. It passes the given NoteDao's matching
 * adapter, with the item, to the DAO's handleCallable and runs the result at once. Inserts of
 * categories go through NoteDao.insert instead.
 */
package database;

import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.NoteCategoryItem;

import java.util.concurrent.Callable;

import kotlin.Unit;

/** One write of a note category: operation 1 deletes it, 2 updates it. */
public final class NoteCategoryItemCallable implements Callable<Unit> {
    private final NoteDao dao;
    private final NoteCategoryItem item;
    private final int operation;

    public NoteCategoryItemCallable(NoteDao dao, NoteCategoryItem item, int operation) {
        this.dao = dao;
        this.item = item;
        this.operation = operation;
    }

    @Override
    public Unit call() throws Exception {
        // Any code other than 1 or 2, including 0, throws before the database is touched.
        switch (operation) {
            case 1: return dao.handleCallable(dao.__deletionAdapterOfNoteCategoryItem, item).call();
            case 2: return dao.handleCallable(dao.__updateAdapterOfNoteCategoryItem, item).call();
            default: throw new IllegalArgumentException("operation " + operation);
        }
    }
}
