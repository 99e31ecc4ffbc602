package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.roomDb

/** The translations' favourites and history by the settings screens' name: ViewModelDbTextTranslation (one class). */
typealias ViewModelDbText = ViewModelDbTextTranslation
