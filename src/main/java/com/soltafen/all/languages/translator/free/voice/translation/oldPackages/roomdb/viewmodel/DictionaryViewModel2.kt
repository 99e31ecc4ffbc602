package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.viewmodel

import androidx.lifecycle.ViewModel
import e9.NotepadRepository

/** V3's notes; its writes are the suspend extensions of this package (insertNotepad, ...). */
class DictionaryViewModel2(val notepadRepository: NotepadRepository) : ViewModel()
