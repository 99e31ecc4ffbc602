/*
 * Room data access for drawer_table, mapping DrawerTable objects to rows and back. The constructor
 * builds one insertion adapter and one shared UPDATE statement tied to the given database, and
 * insertAll and updateShowOnMain reuse them on every call. Writes are suspending calls run through
 * CoroutinesRoom.execute inside a transaction. countDrawerItems runs a one-shot read, and getAll
 * returns a Flow that re-queries whenever drawer_table changes. The column order in each SQL
 * string must match the bind positions used with it.
 */
package app.checklist.dao;

import android.database.Cursor;
import androidx.room.util.CursorUtil;
import android.os.CancellationSignal;

import app.db.table.DrawerTable;

import androidx.room.CoroutinesRoom;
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

public final class DrawerDaoImpl implements TemplateDao {
    public final RoomDatabase database;
    /**
     * Turns each DrawerTable into one INSERT row, binding its fields in the column order of the
     * query below.
     */
    public final EntityInsertionAdapter<DrawerTable> insertionAdapter;
    /**
     * One compiled UPDATE shared across calls; each user must acquire it and release it afterwards
     * so the next call can take it.
     */
    public final SharedSQLiteStatement updateShowOnMainStatement;

    public DrawerDaoImpl(RoomDatabase db) {
        this.database = db;
        this.insertionAdapter = new EntityInsertionAdapter<DrawerTable>(db) {
            @Override 
            public String createQuery() {
                // nullif turns an id of 0 into NULL, so a DrawerTable built with the four-argument
                // constructor (id 0) is not stored with 0 as its id. OR ABORT makes a constraint
                // conflict fail the statement with an exception instead of replacing the existing
                // row.
                return "INSERT OR ABORT INTO `drawer_table` (`id`,`item_id`,`item_name`,`item_icon`,`show_on_main`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override 
            public void bind(SupportSQLiteStatement statement, DrawerTable drawerTable) {
                // Positions 1 to 5 follow the column list: id, item_id, item_name, item_icon,
                // show_on_main.
                statement.bindLong(1, (long) drawerTable.id);
                statement.bindLong(2, (long) drawerTable.itemId);
                String itemName = drawerTable.itemName;
                if (itemName == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, itemName);
                }
                String itemIcon = drawerTable.itemIcon;
                if (itemIcon == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, itemIcon);
                }
                // Stored as an integer: true becomes 1 and false becomes 0. getAll reads any
                // non-zero value back as true.
                statement.bindLong(5, (long) (drawerTable.showOnMain ? 1 : 0));
            }
        };
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        this.updateShowOnMainStatement = new SharedSQLiteStatement(db) {
            @Override 
            public String createQuery() {
                // Parameter 1 is the new flag and parameter 2 is the row id, matching the bind
                // order in updateShowOnMain.
                return "Update drawer_table SET show_on_main =? where id =?";
            }
        };
    }

    @Override 
    public Object insertAll(final List<DrawerTable> list, Continuation<? super Unit> continuation) {
        // Passing true runs the block in Room's transaction context rather than on the caller's
        // thread.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            public Unit call() {
                RoomDatabase db = DrawerDaoImpl.this.database;
                // Throws if reached on the main thread.
                db.assertNotMainThread();
                db.beginTransaction();
                try {
                    // The whole list goes in one transaction. If any row aborts, the exception
                    // skips setTransactionSuccessful, and endTransaction rolls back every row
                    // already inserted in this call. An empty list inserts nothing and commits.
                    DrawerDaoImpl.this.insertionAdapter.insert(list);
                    DrawerDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // Placed in finally so the transaction ends on both success and exception.
                    DrawerDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override 
    public Object countDrawerItems(Continuation<? super Integer> continuation) {
        // Pooled query with zero arguments; it must go back to the pool, which the finally block
        // below does.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("Select COUNT(id) FROM drawer_table", 0);
        // The CancellationSignal lets a cancelled coroutine stop the running query.
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new Callable<Integer>() {
            public Integer call() {
                Integer num = null;
                Cursor cursor = DBUtil.query(DrawerDaoImpl.this.database, query, false, null);
                try {
                    // COUNT returns one row even for an empty table, giving 0. num stays null only
                    // if there is no row or the value is NULL.
                    if (cursor.moveToFirst()) {
                        if (!cursor.isNull(0)) {
                            num = Integer.valueOf(cursor.getInt(0));
                        }
                    }
                    return num;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override 
    public Flow<List<DrawerTable>> getAll() {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("Select * FROM drawer_table", 0);
        // The flow re-runs call and emits a fresh list each time drawer_table is invalidated. For
        // that reason the query is kept for reuse rather than released after each run.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"drawer_table"}, new Callable<List<DrawerTable>>() {
            public List<DrawerTable> call() {
                boolean showOnMain;
                ArrayList list;
                Cursor cursor = DBUtil.query(DrawerDaoImpl.this.database, query, false, null);
                try {
                    // Indexes are looked up by name, so the column order of SELECT * does not
                    // matter. A missing column throws.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int itemIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "item_id");
                    int itemNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "item_name");
                    int itemIconIndex = CursorUtil.getColumnIndexOrThrow(cursor, "item_icon");
                    int showOnMainIndex = CursorUtil.getColumnIndexOrThrow(cursor, "show_on_main");
                    // Sized to the row count up front.
                    ArrayList items = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(idIndex);
                        int itemId = cursor.getInt(itemIdIndex);
                        String itemName = null;
                        if (cursor.isNull(itemNameIndex)) {
                            list = items;
                            showOnMain = false;
                        } else {
                            list = items;
                            showOnMain = false;
                            itemName = cursor.getString(itemNameIndex);
                        }
                        String itemIcon = cursor.isNull(itemIconIndex) ? null : cursor.getString(itemIconIndex);
                        if (cursor.getInt(showOnMainIndex) != 0) {
                            showOnMain = true;
                        }
                        list.add(new DrawerTable(id, itemId, itemName, itemIcon, showOnMain));
                        items = list;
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
    public Object updateShowOnMain(final int id, final boolean showOnMain, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            public Unit call() {
                // Takes the shared statement; the finally block returns it so later calls can
                // reuse it.
                SupportSQLiteStatement statement = DrawerDaoImpl.this.updateShowOnMainStatement.acquire();
                statement.bindLong(1, (long) (showOnMain ? 1 : 0));
                statement.bindLong(2, (long) id);
                RoomDatabase db = DrawerDaoImpl.this.database;
                db.assertNotMainThread();
                db.beginTransaction();
                try {
                    // An id that matches no row changes nothing and raises no error.
                    statement.executeUpdateDelete();
                    DrawerDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    DrawerDaoImpl.this.database.endTransaction();
                    // Frees the shared statement for reuse.
                    SharedSQLiteStatement updateStatement = DrawerDaoImpl.this.updateShowOnMainStatement;
                    updateStatement.release(statement);
                }
            }
        }, continuation);
    }
}
