/*
 * Reads and writes checklist items in Room's database. Inserts and the per-checklist read run on
 * the caller's thread. Every other write is a suspending call that picks one of ten precompiled
 * statements and passes it, with its arguments in SQL parameter order, to execute. That helper
 * binds each argument by its type, runs the statement in a transaction on Room's transaction
 * executor and then releases it. The parent and child links live only in parent_id, so the writes
 * that reach children match them by parent_id in the same statement as the item itself.
 */
package app.checklist.dao;

import android.database.Cursor;

import app.db.table.ChecklistItemsTable;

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

/**
 * Implements ChecklistItemDao over checklist_items_table. Each write is one shared statement whose
 * parameters are bound in the order given to {@link #execute}.
 */
public final class ChecklistItemDaoImpl implements ChecklistItemDao {
    /**
     * Every statement and transaction in this class runs against this database.
     */
    public final RoomDatabase database;
    /**
     * Inserts whole ChecklistItemsTable rows, and only insert uses it.
     */
    public final EntityInsertionAdapter<ChecklistItemsTable> insertionAdapter;
    /**
     * Each write method has one compiled statement, which is acquired and released inside execute.
     */
    public final SharedSQLiteStatement deleteByIdStatement;
    public final SharedSQLiteStatement deleteParentChildStatement;
    public final SharedSQLiteStatement deleteByChecklistIdStatement;
    public final SharedSQLiteStatement updateCheckedStatement;
    public final SharedSQLiteStatement updateCheckedAllChildStatement;
    public final SharedSQLiteStatement updateCheckedOrParentStatement;
    public final SharedSQLiteStatement updateTextStatement;
    public final SharedSQLiteStatement updateParentIdStatement;
    public final SharedSQLiteStatement updateParentIdByParentIdStatement;
    public final SharedSQLiteStatement updateOrderIdStatement;

    public ChecklistItemDaoImpl(RoomDatabase db) {
        this.database = db;
        this.insertionAdapter = new EntityInsertionAdapter<ChecklistItemsTable>(db) {
            @Override
            public String createQuery() {
                // nullif turns an id of 0 into NULL, so new rows get the next free id.
                return "INSERT OR ABORT INTO `checklist_items_table` (`id`,`checklist_id`,`parent_id`,`text`,`checked`,`order_id`,`should_be_focused`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ChecklistItemsTable item) {
                // The bind order follows the seven-column list. For example, an item with id 0 and
                // parentId -1 gets a fresh id from nullif and is stored as a top-level row.
                statement.bindLong(1, item.id);
                statement.bindLong(2, item.checklistId);
                statement.bindLong(3, item.parentId);
                // A null text is stored as NULL, since bindString takes no null.
                if (item.text == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, item.text);
                }
                // Booleans are stored as 1 or 0, and getByChecklistId reads any non-zero value
                // back as true.
                statement.bindLong(5, item.isChecked ? 1 : 0);
                statement.bindLong(6, item.orderId);
                statement.bindLong(7, item.shouldBeFocused ? 1 : 0);
            }
        };
        this.deleteByIdStatement = statement(db, "Delete FROM checklist_items_table where id =?");
        // Matches the item and the rows whose parent_id is that item, one level deep.
        this.deleteParentChildStatement = statement(db, "Delete FROM checklist_items_table where id =? OR parent_id =?");
        this.deleteByChecklistIdStatement = statement(db, "Delete FROM checklist_items_table where checklist_id =?");
        this.updateCheckedStatement = statement(db, "Update checklist_items_table SET checked =? where id =?");
        // This statement has the same id or parent_id shape, so it matches the item plus its
        // direct children.
        this.updateCheckedAllChildStatement = statement(db, "Update checklist_items_table SET checked =? where id =? OR parent_id =?");
        // Both parameters match on id, so the item row and its parent row change together.
        this.updateCheckedOrParentStatement = statement(db, "Update checklist_items_table SET checked =? where id =? OR id =?");
        this.updateTextStatement = statement(db, "Update checklist_items_table SET text =? where id =?");
        this.updateParentIdStatement = statement(db, "Update checklist_items_table SET parent_id =? where id =?");
        // Moves all children of one parent in a single statement.
        this.updateParentIdByParentIdStatement = statement(db, "Update checklist_items_table SET parent_id =? where parent_id =?");
        this.updateOrderIdStatement = statement(db, "Update checklist_items_table SET order_id =? where id =?");
    }

    /**
     * Wraps a fixed SQL string in a SharedSQLiteStatement, so each field above compiles its SQL
     * only once.
     */
    private static SharedSQLiteStatement statement(RoomDatabase db, final String sql) {
        return new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return sql;
            }
        };
    }

    /**
     * Runs one shared write statement in a transaction. Long and Boolean values are bound as
     * integers (true = 1), anything else as text.
     */
    private Object execute(final SharedSQLiteStatement shared, final Object[] args, Continuation<? super Unit> continuation) {
        // The true flag routes the callable to Room's transaction executor, and the caller resumes
        // when it returns.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            public Unit call() {
                SupportSQLiteStatement statement = shared.acquire();
                // The index is i + 1 because SQLite numbers parameters from 1. For example,
                // updateParentIdByParentId(7, 9) passes {9, 7}, giving parent_id = 9 where
                // parent_id = 7.
                for (int i = 0; i < args.length; i++) {
                    Object arg = args[i];
                    // Callers pass long ids, which are boxed as Long and land here; an Integer or
                    // any other type would fall through to text.
                    if (arg instanceof Long) {
                        statement.bindLong(i + 1, (Long) arg);
                    } else if (arg instanceof Boolean) {
                        statement.bindLong(i + 1, ((Boolean) arg) ? 1 : 0);
                    } else if (arg == null) {
                        statement.bindNull(i + 1);
                    } else {
                        statement.bindString(i + 1, arg.toString());
                    }
                }
                // Binding happens before the transaction. If the statement throws,
                // setTransactionSuccessful is skipped and endTransaction rolls back.
                database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    // The statement is released in finally so the next call can reuse it even
                    // after a failure.
                    shared.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public long insert(ChecklistItemsTable item) {
        // This is a blocking insert on the caller's thread, and Room rejects it from within a
        // suspending transaction's coroutine.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Returns the new row id, which SQLite picks when the item id is 0. A constraint
            // conflict aborts and throws, and the transaction then rolls back.
            long result = this.insertionAdapter.insertAndReturnId(item);
            this.database.setTransactionSuccessful();
            return result;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public List<ChecklistItemsTable> getByChecklistId(long checklistId) {
        // The one parameter is the checklist id, and rows come back in ascending order_id.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("Select * FROM checklist_items_table where checklist_id =? ORDER BY order_id ASC", 1);
        query.bindLong(1, checklistId);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            // Columns are looked up by name because Select * fixes no positions, and a missing
            // column throws.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int checklistIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "checklist_id");
            int parentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "parent_id");
            int textIndex = CursorUtil.getColumnIndexOrThrow(cursor, "text");
            int checkedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "checked");
            int orderIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "order_id");
            int focusedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "should_be_focused");
            // A checklist id that has no items yields an empty list.
            List<ChecklistItemsTable> items = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String text = cursor.isNull(textIndex) ? null : cursor.getString(textIndex);
                // checked and should_be_focused are read as true for any non-zero stored value.
                items.add(new ChecklistItemsTable(cursor.getLong(idIndex), cursor.getLong(checklistIdIndex),
                        cursor.getLong(parentIdIndex), text, cursor.getInt(checkedIndex) != 0,
                        cursor.getLong(orderIdIndex), cursor.getInt(focusedIndex) != 0));
            }
            return items;
        } finally {
            cursor.close();
            // This query is used once, so it is released together with the cursor.
            query.release();
        }
    }

    @Override
    public Object deleteById(long itemId, Continuation<? super Unit> continuation) {
        // Removes just this row, and its children keep their parent_id.
        return execute(deleteByIdStatement, new Object[]{itemId}, continuation);
    }

    @Override
    public Object deleteParentChild(long itemId, Continuation<? super Unit> continuation) {
        // For example, deleteParentChild(3) binds 3 twice and removes row 3 and every row whose
        // parent_id is 3.
        return execute(deleteParentChildStatement, new Object[]{itemId, itemId}, continuation);
    }

    @Override
    public Object deleteByChecklistId(long checklistId, Continuation<? super Unit> continuation) {
        // Removes every item of the checklist in one statement, children included, since they all
        // share its checklist_id.
        return execute(deleteByChecklistIdStatement, new Object[]{checklistId}, continuation);
    }

    @Override
    public Object updateChecked(long itemId, boolean checked, Continuation<? super Unit> continuation) {
        // The flag comes first and the id second, matching SET checked =? where id =?, and true is
        // stored as 1.
        return execute(updateCheckedStatement, new Object[]{checked, itemId}, continuation);
    }

    @Override
    public Object updateCheckedByIdAndAllChild(long itemId, boolean checked, Continuation<? super Unit> continuation) {
        // For example, updateCheckedByIdAndAllChild(3, true) sets checked = 1 on row 3 and on the
        // rows whose parent_id is 3.
        return execute(updateCheckedAllChildStatement, new Object[]{checked, itemId, itemId}, continuation);
    }

    @Override
    public Object updateCheckedByIdOrParentId(long itemId, long parentId, boolean checked, Continuation<? super Unit> continuation) {
        // parentId fills the second id slot. A top-level item's parentId of -1 matches no row
        // unless some id is -1, so then only the item itself changes.
        return execute(updateCheckedOrParentStatement, new Object[]{checked, itemId, parentId}, continuation);
    }

    @Override
    public Object updateText(long itemId, String text, Continuation<? super Unit> continuation) {
        // The text is bound as a string, or as NULL when it is null.
        return execute(updateTextStatement, new Object[]{text, itemId}, continuation);
    }

    @Override
    public Object updateParentId(long itemId, long parentId, Continuation<? super Unit> continuation) {
        // The new parent id comes first and the item id second.
        return execute(updateParentIdStatement, new Object[]{parentId, itemId}, continuation);
    }

    @Override
    public Object updateParentIdByParentId(long oldParentId, long newParentId, Continuation<? super Unit> continuation) {
        // newParentId fills the SET and oldParentId the WHERE, which reverses the method's
        // parameter order.
        return execute(updateParentIdByParentIdStatement, new Object[]{newParentId, oldParentId}, continuation);
    }

    @Override
    public Object updateOrderId(long itemId, long orderId, Continuation<? super Unit> continuation) {
        // The order value comes first and the item id second, and getByChecklistId sorts by this
        // column.
        return execute(updateOrderIdStatement, new Object[]{orderId, itemId}, continuation);
    }
}
