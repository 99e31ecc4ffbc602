package qh

import adapters.TextListAdapter
import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.roomDb.ItemDbNote

/** A list of notes (title and text); a click passes the row's position to onNoteClick. */
class AdapterNote(onNoteClick: (Int) -> Unit) : TextListAdapter<ItemDbNote>(
    { "${it.title}\n${it.message}" },
    { position, _ -> onNoteClick(position) },
)
