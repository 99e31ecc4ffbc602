package com.soltafen.all.languages.translator.free.voice.translation.helpers.roomDatabase.repository

import app.checklist.dao.NoteDao

/** Hands the view models in ..roomDatabase.viewmodels their DAO. */
class NotesRepository(val notesDao: NoteDao)
