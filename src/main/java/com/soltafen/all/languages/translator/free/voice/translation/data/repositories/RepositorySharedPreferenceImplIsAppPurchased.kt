/*
 * Returns the local data source's purchase status, read on the IO dispatcher.
 */
package com.soltafen.all.languages.translator.free.voice.translation.data.repositories

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun RepositorySharedPreferenceImpl.isAppPurchased() =
    withContext(Dispatchers.IO) { localDataSource.isAppPurchased() }
