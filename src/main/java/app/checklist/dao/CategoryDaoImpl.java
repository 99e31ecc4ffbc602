/*
 * Reads and writes category rows in Room's database. One insertion adapter adds rows, three shared
 * statements reorder, rename and delete them, and a COUNT query runs either suspended or on the
 * caller's thread. Suspending methods hand a Callable to CoroutinesRoom.execute, which runs it on
 * Room's executors and resumes the caller with its value. Writes open a transaction and mark it
 * successful only after the statement ran, so a thrown error rolls back. The full list is a Flow
 * that Room queries again whenever category_table changes, ordered by order_position.
 */
package app.checklist.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.db.table.CategoryTable;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements CategoryDao over category_table. Every statement binds by position, so each bind
 * index below must match the column order in its SQL string.
 */
public final class CategoryDaoImpl implements CategoryDao {
    /**
     * Every query and transaction in this class runs against this database, and the adapter and
     * statements are bound to it.
     */
    public final RoomDatabase database;
    /**
     * Builds and binds the INSERT for whole CategoryTable rows, and is shared by insertAll and
     * addNewCategory.
     */
    public final EntityInsertionAdapter<CategoryTable> insertionAdapter;
    /**
     * A shared statement compiles its SQL once and hands the compiled statement out on acquire,
     * and each caller must release it after use.
     */
    public final SharedSQLiteStatement updateOrderStatement;
    public final SharedSQLiteStatement updateTitleStatement;
    public final SharedSQLiteStatement deleteStatement;

    public CategoryDaoImpl(RoomDatabase db) {
        this.database = db;
        this.insertionAdapter = new EntityInsertionAdapter<CategoryTable>(db) {
            @Override
            public String createQuery() {
                // nullif turns an id of 0 into NULL, so new rows get the next free id.
                return "INSERT OR ABORT INTO `category_table` (`id`,`title`,`order_position`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, CategoryTable category) {
                // The bind order of 1 id, 2 title and 3 order_position follows the column list.
                // For example, CategoryTable(0, "Work", 2) binds 0, "Work" and 2, and nullif then
                // lets SQLite pick the id.
                statement.bindLong(1, category.id);
                // A null title is stored as SQL NULL, since bindString takes no null.
                if (category.title == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, category.title);
                }
                statement.bindLong(3, category.orderPosition);
            }
        };
        // Parameter 1 is the new order_position and parameter 2 the row id, and
        // changeCategoryOrder binds them in that order.
        this.updateOrderStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "Update category_table SET order_position =? where id =?";
            }
        };
        // Parameter 1 is the title and parameter 2 the row id.
        this.updateTitleStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "Update category_table SET title =? where id =?";
            }
        };
        // Removes only the category_table row; this class touches no other table.
        this.deleteStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "Delete FROM category_table where id =?";
            }
        };
    }

    @Override
    public Object count(Continuation<? super Integer> continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("Select COUNT(id) FROM category_table", 0);
        // The false flag means no transaction. The CancellationSignal lets a cancelled coroutine
        // abort the query, and Room runs the callable off the caller's thread before resuming with
        // its value.
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new Callable<Integer>() {
            public Integer call() {
                Cursor cursor = DBUtil.query(CategoryDaoImpl.this.database, query, false, null);
                try {
                    // COUNT without GROUP BY yields one row, so the 0 branch only covers a cursor
                    // with no first row.
                    return cursor.moveToFirst() ? cursor.getInt(0) : 0;
                } finally {
                    cursor.close();
                    // This query is used once, so it is released together with the cursor.
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertAll(final List<CategoryTable> categories, Continuation<? super Unit> continuation) {
        // The true flag routes the callable to Room's transaction executor because it writes.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            public Unit call() {
                // One transaction wraps the whole list. If any row aborts,
                // setTransactionSuccessful is skipped and endTransaction rolls back the rows
                // already inserted, so the list goes in whole or not at all.
                database.beginTransaction();
                try {
                    // An empty list inserts nothing and commits an empty transaction.
                    insertionAdapter.insert(categories);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object addNewCategory(final CategoryTable category, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            public Unit call() {
                database.beginTransaction();
                try {
                    // A row that breaks a constraint throws out of insert, and the exception
                    // reaches the suspending caller after the rollback.
                    insertionAdapter.insert(category);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Flow<List<CategoryTable>> getAllCategoryListLiveData() {
        // The query is acquired once and reused on every new run of the flow, which is why it is
        // released in finalize rather than after each read.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("Select * FROM category_table ORDER BY order_position ASC", 0);
        // Room runs the callable again and emits a fresh list whenever a write touches
        // category_table, and the false flag reads outside a transaction.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"category_table"}, new Callable<List<CategoryTable>>() {
            public List<CategoryTable> call() {
                Cursor cursor = DBUtil.query(CategoryDaoImpl.this.database, query, false, null);
                try {
                    // Columns are looked up by name because Select * fixes no positions, and a
                    // missing column throws.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int orderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "order_position");
                    // The list is sized from the row count, and an empty table yields an empty
                    // list, not null.
                    List<CategoryTable> items = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // A NULL title stays null in the built CategoryTable.
                        String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                        items.add(new CategoryTable(cursor.getLong(idIndex), title, cursor.getLong(orderIndex)));
                    }
                    return items;
                } finally {
                    cursor.close();
                }
            }

            // Releases the query once this callable is collected.
            @Override
            public void finalize() {
                query.release();
            }
        });
    }

    @Override
    public int getCategoryCount() {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("Select COUNT(id) FROM category_table", 0);
        // This read blocks the caller's thread, and Room rejects it when it is called from within
        // a suspending transaction's coroutine.
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            // This is the same single-row COUNT read as count, but it runs synchronously.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public Object changeCategoryOrder(final long id, final long order, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            public Unit call() {
                // Binds happen after acquire and before the transaction. For example,
                // changeCategoryOrder(4, 0) binds 0 then 4, giving order_position = 0 where id =
                // 4.
                SupportSQLiteStatement statement = updateOrderStatement.acquire();
                statement.bindLong(1, order);
                statement.bindLong(2, id);
                database.beginTransaction();
                try {
                    // An id with no matching row updates nothing and still commits.
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    // The statement is released in finally after the transaction ends, so the
                    // compiled statement is free for the next call even when the update threw.
                    updateOrderStatement.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Object updateCategory(final long id, final String title, Continuation<? super Unit> continuation) {
        // The id here is the value CategoryDao names timestamp. The title goes to index 1 and the
        // id to index 2, matching updateTitleStatement.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            public Unit call() {
                SupportSQLiteStatement statement = updateTitleStatement.acquire();
                // A null title clears the column to NULL instead of failing in bindString.
                if (title == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, title);
                }
                statement.bindLong(2, id);
                database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    updateTitleStatement.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteCategory(final long categoryId, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            public Unit call() {
                SupportSQLiteStatement statement = deleteStatement.acquire();
                // The id is the only parameter, and deleting an id that has no row changes
                // nothing.
                statement.bindLong(1, categoryId);
                database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    // The statement is returned to the shared slot even when the delete threw.
                    deleteStatement.release(statement);
                }
            }
        }, continuation);
    }
}
