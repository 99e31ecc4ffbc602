package adapters

import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.roomDb.ItemDbNoteCategory

/** The notes' categories; a click passes the category's id and name. */
class NotesCategoryAdapter(onNotesCategoryClick: (Long, String) -> Unit) : TextListAdapter<ItemDbNoteCategory>(
    { it.title },
    { _, category -> onNotesCategoryClick(category.id, category.title) },
)
