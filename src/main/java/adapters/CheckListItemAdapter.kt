package adapters

import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.roomDb.ItemDbTodo

/** The items of a checklist being written: ticked or not, and the text. */
class CheckListItemAdapter : TextListAdapter<ItemDbTodo>({ "${if (it.checked == 1) "☑" else "☐"} ${it.title}" }, { _, _ -> })
