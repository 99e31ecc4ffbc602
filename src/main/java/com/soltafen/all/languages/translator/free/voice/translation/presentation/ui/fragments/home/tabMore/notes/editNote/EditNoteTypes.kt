package com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.fragments.home.tabMore.notes.editNote

import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.roomDb.ItemDbNote

/** The note's key, as the edit screen names it. */
val ItemDbNote.noteId: Long get() = id
