package adapters

import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.roomDb.ItemDbNote

/**
 * The archived notes (title and text, a star when pinned): a click opens the note (onNoteClick), a long
 * click takes it out of the archive (onNoteUnArchiveClick). onNoteFavoriteClick has no control in this row.
 */
class NoteArchiveAdapter(
    onNoteUnArchiveClick: (ItemDbNote) -> Unit,
    onNoteFavoriteClick: (ItemDbNote) -> Unit,
    onNoteClick: (ItemDbNote) -> Unit,
) : TextListAdapter<ItemDbNote>(
    { "${if (it.pin == 1) "★ " else ""}${it.title}\n${it.message}" },
    { _, note -> onNoteClick(note) },
    { _, note -> onNoteUnArchiveClick(note) },
)
