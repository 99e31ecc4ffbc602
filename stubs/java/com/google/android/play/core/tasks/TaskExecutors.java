// Stand-in for Play Core's tasks (com.google.android.play:core 1.x), which Maven Central does not serve here; the
// served app-update 2.x hands back Play services Tasks, which take a plain Executor. Only the member the app calls.
package com.google.android.play.core.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class TaskExecutors {
    /** Runs each command on the main thread. */
    public static final Executor MAIN_THREAD = new Executor() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    };

    private TaskExecutors() {
    }
}
