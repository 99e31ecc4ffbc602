package z3

import java.util.concurrent.Executor

/** The tasks library's executors under the name V2's home uses: the update check's listeners run on the main thread. */
object TaskExecutors {
    val mainThread: Executor = com.google.android.gms.tasks.TaskExecutors.MAIN_THREAD
}
