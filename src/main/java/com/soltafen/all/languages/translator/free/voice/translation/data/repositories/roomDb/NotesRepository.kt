package com.soltafen.all.languages.translator.free.voice.translation.data.repositories.roomDb

import dao.ChecklistDao

/** V4's notes and their categories in the database; its operations stand in RepositoryDbNotesImpl*. */
class NotesRepository(val dao: ChecklistDao)
