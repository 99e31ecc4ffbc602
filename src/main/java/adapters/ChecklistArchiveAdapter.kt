package adapters

import android.content.Context
import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.roomDb.ItemDbChecklist

/** The archived checklists; a click passes the checklist's id to onActionListener (to take it out of the archive). */
class ChecklistArchiveAdapter(context: Context, onActionListener: (Long) -> Unit) : TextListAdapter<ItemDbChecklist>(
    { "${it.title}  ${it.countedItems}" },
    { _, checklist -> onActionListener(checklist.id) },
)
