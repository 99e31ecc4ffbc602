/*
 * Maps rows of checklist_table to ChecklistTable objects and back, using the Room runtime over
 * SQLite. Writes go three ways. A blocking insert runs in its own transaction. A suspend update
 * goes through an update adapter. Suspend single-row changes acquire a reusable statement, bind
 * it, run it inside a transaction and release it. Reads come as a suspend one-shot query, a
 * blocking lookup by id, or Flows that CoroutinesRoom re-runs whenever checklist_table changes,
 * each rebuilding a full list with the same column-by-column mapping. The deleted and archived
 * flags decide which of the active, archived or trash lists a row appears in, so the writes that
 * flip them move rows between those lists.
 */
package app.checklist.dao;

import android.database.Cursor;
import androidx.room.util.CursorUtil;
import android.os.CancellationSignal;

import app.db.table.ChecklistTable;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.flow.Flow;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ChecklistDaoImpl implements ChecklistDao {
    /**
     * Every adapter and shared statement below is built on this instance. All transactions, thread
     * checks and queries in this class go through it, so a transaction begun here covers only
     * statements compiled against this same database.
     */
    public final RoomDatabase database;

    /**
     * Writes one whole ChecklistTable as a new row. Its SQL and the numbering of its sixteen
     * parameters are fixed in the constructor, and only insert uses it.
     */
    public final EntityInsertionAdapter<ChecklistTable> insertAdapter;

    /**
     * Rewrites every column of one existing row, chosen by id. Only the suspend update method uses
     * it, through handle().
     */
    public final EntityDeletionOrUpdateAdapter<ChecklistTable> updateAdapter;

    /**
     * A reusable compiled statement that removes a row outright. Each acquire must be paired with
     * a release, as deleteById does in its finally block. Otherwise the cached copy stays marked
     * as taken and each later delete compiles a fresh statement.
     */
    public final SharedSQLiteStatement deleteByIdQuery;

    /**
     * Clears the deleted flag and stamps edit_date and edit_time in one statement. restore binds
     * it as date, then time, then id.
     */
    public final SharedSQLiteStatement restoreQuery;

    /**
     * Sets deleted to 1 and records deleted_date. moveToTrash binds it as date, then id, and that
     * date is what getDeletedOn later compares against.
     */
    public final SharedSQLiteStatement trashQuery;

    /**
     * Clears only the deleted flag. Unlike restoreQuery, it leaves edit_date, edit_time and the
     * old deleted_date exactly as they were.
     */
    public final SharedSQLiteStatement untrashQuery;

    /**
     * Writes the pinned column for one id. setPinned has already turned the boolean into 1 or 0
     * before binding it.
     */
    public final SharedSQLiteStatement pinQuery;

    /**
     * Same shape as pinQuery, but for archived. Setting it to 1 on a non-deleted row moves that
     * row from every active list and search into the archived lists.
     */
    public final SharedSQLiteStatement archiveQuery;

    /**
     * Writes the seen date and time as two separate text columns in one statement, so the pair is
     * always updated together for a given id.
     */
    public final SharedSQLiteStatement seenQuery;

    /**
     * Builds the two adapters and seven shared statements up front. No SQL is compiled here: each
     * createQuery is only asked for when its statement is first acquired on a database thread.
     */
    public ChecklistDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<ChecklistTable>(database) {
            @Override
            public String createQuery() {
                // This column list fixes the parameter numbers used in bind: id is 1, title 2, and
                // so on up to seen_time at 16. nullif(?, 0) turns a bound id of 0 into NULL, so an
                // object with id 0 is never stored with key 0, while id 42 is written as 42. OR
                // ABORT makes a constraint clash fail this statement with an exception instead of
                // replacing the existing row.
                return "INSERT OR ABORT INTO `checklist_table` (`id`,`title`,`text`,`ticked_items`,`bg_color`,`share_text`,`edit_time`,`edit_date`,`pinned`,`archived`,`deleted`,`category_id`,`deleted_date`,`locked`,`seen_date`,`seen_time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final ChecklistTable value) {
                // Bound as a plain long even when it is 0. The zero-to-NULL step is done by nullif
                // in the SQL, not here.
                stmt.bindLong(1, value.id);
                // Each nullable text field takes an explicit bindNull branch. That way every index
                // from 1 to 16 is set on every call, whatever the object holds.
                if (value.title == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.title);
                }
                if (value.text == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.text);
                }
                // ticked_items and bg_color are bound with no null branch, unlike the text fields,
                // and go to the table as whole numbers through bindLong.
                stmt.bindLong(4, value.tickedItems);
                stmt.bindLong(5, value.bgColor);
                if (value.shareText == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.shareText);
                }
                if (value.editTime == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.editTime);
                }
                if (value.editDate == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.editDate);
                }
                final int _tmp;
                // SQLite has no boolean column type, so each flag is stored as 1 for true and 0
                // for false. The readers below turn any non-zero value back into true.
                _tmp = value.isPinned ? 1 : 0;
                stmt.bindLong(9, _tmp);
                final int _tmp_1;
                _tmp_1 = value.isArchived ? 1 : 0;
                stmt.bindLong(10, _tmp_1);
                final int _tmp_2;
                _tmp_2 = value.isDeleted ? 1 : 0;
                stmt.bindLong(11, _tmp_2);
                // The category number is bound directly. The ByCategory flows compare this stored
                // value with their categoryId argument.
                stmt.bindLong(12, value.categoryId);
                // The text stored in deleted_date is what getDeletedOn matches by plain equality.
                // A value written here in one format is not found by a lookup that uses another.
                if (value.deletedDate == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.deletedDate);
                }
                final int _tmp_3;
                _tmp_3 = value.isLocked ? 1 : 0;
                stmt.bindLong(14, _tmp_3);
                // seen_date and seen_time take indexes 15 and 16, in the same order setSeen writes
                // them later.
                if (value.seenDate == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.seenDate);
                }
                if (value.seenTime == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.seenTime);
                }
            }
        };
        new AtomicBoolean(false);
        // Unlike the insert adapter, handle() reports how many rows matched, and update discards
        // that count. An id with no row therefore writes nothing and raises no error.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<ChecklistTable>(database) {
            @Override
            public String createQuery() {
                // Sixteen SET parameters follow the insert column order, and a seventeenth sits in
                // the WHERE clause. The same id is bound to parameters 1 and 17, so for an object
                // with id 7 this runs SET id = 7 … WHERE id = 7. Changing the id on the object
                // therefore selects a different row to overwrite rather than renaming one.
                return "UPDATE OR ABORT `checklist_table` SET `id` = ?,`title` = ?,`text` = ?,`ticked_items` = ?,`bg_color` = ?,`share_text` = ?,`edit_time` = ?,`edit_date` = ?,`pinned` = ?,`archived` = ?,`deleted` = ?,`category_id` = ?,`deleted_date` = ?,`locked` = ?,`seen_date` = ?,`seen_time` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final ChecklistTable value) {
                // This is the same value the WHERE clause receives at index 17, so SET id = ?
                // writes the key back to itself.
                stmt.bindLong(1, value.id);
                // A null text field becomes SQL NULL here. An update carrying a null title
                // therefore erases the stored title instead of keeping the old one.
                if (value.title == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.title);
                }
                if (value.text == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.text);
                }
                stmt.bindLong(4, value.tickedItems);
                stmt.bindLong(5, value.bgColor);
                if (value.shareText == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.shareText);
                }
                if (value.editTime == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.editTime);
                }
                if (value.editDate == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.editDate);
                }
                // The flags use the same 1/0 encoding as insert, so rows written by either path
                // read back alike.
                final int _tmp;
                _tmp = value.isPinned ? 1 : 0;
                stmt.bindLong(9, _tmp);
                final int _tmp_1;
                _tmp_1 = value.isArchived ? 1 : 0;
                stmt.bindLong(10, _tmp_1);
                final int _tmp_2;
                _tmp_2 = value.isDeleted ? 1 : 0;
                stmt.bindLong(11, _tmp_2);
                // category_id is rewritten on every update. Passing an object with a different
                // category moves the row to the other category's lists.
                stmt.bindLong(12, value.categoryId);
                if (value.deletedDate == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.deletedDate);
                }
                final int _tmp_3;
                _tmp_3 = value.isLocked ? 1 : 0;
                stmt.bindLong(14, _tmp_3);
                if (value.seenDate == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.seenDate);
                }
                if (value.seenTime == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.seenTime);
                }
                // Index 17 selects the row. Left unbound it would act as NULL, and id = NULL
                // matches no row, so the update would change nothing without any error.
                stmt.bindLong(17, value.id);
            }
        };
        new AtomicBoolean(false);
        // Deletes the row itself. Unlike moveToTrash, this leaves no flag for untrash or restore
        // to undo.
        this.deleteByIdQuery = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "Delete FROM checklist_table where id =?";
                return _query;
            }
        };
        // After this runs, the row again appears in the active or archived lists, depending on its
        // unchanged archived flag, with the caller's edit stamp.
        this.restoreQuery = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "Update checklist_table SET deleted = 0, edit_date =?, edit_time =? where id =?";
                return _query;
            }
        };
        // Marks the row as trashed and stores the given date. The row then disappears from every
        // list that requires deleted = 0, including search.
        this.trashQuery = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "Update checklist_table SET deleted = 1, deleted_date =? where id =?";
                return _query;
            }
        };
        // Clears the trash flag but keeps the old deleted_date. getDeletedOn also requires deleted
        // = 1, so that leftover date never matches for a restored row.
        this.untrashQuery = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "Update checklist_table SET deleted = 0 where id =?";
                return _query;
            }
        };
        // One statement serves both pinning and unpinning; the 1 or 0 comes from the caller.
        this.pinQuery = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "Update checklist_table SET pinned =? where id =?";
                return _query;
            }
        };
        // One statement serves both archiving and unarchiving; it does not touch the deleted flag,
        // so a trashed row stays in the trash either way.
        this.archiveQuery = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "Update checklist_table SET archived =? where id =?";
                return _query;
            }
        };
        // Both seen columns are set from caller text. A null argument stores NULL rather than
        // keeping the earlier value.
        this.seenQuery = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "Update checklist_table SET seen_date =?, seen_time =? where id =?";
                return _query;
            }
        };
    }

    @Override
    public long insert(final ChecklistTable checklist) {
        // Both checks run before any write. assertNotSuspendingTransaction and assertNotMainThread
        // throw IllegalStateException when their rule is broken, the main-thread check unless the
        // database was built to allow main-thread queries.
        this.database.assertNotSuspendingTransaction();
        this.database.assertNotMainThread();
        // The insert runs in its own transaction. If insertAndReturnId throws, for example on an
        // OR ABORT conflict, setTransactionSuccessful is skipped and endTransaction in the finally
        // block rolls the insert back.
        this.database.beginTransaction();
        try {
            // The returned row id is the only place this method exposes the key the database
            // chose. With an input id of 0, that is the id callers need for later getById, update
            // or deleteById calls.
            final long _result = this.insertAdapter.insertAndReturnId(checklist);
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * The Continuation parameter and Object return are the Java shape of a Kotlin suspend
     * function, so the value handed back may be the coroutine suspension marker rather than Unit.
     * The true flag makes CoroutinesRoom run the callable on the database's transaction
     * dispatcher. If a transaction is already open, the callable runs in place.
     */
    @Override
    public Object update(final ChecklistTable checklist, final Continuation<? super Unit> arg1) {
        // the update is wrapped in a Callable and handed to g_2.c together with the last
        // parameter. Once the row is written, it returns Unit.INSTANCE
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // The main-thread check is repeated inside the callable because this is the code
                // that touches the database. When a transaction is already open, execute runs it
                // on the caller's thread.
                database.assertNotMainThread();
                database.beginTransaction();
                try {
                    // Matches by id. Zero matched rows is not an error, and the count handle()
                    // returns is dropped.
                    updateAdapter.handle(checklist);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // endTransaction commits only if setTransactionSuccessful was reached. An
                    // exception from handle leaves the row as it was before this call.
                    database.endTransaction();
                }
            }
        }, arg1);
    }

    /**
     * Suspend hard delete by id, run through the same write-dispatcher path as update.
     */
    @Override
    public Object deleteById(final long checklistId, final Continuation<? super Unit> arg1) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // The statement is acquired and bound before the transaction opens. The finally
                // block must release it even when execution throws, or later deletes each compile
                // their own statement.
                final SupportSQLiteStatement _stmt = deleteByIdQuery.acquire();
                _stmt.bindLong(1, checklistId);
                database.assertNotMainThread();
                database.beginTransaction();
                try {
                    // The affected-row count is ignored. Deleting an id that has no row is a
                    // silent no-op, and so is deleting it a second time.
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    // hand the shared statement back for reuse
                    deleteByIdQuery.release(_stmt);
                }
            }
        }, arg1);
    }

    /**
     * Suspend write that brings a trashed row back and records an edit at the same time. editDate
     * and editTime may each be null, which stores NULL.
     */
    @Override
    public Object restore(final long checklistId, final String editDate, final String editTime,
                          final Continuation<? super Unit> arg3) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // Binding follows the SQL: edit_date at 1, edit_time at 2, id at 3. Both are text,
                // so swapping the two would store them in each other's columns without any error.
                final SupportSQLiteStatement _stmt = restoreQuery.acquire();
                if (editDate == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindString(1, editDate);
                }
                if (editTime == null) {
                    _stmt.bindNull(2);
                } else {
                    _stmt.bindString(2, editTime);
                }
                // The id goes last because the WHERE parameter follows both SET parameters in the
                // statement text.
                _stmt.bindLong(3, checklistId);
                database.assertNotMainThread();
                database.beginTransaction();
                try {
                    // A single UPDATE changes the flag and the stamp together, and the surrounding
                    // transaction keeps the row from being seen half-updated.
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    restoreQuery.release(_stmt);
                }
            }
        }, arg3);
    }

    /**
     * Suspend soft delete. A null date stores NULL in deleted_date. Such a row still shows in
     * getDeleted and getDeletedByCategory but is never found by getDeletedOn, because equality
     * with NULL is never true.
     */
    @Override
    public Object moveToTrash(final long checklistId, final String date, final Continuation<? super Unit> arg2) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // The date must be bound at 1 and the id at 2, matching the order of the
                // placeholders in trashQuery.
                final SupportSQLiteStatement _stmt = trashQuery.acquire();
                if (date == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindString(1, date);
                }
                _stmt.bindLong(2, checklistId);
                database.assertNotMainThread();
                database.beginTransaction();
                try {
                    // An unknown id changes no rows and is not reported. The caller gets Unit
                    // either way.
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    trashQuery.release(_stmt);
                }
            }
        }, arg2);
    }

    /**
     * Suspend undo of moveToTrash that only clears the flag. Unlike restore, the edit stamp and
     * deleted_date stay as they were.
     */
    @Override
    public Object untrash(final long checklistId, final Continuation<? super Unit> arg1) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                final SupportSQLiteStatement _stmt = untrashQuery.acquire();
                // The only parameter is the id, so there is nothing nullable to branch on here.
                _stmt.bindLong(1, checklistId);
                database.assertNotMainThread();
                database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    untrashQuery.release(_stmt);
                }
            }
        }, arg1);
    }

    /**
     * Suspend write of the pinned column. The flows re-run after it, because it changes
     * checklist_table.
     */
    @Override
    public Object setPinned(final long checklistId, final boolean isPinned,
                            final Continuation<? super Unit> arg2) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                final SupportSQLiteStatement _stmt = pinQuery.acquire();
                final int _tmp;
                // true becomes 1 and false becomes 0. The readers turn any non-zero value back
                // into true.
                _tmp = isPinned ? 1 : 0;
                _stmt.bindLong(1, _tmp);
                // The id is bound second because the WHERE parameter follows the SET parameter in
                // pinQuery.
                _stmt.bindLong(2, checklistId);
                database.assertNotMainThread();
                database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    pinQuery.release(_stmt);
                }
            }
        }, arg2);
    }

    /**
     * Suspend write of the archived column for one id. It leaves deleted alone, so archiving a
     * trashed row keeps it out of both the active and archived lists.
     */
    @Override
    public Object setArchived(final long checklistId, final boolean isArchived,
                              final Continuation<? super Unit> arg2) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                final SupportSQLiteStatement _stmt = archiveQuery.acquire();
                final int _tmp;
                // Same 1/0 encoding as insert and update, so the archived = 0 and archived = 1
                // filters in the flows see this value the same way.
                _tmp = isArchived ? 1 : 0;
                _stmt.bindLong(1, _tmp);
                _stmt.bindLong(2, checklistId);
                database.assertNotMainThread();
                database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    archiveQuery.release(_stmt);
                }
            }
        }, arg2);
    }

    /**
     * Suspend write of the seen date and time. Each may be null independently, storing NULL in
     * that column only.
     */
    @Override
    public Object setSeen(final long checklistId, final String seenDate, final String seenTime,
                          final Continuation<? super Unit> arg3) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                final SupportSQLiteStatement _stmt = seenQuery.acquire();
                // seen_date goes to 1 and seen_time to 2, matching seenQuery. Both are text, so
                // reversing them would go unnoticed.
                if (seenDate == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindString(1, seenDate);
                }
                if (seenTime == null) {
                    _stmt.bindNull(2);
                } else {
                    _stmt.bindString(2, seenTime);
                }
                // The id is last, as the WHERE parameter in seenQuery.
                _stmt.bindLong(3, checklistId);
                database.assertNotMainThread();
                database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    seenQuery.release(_stmt);
                }
            }
        }, arg3);
    }

    /**
     * Suspend one-shot read of trashed rows whose deleted_date equals the given text. The false
     * flag passed to execute means this is not run as a write transaction.
     */
    @Override
    public Object getDeletedOn(final String date,
                               final Continuation<? super List<ChecklistTable>> arg1) {
        // Equality on text means a row trashed with date string D is found only by passing exactly
        // D. The same day written in another format finds nothing, and rows with deleted = 0 never
        // match even if an old deleted_date remains.
        final String _sql = "Select * FROM checklist_table WHERE deleted = 1 and deleted_date =?";
        // Takes a pooled query object sized for one argument. Because this read runs once, the
        // finally block inside call hands it back after that single use.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindString(1, date);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<ChecklistTable>>() {
            @Override
            public List<ChecklistTable> call() {
                // maybeCopy is false, so the live cursor is used directly and must be closed in
                // the finally block below.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Each column position is looked up by name once, before the loop, so SELECT *
                    // maps correctly whatever the column order. A missing column throws
                    // IllegalArgumentException here, before any row is read.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
                    final int _cursorIndexOfTickedItems = CursorUtil.getColumnIndexOrThrow(_cursor, "ticked_items");
                    final int _cursorIndexOfBgColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bg_color");
                    final int _cursorIndexOfShareText = CursorUtil.getColumnIndexOrThrow(_cursor, "share_text");
                    final int _cursorIndexOfEditTime = CursorUtil.getColumnIndexOrThrow(_cursor, "edit_time");
                    final int _cursorIndexOfEditDate = CursorUtil.getColumnIndexOrThrow(_cursor, "edit_date");
                    final int _cursorIndexOfIsPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "pinned");
                    final int _cursorIndexOfIsArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "archived");
                    final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
                    final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
                    final int _cursorIndexOfDeletedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_date");
                    final int _cursorIndexOfIsLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "locked");
                    final int _cursorIndexOfSeenDate = CursorUtil.getColumnIndexOrThrow(_cursor, "seen_date");
                    final int _cursorIndexOfSeenTime = CursorUtil.getColumnIndexOrThrow(_cursor, "seen_time");
                    // Sizing the list from getCount avoids regrowing it while the loop fills it.
                    final List<ChecklistTable> _result = new ArrayList<ChecklistTable>(
                            _cursor.getCount());
                    // The cursor starts before the first row. No matches gives an empty list,
                    // never null.
                    while (_cursor.moveToNext()) {
                        final ChecklistTable _item;
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpTitle;
                        // A NULL title becomes a Java null rather than an empty string. The same
                        // pattern applies to each text column below.
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        final String _tmpText;
                        if (_cursor.isNull(_cursorIndexOfText)) {
                            _tmpText = null;
                        } else {
                            _tmpText = _cursor.getString(_cursorIndexOfText);
                        }
                        final int _tmpTickedItems;
                        _tmpTickedItems = _cursor.getInt(_cursorIndexOfTickedItems);
                        final int _tmpBgColor;
                        _tmpBgColor = _cursor.getInt(_cursorIndexOfBgColor);
                        final String _tmpShareText;
                        if (_cursor.isNull(_cursorIndexOfShareText)) {
                            _tmpShareText = null;
                        } else {
                            _tmpShareText = _cursor.getString(_cursorIndexOfShareText);
                        }
                        final String _tmpEditTime;
                        if (_cursor.isNull(_cursorIndexOfEditTime)) {
                            _tmpEditTime = null;
                        } else {
                            _tmpEditTime = _cursor.getString(_cursorIndexOfEditTime);
                        }
                        final String _tmpEditDate;
                        if (_cursor.isNull(_cursorIndexOfEditDate)) {
                            _tmpEditDate = null;
                        } else {
                            _tmpEditDate = _cursor.getString(_cursorIndexOfEditDate);
                        }
                        final boolean _tmpIsPinned;
                        final int _tmp;
                        // Any non-zero stored value reads as true, so 1 and also 2 give true, and
                        // only 0 gives false.
                        _tmp = _cursor.getInt(_cursorIndexOfIsPinned);
                        _tmpIsPinned = _tmp != 0;
                        final boolean _tmpIsArchived;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsArchived);
                        _tmpIsArchived = _tmp_1 != 0;
                        final boolean _tmpIsDeleted;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsDeleted);
                        _tmpIsDeleted = _tmp_2 != 0;
                        final long _tmpCategoryId;
                        _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
                        final String _tmpDeletedDate;
                        if (_cursor.isNull(_cursorIndexOfDeletedDate)) {
                            _tmpDeletedDate = null;
                        } else {
                            _tmpDeletedDate = _cursor.getString(_cursorIndexOfDeletedDate);
                        }
                        final boolean _tmpIsLocked;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfIsLocked);
                        _tmpIsLocked = _tmp_3 != 0;
                        final String _tmpSeenDate;
                        if (_cursor.isNull(_cursorIndexOfSeenDate)) {
                            _tmpSeenDate = null;
                        } else {
                            _tmpSeenDate = _cursor.getString(_cursorIndexOfSeenDate);
                        }
                        final String _tmpSeenTime;
                        if (_cursor.isNull(_cursorIndexOfSeenTime)) {
                            _tmpSeenTime = null;
                        } else {
                            _tmpSeenTime = _cursor.getString(_cursorIndexOfSeenTime);
                        }
                        // The arguments follow the table's column order from id to seen_time. Each
                        // value must land at its own constructor position, because several
                        // neighbours share a type and a misplaced one would still compile.
                        _item = new ChecklistTable(_tmpId, _tmpTitle, _tmpText, _tmpTickedItems,
                                _tmpBgColor, _tmpShareText, _tmpEditTime, _tmpEditDate, _tmpIsPinned,
                                _tmpIsArchived, _tmpIsDeleted, _tmpCategoryId, _tmpDeletedDate,
                                _tmpIsLocked, _tmpSeenDate, _tmpSeenTime);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closing the cursor and releasing the query here is right for a single run.
                    // The Flow readers below must not release inside call, because their statement
                    // is reused.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, arg1);
    }

    /**
     * Returns a Flow that queries again and emits a fresh list whenever checklist_table changes,
     * including after any write method in this class.
     */
    @Override
    public Flow<List<ChecklistTable>> getActive() {
        // Active means neither trashed nor archived. ORDER BY id DESC puts the highest id first,
        // so for ids 3, 1 and 2 the list is 3, 2, 1.
        final String _sql = "Select * FROM checklist_table WHERE deleted = 0 AND archived = 0 ORDER BY id DESC";
        // The statement has no parameters and is built once per call to getActive. Every re-run of
        // the flow reuses this same object.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The table name list is what the invalidation tracking watches. A write to any other
        // table does not re-run this query, even if it is related.
        return CoroutinesRoom.createFlow(database, false, new String[] {"checklist_table"}, new Callable<List<ChecklistTable>>() {
            @Override
            public List<ChecklistTable> call() {
                // This callable runs once per emission. Each run opens its own cursor over the
                // shared statement.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
                    final int _cursorIndexOfTickedItems = CursorUtil.getColumnIndexOrThrow(_cursor, "ticked_items");
                    final int _cursorIndexOfBgColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bg_color");
                    final int _cursorIndexOfShareText = CursorUtil.getColumnIndexOrThrow(_cursor, "share_text");
                    final int _cursorIndexOfEditTime = CursorUtil.getColumnIndexOrThrow(_cursor, "edit_time");
                    final int _cursorIndexOfEditDate = CursorUtil.getColumnIndexOrThrow(_cursor, "edit_date");
                    final int _cursorIndexOfIsPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "pinned");
                    final int _cursorIndexOfIsArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "archived");
                    final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
                    final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
                    final int _cursorIndexOfDeletedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_date");
                    final int _cursorIndexOfIsLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "locked");
                    final int _cursorIndexOfSeenDate = CursorUtil.getColumnIndexOrThrow(_cursor, "seen_date");
                    final int _cursorIndexOfSeenTime = CursorUtil.getColumnIndexOrThrow(_cursor, "seen_time");
                    // Each emission builds a new list, so a list already handed to a collector is
                    // not changed by later writes.
                    final List<ChecklistTable> _result = new ArrayList<ChecklistTable>(
                            _cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final ChecklistTable _item;
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpTitle;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        final String _tmpText;
                        if (_cursor.isNull(_cursorIndexOfText)) {
                            _tmpText = null;
                        } else {
                            _tmpText = _cursor.getString(_cursorIndexOfText);
                        }
                        final int _tmpTickedItems;
                        _tmpTickedItems = _cursor.getInt(_cursorIndexOfTickedItems);
                        final int _tmpBgColor;
                        _tmpBgColor = _cursor.getInt(_cursorIndexOfBgColor);
                        final String _tmpShareText;
                        if (_cursor.isNull(_cursorIndexOfShareText)) {
                            _tmpShareText = null;
                        } else {
                            _tmpShareText = _cursor.getString(_cursorIndexOfShareText);
                        }
                        final String _tmpEditTime;
                        if (_cursor.isNull(_cursorIndexOfEditTime)) {
                            _tmpEditTime = null;
                        } else {
                            _tmpEditTime = _cursor.getString(_cursorIndexOfEditTime);
                        }
                        final String _tmpEditDate;
                        if (_cursor.isNull(_cursorIndexOfEditDate)) {
                            _tmpEditDate = null;
                        } else {
                            _tmpEditDate = _cursor.getString(_cursorIndexOfEditDate);
                        }
                        final boolean _tmpIsPinned;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsPinned);
                        _tmpIsPinned = _tmp != 0;
                        final boolean _tmpIsArchived;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsArchived);
                        _tmpIsArchived = _tmp_1 != 0;
                        final boolean _tmpIsDeleted;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsDeleted);
                        _tmpIsDeleted = _tmp_2 != 0;
                        final long _tmpCategoryId;
                        _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
                        final String _tmpDeletedDate;
                        if (_cursor.isNull(_cursorIndexOfDeletedDate)) {
                            _tmpDeletedDate = null;
                        } else {
                            _tmpDeletedDate = _cursor.getString(_cursorIndexOfDeletedDate);
                        }
                        final boolean _tmpIsLocked;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfIsLocked);
                        _tmpIsLocked = _tmp_3 != 0;
                        final String _tmpSeenDate;
                        if (_cursor.isNull(_cursorIndexOfSeenDate)) {
                            _tmpSeenDate = null;
                        } else {
                            _tmpSeenDate = _cursor.getString(_cursorIndexOfSeenDate);
                        }
                        final String _tmpSeenTime;
                        if (_cursor.isNull(_cursorIndexOfSeenTime)) {
                            _tmpSeenTime = null;
                        } else {
                            _tmpSeenTime = _cursor.getString(_cursorIndexOfSeenTime);
                        }
                        _item = new ChecklistTable(_tmpId, _tmpTitle, _tmpText, _tmpTickedItems,
                                _tmpBgColor, _tmpShareText, _tmpEditTime, _tmpEditDate, _tmpIsPinned,
                                _tmpIsArchived, _tmpIsDeleted, _tmpCategoryId, _tmpDeletedDate,
                                _tmpIsLocked, _tmpSeenDate, _tmpSeenTime);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed per run. Releasing _statement here would hand it
                    // back to the pool while the flow still needs it for the next change.
                    _cursor.close();
                }
            }

            // The only place this flow's query object goes back to the pool. It runs when the
            // garbage collector finalizes this Callable after the flow is no longer referenced.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Flow of the distinct background colours among active checklists, re-emitted on each change
     * to checklist_table.
     */
    @Override
    public Flow<List<Integer>> getColors() {
        // DISTINCT keeps each colour once. Active rows coloured 5, 7 and 5 give two entries, 5 and
        // 7. Trashed and archived rows add nothing, even if their colour is unique.
        final String _sql = "Select DISTINCT bg_color FROM checklist_table WHERE deleted = 0 AND archived = 0 ORDER BY id DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return CoroutinesRoom.createFlow(database, false, new String[] {"checklist_table"}, new Callable<List<Integer>>() {
            @Override
            public List<Integer> call() {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // One entry per distinct value, so the list size equals the number of
                    // different colours in use.
                    final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Integer _item;
                        // Column 0 is the only selected column, so no lookup by name is needed. A
                        // NULL bg_color becomes a null Integer entry, which callers that unbox
                        // entries must allow for.
                        if (_cursor.isNull(0)) {
                            _item = null;
                        } else {
                            _item = _cursor.getInt(0);
                        }
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // Released only when the Callable is finalized, for the same reason as in
                // getActive: every emission reuses the statement.
                _statement.release();
            }
        });
    }

    /**
     * Flow of archived, non-trashed checklists in one category.
     */
    @Override
    public Flow<List<ChecklistTable>> getArchivedByCategory(final long categoryId) {
        // All three conditions must hold. An archived row that was also trashed is excluded here
        // and appears in the trash lists instead.
        final String _sql = "Select * FROM checklist_table WHERE deleted = 0 AND archived = 1 AND category_id =? ORDER BY id DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // The category is bound once when the flow is created, so this flow always watches that
        // one category. Another category needs another call and another Flow.
        _statement.bindLong(1, categoryId);
        return CoroutinesRoom.createFlow(database, false, new String[] {"checklist_table"}, new Callable<List<ChecklistTable>>() {
            @Override
            public List<ChecklistTable> call() {
                // Each invalidation of checklist_table re-runs this query, even when the change
                // was in another category. The emitted list may then equal the previous one.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
                    final int _cursorIndexOfTickedItems = CursorUtil.getColumnIndexOrThrow(_cursor, "ticked_items");
                    final int _cursorIndexOfBgColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bg_color");
                    final int _cursorIndexOfShareText = CursorUtil.getColumnIndexOrThrow(_cursor, "share_text");
                    final int _cursorIndexOfEditTime = CursorUtil.getColumnIndexOrThrow(_cursor, "edit_time");
                    final int _cursorIndexOfEditDate = CursorUtil.getColumnIndexOrThrow(_cursor, "edit_date");
                    final int _cursorIndexOfIsPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "pinned");
                    final int _cursorIndexOfIsArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "archived");
                    final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
                    final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
                    final int _cursorIndexOfDeletedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_date");
                    final int _cursorIndexOfIsLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "locked");
                    final int _cursorIndexOfSeenDate = CursorUtil.getColumnIndexOrThrow(_cursor, "seen_date");
                    final int _cursorIndexOfSeenTime = CursorUtil.getColumnIndexOrThrow(_cursor, "seen_time");
                    // The capacity comes from the cursor's row count for this run only. A later
                    // emission sizes its own list.
                    final List<ChecklistTable> _result = new ArrayList<ChecklistTable>(
                            _cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final ChecklistTable _item;
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpTitle;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        final String _tmpText;
                        if (_cursor.isNull(_cursorIndexOfText)) {
                            _tmpText = null;
                        } else {
                            _tmpText = _cursor.getString(_cursorIndexOfText);
                        }
                        final int _tmpTickedItems;
                        _tmpTickedItems = _cursor.getInt(_cursorIndexOfTickedItems);
                        final int _tmpBgColor;
                        _tmpBgColor = _cursor.getInt(_cursorIndexOfBgColor);
                        final String _tmpShareText;
                        if (_cursor.isNull(_cursorIndexOfShareText)) {
                            _tmpShareText = null;
                        } else {
                            _tmpShareText = _cursor.getString(_cursorIndexOfShareText);
                        }
                        final String _tmpEditTime;
                        if (_cursor.isNull(_cursorIndexOfEditTime)) {
                            _tmpEditTime = null;
                        } else {
                            _tmpEditTime = _cursor.getString(_cursorIndexOfEditTime);
                        }
                        final String _tmpEditDate;
                        if (_cursor.isNull(_cursorIndexOfEditDate)) {
                            _tmpEditDate = null;
                        } else {
                            _tmpEditDate = _cursor.getString(_cursorIndexOfEditDate);
                        }
                        final boolean _tmpIsPinned;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsPinned);
                        _tmpIsPinned = _tmp != 0;
                        final boolean _tmpIsArchived;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsArchived);
                        _tmpIsArchived = _tmp_1 != 0;
                        final boolean _tmpIsDeleted;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsDeleted);
                        _tmpIsDeleted = _tmp_2 != 0;
                        final long _tmpCategoryId;
                        _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
                        final String _tmpDeletedDate;
                        if (_cursor.isNull(_cursorIndexOfDeletedDate)) {
                            _tmpDeletedDate = null;
                        } else {
                            _tmpDeletedDate = _cursor.getString(_cursorIndexOfDeletedDate);
                        }
                        final boolean _tmpIsLocked;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfIsLocked);
                        _tmpIsLocked = _tmp_3 != 0;
                        final String _tmpSeenDate;
                        if (_cursor.isNull(_cursorIndexOfSeenDate)) {
                            _tmpSeenDate = null;
                        } else {
                            _tmpSeenDate = _cursor.getString(_cursorIndexOfSeenDate);
                        }
                        final String _tmpSeenTime;
                        if (_cursor.isNull(_cursorIndexOfSeenTime)) {
                            _tmpSeenTime = null;
                        } else {
                            _tmpSeenTime = _cursor.getString(_cursorIndexOfSeenTime);
                        }
                        _item = new ChecklistTable(_tmpId, _tmpTitle, _tmpText, _tmpTickedItems,
                                _tmpBgColor, _tmpShareText, _tmpEditTime, _tmpEditDate, _tmpIsPinned,
                                _tmpIsArchived, _tmpIsDeleted, _tmpCategoryId, _tmpDeletedDate,
                                _tmpIsLocked, _tmpSeenDate, _tmpSeenTime);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed per run. The bound statement survives for the next run
                    // until finalize releases it.
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Flow of every archived, non-trashed checklist across all categories, highest id first.
     */
    @Override
    public Flow<List<ChecklistTable>> getArchived() {
        // Without the category filter, this is the union of what getArchivedByCategory returns for
        // every category number.
        final String _sql = "Select * FROM checklist_table WHERE deleted = 0 AND archived = 1 ORDER BY id DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return CoroutinesRoom.createFlow(database, false, new String[] {"checklist_table"}, new Callable<List<ChecklistTable>>() {
            @Override
            public List<ChecklistTable> call() {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
                    final int _cursorIndexOfTickedItems = CursorUtil.getColumnIndexOrThrow(_cursor, "ticked_items");
                    final int _cursorIndexOfBgColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bg_color");
                    final int _cursorIndexOfShareText = CursorUtil.getColumnIndexOrThrow(_cursor, "share_text");
                    final int _cursorIndexOfEditTime = CursorUtil.getColumnIndexOrThrow(_cursor, "edit_time");
                    final int _cursorIndexOfEditDate = CursorUtil.getColumnIndexOrThrow(_cursor, "edit_date");
                    final int _cursorIndexOfIsPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "pinned");
                    final int _cursorIndexOfIsArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "archived");
                    final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
                    final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
                    final int _cursorIndexOfDeletedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_date");
                    final int _cursorIndexOfIsLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "locked");
                    final int _cursorIndexOfSeenDate = CursorUtil.getColumnIndexOrThrow(_cursor, "seen_date");
                    final int _cursorIndexOfSeenTime = CursorUtil.getColumnIndexOrThrow(_cursor, "seen_time");
                    final List<ChecklistTable> _result = new ArrayList<ChecklistTable>(
                            _cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final ChecklistTable _item;
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpTitle;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        final String _tmpText;
                        if (_cursor.isNull(_cursorIndexOfText)) {
                            _tmpText = null;
                        } else {
                            _tmpText = _cursor.getString(_cursorIndexOfText);
                        }
                        final int _tmpTickedItems;
                        _tmpTickedItems = _cursor.getInt(_cursorIndexOfTickedItems);
                        final int _tmpBgColor;
                        _tmpBgColor = _cursor.getInt(_cursorIndexOfBgColor);
                        final String _tmpShareText;
                        if (_cursor.isNull(_cursorIndexOfShareText)) {
                            _tmpShareText = null;
                        } else {
                            _tmpShareText = _cursor.getString(_cursorIndexOfShareText);
                        }
                        final String _tmpEditTime;
                        if (_cursor.isNull(_cursorIndexOfEditTime)) {
                            _tmpEditTime = null;
                        } else {
                            _tmpEditTime = _cursor.getString(_cursorIndexOfEditTime);
                        }
                        final String _tmpEditDate;
                        if (_cursor.isNull(_cursorIndexOfEditDate)) {
                            _tmpEditDate = null;
                        } else {
                            _tmpEditDate = _cursor.getString(_cursorIndexOfEditDate);
                        }
                        final boolean _tmpIsPinned;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsPinned);
                        _tmpIsPinned = _tmp != 0;
                        final boolean _tmpIsArchived;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsArchived);
                        _tmpIsArchived = _tmp_1 != 0;
                        final boolean _tmpIsDeleted;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsDeleted);
                        _tmpIsDeleted = _tmp_2 != 0;
                        final long _tmpCategoryId;
                        _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
                        final String _tmpDeletedDate;
                        if (_cursor.isNull(_cursorIndexOfDeletedDate)) {
                            _tmpDeletedDate = null;
                        } else {
                            _tmpDeletedDate = _cursor.getString(_cursorIndexOfDeletedDate);
                        }
                        final boolean _tmpIsLocked;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfIsLocked);
                        _tmpIsLocked = _tmp_3 != 0;
                        final String _tmpSeenDate;
                        if (_cursor.isNull(_cursorIndexOfSeenDate)) {
                            _tmpSeenDate = null;
                        } else {
                            _tmpSeenDate = _cursor.getString(_cursorIndexOfSeenDate);
                        }
                        final String _tmpSeenTime;
                        if (_cursor.isNull(_cursorIndexOfSeenTime)) {
                            _tmpSeenTime = null;
                        } else {
                            _tmpSeenTime = _cursor.getString(_cursorIndexOfSeenTime);
                        }
                        _item = new ChecklistTable(_tmpId, _tmpTitle, _tmpText, _tmpTickedItems,
                                _tmpBgColor, _tmpShareText, _tmpEditTime, _tmpEditDate, _tmpIsPinned,
                                _tmpIsArchived, _tmpIsDeleted, _tmpCategoryId, _tmpDeletedDate,
                                _tmpIsLocked, _tmpSeenDate, _tmpSeenTime);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // Released when this Callable is finalized, as in the other flows that reuse one
                // bound statement across emissions.
                _statement.release();
            }
        });
    }

    /**
     * Flow of active checklists in one category: not trashed, not archived, and category_id equal
     * to the bound value.
     */
    @Override
    public Flow<List<ChecklistTable>> getActiveByCategory(final long categoryId) {
        // Same filter as getActive plus category_id, so each row here also appears in getActive's
        // list.
        final String _sql = "Select * FROM checklist_table WHERE deleted = 0 AND archived = 0 AND category_id =? ORDER BY id DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // Bound once for the lifetime of this flow. A category change in the caller needs a fresh
        // Flow from a new call.
        _statement.bindLong(1, categoryId);
        return CoroutinesRoom.createFlow(database, false, new String[] {"checklist_table"}, new Callable<List<ChecklistTable>>() {
            @Override
            public List<ChecklistTable> call() {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
                    final int _cursorIndexOfTickedItems = CursorUtil.getColumnIndexOrThrow(_cursor, "ticked_items");
                    final int _cursorIndexOfBgColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bg_color");
                    final int _cursorIndexOfShareText = CursorUtil.getColumnIndexOrThrow(_cursor, "share_text");
                    final int _cursorIndexOfEditTime = CursorUtil.getColumnIndexOrThrow(_cursor, "edit_time");
                    final int _cursorIndexOfEditDate = CursorUtil.getColumnIndexOrThrow(_cursor, "edit_date");
                    final int _cursorIndexOfIsPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "pinned");
                    final int _cursorIndexOfIsArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "archived");
                    final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
                    final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
                    final int _cursorIndexOfDeletedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_date");
                    final int _cursorIndexOfIsLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "locked");
                    final int _cursorIndexOfSeenDate = CursorUtil.getColumnIndexOrThrow(_cursor, "seen_date");
                    final int _cursorIndexOfSeenTime = CursorUtil.getColumnIndexOrThrow(_cursor, "seen_time");
                    final List<ChecklistTable> _result = new ArrayList<ChecklistTable>(
                            _cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final ChecklistTable _item;
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpTitle;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        final String _tmpText;
                        if (_cursor.isNull(_cursorIndexOfText)) {
                            _tmpText = null;
                        } else {
                            _tmpText = _cursor.getString(_cursorIndexOfText);
                        }
                        final int _tmpTickedItems;
                        _tmpTickedItems = _cursor.getInt(_cursorIndexOfTickedItems);
                        final int _tmpBgColor;
                        _tmpBgColor = _cursor.getInt(_cursorIndexOfBgColor);
                        final String _tmpShareText;
                        if (_cursor.isNull(_cursorIndexOfShareText)) {
                            _tmpShareText = null;
                        } else {
                            _tmpShareText = _cursor.getString(_cursorIndexOfShareText);
                        }
                        final String _tmpEditTime;
                        if (_cursor.isNull(_cursorIndexOfEditTime)) {
                            _tmpEditTime = null;
                        } else {
                            _tmpEditTime = _cursor.getString(_cursorIndexOfEditTime);
                        }
                        final String _tmpEditDate;
                        if (_cursor.isNull(_cursorIndexOfEditDate)) {
                            _tmpEditDate = null;
                        } else {
                            _tmpEditDate = _cursor.getString(_cursorIndexOfEditDate);
                        }
                        final boolean _tmpIsPinned;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsPinned);
                        _tmpIsPinned = _tmp != 0;
                        final boolean _tmpIsArchived;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsArchived);
                        _tmpIsArchived = _tmp_1 != 0;
                        final boolean _tmpIsDeleted;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsDeleted);
                        _tmpIsDeleted = _tmp_2 != 0;
                        final long _tmpCategoryId;
                        _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
                        final String _tmpDeletedDate;
                        if (_cursor.isNull(_cursorIndexOfDeletedDate)) {
                            _tmpDeletedDate = null;
                        } else {
                            _tmpDeletedDate = _cursor.getString(_cursorIndexOfDeletedDate);
                        }
                        final boolean _tmpIsLocked;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfIsLocked);
                        _tmpIsLocked = _tmp_3 != 0;
                        final String _tmpSeenDate;
                        if (_cursor.isNull(_cursorIndexOfSeenDate)) {
                            _tmpSeenDate = null;
                        } else {
                            _tmpSeenDate = _cursor.getString(_cursorIndexOfSeenDate);
                        }
                        final String _tmpSeenTime;
                        if (_cursor.isNull(_cursorIndexOfSeenTime)) {
                            _tmpSeenTime = null;
                        } else {
                            _tmpSeenTime = _cursor.getString(_cursorIndexOfSeenTime);
                        }
                        _item = new ChecklistTable(_tmpId, _tmpTitle, _tmpText, _tmpTickedItems,
                                _tmpBgColor, _tmpShareText, _tmpEditTime, _tmpEditDate, _tmpIsPinned,
                                _tmpIsArchived, _tmpIsDeleted, _tmpCategoryId, _tmpDeletedDate,
                                _tmpIsLocked, _tmpSeenDate, _tmpSeenTime);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closing per run keeps only one open cursor per emission. The statement
                    // itself stays bound.
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Flow of the trash: every row with deleted = 1, whatever its archived flag.
     */
    @Override
    public Flow<List<ChecklistTable>> getDeleted() {
        // The archived flag is not checked, so an archived checklist that was trashed shows here
        // and not in getArchived.
        final String _sql = "Select * FROM checklist_table WHERE deleted = 1 ORDER BY id DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return CoroutinesRoom.createFlow(database, false, new String[] {"checklist_table"}, new Callable<List<ChecklistTable>>() {
            @Override
            public List<ChecklistTable> call() {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
                    final int _cursorIndexOfTickedItems = CursorUtil.getColumnIndexOrThrow(_cursor, "ticked_items");
                    final int _cursorIndexOfBgColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bg_color");
                    final int _cursorIndexOfShareText = CursorUtil.getColumnIndexOrThrow(_cursor, "share_text");
                    final int _cursorIndexOfEditTime = CursorUtil.getColumnIndexOrThrow(_cursor, "edit_time");
                    final int _cursorIndexOfEditDate = CursorUtil.getColumnIndexOrThrow(_cursor, "edit_date");
                    final int _cursorIndexOfIsPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "pinned");
                    final int _cursorIndexOfIsArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "archived");
                    final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
                    final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
                    final int _cursorIndexOfDeletedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_date");
                    final int _cursorIndexOfIsLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "locked");
                    final int _cursorIndexOfSeenDate = CursorUtil.getColumnIndexOrThrow(_cursor, "seen_date");
                    final int _cursorIndexOfSeenTime = CursorUtil.getColumnIndexOrThrow(_cursor, "seen_time");
                    final List<ChecklistTable> _result = new ArrayList<ChecklistTable>(
                            _cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final ChecklistTable _item;
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpTitle;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        final String _tmpText;
                        if (_cursor.isNull(_cursorIndexOfText)) {
                            _tmpText = null;
                        } else {
                            _tmpText = _cursor.getString(_cursorIndexOfText);
                        }
                        final int _tmpTickedItems;
                        _tmpTickedItems = _cursor.getInt(_cursorIndexOfTickedItems);
                        final int _tmpBgColor;
                        _tmpBgColor = _cursor.getInt(_cursorIndexOfBgColor);
                        final String _tmpShareText;
                        if (_cursor.isNull(_cursorIndexOfShareText)) {
                            _tmpShareText = null;
                        } else {
                            _tmpShareText = _cursor.getString(_cursorIndexOfShareText);
                        }
                        final String _tmpEditTime;
                        if (_cursor.isNull(_cursorIndexOfEditTime)) {
                            _tmpEditTime = null;
                        } else {
                            _tmpEditTime = _cursor.getString(_cursorIndexOfEditTime);
                        }
                        final String _tmpEditDate;
                        if (_cursor.isNull(_cursorIndexOfEditDate)) {
                            _tmpEditDate = null;
                        } else {
                            _tmpEditDate = _cursor.getString(_cursorIndexOfEditDate);
                        }
                        final boolean _tmpIsPinned;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsPinned);
                        _tmpIsPinned = _tmp != 0;
                        final boolean _tmpIsArchived;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsArchived);
                        _tmpIsArchived = _tmp_1 != 0;
                        final boolean _tmpIsDeleted;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsDeleted);
                        _tmpIsDeleted = _tmp_2 != 0;
                        final long _tmpCategoryId;
                        _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
                        final String _tmpDeletedDate;
                        if (_cursor.isNull(_cursorIndexOfDeletedDate)) {
                            _tmpDeletedDate = null;
                        } else {
                            _tmpDeletedDate = _cursor.getString(_cursorIndexOfDeletedDate);
                        }
                        final boolean _tmpIsLocked;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfIsLocked);
                        _tmpIsLocked = _tmp_3 != 0;
                        final String _tmpSeenDate;
                        if (_cursor.isNull(_cursorIndexOfSeenDate)) {
                            _tmpSeenDate = null;
                        } else {
                            _tmpSeenDate = _cursor.getString(_cursorIndexOfSeenDate);
                        }
                        final String _tmpSeenTime;
                        if (_cursor.isNull(_cursorIndexOfSeenTime)) {
                            _tmpSeenTime = null;
                        } else {
                            _tmpSeenTime = _cursor.getString(_cursorIndexOfSeenTime);
                        }
                        _item = new ChecklistTable(_tmpId, _tmpTitle, _tmpText, _tmpTickedItems,
                                _tmpBgColor, _tmpShareText, _tmpEditTime, _tmpEditDate, _tmpIsPinned,
                                _tmpIsArchived, _tmpIsDeleted, _tmpCategoryId, _tmpDeletedDate,
                                _tmpIsLocked, _tmpSeenDate, _tmpSeenTime);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // Released on finalization of this Callable, like the other flows.
                _statement.release();
            }
        });
    }

    /**
     * Flow of trashed checklists in one category, ignoring the archived flag.
     */
    @Override
    public Flow<List<ChecklistTable>> getDeletedByCategory(final long categoryId) {
        final String _sql = "Select * FROM checklist_table WHERE deleted = 1 AND category_id =? ORDER BY id DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // The category number is fixed for the life of the returned flow.
        _statement.bindLong(1, categoryId);
        return CoroutinesRoom.createFlow(database, false, new String[] {"checklist_table"}, new Callable<List<ChecklistTable>>() {
            @Override
            public List<ChecklistTable> call() {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
                    final int _cursorIndexOfTickedItems = CursorUtil.getColumnIndexOrThrow(_cursor, "ticked_items");
                    final int _cursorIndexOfBgColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bg_color");
                    final int _cursorIndexOfShareText = CursorUtil.getColumnIndexOrThrow(_cursor, "share_text");
                    final int _cursorIndexOfEditTime = CursorUtil.getColumnIndexOrThrow(_cursor, "edit_time");
                    final int _cursorIndexOfEditDate = CursorUtil.getColumnIndexOrThrow(_cursor, "edit_date");
                    final int _cursorIndexOfIsPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "pinned");
                    final int _cursorIndexOfIsArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "archived");
                    final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
                    final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
                    final int _cursorIndexOfDeletedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_date");
                    final int _cursorIndexOfIsLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "locked");
                    final int _cursorIndexOfSeenDate = CursorUtil.getColumnIndexOrThrow(_cursor, "seen_date");
                    final int _cursorIndexOfSeenTime = CursorUtil.getColumnIndexOrThrow(_cursor, "seen_time");
                    final List<ChecklistTable> _result = new ArrayList<ChecklistTable>(
                            _cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final ChecklistTable _item;
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpTitle;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        final String _tmpText;
                        if (_cursor.isNull(_cursorIndexOfText)) {
                            _tmpText = null;
                        } else {
                            _tmpText = _cursor.getString(_cursorIndexOfText);
                        }
                        final int _tmpTickedItems;
                        _tmpTickedItems = _cursor.getInt(_cursorIndexOfTickedItems);
                        final int _tmpBgColor;
                        _tmpBgColor = _cursor.getInt(_cursorIndexOfBgColor);
                        final String _tmpShareText;
                        if (_cursor.isNull(_cursorIndexOfShareText)) {
                            _tmpShareText = null;
                        } else {
                            _tmpShareText = _cursor.getString(_cursorIndexOfShareText);
                        }
                        final String _tmpEditTime;
                        if (_cursor.isNull(_cursorIndexOfEditTime)) {
                            _tmpEditTime = null;
                        } else {
                            _tmpEditTime = _cursor.getString(_cursorIndexOfEditTime);
                        }
                        final String _tmpEditDate;
                        if (_cursor.isNull(_cursorIndexOfEditDate)) {
                            _tmpEditDate = null;
                        } else {
                            _tmpEditDate = _cursor.getString(_cursorIndexOfEditDate);
                        }
                        final boolean _tmpIsPinned;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsPinned);
                        _tmpIsPinned = _tmp != 0;
                        final boolean _tmpIsArchived;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsArchived);
                        _tmpIsArchived = _tmp_1 != 0;
                        final boolean _tmpIsDeleted;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsDeleted);
                        _tmpIsDeleted = _tmp_2 != 0;
                        final long _tmpCategoryId;
                        _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
                        final String _tmpDeletedDate;
                        if (_cursor.isNull(_cursorIndexOfDeletedDate)) {
                            _tmpDeletedDate = null;
                        } else {
                            _tmpDeletedDate = _cursor.getString(_cursorIndexOfDeletedDate);
                        }
                        final boolean _tmpIsLocked;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfIsLocked);
                        _tmpIsLocked = _tmp_3 != 0;
                        final String _tmpSeenDate;
                        if (_cursor.isNull(_cursorIndexOfSeenDate)) {
                            _tmpSeenDate = null;
                        } else {
                            _tmpSeenDate = _cursor.getString(_cursorIndexOfSeenDate);
                        }
                        final String _tmpSeenTime;
                        if (_cursor.isNull(_cursorIndexOfSeenTime)) {
                            _tmpSeenTime = null;
                        } else {
                            _tmpSeenTime = _cursor.getString(_cursorIndexOfSeenTime);
                        }
                        _item = new ChecklistTable(_tmpId, _tmpTitle, _tmpText, _tmpTickedItems,
                                _tmpBgColor, _tmpShareText, _tmpEditTime, _tmpEditDate, _tmpIsPinned,
                                _tmpIsArchived, _tmpIsDeleted, _tmpCategoryId, _tmpDeletedDate,
                                _tmpIsLocked, _tmpSeenDate, _tmpSeenTime);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Blocking lookup of one row by id. It runs on the calling thread and returns null when no row
     * has that id.
     */
    @Override
    public ChecklistTable getById(final long checklistId) {
        // This query has no deleted or archived filter, so trashed and archived rows are returned
        // too.
        final String _sql = "Select * FROM checklist_table where id =?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, checklistId);
        // Throws IllegalStateException when called in a way that breaks Room's rule for suspending
        // transactions, before the query runs.
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
            final int _cursorIndexOfTickedItems = CursorUtil.getColumnIndexOrThrow(_cursor, "ticked_items");
            final int _cursorIndexOfBgColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bg_color");
            final int _cursorIndexOfShareText = CursorUtil.getColumnIndexOrThrow(_cursor, "share_text");
            final int _cursorIndexOfEditTime = CursorUtil.getColumnIndexOrThrow(_cursor, "edit_time");
            final int _cursorIndexOfEditDate = CursorUtil.getColumnIndexOrThrow(_cursor, "edit_date");
            final int _cursorIndexOfIsPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "pinned");
            final int _cursorIndexOfIsArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "archived");
            final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
            final int _cursorIndexOfDeletedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_date");
            final int _cursorIndexOfIsLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "locked");
            final int _cursorIndexOfSeenDate = CursorUtil.getColumnIndexOrThrow(_cursor, "seen_date");
            final int _cursorIndexOfSeenTime = CursorUtil.getColumnIndexOrThrow(_cursor, "seen_time");
            final ChecklistTable _result;
            // Only the first row is read. No row, for example after deleteById, skips to the null
            // branch below.
            if (_cursor.moveToFirst()) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                final String _tmpText;
                if (_cursor.isNull(_cursorIndexOfText)) {
                    _tmpText = null;
                } else {
                    _tmpText = _cursor.getString(_cursorIndexOfText);
                }
                final int _tmpTickedItems;
                _tmpTickedItems = _cursor.getInt(_cursorIndexOfTickedItems);
                final int _tmpBgColor;
                _tmpBgColor = _cursor.getInt(_cursorIndexOfBgColor);
                final String _tmpShareText;
                if (_cursor.isNull(_cursorIndexOfShareText)) {
                    _tmpShareText = null;
                } else {
                    _tmpShareText = _cursor.getString(_cursorIndexOfShareText);
                }
                final String _tmpEditTime;
                if (_cursor.isNull(_cursorIndexOfEditTime)) {
                    _tmpEditTime = null;
                } else {
                    _tmpEditTime = _cursor.getString(_cursorIndexOfEditTime);
                }
                final String _tmpEditDate;
                if (_cursor.isNull(_cursorIndexOfEditDate)) {
                    _tmpEditDate = null;
                } else {
                    _tmpEditDate = _cursor.getString(_cursorIndexOfEditDate);
                }
                final boolean _tmpIsPinned;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsPinned);
                _tmpIsPinned = _tmp != 0;
                final boolean _tmpIsArchived;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsArchived);
                _tmpIsArchived = _tmp_1 != 0;
                final boolean _tmpIsDeleted;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsDeleted);
                _tmpIsDeleted = _tmp_2 != 0;
                final long _tmpCategoryId;
                _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
                final String _tmpDeletedDate;
                if (_cursor.isNull(_cursorIndexOfDeletedDate)) {
                    _tmpDeletedDate = null;
                } else {
                    _tmpDeletedDate = _cursor.getString(_cursorIndexOfDeletedDate);
                }
                final boolean _tmpIsLocked;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsLocked);
                _tmpIsLocked = _tmp_3 != 0;
                final String _tmpSeenDate;
                if (_cursor.isNull(_cursorIndexOfSeenDate)) {
                    _tmpSeenDate = null;
                } else {
                    _tmpSeenDate = _cursor.getString(_cursorIndexOfSeenDate);
                }
                final String _tmpSeenTime;
                if (_cursor.isNull(_cursorIndexOfSeenTime)) {
                    _tmpSeenTime = null;
                } else {
                    _tmpSeenTime = _cursor.getString(_cursorIndexOfSeenTime);
                }
                _result = new ChecklistTable(_tmpId, _tmpTitle, _tmpText, _tmpTickedItems, _tmpBgColor, _tmpShareText, _tmpEditTime, _tmpEditDate, _tmpIsPinned, _tmpIsArchived, _tmpIsDeleted, _tmpCategoryId, _tmpDeletedDate, _tmpIsLocked, _tmpSeenDate, _tmpSeenTime);
            } else {
                // Callers must check for null. An unknown id is reported this way, not by an
                // exception.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            // Both the cursor and the pooled query are released here because this lookup runs
            // once.
            _statement.release();
        }
    }

    /**
     * Flow of active checklists whose title or share text contains the query, re-run on each
     * change to checklist_table.
     */
    @Override
    public Flow<List<ChecklistTable>> search(final String query) {
        // The query is wrapped as '%' || ? || '%', so "milk" becomes "%milk%" and matches the
        // title "Buy Milk", since SQLite's LIKE ignores ASCII case by default. The text column is
        // not searched. % and _ typed by the user act as wildcards. An empty query matches every
        // active row whose title or share_text is not NULL.
        final String _sql = "Select * FROM checklist_table WHERE deleted = 0 AND archived = 0 AND (title LIKE '%' || ? || '%' OR share_text LIKE '%' || ? || '%') ORDER BY id DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        // The statement has two placeholders, one in each LIKE, so the same text is bound at both
        // 1 and 2.
        _statement.bindString(1, query);
        _statement.bindString(2, query);
        // The search text is bound once, so a new search term needs a new call and a new Flow.
        return CoroutinesRoom.createFlow(database, false, new String[] {"checklist_table"}, new Callable<List<ChecklistTable>>() {
            @Override
            public List<ChecklistTable> call() {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
                    final int _cursorIndexOfTickedItems = CursorUtil.getColumnIndexOrThrow(_cursor, "ticked_items");
                    final int _cursorIndexOfBgColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bg_color");
                    final int _cursorIndexOfShareText = CursorUtil.getColumnIndexOrThrow(_cursor, "share_text");
                    final int _cursorIndexOfEditTime = CursorUtil.getColumnIndexOrThrow(_cursor, "edit_time");
                    final int _cursorIndexOfEditDate = CursorUtil.getColumnIndexOrThrow(_cursor, "edit_date");
                    final int _cursorIndexOfIsPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "pinned");
                    final int _cursorIndexOfIsArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "archived");
                    final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
                    final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
                    final int _cursorIndexOfDeletedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_date");
                    final int _cursorIndexOfIsLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "locked");
                    final int _cursorIndexOfSeenDate = CursorUtil.getColumnIndexOrThrow(_cursor, "seen_date");
                    final int _cursorIndexOfSeenTime = CursorUtil.getColumnIndexOrThrow(_cursor, "seen_time");
                    final List<ChecklistTable> _result = new ArrayList<ChecklistTable>(
                            _cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final ChecklistTable _item;
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpTitle;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        final String _tmpText;
                        if (_cursor.isNull(_cursorIndexOfText)) {
                            _tmpText = null;
                        } else {
                            _tmpText = _cursor.getString(_cursorIndexOfText);
                        }
                        final int _tmpTickedItems;
                        _tmpTickedItems = _cursor.getInt(_cursorIndexOfTickedItems);
                        final int _tmpBgColor;
                        _tmpBgColor = _cursor.getInt(_cursorIndexOfBgColor);
                        final String _tmpShareText;
                        if (_cursor.isNull(_cursorIndexOfShareText)) {
                            _tmpShareText = null;
                        } else {
                            _tmpShareText = _cursor.getString(_cursorIndexOfShareText);
                        }
                        final String _tmpEditTime;
                        if (_cursor.isNull(_cursorIndexOfEditTime)) {
                            _tmpEditTime = null;
                        } else {
                            _tmpEditTime = _cursor.getString(_cursorIndexOfEditTime);
                        }
                        final String _tmpEditDate;
                        if (_cursor.isNull(_cursorIndexOfEditDate)) {
                            _tmpEditDate = null;
                        } else {
                            _tmpEditDate = _cursor.getString(_cursorIndexOfEditDate);
                        }
                        final boolean _tmpIsPinned;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsPinned);
                        _tmpIsPinned = _tmp != 0;
                        final boolean _tmpIsArchived;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsArchived);
                        _tmpIsArchived = _tmp_1 != 0;
                        final boolean _tmpIsDeleted;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsDeleted);
                        _tmpIsDeleted = _tmp_2 != 0;
                        final long _tmpCategoryId;
                        _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
                        final String _tmpDeletedDate;
                        if (_cursor.isNull(_cursorIndexOfDeletedDate)) {
                            _tmpDeletedDate = null;
                        } else {
                            _tmpDeletedDate = _cursor.getString(_cursorIndexOfDeletedDate);
                        }
                        final boolean _tmpIsLocked;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfIsLocked);
                        _tmpIsLocked = _tmp_3 != 0;
                        final String _tmpSeenDate;
                        if (_cursor.isNull(_cursorIndexOfSeenDate)) {
                            _tmpSeenDate = null;
                        } else {
                            _tmpSeenDate = _cursor.getString(_cursorIndexOfSeenDate);
                        }
                        final String _tmpSeenTime;
                        if (_cursor.isNull(_cursorIndexOfSeenTime)) {
                            _tmpSeenTime = null;
                        } else {
                            _tmpSeenTime = _cursor.getString(_cursorIndexOfSeenTime);
                        }
                        _item = new ChecklistTable(_tmpId, _tmpTitle, _tmpText, _tmpTickedItems,
                                _tmpBgColor, _tmpShareText, _tmpEditTime, _tmpEditDate, _tmpIsPinned,
                                _tmpIsArchived, _tmpIsDeleted, _tmpCategoryId, _tmpDeletedDate,
                                _tmpIsLocked, _tmpSeenDate, _tmpSeenTime);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed per run. The query with both bindings stays alive
                    // for later emissions.
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Flow of active checklists whose bg_color equals the given value, for example a value taken
     * from getColors.
     */
    @Override
    public Flow<List<ChecklistTable>> getByColor(final int givenColor) {
        // Exact integer match on bg_color. Trashed and archived rows of that colour are excluded.
        final String _sql = "Select * FROM checklist_table WHERE deleted = 0 AND archived = 0 AND bg_color =? ORDER BY id DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // The int colour is bound through bindLong. Since only active rows are searched, a colour
        // that getColors no longer lists yields an empty list.
        _statement.bindLong(1, givenColor);
        return CoroutinesRoom.createFlow(database, false, new String[] {"checklist_table"}, new Callable<List<ChecklistTable>>() {
            @Override
            public List<ChecklistTable> call() {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
                    final int _cursorIndexOfTickedItems = CursorUtil.getColumnIndexOrThrow(_cursor, "ticked_items");
                    final int _cursorIndexOfBgColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bg_color");
                    final int _cursorIndexOfShareText = CursorUtil.getColumnIndexOrThrow(_cursor, "share_text");
                    final int _cursorIndexOfEditTime = CursorUtil.getColumnIndexOrThrow(_cursor, "edit_time");
                    final int _cursorIndexOfEditDate = CursorUtil.getColumnIndexOrThrow(_cursor, "edit_date");
                    final int _cursorIndexOfIsPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "pinned");
                    final int _cursorIndexOfIsArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "archived");
                    final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
                    final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
                    final int _cursorIndexOfDeletedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_date");
                    final int _cursorIndexOfIsLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "locked");
                    final int _cursorIndexOfSeenDate = CursorUtil.getColumnIndexOrThrow(_cursor, "seen_date");
                    final int _cursorIndexOfSeenTime = CursorUtil.getColumnIndexOrThrow(_cursor, "seen_time");
                    final List<ChecklistTable> _result = new ArrayList<ChecklistTable>(
                            _cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final ChecklistTable _item;
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpTitle;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        final String _tmpText;
                        if (_cursor.isNull(_cursorIndexOfText)) {
                            _tmpText = null;
                        } else {
                            _tmpText = _cursor.getString(_cursorIndexOfText);
                        }
                        final int _tmpTickedItems;
                        _tmpTickedItems = _cursor.getInt(_cursorIndexOfTickedItems);
                        final int _tmpBgColor;
                        _tmpBgColor = _cursor.getInt(_cursorIndexOfBgColor);
                        final String _tmpShareText;
                        if (_cursor.isNull(_cursorIndexOfShareText)) {
                            _tmpShareText = null;
                        } else {
                            _tmpShareText = _cursor.getString(_cursorIndexOfShareText);
                        }
                        final String _tmpEditTime;
                        if (_cursor.isNull(_cursorIndexOfEditTime)) {
                            _tmpEditTime = null;
                        } else {
                            _tmpEditTime = _cursor.getString(_cursorIndexOfEditTime);
                        }
                        final String _tmpEditDate;
                        if (_cursor.isNull(_cursorIndexOfEditDate)) {
                            _tmpEditDate = null;
                        } else {
                            _tmpEditDate = _cursor.getString(_cursorIndexOfEditDate);
                        }
                        final boolean _tmpIsPinned;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsPinned);
                        _tmpIsPinned = _tmp != 0;
                        final boolean _tmpIsArchived;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsArchived);
                        _tmpIsArchived = _tmp_1 != 0;
                        final boolean _tmpIsDeleted;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsDeleted);
                        _tmpIsDeleted = _tmp_2 != 0;
                        final long _tmpCategoryId;
                        _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
                        final String _tmpDeletedDate;
                        if (_cursor.isNull(_cursorIndexOfDeletedDate)) {
                            _tmpDeletedDate = null;
                        } else {
                            _tmpDeletedDate = _cursor.getString(_cursorIndexOfDeletedDate);
                        }
                        final boolean _tmpIsLocked;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfIsLocked);
                        _tmpIsLocked = _tmp_3 != 0;
                        final String _tmpSeenDate;
                        if (_cursor.isNull(_cursorIndexOfSeenDate)) {
                            _tmpSeenDate = null;
                        } else {
                            _tmpSeenDate = _cursor.getString(_cursorIndexOfSeenDate);
                        }
                        final String _tmpSeenTime;
                        if (_cursor.isNull(_cursorIndexOfSeenTime)) {
                            _tmpSeenTime = null;
                        } else {
                            _tmpSeenTime = _cursor.getString(_cursorIndexOfSeenTime);
                        }
                        _item = new ChecklistTable(_tmpId, _tmpTitle, _tmpText, _tmpTickedItems,
                                _tmpBgColor, _tmpShareText, _tmpEditTime, _tmpEditDate, _tmpIsPinned,
                                _tmpIsArchived, _tmpIsDeleted, _tmpCategoryId, _tmpDeletedDate,
                                _tmpIsLocked, _tmpSeenDate, _tmpSeenTime);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed per emission. The bound colour stays on the statement
                    // until finalize.
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // Returns the pooled query only when this Callable is finalized, as in every other
                // flow here.
                _statement.release();
            }
        });
    }
}
