package com.soltafen.all.languages.translator.free.voice.translation.domain.useCases.roomDb

import com.soltafen.all.languages.translator.free.voice.translation.data.repositories.roomDb.DictionaryListRepository

/** The dictionary's favourites and history (ViewModelDbDictionary): its steps are the repository's. */
class UseCaseDbDictionary(val repository: DictionaryListRepository)
