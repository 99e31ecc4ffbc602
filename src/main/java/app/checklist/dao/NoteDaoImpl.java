/*
 * Maps rows of the notes_table SQLite table to NoteRecord objects through Room. It offers blocking
 * insert and lookup, suspending single-statement writes, and Flow queries that re-run whenever
 * notes_table changes. The constructor builds one insert adapter, one whole-row update adapter and
 * eight reusable SharedSQLiteStatement writers, all tied to the RoomDatabase kept in __db. Each
 * suspending writer acquires its shared statement, binds arguments, runs it between
 * beginTransaction and endTransaction through CoroutinesRoom.execute, and then releases the
 * statement. Each Flow query acquires a pooled RoomSQLiteQuery once, binds its arguments once, and
 * converts cursor rows with the same fourteen-column mapping.
 */
package app.checklist.dao;

import android.database.Cursor;
import androidx.room.util.CursorUtil;

import app.db.table.NoteRecord;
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

/**
 * The class-wide suppression covers unchecked and deprecation warnings from the Room calls used in
 * the adapters and query callables below.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NoteDaoImpl implements NoteDao {
  // Database that every adapter and statement is built against; it also supplies the
  // beginTransaction, setTransactionSuccessful and endTransaction calls that wrap each write, and
  // the table-invalidation tracking that makes the Flow queries re-run.
  public final RoomDatabase __db;

  // Insert adapter whose fourteen placeholders are filled by its bind(); insertNote is the only
  // caller in this class.
  public final EntityInsertionAdapter<NoteRecord> __insertionAdapterOfNoteRecord;

  // Whole-row update adapter keyed on id; updateNoteEntity is the only caller in this class.
  public final EntityDeletionOrUpdateAdapter<NoteRecord> __updateAdapterOfNoteRecord;

  // Permanently removes trashed rows whose deleted_date matches one string argument; used by
  // deleteNoteByTitle.
  public final SharedSQLiteStatement __preparedStmtOfDeleteTrashedNotes;

  // Hard DELETE by id; archiveNote is the method that runs it, so that call removes the row
  // outright.
  public final SharedSQLiteStatement __preparedStmtOfDeleteNoteById;

  // Clears the deleted flag and writes a new edit_date and edit_time for one id; used by
  // updateNoteFields.
  public final SharedSQLiteStatement __preparedStmtOfRestoreEditedNote;

  // Sets deleted = 1 and stamps deleted_date for one id; used by updateNoteSeenDate.
  public final SharedSQLiteStatement __preparedStmtOfSoftDeleteNote;

  // Clears only the deleted flag for one id and leaves deleted_date as it was; used by deleteNote.
  public final SharedSQLiteStatement __preparedStmtOfRestoreNoteToNotesTable;

  // Writes the pinned flag for one id; used by setNotePinned.
  public final SharedSQLiteStatement __preparedStmtOfPinNote;

  // Writes the archived flag for one id; used by setNoteArchived.
  public final SharedSQLiteStatement __preparedStmtOfArchiveNote;

  // Writes seen_date and seen_time for one id; used by updateNoteDates.
  public final SharedSQLiteStatement __preparedStmtOfMarkNoteAsSeen;

  // The constructor only creates adapter and statement objects; the SQL text from each
  // createQuery() is compiled by Room when a statement is first acquired, so a syntax error in one
  // of these strings surfaces on the first call that uses it, not here.
  public NoteDaoImpl(RoomDatabase database) {
    this.__db = database;
    // Anonymous subclass: createQuery supplies the SQL and bind copies one NoteRecord into it, so
    // both methods must agree on the column order.
    this.__insertionAdapterOfNoteRecord = new EntityInsertionAdapter<NoteRecord>(database) {
      @Override
      public String createQuery() {
        // The fourteen columns and fourteen placeholders line up with bind() indexes 1 to 14.
        // nullif(?, 0) turns an id of 0 into NULL so the database assigns a new key: a record
        // built with id 0 gets a fresh id, which insertAndReturnId hands back, while a record with
        // id 7 is inserted as 7. OR ABORT makes a clash on an existing id, or any other constraint
        // failure, throw instead of replacing the stored row.
        return "INSERT OR ABORT INTO `notes_table` (`id`,`title`,`description`,`bg_color`,`edit_time`,`edit_date`,`pinned`,`archived`,`deleted`,`category_id`,`deleted_date`,`locked`,`seen_date`,`seen_time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, NoteRecord entity) {
        // Index order is 1 id, 2 title, 3 description, 4 bg_color, 5 edit_time, 6 edit_date, 7
        // pinned, 8 archived, 9 deleted, 10 category_id, 11 deleted_date, 12 locked, 13 seen_date,
        // 14 seen_time; swapping two binds would silently store values in the wrong columns, since
        // SQLite accepts most value types in any column.
        statement.bindLong(1, entity.id);
        // Nullable strings are bound through bindNull because the Android statement bindString
        // rejects a null value; a null title is therefore stored as SQL NULL rather than as text.
        if (entity.title == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.title);
        }
        if (entity.description == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.description);
        }
        // bgColor is an int widened to long for bindLong; it has no null branch, so bg_color is
        // always written as a number.
        statement.bindLong(4, entity.bgColor);
        if (entity.editTime == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.editTime);
        }
        if (entity.editDate == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.editDate);
        }
        final int _tmp;
        // Booleans are stored as 1 or 0; every reader in this class turns them back with != 0, so
        // a stored 1 reads as true and 0 as false.
        _tmp = entity.isPinned ? 1 : 0;
        statement.bindLong(7, _tmp);
        final int _tmp_1;
        _tmp_1 = entity.isArchived ? 1 : 0;
        statement.bindLong(8, _tmp_1);
        final int _tmp_2;
        _tmp_2 = entity.isDeleted ? 1 : 0;
        statement.bindLong(9, _tmp_2);
        // categoryId is a primitive and has no null branch, so this insert never writes
        // category_id as NULL.
        statement.bindLong(10, entity.categoryId);
        if (entity.deletedDate == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.deletedDate);
        }
        final int _tmp_3;
        _tmp_3 = entity.isLocked ? 1 : 0;
        statement.bindLong(12, _tmp_3);
        if (entity.seenDate == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.seenDate);
        }
        if (entity.seenTime == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.seenTime);
        }
      }
    };
    new AtomicBoolean(false);
    // Update adapter that rewrites every column of the row whose id equals the record's id.
    this.__updateAdapterOfNoteRecord = new EntityDeletionOrUpdateAdapter<NoteRecord>(database) {
      @Override
      public String createQuery() {
        // Fifteen placeholders: the fourteen SET values in the same order as the insert, plus the
        // WHERE id at index 15. Because every column is rewritten, a null field in the passed
        // record overwrites the stored value with NULL. An id that matches no row changes nothing
        // and raises no error; a constraint failure aborts the statement and throws.
        return "UPDATE OR ABORT `notes_table` SET `id` = ?,`title` = ?,`description` = ?,`bg_color` = ?,`edit_time` = ?,`edit_date` = ?,`pinned` = ?,`archived` = ?,`deleted` = ?,`category_id` = ?,`deleted_date` = ?,`locked` = ?,`seen_date` = ?,`seen_time` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, NoteRecord entity) {
        // Bind indexes 1 to 14 mirror the insert adapter's bind exactly; a column added to or
        // reordered in one adapter must be changed in the other and in every cursor mapping below.
        statement.bindLong(1, entity.id);
        if (entity.title == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.title);
        }
        if (entity.description == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.description);
        }
        statement.bindLong(4, entity.bgColor);
        if (entity.editTime == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.editTime);
        }
        if (entity.editDate == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.editDate);
        }
        final int _tmp;
        _tmp = entity.isPinned ? 1 : 0;
        statement.bindLong(7, _tmp);
        final int _tmp_1;
        _tmp_1 = entity.isArchived ? 1 : 0;
        statement.bindLong(8, _tmp_1);
        final int _tmp_2;
        _tmp_2 = entity.isDeleted ? 1 : 0;
        statement.bindLong(9, _tmp_2);
        statement.bindLong(10, entity.categoryId);
        if (entity.deletedDate == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.deletedDate);
        }
        final int _tmp_3;
        _tmp_3 = entity.isLocked ? 1 : 0;
        statement.bindLong(12, _tmp_3);
        if (entity.seenDate == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.seenDate);
        }
        if (entity.seenTime == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.seenTime);
        }
        // Index 15 is the WHERE key and takes the same entity.id as index 1, so id is rewritten
        // with its own value and a row can never be moved to a different id through this adapter.
        statement.bindLong(15, entity.id);
      }
    };
    this.__preparedStmtOfDeleteTrashedNotes = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // The textual deleted_date comparison is exact: with argument D, only rows that are both
        // trashed (deleted = 1) and stamped exactly D are removed, while untrashed rows with that
        // date and trashed rows with any other date stay.
        return "Delete FROM notes_table " + "WHERE deleted = 1 and deleted_date =?";
      }
    };
    this.__preparedStmtOfDeleteNoteById = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Removes the row permanently; the one placeholder is the id, and an unknown id deletes
        // zero rows without an error.
        return "Delete FROM notes_table where id =?";
      }
    };
    this.__preparedStmtOfRestoreEditedNote = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Placeholder order is 1 edit_date, 2 edit_time, 3 id, which is why updateNoteFields binds
        // the date before the time.
        return "Update notes_table SET deleted = 0, edit_date =?, edit_time =? where id =?";
      }
    };
    this.__preparedStmtOfSoftDeleteNote = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Placeholder order is 1 deleted_date, 2 id.
        return "Update notes_table SET deleted = 1, deleted_date =? where id =?";
      }
    };
    this.__preparedStmtOfRestoreNoteToNotesTable = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Only the flag changes, so a note restored here keeps its old deleted_date value.
        return "Update notes_table SET deleted = 0 where id =?";
      }
    };
    this.__preparedStmtOfPinNote = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Placeholder 1 takes the 0 or 1 flag value, placeholder 2 the id.
        return "Update notes_table SET pinned =? where id =?";
      }
    };
    this.__preparedStmtOfArchiveNote = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Placeholder 1 takes the 0 or 1 flag value, placeholder 2 the id.
        return "Update notes_table SET archived =? where id =?";
      }
    };
    this.__preparedStmtOfMarkNoteAsSeen = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Placeholder order is 1 seen_date, 2 seen_time, 3 id.
        return "Update notes_table SET seen_date =?, seen_time =? where id =?";
      }
    };
  }

  // Blocking insert that runs in its own transaction and returns the row id produced by
  // insertAndReturnId; for a record with id 0 that is the newly assigned key, otherwise the id
  // that was passed in.
  @Override
  public long insertNote(final NoteRecord note) {
    // Fails fast when called while a suspending Room transaction is active, since this blocking
    // path opens its own transaction with beginTransaction.
    __db.assertNotSuspendingTransaction();
    // Throws when called on the main thread unless the database was configured to allow
    // main-thread queries.
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      // Any constraint failure from OR ABORT is thrown from here, which skips the success mark on
      // the next line.
      long _result = __insertionAdapterOfNoteRecord.insertAndReturnId(note);
      // Marking success is what makes endTransaction commit; if the insert threw, this line never
      // runs and endTransaction rolls the insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on both the normal and the exception path, so a failed insert never leaves the
      // transaction open.
      __db.endTransaction();
    }
  }

  // Runs the DELETE-by-id statement, so the row is removed from notes_table instead of having its
  // archived column set. Like every suspending method here, it returns Object because Java sees
  // the suspend function's raw form: CoroutinesRoom.execute either returns the result directly or
  // returns the suspension marker and resumes the continuation later.
  @Override
  public Object archiveNote(final long id, final Continuation<? super Unit> continuation) {
    // The true argument makes CoroutinesRoom run the Callable on the database's transaction
    // executor rather than on the caller's thread.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // acquire hands out the shared compiled statement, or a fresh one if another caller holds
        // it; bindings from an earlier use are overwritten by the bind that follows.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNoteById.acquire();
        _stmt.bindLong(1, id);
        // The Callable runs on Room's executor, so this check passes for ordinary callers and only
        // trips if the Callable is invoked on the main thread some other way.
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
          // The affected-row count is ignored, so deleting an id that does not exist still
          // completes normally with Unit.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // release the shared statement so it can be reused
          __preparedStmtOfDeleteNoteById.release(_stmt);
        }
      }
    }, continuation);
  }

  // Clears the deleted flag and stamps edit_date and edit_time on the note with this id, so a
  // trashed note comes back and shows the new edit stamp. A null date or time is stored as NULL
  // rather than keeping the old value.
  @Override
  public Object updateNoteFields(final long id, final String editDate, final String editTime,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Binding happens after acquire and before beginTransaction; the statement is released
        // only in the finally below, so no other caller can rebind it between binding and
        // execution.
        final SupportSQLiteStatement _stmt = __preparedStmtOfRestoreEditedNote.acquire();
        // Null is bound explicitly because bindString does not accept null.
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
        // The id goes last at index 3 because the SQL lists edit_date, edit_time and then the
        // WHERE id.
        _stmt.bindLong(3, id);
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
          // If no row has this id, nothing changes and the call still returns Unit.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // release the shared statement so it can be reused
          __preparedStmtOfRestoreEditedNote.release(_stmt);
        }
      }
    }, continuation);
  }

  // Writes the pinned column of one note, storing 1 for true and 0 for false, and leaves every
  // other column alone.
  @Override
  public Object setNotePinned(final long id, final boolean pinned,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfPinNote.acquire();
        final int _tmp;
        // The boolean becomes 1 or 0, matching the != 0 test used when rows are read back.
        _tmp = pinned ? 1 : 0;
        _stmt.bindLong(1, _tmp);
        // Index 2 is the WHERE id; index 1 is the flag.
        _stmt.bindLong(2, id);
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // release the shared statement so it can be reused
          __preparedStmtOfPinNote.release(_stmt);
        }
      }
    }, continuation);
  }

  // Writes seen_date and seen_time for one note; the deleted and archived flags are untouched, so
  // a trashed note stays trashed.
  @Override
  public Object updateNoteDates(final long id, final String seenDate, final String seenTime,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfMarkNoteAsSeen.acquire();
        // A null seen date is stored as SQL NULL, clearing any earlier value.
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
        // The id is bound last at index 3, after the two seen values, matching the placeholder
        // order of the UPDATE.
        _stmt.bindLong(3, id);
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // release the shared statement so it can be reused
          __preparedStmtOfMarkNoteAsSeen.release(_stmt);
        }
      }
    }, continuation);
  }

  // Whole-row update through the update adapter; no shared statement is acquired here because
  // handle() acquires, binds and releases the adapter's own statement.
  @Override
  public Object updateNoteEntity(final NoteRecord note, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
          // handle returns the number of updated rows, which is discarded, so a record whose id
          // matches nothing completes silently.
          __updateAdapterOfNoteRecord.handle(note);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Ends the transaction on every path, committing only if setTransactionSuccessful ran.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Permanently deletes trashed notes whose deleted_date equals the argument; no title is involved
  // in the SQL. A null argument is bound as NULL, and deleted_date = NULL is never true in SQL, so
  // a null call deletes nothing.
  @Override
  public Object deleteNoteByTitle(final String deletedDate, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Bound to the single placeholder; the string must match exactly what updateNoteSeenDate
        // stored in deleted_date for those rows to be purged.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTrashedNotes.acquire();
        if (deletedDate == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, deletedDate);
        }
        __db.assertNotMainThread();
        __db.beginTransaction();
        // Declared before the try so the value can be returned after the cleanup calls that follow
        // the block.
        final Unit _result;
        // Cleanup is split between the catch and the lines after the block instead of a finally,
        // but on every path endTransaction and release each run exactly once.
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          _result = Unit.INSTANCE;
        } catch (Throwable e) {
          __db.endTransaction();
          __preparedStmtOfDeleteTrashedNotes.release(_stmt);
          throw e;
        }
        // Success-path cleanup; repeating it in a finally as well would end the transaction and
        // release the statement twice.
        __db.endTransaction();
        // release the shared statement so it can be reused
        __preparedStmtOfDeleteTrashedNotes.release(_stmt);
        // Returned only after the transaction has committed and the statement is back in its
        // shared slot.
        return _result;
      }
    }, continuation);
  }

  // Emits every note that is neither trashed nor archived, highest id first, and emits a fresh
  // list each time notes_table changes, including after any write in this class.
  @Override
  public Flow<List<NoteRecord>> getAllNotes() {
    final String _sql = "Select * FROM notes_table WHERE deleted = 0 AND archived = 0 ORDER BY id DESC ";
    // A pooled query object with zero arguments; it is kept for the Flow's lifetime and reused by
    // every run of the Callable below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means the query runs outside a transaction; the table array tells Room which
    // invalidations re-run the Callable, so a write to notes_table triggers a new emission while
    // writes elsewhere do not.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"notes_table"}, new Callable<List<NoteRecord>>() {
      @Override
      public List<NoteRecord> call() throws Exception {
        // false asks DBUtil to use the cursor as returned rather than copy it, and null means
        // there is no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run; a missing column throws
          // IllegalArgumentException, so renaming a table column without updating these strings
          // fails on the first emission.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfBgColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bg_color");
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
          // getCount sizes the list to the row count, and a query with no matching rows emits an
          // empty list, never null.
          final List<NoteRecord> _result = new ArrayList<NoteRecord>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final NoteRecord _item;
            final long _tmpId;
            // id, bg_color, category_id and the flag columns are read without a null test because
            // their NoteRecord fields are primitives.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpTitle;
            // Nullable text columns keep SQL NULL as a Java null instead of reading it as text.
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final int _tmpBgColor;
            _tmpBgColor = _cursor.getInt(_cursorIndexOfBgColor);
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
            // Any non-zero stored value reads as true, so 1 and 2 both give pinned, and only 0
            // gives unpinned.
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
            // Arguments follow NoteRecord's fourteen-parameter constructor in table column order;
            // adding a column means changing this call in every query method.
            _item = new NoteRecord(_tmpId,_tmpTitle,_tmpDescription,_tmpBgColor,_tmpEditTime,_tmpEditDate,_tmpIsPinned,_tmpIsArchived,_tmpIsDeleted,_tmpCategoryId,_tmpDeletedDate,_tmpIsLocked,_tmpSeenDate,_tmpSeenTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so an exception while mapping a row does not leak the cursor.
          _cursor.close();
        }
      }

      // The pooled query is returned only when this Callable is finalized, not after each run,
      // because the Flow re-executes the same bound query on every table change.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Emits notes with deleted = 0 and archived = 1, highest id first; the pinned column plays no
  // part in the filter.
  @Override
  public Flow<List<NoteRecord>> getPinnedNotes() {
    final String _sql = "Select * FROM notes_table WHERE deleted = 0 AND archived = 1 ORDER BY id DESC ";
    // No arguments are bound; the filter values are fixed in the SQL text.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Same invalidation rule as getAllNotes: any change to notes_table re-runs this query and
    // emits a new list.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"notes_table"}, new Callable<List<NoteRecord>>() {
      @Override
      public List<NoteRecord> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfBgColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bg_color");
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
          // One NoteRecord per row, built with the same column mapping as getAllNotes.
          final List<NoteRecord> _result = new ArrayList<NoteRecord>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final NoteRecord _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final int _tmpBgColor;
            _tmpBgColor = _cursor.getInt(_cursorIndexOfBgColor);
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
            _item = new NoteRecord(_tmpId,_tmpTitle,_tmpDescription,_tmpBgColor,_tmpEditTime,_tmpEditDate,_tmpIsPinned,_tmpIsArchived,_tmpIsDeleted,_tmpCategoryId,_tmpDeletedDate,_tmpIsLocked,_tmpSeenDate,_tmpSeenTime);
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

  // Emits active, unarchived notes whose category_id equals categoryId, highest id first.
  @Override
  public Flow<List<NoteRecord>> getNotesByParent(final long categoryId) {
    final String _sql = "Select * FROM notes_table WHERE deleted = 0 AND archived = 0 AND category_id =? ORDER BY id DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound once when the Flow is created; every re-run uses the same value, so
    // following a different category needs a new call and a new Flow.
    _statement.bindLong(_argIndex, categoryId);
    // Re-runs on any notes_table change, even one that touches another category.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"notes_table"}, new Callable<List<NoteRecord>>() {
      @Override
      public List<NoteRecord> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfBgColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bg_color");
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
          // Empty category gives an empty list rather than null.
          final List<NoteRecord> _result = new ArrayList<NoteRecord>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final NoteRecord _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final int _tmpBgColor;
            _tmpBgColor = _cursor.getInt(_cursorIndexOfBgColor);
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
            _item = new NoteRecord(_tmpId,_tmpTitle,_tmpDescription,_tmpBgColor,_tmpEditTime,_tmpEditDate,_tmpIsPinned,_tmpIsArchived,_tmpIsDeleted,_tmpCategoryId,_tmpDeletedDate,_tmpIsLocked,_tmpSeenDate,_tmpSeenTime);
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

  // Emits active, unarchived notes whose title or description contains text anywhere; for text
  // milk a note titled Buy milk and one described as oat milk both match. SQLite LIKE ignores case
  // for ASCII letters by default, and a percent sign or underscore inside text acts as a wildcard.
  @Override
  public Flow<List<NoteRecord>> getNotesByTitle(final String text) {
    // A NULL title or description makes its LIKE test NULL, so a row needs the substring in at
    // least one non-null column to appear.
    final String _sql = "Select * FROM notes_table WHERE deleted = 0 AND archived = 0 AND (title LIKE '%' || ? || '%' OR description LIKE '%' || ? || '%') ORDER BY id DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The same text fills both placeholders, the title test at index 1 and the description test at
    // index 2; dropping one bind would leave that placeholder unbound.
    _statement.bindString(_argIndex, text);
    _argIndex = 2;
    _statement.bindString(_argIndex, text);
    // The bound text is fixed for this Flow's lifetime; a new search string needs a new call.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"notes_table"}, new Callable<List<NoteRecord>>() {
      @Override
      public List<NoteRecord> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfBgColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bg_color");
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
          // Matching rows are mapped exactly as in getAllNotes.
          final List<NoteRecord> _result = new ArrayList<NoteRecord>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final NoteRecord _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final int _tmpBgColor;
            _tmpBgColor = _cursor.getInt(_cursorIndexOfBgColor);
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
            _item = new NoteRecord(_tmpId,_tmpTitle,_tmpDescription,_tmpBgColor,_tmpEditTime,_tmpEditDate,_tmpIsPinned,_tmpIsArchived,_tmpIsDeleted,_tmpCategoryId,_tmpDeletedDate,_tmpIsLocked,_tmpSeenDate,_tmpSeenTime);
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

  // Emits active, unarchived notes whose bg_color equals the argument exactly, highest id first.
  @Override
  public Flow<List<NoteRecord>> getNotesByBgColor(final int bg_color) {
    final String _sql = "Select * FROM notes_table WHERE deleted = 0 AND archived = 0 AND bg_color =? ORDER BY id DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int is widened to long for binding; it stays fixed for every re-run of this Flow.
    _statement.bindLong(_argIndex, bg_color);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"notes_table"}, new Callable<List<NoteRecord>>() {
      @Override
      public List<NoteRecord> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfBgColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bg_color");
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
          // An unused colour value yields an empty list.
          final List<NoteRecord> _result = new ArrayList<NoteRecord>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final NoteRecord _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final int _tmpBgColor;
            _tmpBgColor = _cursor.getInt(_cursorIndexOfBgColor);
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
            _item = new NoteRecord(_tmpId,_tmpTitle,_tmpDescription,_tmpBgColor,_tmpEditTime,_tmpEditDate,_tmpIsPinned,_tmpIsArchived,_tmpIsDeleted,_tmpCategoryId,_tmpDeletedDate,_tmpIsLocked,_tmpSeenDate,_tmpSeenTime);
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

  // Emits every trashed note (deleted = 1) highest id first, whatever its archived value.
  @Override
  public Flow<List<NoteRecord>> getDeletedNotes() {
    final String _sql = "Select * FROM notes_table WHERE deleted = 1 ORDER BY id DESC ";
    // No bound arguments; the list changes only as rows are moved in or out of trash or removed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"notes_table"}, new Callable<List<NoteRecord>>() {
      @Override
      public List<NoteRecord> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfBgColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bg_color");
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
          // Rows are mapped with the same fourteen-column conversion as the other queries.
          final List<NoteRecord> _result = new ArrayList<NoteRecord>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final NoteRecord _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final int _tmpBgColor;
            _tmpBgColor = _cursor.getInt(_cursorIndexOfBgColor);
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
            _item = new NoteRecord(_tmpId,_tmpTitle,_tmpDescription,_tmpBgColor,_tmpEditTime,_tmpEditDate,_tmpIsPinned,_tmpIsArchived,_tmpIsDeleted,_tmpCategoryId,_tmpDeletedDate,_tmpIsLocked,_tmpSeenDate,_tmpSeenTime);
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

  // Emits trashed notes (deleted = 1) in the given category, highest id first, whatever their
  // archived value.
  @Override
  public Flow<List<NoteRecord>> getNotesByChecklist(final long categoryId) {
    final String _sql = "Select * FROM notes_table WHERE deleted = 1 AND category_id =? ORDER BY id DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound once at creation, like the other category filters.
    _statement.bindLong(_argIndex, categoryId);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"notes_table"}, new Callable<List<NoteRecord>>() {
      @Override
      public List<NoteRecord> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfBgColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bg_color");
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
          // Mapping and list sizing follow the same pattern as getAllNotes.
          final List<NoteRecord> _result = new ArrayList<NoteRecord>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final NoteRecord _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final int _tmpBgColor;
            _tmpBgColor = _cursor.getInt(_cursorIndexOfBgColor);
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
            _item = new NoteRecord(_tmpId,_tmpTitle,_tmpDescription,_tmpBgColor,_tmpEditTime,_tmpEditDate,_tmpIsPinned,_tmpIsArchived,_tmpIsDeleted,_tmpCategoryId,_tmpDeletedDate,_tmpIsLocked,_tmpSeenDate,_tmpSeenTime);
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

  // Emits notes that are not trashed but are archived (archived = 1) in the given category,
  // highest id first.
  @Override
  public Flow<List<NoteRecord>> findNotes(final long categoryId) {
    final String _sql = "Select * FROM notes_table WHERE deleted = 0 AND archived = 1 AND category_id =? ORDER BY id DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The category id stays bound for the life of this Flow.
    _statement.bindLong(_argIndex, categoryId);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"notes_table"}, new Callable<List<NoteRecord>>() {
      @Override
      public List<NoteRecord> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfBgColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bg_color");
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
          // Rows map to NoteRecord exactly as in the other list queries.
          final List<NoteRecord> _result = new ArrayList<NoteRecord>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final NoteRecord _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final int _tmpBgColor;
            _tmpBgColor = _cursor.getInt(_cursorIndexOfBgColor);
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
            _item = new NoteRecord(_tmpId,_tmpTitle,_tmpDescription,_tmpBgColor,_tmpEditTime,_tmpEditDate,_tmpIsPinned,_tmpIsArchived,_tmpIsDeleted,_tmpCategoryId,_tmpDeletedDate,_tmpIsLocked,_tmpSeenDate,_tmpSeenTime);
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

  // Emits the distinct bg_color values among active, unarchived notes, not note ids; two notes
  // sharing one colour contribute a single entry.
  @Override
  public Flow<List<Integer>> getNoteIds() {
    final String _sql = "Select DISTINCT bg_color FROM notes_table WHERE deleted = 0 AND archived = 0 ORDER BY id DESC ";
    // No arguments; the Flow still re-runs on any notes_table change.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"notes_table"}, new Callable<List<Integer>>() {
      @Override
      public List<Integer> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Elements are boxed Integer so that a NULL colour can appear as a null entry.
          final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Integer _item;
            // Index 0 is used directly because the query selects a single column.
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
        _statement.release();
      }
    });
  }

  // Writes the archived column of one note as 1 or 0; the deleted flag is not touched, so
  // archiving a trashed note leaves it in trash.
  @Override
  public Object setNoteArchived(final long id, final boolean archived,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfArchiveNote.acquire();
        final int _tmp;
        // Stored as 1 or 0, matching the != 0 read-back in the list queries.
        _tmp = archived ? 1 : 0;
        _stmt.bindLong(1, _tmp);
        // Index 2 is the WHERE id; index 1 is the flag.
        _stmt.bindLong(2, id);
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // release the shared statement so it can be reused
          __preparedStmtOfArchiveNote.release(_stmt);
        }
      }
    }, continuation);
  }

  // Moves a note to trash: sets deleted = 1 and stores deletedDate in deleted_date; seen_date is
  // not written. That stored string is what deleteNoteByTitle must later match to purge the row.
  @Override
  public Object updateNoteSeenDate(final long id, final String deletedDate,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSoftDeleteNote.acquire();
        // A null deletedDate is stored as NULL, and such a row can never be matched by
        // deleteNoteByTitle's equality test.
        if (deletedDate == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, deletedDate);
        }
        // The id takes index 2 after the date, following the placeholder order of the UPDATE.
        _stmt.bindLong(2, id);
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // release the shared statement so it can be reused
          __preparedStmtOfSoftDeleteNote.release(_stmt);
        }
      }
    }, continuation);
  }

  // Clears the deleted flag only, so the note leaves trash rather than being removed; it shows up
  // again in getAllNotes if its archived flag is 0, and its old deleted_date stays stored.
  @Override
  public Object deleteNote(final long id, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfRestoreNoteToNotesTable.acquire();
        // The single placeholder is the id; an unknown id changes nothing and raises no error.
        _stmt.bindLong(1, id);
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // release the shared statement so it can be reused
          __preparedStmtOfRestoreNoteToNotesTable.release(_stmt);
        }
      }
    }, continuation);
  }

  // Blocking lookup of one note by id; it returns null when no row has that id.
  @Override
  public NoteRecord getNoteById(final long noteId) {
    final String _sql = "Select * FROM notes_table where id =?";
    // Unlike the Flow queries, this pooled query is used once and returned in the finally below
    // instead of in a finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, noteId);
    // Throws if called while a suspending Room transaction is active, since this blocking read
    // does not go through the coroutine path.
    __db.assertNotSuspendingTransaction();
    // Runs the query immediately on the calling thread and returns a cursor over the matching
    // rows.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfBgColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bg_color");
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
      final NoteRecord _result;
      // Only the first row is read; moveToFirst returns false on an empty cursor, which leads to
      // the null result.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final int _tmpBgColor;
        _tmpBgColor = _cursor.getInt(_cursorIndexOfBgColor);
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
        // Same fourteen-value mapping as the list queries, applied to the single row.
        _result = new NoteRecord(_tmpId,_tmpTitle,_tmpDescription,_tmpBgColor,_tmpEditTime,_tmpEditDate,_tmpIsPinned,_tmpIsArchived,_tmpIsDeleted,_tmpCategoryId,_tmpDeletedDate,_tmpIsLocked,_tmpSeenDate,_tmpSeenTime);
      } else {
        // No matching id: callers must handle a null NoteRecord.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before _statement.release(), and both run whether or not mapping the row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }
}
