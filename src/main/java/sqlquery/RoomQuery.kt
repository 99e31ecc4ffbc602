package sqlquery

import androidx.room.RoomSQLiteQuery

/** Room's pooled query, as the notes list acquires it (the number of arguments first). */
object RoomQuery {
    fun acquire(argumentCount: Int, sql: String): RoomSQLiteQuery = RoomSQLiteQuery.acquire(sql, argumentCount)
}
