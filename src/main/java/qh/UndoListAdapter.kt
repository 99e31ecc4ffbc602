package qh

import adapters.TextListAdapter
import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.roomDb.ItemDbTodo

/** The items of the checklist being edited (undoList), ticked or not; a click runs onItemClick. */
class UndoListAdapter(onItemClick: () -> Unit) : TextListAdapter<ItemDbTodo>(
    { "${if (it.checked == 1) "☑" else "☐"} ${it.title}" },
    { _, _ -> onItemClick() },
) {
    var undoList: List<ItemDbTodo>? = null
        set(value) {
            field = value
            submitList(value)
        }
}
