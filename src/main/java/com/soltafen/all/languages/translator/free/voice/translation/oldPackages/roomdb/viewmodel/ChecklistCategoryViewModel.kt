package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.viewmodel

import androidx.lifecycle.ViewModel
import repository.ChecklistRepository2

/** V3's checklist categories; its writes are the suspend extensions of this package. */
class ChecklistCategoryViewModel(val repository: ChecklistRepository2) : ViewModel() {
    val categoryList by lazy { repository.dao.getCategories() }
}
