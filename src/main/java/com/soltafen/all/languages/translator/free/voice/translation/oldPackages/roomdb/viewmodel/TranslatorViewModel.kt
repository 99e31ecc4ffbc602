package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.viewmodel

import androidx.lifecycle.ViewModel
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.repository.TranslatorRepository

/** V3's saved translations; its writes are the suspend extensions of this package (insertTranslation, ...). */
class TranslatorViewModel(val repository: TranslatorRepository) : ViewModel() {
    val historyList get() = repository.historyList
    val favoriteList get() = repository.favoriteList
}
