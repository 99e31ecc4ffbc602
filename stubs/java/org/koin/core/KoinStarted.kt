// Stand-in for koin-core-coroutines' onKoinStarted (not served for Koin 3.5.6): runs the block once Koin has started.
// This app starts Koin in its Application's onCreate, before any screen asks, so the block is started at once (on
// the main thread).
package org.koin.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun Koin.onKoinStarted(block: suspend (Koin) -> Unit) {
    CoroutineScope(Dispatchers.Main.immediate).launch { block(this@onKoinStarted) }
}
