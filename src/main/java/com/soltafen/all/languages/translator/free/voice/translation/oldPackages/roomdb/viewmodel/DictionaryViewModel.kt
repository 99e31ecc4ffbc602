package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.viewmodel

import androidx.lifecycle.ViewModel
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.repository.DictionaryRepository

/** V3's looked-up words; its writes are the suspend extensions of this package (insertDictionary, ...). */
class DictionaryViewModel(val repository: DictionaryRepository) : ViewModel()
