package app.task;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Array;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Stand-in for android.os.AsyncTask: doInBackground runs on a worker thread, then onPostExecute
 * (or onCancelled after cancel) runs on the main thread. getStatus() reports a TaskStatus.
 */
public abstract class BaseAsyncTask<Params, Progress, Result> {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile TaskStatus status = TaskStatus.PENDING;
    private volatile boolean cancelled = false;
    private Future<?> future;

    public abstract Result doInBackground(Params... params);

    public void onPreExecute() {
    }

    public void onPostExecute(Result result) {
    }

    public void onCancelled(Result result) {
    }

    public final TaskStatus getStatus() {
        return status;
    }

    public final boolean isCancelled() {
        return cancelled;
    }

    public final boolean cancel(boolean mayInterruptIfRunning) {
        cancelled = true;
        Future<?> running = future;
        return running == null || running.cancel(mayInterruptIfRunning);
    }

    /**
     * Like AsyncTask, a task runs once: a second call throws IllegalStateException.
     */
    @SafeVarargs
    public final BaseAsyncTask<Params, Progress, Result> execute(Params... params) {
        if (status != TaskStatus.PENDING) {
            throw new IllegalStateException("Cannot execute task: the task is " + status);
        }
        status = TaskStatus.RUNNING;
        onPreExecute();
        final Params[] args = typedArray(params);
        future = EXECUTOR.submit(() -> {
            Result result = null;
            try {
                result = doInBackground(args);
            } finally {
                final Result posted = result;
                mainHandler.post(() -> finish(posted));
            }
        });
        return this;
    }

    private void finish(Result result) {
        if (cancelled) {
            onCancelled(result);
        } else {
            onPostExecute(result);
        }
        status = TaskStatus.FINISHED;
    }

    /**
     * Calls through the raw type pass an Object[]; subclasses read it as, e.g., String[]. The
     * arguments are copied into an array of their common class so that such casts hold.
     */
    @SuppressWarnings("unchecked")
    private static <T> T[] typedArray(T[] params) {
        if (params == null || params.length == 0 || params.getClass() != Object[].class) {
            return params;
        }
        Class<?> type = null;
        for (Object param : params) {
            if (param == null) {
                continue;
            }
            if (type == null) {
                type = param.getClass();
            } else if (type != param.getClass()) {
                return params;
            }
        }
        if (type == null) {
            return params;
        }
        T[] copy = (T[]) Array.newInstance(type, params.length);
        System.arraycopy(params, 0, copy, 0, params.length);
        return copy;
    }
}
