package adapters

import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.roomDb.ItemDbChecklist

/** The checklists: title and ticked count. */
class ChecklistAdapter : TextListAdapter<ItemDbChecklist>({ "${it.title}  ${it.countedItems}" }, { _, _ -> })
