package image.cache;

import android.os.Handler;

import image.debug.DebugLog;

/**
 * This runnable is used to download a specific image from a specific given {@link ImageRequest}.
 */
public class DownloadRunnable implements Runnable {
    /**
     * The {@link Handler} which is used to run the callbacks after the download has been completed / aborted.
     */
    public Handler handler;

    /**
     * The {@link ImageRequest} which contains the needed information to finish the download request.
     */
    public ImageRequest request;

    /**
     * The {@link LoaderHandle} which is updated in the ui thread on success / fail.
     */
    public LoaderHandle loader;

    /**
     * Creates a new image download runnable from the given handler / request and loader.
     */
    public DownloadRunnable(Handler handler, ImageRequest request, LoaderHandle loader) {
        this.handler = handler;
        this.request = request;
        this.loader = loader;
    }

    /**
     * Starts the download from the request and, once the download has been completed or aborted,
     * submits the requests which were waiting for the same url.
     */
    @Override
    public void run() {
        try {
            // A non-null result counts as success; the download itself runs on the calling thread.
            if (DiskCache.getInstance(request.context).download(request) != null) {
                /**
                 * On success mark the url as downloaded and submit the waiting
                 * requests inside the handler.
                 */
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        DebugLog.log(request.context, "Download success: " + request.url);
                        String url = request.url;
                        // Any LoaderHandle that is not a DiskCache throws ClassCastException here,
                        // on the handler thread.
                        DiskCache cache = (DiskCache) loader;
                        synchronized (cache) {
                            // commit() writes before the waiting requests are resubmitted, so they
                            // see the url marked as downloaded.
                            cache.context.getSharedPreferences("ImageLoaderPrefs", 0).edit().putBoolean(url, true).commit();
                            if (cache.pendingRequests.get(url) != null) {
                                for (ImageRequest pending : cache.pendingRequests.get(url)) {
                                    cache.executor.submit(pending);
                                }
                                cache.pendingRequests.remove(url);
                            }
                            // Removing the url lets a later request for it start a new download.
                            cache.runningDownloads.remove(url);
                        }
                    }
                });
                // Skips the failure post below, so exactly one callback is posted.
                return;
            }
        } catch (Throwable err) { // Any failure is treated as a failed download.
            // Catching Throwable also covers Errors such as OutOfMemoryError; they fall through to
            // the failure path.
            err.printStackTrace();
        }

        /**
         * Is called when an error occurs.
         *
         * The waiting requests are submitted without marking the url as downloaded.
         */
        handler.post(new Runnable() {
            @Override
            public void run() {
                DebugLog.log(request.context, "Download failed: " + request.url);
                // Something went wrong.
                String url = request.url;
                DiskCache cache = (DiskCache) loader;
                synchronized (cache) {
                    if (cache.pendingRequests.get(url) != null) {
                        for (ImageRequest pending : cache.pendingRequests.get(url)) {
                            // Waiting requests are still resubmitted on failure, so none stay
                            // pending for this url. The url is not marked as downloaded.
                            cache.executor.submit(pending);
                        }
                        cache.pendingRequests.remove(url);
                    }
                    cache.runningDownloads.remove(url);
                }
            }
        });
    }

    /**
     * The receiver of finished downloads; it is expected to be the {@link DiskCache}.
     */
    public interface LoaderHandle {
    }
}
