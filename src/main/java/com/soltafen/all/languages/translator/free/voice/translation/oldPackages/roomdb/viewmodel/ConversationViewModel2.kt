package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.viewmodel

import androidx.lifecycle.ViewModel
import e9.HistoryRepository

/** V3's note categories; its writes are the suspend extensions of this package (insertNoteCategory, ...). */
class ConversationViewModel2(val historyRepository: HistoryRepository) : ViewModel()
