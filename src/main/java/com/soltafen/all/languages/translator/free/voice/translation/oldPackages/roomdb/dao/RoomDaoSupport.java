/*
 * Supplies the plumbing the DAOs of this package build on. Subclasses pass SQL plus a Binder to
 * insertionAdapter or updateAdapter once in their constructor, and their suspend methods then call
 * insert, handle or write, each wrapping a Callable that opens, marks and ends its own transaction
 * and hands it to CoroutinesRoom.execute. Reads go through select, which binds its arguments once
 * and lets the invalidation tracker's LiveData re-run the query after writes to the named table.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * What the DAOs of V3's database share, written as Room's generated DAOs do it: writes run in a
 * transaction on Room's coroutine executor, reads come as LiveData that the invalidation tracker
 * refreshes when their table changes.
 */
public abstract class RoomDaoSupport {
    /**
     * One default-configured Gson shared by every subclass for its JSON columns.
     */
    protected static final Gson GSON = new Gson();

    public final RoomDatabase __db;

    protected RoomDaoSupport(RoomDatabase __db) {
        this.__db = __db;
    }

    /** Reads one entity from the cursor's current row. */
    public interface RowReader<T> {
        T read(Cursor cursor);
    }

    /** Binds an entity's columns from index first on. */
    public interface Binder<T> {
        void bind(SupportSQLiteStatement statement, T entity, int first);
    }

    /**
     * Throws when the cursor lacks the named column, so a renamed column fails at the first read
     * instead of yielding wrong data.
     */
    protected static int column(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }

    /**
     * null binds as SQL NULL, a String as text, and anything else must be a Number, bound as its
     * long value, so an Integer role of 2 binds as 2L; any other type throws ClassCastException.
     */
    protected static void bindArg(SupportSQLiteStatement statement, int index, Object value) {
        if (value == null) statement.bindNull(index);
        else if (value instanceof String) statement.bindString(index, (String) value);
        else statement.bindLong(index, ((Number) value).longValue());
    }

    /**
     * Keeps null as null so that bindArg can store SQL NULL for a missing object.
     */
    protected static String json(Object value) {
        return value == null ? null : GSON.toJson(value);
    }

    protected <T> EntityInsertionAdapter<T> insertionAdapter(String sql, Binder<T> binder) {
        return new EntityInsertionAdapter<T>(__db) {
            @Override
            protected String createQuery() {
                return sql;
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, T entity) {
                // Passing 1 as first lines the Binder's indices up with SQLite's 1-based
                // placeholders.
                binder.bind(statement, entity, 1);
            }
        };
    }

    protected <T> EntityDeletionOrUpdateAdapter<T> updateAdapter(String sql, Binder<T> binder) {
        return new EntityDeletionOrUpdateAdapter<T>(__db) {
            @Override
            protected String createQuery() {
                return sql;
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, T entity) {
                binder.bind(statement, entity, 1);
            }
        };
    }

    protected <T> Object insert(EntityInsertionAdapter<T> adapter, T entity, Continuation<? super Long> $completion) {
        // true tells Room to run the callable as a transaction on its coroutine executor; the
        // returned Object is the Java side of a suspend call, either the id or the suspension
        // marker.
        return CoroutinesRoom.execute(__db, true, insertCallable(adapter, entity), $completion);
    }

    public <T> Callable<Long> insertCallable(EntityInsertionAdapter<T> adapter, T entity) {
        return () -> {
            // If the insert throws, setTransactionSuccessful is skipped and endTransaction in
            // finally rolls the insert back before the exception reaches the caller.
            __db.beginTransaction();
            try {
                long id = adapter.insertAndReturnId(entity);
                __db.setTransactionSuccessful();
                return id;
            } finally {
                __db.endTransaction();
            }
        };
    }

    protected <T> Object handle(EntityDeletionOrUpdateAdapter<T> adapter, T entity, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, handleCallable(adapter, entity), $completion);
    }

    public <T> Callable<Unit> handleCallable(EntityDeletionOrUpdateAdapter<T> adapter, T entity) {
        return () -> {
            __db.beginTransaction();
            try {
                adapter.handle(entity);
                __db.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                __db.endTransaction();
            }
        };
    }

    /** Runs sql with its arguments (strings or numbers, in order) as one write. */
    protected Object write(String sql, Object[] args, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, writeCallable(sql, args), $completion);
    }

    public Callable<Unit> writeCallable(String sql, Object[] args) {
        final SharedSQLiteStatement statement = new SharedSQLiteStatement(__db) {
            @Override
            protected String createQuery() {
                return sql;
            }
        };
        return () -> {
            final SupportSQLiteStatement _stmt = statement.acquire();
            for (int i = 0; i < args.length; i++) bindArg(_stmt, i + 1, args[i]);
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                __db.endTransaction();
                // Releasing after endTransaction hands the compiled statement back to the
                // SharedSQLiteStatement even when the update throws.
                statement.release(_stmt);
            }
        };
    }

    /** The rows of sql as a LiveData that is queried again whenever table changes. */
    protected <T> LiveData<List<T>> select(String table, String sql, Object[] args, RowReader<T> reader) {
        // The query is built and bound once here, not per refresh, so every re-run sees the same
        // arguments; args must be non-null strings or numbers.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, args.length);
        for (int i = 0; i < args.length; i++) {
            if (args[i] instanceof String) _statement.bindString(i + 1, (String) args[i]);
            else _statement.bindLong(i + 1, ((Number) args[i]).longValue());
        }
        // false runs each query outside a transaction; Room re-runs the callable when the LiveData
        // becomes active and after each invalidation of table while it is observed.
        return __db.getInvalidationTracker().createLiveData(new String[]{table}, false, new Callable<List<T>>() {
            @Override
            public List<T> call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // getCount sizes the list up front; no rows yields an empty list, not null.
                    final List<T> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) _result.add(reader.read(_cursor));
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The pooled query goes back only when the callable is collected, since the same
                // bound statement serves the LiveData for its whole life.
                _statement.release();
            }
        });
    }
}
