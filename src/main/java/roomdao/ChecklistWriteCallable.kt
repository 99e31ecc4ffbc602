package roomdao

import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.CheckListItem
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.dao.ChecklistDao_Impl
import java.util.concurrent.Callable

/** One write of a checklist through the DAO: operation 0 inserts, 1 deletes, 2 updates (V2's steps). */
class ChecklistWriteCallable(dao: ChecklistDao_Impl, item: CheckListItem, operation: Int) :
    Callable<Unit> by dao.writeCallable(item, operation)
