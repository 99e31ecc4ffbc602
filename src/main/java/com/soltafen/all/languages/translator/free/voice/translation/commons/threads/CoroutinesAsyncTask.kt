/*
 * Runs doInBackground on a caller-chosen dispatcher inside a GlobalScope coroutine, then passes
 * its result to onPostExecute on the main thread unless cancel was called first. The job, the
 * deferred result and the cancel flag are shared between execute and cancel.
 */
package com.soltafen.all.languages.translator.free.voice.translation.commons.threads

import com.soltafen.all.languages.translator.free.voice.translation.commons.enums.CallStatus
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class CoroutinesAsyncTask {

    private var job: Job? = null
    private var deferred: Deferred<*>? = null
    private var isCancelled = false
    /**
     * Stays PENDING until onPostExecute returns; cancel leaves it unchanged.
     */
    var status: CallStatus = CallStatus.PENDING


    protected abstract fun doInBackground(vararg params: Any?): Any?

    protected open fun onPostExecute(result: Any?) {
    }

    fun cancel() {
        // Only sets the flag checked in execute; doInBackground keeps running.
        isCancelled = true
        GlobalScope.launch {
            deferred?.await()
        }
    }

    fun execute(dispatcher: CoroutineDispatcher, vararg params: Any?) {
        GlobalScope.launch(Dispatchers.Main) {
            // The background work is started from a main-thread job and awaited once that job completes
            job = launch(Dispatchers.Main) {
                deferred = async(dispatcher) { doInBackground(*params) }
            }
            // The async is a child of job, so join returns only after doInBackground finishes.
            job?.join()
            if (!isCancelled) withContext(Dispatchers.Main) {
                onPostExecute(deferred!!.await())
                status = CallStatus.FINISHED
            }
        }
    }
}
