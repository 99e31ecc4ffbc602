package qh

import adapters.TextListAdapter
import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.roomDb.ItemDbChecklist

/** The checklists in the trash; a click runs onItemClick (they can't be opened from here). */
class CheckListTrashAdapter(onItemClick: () -> Unit) : TextListAdapter<ItemDbChecklist>(
    { "${it.title}  ${it.countedItems}" },
    { _, _ -> onItemClick() },
)
