package notesdao

import androidx.room.RoomSQLiteQuery
import database.NoteDao
import java.util.concurrent.Callable

/**
 * A read of the note categories in the shape of Room's generated code: operation 6 gives the first
 * column of the query's first row as text (the notes list: the selected category's title).
 */
class CategoryQueryCallable(
    private val dao: NoteDao,
    private val query: RoomSQLiteQuery,
    private val operation: Int,
) : Callable<String?> {
    override fun call(): String? {
        if (operation != 6) throw IllegalArgumentException("operation $operation")
        val cursor = dao.__db.query(query, null)
        try {
            return if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getString(0) else null
        } finally {
            cursor.close()
        }
    }

    protected fun finalize() {
        query.release()
    }
}
