package roomtask

import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.dao.RoomDaoSupport
import java.util.concurrent.Callable

/**
 * A table-wide delete of V2's steps through the DAO: operation 1 empties the checklist trash, 2
 * removes every conversation line.
 */
class DaoIdCallable(private val dao: RoomDaoSupport, private val operation: Int) : Callable<Unit> {
    override fun call() {
        val sql = when (operation) {
            1 -> "DELETE FROM checklist_table WHERE trash = 1"
            2 -> "DELETE FROM conversation_table"
            else -> throw IllegalArgumentException("operation $operation")
        }
        dao.writeCallable(sql, arrayOf()).call()
    }
}
