/*
 * Implements ChecklistDao by hand on RoomDaoSupport for two tables. The constructor builds six
 * statement adapters: an insert, an update and a delete each for CheckListItem and
 * ChecklistCategoryItem. The suspend methods pass an adapter, or a SQL string with its arguments,
 * to the support class along with the continuation. The LiveData reads turn cursor rows back into
 * items through readChecklist and readCategory. bindChecklist and bindCategory hold the column
 * order that insert and update share. writeCallable offers the same checklist writes as Callables
 * instead of suspend calls.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.gson.reflect.TypeToken;
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.CheckListItem;
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.ChecklistCategoryItem;
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.TodoItem;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** The checklist_table and checklist_category_table DAO of V3's database; a checklist's items are stored as JSON. */
public final class ChecklistDao_Impl extends RoomDaoSupport implements ChecklistDao {
    private static final Type TODO_LIST = new TypeToken<ArrayList<TodoItem>>() {}.getType();

    /**
     * These are built once in the constructor and reused for every call. Each pairs its SQL with a
     * lambda that binds one entity starting at index first.
     */
    private final EntityInsertionAdapter<CheckListItem> __insertionAdapterOfCheckListItem;
    private final EntityDeletionOrUpdateAdapter<CheckListItem> __updateAdapterOfCheckListItem;
    private final EntityDeletionOrUpdateAdapter<CheckListItem> __deletionAdapterOfCheckListItem;
    private final EntityInsertionAdapter<ChecklistCategoryItem> __insertionAdapterOfChecklistCategoryItem;
    private final EntityDeletionOrUpdateAdapter<ChecklistCategoryItem> __updateAdapterOfChecklistCategoryItem;
    private final EntityDeletionOrUpdateAdapter<ChecklistCategoryItem> __deletionAdapterOfChecklistCategoryItem;

    public ChecklistDao_Impl(RoomDatabase __db) {
        super(__db);
        // The id takes index first and the nine other columns follow from first + 1. With first =
        // 1, title is 2 and archive is 10, matching the ten placeholders. nullif turns an id of 0
        // into NULL.
        __insertionAdapterOfCheckListItem = insertionAdapter("INSERT OR ABORT INTO `checklist_table` (`id`,`title`,`todoList`,`countedItems`,`dateTime`,`dateTimeTitle`,`category`,`pin`,`trash`,`archive`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)",
                (statement, entity, first) -> {
                    statement.bindLong(first, entity.getId());
                    bindChecklist(statement, entity, first + 1);
                });
        // SET names the same nine columns in bindChecklist's order, so they take first to first +
        // 8, and the WHERE id takes first + 9. With first = 1 that is 1 to 9, then 10.
        __updateAdapterOfCheckListItem = updateAdapter("UPDATE OR ABORT `checklist_table` SET `title` = ?,`todoList` = ?,`countedItems` = ?,`dateTime` = ?,`dateTimeTitle` = ?,`category` = ?,`pin` = ?,`trash` = ?,`archive` = ? WHERE `id` = ?",
                (statement, entity, first) -> {
                    bindChecklist(statement, entity, first);
                    statement.bindLong(first + 9, entity.getId());
                });
        // A delete binds only the id, so it is built with the same adapter kind as an update; an
        // id with no row deletes nothing.
        __deletionAdapterOfCheckListItem = updateAdapter("DELETE FROM `checklist_table` WHERE `id` = ?",
                (statement, entity, first) -> statement.bindLong(first, entity.getId()));
        // Same layout as the checklist insert: the id at first, then title, mutable and selected
        // from first + 1.
        __insertionAdapterOfChecklistCategoryItem = insertionAdapter("INSERT OR ABORT INTO `checklist_category_table` (`id`,`title`,`mutable`,`selected`) VALUES (nullif(?, 0),?,?,?)",
                (statement, entity, first) -> {
                    statement.bindLong(first, entity.getId());
                    bindCategory(statement, entity, first + 1);
                });
        // title, mutable and selected take first to first + 2, and the WHERE id takes first + 3.
        __updateAdapterOfChecklistCategoryItem = updateAdapter("UPDATE OR ABORT `checklist_category_table` SET `title` = ?,`mutable` = ?,`selected` = ? WHERE `id` = ?",
                (statement, entity, first) -> {
                    bindCategory(statement, entity, first);
                    statement.bindLong(first + 3, entity.getId());
                });
        __deletionAdapterOfChecklistCategoryItem = updateAdapter("DELETE FROM `checklist_category_table` WHERE `id` = ?",
                (statement, entity, first) -> statement.bindLong(first, entity.getId()));
    }

    /**
     * Binds the nine non-key columns from first to first + 8, in the order both the INSERT and the
     * UPDATE name them. Reordering here means reordering both statements.
     */
    private static void bindChecklist(SupportSQLiteStatement statement, CheckListItem entity, int first) {
        statement.bindString(first, entity.getTitle());
        statement.bindString(first + 1, GSON.toJson(entity.getTodoList(), TODO_LIST));
        statement.bindString(first + 2, entity.getCountedItems());
        statement.bindLong(first + 3, entity.getDateTime());
        statement.bindString(first + 4, entity.getDateTimeTitle());
        statement.bindString(first + 5, entity.getCategory());
        statement.bindLong(first + 6, entity.getPin());
        statement.bindLong(first + 7, entity.getTrash());
        statement.bindLong(first + 8, entity.getArchive());
    }

    /**
     * Binds title, mutable and selected from first; both the category insert and the category
     * update use it.
     */
    private static void bindCategory(SupportSQLiteStatement statement, ChecklistCategoryItem entity, int first) {
        statement.bindString(first, entity.getTitle());
        statement.bindLong(first + 1, entity.getMutable());
        statement.bindLong(first + 2, entity.getSelected());
    }

    /**
     * Looks up each column by name, so the SELECT's column order does not matter.
     */
    private static CheckListItem readChecklist(Cursor c) {
        ArrayList<TodoItem> todoList = GSON.fromJson(c.getString(column(c, "todoList")), TODO_LIST);
        return new CheckListItem(c.getLong(column(c, "id")), c.getString(column(c, "title")),
                todoList == null ? new ArrayList<>() : todoList, c.getString(column(c, "countedItems")),
                c.getLong(column(c, "dateTime")), c.getString(column(c, "dateTimeTitle")), c.getString(column(c, "category")),
                c.getInt(column(c, "pin")), c.getInt(column(c, "trash")), c.getInt(column(c, "archive")));
    }

    /**
     * mutable and selected come back as the ints that bindCategory wrote.
     */
    private static ChecklistCategoryItem readCategory(Cursor c) {
        return new ChecklistCategoryItem(c.getLong(column(c, "id")), c.getString(column(c, "title")),
                c.getInt(column(c, "mutable")), c.getInt(column(c, "selected")));
    }

    /**
     * One write of a checklist as a callable (V2's steps run it on Room's transaction executor):
     * operation 0 inserts, 1 deletes, 2 updates.
     */
    public Callable<Unit> writeCallable(CheckListItem item, int operation) {
        switch (operation) {
            case 0:
                // The insert callable yields the new row id; the wrapper below drops it so all
                // three cases share the Callable<Unit> type.
                Callable<Long> insert = insertCallable(__insertionAdapterOfCheckListItem, item);
                return () -> {
                    insert.call();
                    return Unit.INSTANCE;
                };
            case 1:
                // The delete and update callables are returned as they are.
                return handleCallable(__deletionAdapterOfCheckListItem, item);
            case 2:
                return handleCallable(__updateAdapterOfCheckListItem, item);
            default:
                // Any other operation code fails here, while the callable is being built, so
                // nothing is written.
                throw new IllegalArgumentException("operation " + operation);
        }
    }

    @Override
    public Object insert(CheckListItem item, Continuation<? super Long> $completion) {
        // The result is the new row id, the Long the interface declares.
        return insert(__insertionAdapterOfCheckListItem, item, $completion);
    }

    @Override
    public Object update(CheckListItem item, Continuation<? super Unit> $completion) {
        // Matched by the item's id; the other nine columns are overwritten with the item's values.
        return handle(__updateAdapterOfCheckListItem, item, $completion);
    }

    @Override
    public Object delete(CheckListItem item, Continuation<? super Unit> $completion) {
        // Only the item's id decides which row goes.
        return handle(__deletionAdapterOfCheckListItem, item, $completion);
    }

    @Override
    public Object deleteTrash(Continuation<? super Unit> $completion) {
        // Takes no arguments and deletes every trashed row for good, archived or not.
        return write("DELETE FROM checklist_table WHERE trash = 1", new Object[0], $completion);
    }

    @Override
    public LiveData<List<CheckListItem>> getChecklists() {
        // Uses the same filter and order as ChecklistDao.getChecklists; readChecklist builds each
        // item.
        return select("checklist_table", "SELECT * FROM checklist_table WHERE trash = 0 AND archive = 0 ORDER BY pin DESC, dateTime DESC", new Object[0], ChecklistDao_Impl::readChecklist);
    }

    @Override
    public LiveData<List<CheckListItem>> getArchivedChecklists() {
        // Differs from the active list only in archive = 1.
        return select("checklist_table", "SELECT * FROM checklist_table WHERE trash = 0 AND archive = 1 ORDER BY pin DESC, dateTime DESC", new Object[0], ChecklistDao_Impl::readChecklist);
    }

    @Override
    public LiveData<List<CheckListItem>> getTrashChecklists() {
        // Ignores pin, so trashed checklists are ordered by date alone.
        return select("checklist_table", "SELECT * FROM checklist_table WHERE trash = 1 ORDER BY dateTime DESC", new Object[0], ChecklistDao_Impl::readChecklist);
    }

    @Override
    public Object insertCategory(ChecklistCategoryItem item, Continuation<? super Long> $completion) {
        // The new category's row id comes back as the result.
        return insert(__insertionAdapterOfChecklistCategoryItem, item, $completion);
    }

    @Override
    public Object updateChecklistCategory(ChecklistCategoryItem item, Continuation<? super Unit> $completion) {
        return handle(__updateAdapterOfChecklistCategoryItem, item, $completion);
    }

    @Override
    public Object deleteChecklistCategory(ChecklistCategoryItem item, Continuation<? super Unit> $completion) {
        return handle(__deletionAdapterOfChecklistCategoryItem, item, $completion);
    }

    @Override
    public Object updateCLSelectedByCategory(String title, Continuation<? super Unit> $completion) {
        // title is the only argument, used inside the CASE; every category row is rewritten.
        return write("UPDATE checklist_category_table SET selected = CASE WHEN title = ? THEN 1 ELSE 0 END", new Object[]{title}, $completion);
    }

    @Override
    public Object updateCLSelectedStatus(long id, Continuation<? super Unit> $completion) {
        // The long id goes into the argument array boxed; as in the title version, every row is
        // rewritten.
        return write("UPDATE checklist_category_table SET selected = CASE WHEN id = ? THEN 1 ELSE 0 END", new Object[]{id}, $completion);
    }

    @Override
    public LiveData<List<ChecklistCategoryItem>> getCategories() {
        // Returns categories in id order, each row read by readCategory.
        return select("checklist_category_table", "SELECT * FROM checklist_category_table ORDER BY id", new Object[0], ChecklistDao_Impl::readCategory);
    }
}
