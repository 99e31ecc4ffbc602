package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.threads

import androidx.annotation.WorkerThread
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.enums.CallStatus
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Used to perform background task in a coroutine.
 *
 * [doInBackground] runs on a background dispatcher and its result is
 * delivered to [onPostExecuteUI] on the main thread.
 */
abstract class CoroutinesAsyncTask<Params, Progress, Result> {
    /**
     * Current status of this task, set to [CallStatus.FINISHED] once the result was delivered.
     */
    lateinit var status: CallStatus

    /**
     * Store job reference so if we need we can cancel it.
     */
    private var job: Deferred<Result?>? = null

    /**
     * Job on the main thread that starts the background work.
     */
    private var preExecuteJob: Job? = null

    /**
     * True once [cancel] was called; the result is then not delivered to [onPostExecuteUI].
     */
    private var isCancelled = false

    /**
     * Runs on the UI thread before [doInBackground].
     *
     * @see onPostExecuteUI
     *
     * @see doInBackground
     */
    private fun onPreExecute() {}

    /**
     * Runs on the UI thread after the task is finished,
     * unless the task was cancelled.
     *
     * @param result contains value returned by this task.
     */
    protected abstract fun onPostExecuteUI(result: Result?)

    /**
     * Override this method to perform a computation on a background thread. The
     * specified parameters are the parameters passed to [execute]
     * by the caller of this task.
     *
     * Child class should return the result of async operation from this method.
     *
     * @param args The parameters of the task.
     *
     * @return A result, defined by the subclass of this task.
     *
     * @see onPreExecute
     * @see onPostExecuteUI
     */
    @WorkerThread
    protected abstract fun doInBackground(vararg args: Params?): Result?

    /**
     * Runs this task with the given parameters on the IO dispatcher.
     */
    fun execute(vararg params: Params?) {
        executeOn(Dispatchers.IO, *params)
    }

    private fun executeOn(dispatcher: CoroutineDispatcher, vararg params: Params?) {
        // A task cancelled before execute never starts.
        if (!isCancelled) {
            CoroutineScope(Dispatchers.Default).launch {
                // The async below is a child of preJob. join() therefore waits for doInBackground
                // too, and await() then returns at once.
                val preJob = launch(Dispatchers.Main) {
                    onPreExecute()
                    job = async(dispatcher) {
                        doInBackground(*params)
                    }
                }
                preExecuteJob = preJob
                preJob.join()
                // Rechecked after the background work, so a cancel during doInBackground
                // suppresses delivery.
                if (!isCancelled) {
                    withContext(Dispatchers.Main) {
                        onPostExecuteUI(job!!.await())
                        // Set only after delivery. Reading status before that throws, since it is
                        // lateinit, and a cancelled task never sets it.
                        status = CallStatus.FINISHED
                    }
                }
            }
        }
    }

    /**
     * Runs after a cancelled task has finished its background work.
     */
    private fun onCancelled() {}

    /**
     * Cancel this task.
     * The running background job is allowed to complete, but its
     * result is not delivered to [onPostExecuteUI].
     *
     * @return false if the task could not be cancelled,
     * typically because it has already completed normally;
     * true otherwise
     */
    fun cancel(mayInterruptIfRunning: Boolean = true): Boolean {
        // Returns false when the background job has not been created yet or has already finished.
        job?.apply {
            if (isActive) {
                this@CoroutinesAsyncTask.isCancelled = true
                // The background work is not stopped. onCancelled runs on the main thread after it
                // completes.
                CoroutineScope(Dispatchers.Main).launch {
                    job!!.await() // wait for inner job to complete
                    onCancelled()
                }
                // job cancelled
                return true
            }
        }
        // job cancellation failed
        return false
    }
}
