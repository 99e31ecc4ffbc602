package image.cache;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;

import androidx.core.content.ContextCompat;

import com.soltafen.all.languages.translator.free.voice.translation.R;

import java.io.File;

/**
 * <p>
 * A {@link FileCache} which can be used to manage the directory where the image is downloaded or saved.
 * </p>
 * <p>
 * Normally this class can be used to retrieve a file from its cache folder. If the folder does not exist,
 * it will create one.
 * </p>
 *
 */
public class FileCache {
    /**
     * The context which is used to detect configurations and / or permissions.
     */
    public Context context;

    /**
     * If it is true, the external storage may be used as cache folder.
     */
    public boolean externalEnabled;

    /**
     * The {@link File}, which is used to save the downloaded or saved {@link File}
     */
    public File directory;

    /**
     * Whether the current {@link #directory} is on external storage or not.
     */
    public boolean externalStorage = false;

    /**
     * Creates a new {@link FileCache} with the given {@link Context}.
     * @param context The context which should be used.
     */
    public FileCache(Context context) {
        // Only the application context is kept, so a long-lived cache does not hold on to an
        // Activity.
        this.context = context.getApplicationContext();
        // Read once here, so later changes to the resource are not seen by this instance.
        this.externalEnabled = context.getResources().getBoolean(R.bool.ail__external_storage_enabled);
    }

    /**
     * Returns the file inside the cache for the given url. The file name is the
     * hash code of the url, with ".svg" appended for svg urls.
     * @param url The url of the cached image.
     * @return The cache file for the url.
     */
    public File getFile(String url) {
        // Resolve the directory when none is set yet or when the external storage permission was revoked.
        if (directory == null || (externalStorage && ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
            /**
             * If external storage is enabled, the needed permission has been granted
             * and the storage is mounted, then use the external storage as cache folder.
             *
             * Otherwise use an internal storage folder.
             */
            if (externalEnabled && ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                // Folder under the external storage root, named after the package.
                directory = new File(Environment.getExternalStorageDirectory(), context.getPackageName());
                externalStorage = true;
            } else {
                /**
                 * Check for the internal storage configuration and then assign the given
                 * internal storage to {@link #directory}.
                 */
                directory = context.getResources().getBoolean(R.bool.ail__use_cache_dir) ? context.getCacheDir() : context.getFilesDir();
                // With this false, later calls skip the permission check and keep this directory.
                externalStorage = false; // Not on external storage ;).
            }

            // The directory is created only when it is resolved, not on every call.
            if (!directory.exists()) {
                directory.mkdirs();
            }
        }

        // The name is the decimal hash code, which may be negative; for example, url "a" gives
        // file "97". The check is on the suffix "svg", not ".svg".
        String name = String.valueOf(url.hashCode()) + (url.endsWith("svg") ? ".svg" : "");
        File file = new File(directory, name);
        return file;
    }

    /**
     * This method returns true if the cache timeout is negative or the cached file was
     * modified within the requested cache timeout.
     */
    public boolean isFresh(String url, long cacheTimeout) {
        // A negative timeout always counts as fresh. A missing file reports 0 as its modification
        // time, so it is stale for any ordinary timeout. A timeout of 0 is never fresh unless the
        // modification time lies in the future. For example, with 60000 ms, a file written 30000
        // ms ago is fresh.
        return cacheTimeout < 0 || System.currentTimeMillis() - getFile(url).lastModified() < cacheTimeout;
    }

}
