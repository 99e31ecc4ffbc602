package com.soltafen.all.languages.translator.free.voice.translation.data.repositories

import com.soltafen.all.languages.translator.free.voice.translation.data.dataSources.remote.DataSourceRemoteSimpleDictionary

/** The dictionary: word look-ups on the dictionary server. */
class RepositorySimpleDictionaryImpl(val dataSource: DataSourceRemoteSimpleDictionary)
