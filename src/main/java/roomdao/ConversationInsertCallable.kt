/*
 * Runs a single conversation-line insert as a Callable, guarded so that only operation 4 reaches
 * the DAO.
 */
package roomdao

import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.ConversationItem
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.dao.ConversationDao_Impl
import java.util.concurrent.Callable

/** Operation 4: inserts a conversation line through the DAO (V2's steps). */
class ConversationInsertCallable(private val operation: Int, private val dao: ConversationDao_Impl, private val item: ConversationItem) :
    Callable<Unit> {
    override fun call() {
        // Any other operation throws IllegalArgumentException before anything is written.
        require(operation == 4) { "operation $operation" }
        dao.insertCallable(item).call()
    }
}
