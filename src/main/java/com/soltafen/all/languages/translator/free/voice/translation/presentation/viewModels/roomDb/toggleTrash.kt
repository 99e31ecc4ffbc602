package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.roomDb

import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.roomDb.ItemDbNote

// Moving a note to the trash also clears its archive flag
suspend fun ViewModelDbNotes.toggleTrash(note: ItemDbNote) = useCase.toggleTrash(
    note.trash == 0,
    if (note.trash == 0) 0 else note.archive,
    note.id
)
