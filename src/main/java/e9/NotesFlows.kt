package e9

import androidx.lifecycle.asFlow
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.NotepadItem
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.dao.NotepadDao
import kotlinx.coroutines.flow.Flow

/** The DAO's trashed notes as a flow (NotepadRepository.getTrashNotes). */
internal fun trashNotesFlow(dao: NotepadDao): Flow<List<NotepadItem>> = dao.getTrashNotes().asFlow()
