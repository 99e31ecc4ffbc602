package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.viewmodel

import androidx.lifecycle.ViewModel
import repository.ChecklistItemRepository

/** The to-do items of V3's checklists. */
class ChecklistItemViewModel(val repository: ChecklistItemRepository) : ViewModel()
