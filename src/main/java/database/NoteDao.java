/*
 * Maps notepad_table and note_category_table rows to and from NotepadItem and NoteCategoryItem.
 * The constructor builds six statement adapters, each from SQL plus a binder lambda, and the
 * package's callables reach them through package-private fields. Reads go through select with a
 * table name, SQL, arguments and a row mapper, and return LiveData; the two row readers look every
 * column up by name.
 */
package database;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.NoteCategoryItem;
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.NotepadItem;
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.dao.NoteCategoryDao;
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.dao.RoomDaoSupport;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * The notepad_table and note_category_table DAO of V3's database, in the shape of Room's generated
 * code: its writes are the callables of this package (NotepadItemCallable, NoteCategoryItemCallable,
 * NotepadTrashCallable, CategoryNameCallable, SelectedNoteCategoryCallable), run on Room's
 * transaction executor.
 */
public class NoteDao extends RoomDaoSupport implements NoteCategoryDao {
    /**
     * These fields are package-private rather than private so the callables in this package can
     * hand them to the DAO's run methods.
     */
    final EntityInsertionAdapter<NotepadItem> __insertionAdapterOfNotepadItem;
    final EntityDeletionOrUpdateAdapter<NotepadItem> __deletionAdapterOfNotepadItem;
    final EntityDeletionOrUpdateAdapter<NotepadItem> __updateAdapterOfNotepadItem;
    final EntityInsertionAdapter<NoteCategoryItem> __insertionAdapterOfNoteCategoryItem;
    final EntityDeletionOrUpdateAdapter<NoteCategoryItem> __deletionAdapterOfNoteCategoryItem;
    final EntityDeletionOrUpdateAdapter<NoteCategoryItem> __updateAdapterOfNoteCategoryItem;

    public NoteDao(RoomDatabase __db) {
        super(__db);
        // Nine columns take nine placeholders: id binds at first and bindNote fills first+1 to
        // first+8. nullif turns a bound id of 0 into NULL, so an item with id 0 is written without
        // that literal id.
        __insertionAdapterOfNotepadItem = insertionAdapter("INSERT OR ABORT INTO `notepad_table` (`id`,`title`,`message`,`dateTime`,`dateTimeTitle`,`category`,`pin`,`trash`,`archive`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)",
                (statement, entity, first) -> {
                    statement.bindLong(first, entity.getId());
                    bindNote(statement, entity, first + 1);
                });
        __deletionAdapterOfNotepadItem = updateAdapter("DELETE FROM `notepad_table` WHERE `id` = ?",
                (statement, entity, first) -> statement.bindLong(first, entity.getId()));
        // bindNote fills the eight SET placeholders from first to first+7, so the WHERE id lands
        // at first+8. With first at 1, that is parameters 1 to 8 and then 9.
        __updateAdapterOfNotepadItem = updateAdapter("UPDATE OR ABORT `notepad_table` SET `title` = ?,`message` = ?,`dateTime` = ?,`dateTimeTitle` = ?,`category` = ?,`pin` = ?,`trash` = ?,`archive` = ? WHERE `id` = ?",
                (statement, entity, first) -> {
                    bindNote(statement, entity, first);
                    statement.bindLong(first + 8, entity.getId());
                });
        // The same nullif rule applies as in the note insert; id, title and selected bind at
        // first, first+1 and first+2.
        __insertionAdapterOfNoteCategoryItem = insertionAdapter("INSERT OR ABORT INTO `note_category_table` (`id`,`title`,`selected`) VALUES (nullif(?, 0),?,?)",
                (statement, entity, first) -> {
                    statement.bindLong(first, entity.getId());
                    statement.bindString(first + 1, entity.getTitle());
                    statement.bindLong(first + 2, entity.getSelected());
                });
        __deletionAdapterOfNoteCategoryItem = updateAdapter("DELETE FROM `note_category_table` WHERE `id` = ?",
                (statement, entity, first) -> statement.bindLong(first, entity.getId()));
        // The order differs from the insert: title and selected come first, and the id binds last
        // for the WHERE clause.
        __updateAdapterOfNoteCategoryItem = updateAdapter("UPDATE OR ABORT `note_category_table` SET `title` = ?,`selected` = ? WHERE `id` = ?",
                (statement, entity, first) -> {
                    statement.bindString(first, entity.getTitle());
                    statement.bindLong(first + 1, entity.getSelected());
                    statement.bindLong(first + 2, entity.getId());
                });
    }

    /**
     * Binds the eight note fields from first onward, in the column order that both the note insert
     * and the note update list. Reordering them here means reordering both SQL strings.
     */
    private static void bindNote(SupportSQLiteStatement statement, NotepadItem entity, int first) {
        statement.bindString(first, entity.getTitle());
        statement.bindString(first + 1, entity.getMessage());
        statement.bindLong(first + 2, entity.getDateTime());
        statement.bindString(first + 3, entity.getDateTimeTitle());
        statement.bindString(first + 4, entity.getCategory());
        statement.bindLong(first + 5, entity.getPin());
        statement.bindLong(first + 6, entity.getTrash());
        statement.bindLong(first + 7, entity.getArchive());
    }

    /**
     * Each index comes from a name lookup, so the column order that SELECT * yields does not
     * matter. The values go to the constructor as id, title, message, dateTime, dateTimeTitle,
     * category, pin, trash, archive.
     */
    private static NotepadItem readNote(Cursor c) {
        return new NotepadItem(c.getLong(column(c, "id")), c.getString(column(c, "title")), c.getString(column(c, "message")),
                c.getLong(column(c, "dateTime")), c.getString(column(c, "dateTimeTitle")), c.getString(column(c, "category")),
                c.getInt(column(c, "pin")), c.getInt(column(c, "trash")), c.getInt(column(c, "archive")));
    }

    private static NoteCategoryItem readCategory(Cursor c) {
        return new NoteCategoryItem(c.getLong(column(c, "id")), c.getString(column(c, "title")), c.getInt(column(c, "selected")));
    }

    /** The database these tables are in (the notes screen has Room track its queries on it). */
    public RoomDatabase getDatabase() {
        return __db;
    }

    /** Runs one of this package's write callables' statements. */
    Callable<kotlin.Unit> statement(String sql, Object... args) {
        return writeCallable(sql, args);
    }

    /**
     * This is the Java form of a Kotlin suspend function: the Long reaches the caller through
     * $completion, and the returned Object is either that value or the suspension marker.
     */
    @Override
    public Object insert(NoteCategoryItem item, Continuation<? super Long> $completion) {
        return insert(__insertionAdapterOfNoteCategoryItem, item, $completion);
    }

    @Override
    public LiveData<List<NotepadItem>> getNotes() {
        // Leaves out trashed and archived notes and lists pinned ones first, each group newest
        // first by dateTime.
        return select("notepad_table", "SELECT * FROM notepad_table WHERE trash = 0 AND archive = 0 ORDER BY pin DESC, dateTime DESC", new Object[0], NoteDao::readNote);
    }

    @Override
    public LiveData<List<NotepadItem>> getNotesByCategory(String category) {
        // Works as getNotes but narrowed to one category, bound as the only argument; a name no
        // note carries gives an empty list.
        return select("notepad_table", "SELECT * FROM notepad_table WHERE trash = 0 AND archive = 0 AND category = ? ORDER BY pin DESC, dateTime DESC", new Object[]{category}, NoteDao::readNote);
    }

    @Override
    public LiveData<List<NotepadItem>> getArchiveNotes() {
        // Returns archived notes that are not in the trash; pin plays no part in this order.
        return select("notepad_table", "SELECT * FROM notepad_table WHERE trash = 0 AND archive = 1 ORDER BY dateTime DESC", new Object[0], NoteDao::readNote);
    }

    @Override
    public LiveData<List<NotepadItem>> getTrashNotes() {
        // Returns trashed notes, archived or not, newest first.
        return select("notepad_table", "SELECT * FROM notepad_table WHERE trash = 1 ORDER BY dateTime DESC", new Object[0], NoteDao::readNote);
    }

    @Override
    public LiveData<List<NoteCategoryItem>> getCategories() {
        // Returns every category with no filter, ordered by id.
        return select("note_category_table", "SELECT * FROM note_category_table ORDER BY id", new Object[0], NoteDao::readCategory);
    }
}
