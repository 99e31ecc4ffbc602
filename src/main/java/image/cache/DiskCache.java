package image.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.collection.LruCache;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The image loader's disk side, one per process: the file of each url or cache key (in {@link FileCache}'s folder),
 * the downloads running and the requests waiting for them, and the executor that runs the requests.
 */
public class DiskCache implements DownloadRunnable.LoaderHandle {
    private static DiskCache instance;

    public final Context context;
    /** The file of each url or cache key, named when first asked for. */
    public final LruCache<String, File> cache;
    /** Requests waiting for the download of their url, by url. */
    public final Map<String, List<ImageRequest>> pendingRequests = new HashMap<>();
    /** Urls being downloaded. */
    public final Set<String> runningDownloads = new HashSet<>();
    public final ExecutorService executor = Executors.newFixedThreadPool(2);

    private DiskCache(Context context) {
        this.context = context.getApplicationContext();
        final FileCache files = new FileCache(this.context);
        this.cache = new LruCache<String, File>(256) {
            @Override
            protected File create(String key) {
                return files.getFile(key);
            }
        };
    }

    public static synchronized DiskCache getInstance(Context context) {
        if (instance == null) {
            instance = new DiskCache(context);
        }
        return instance;
    }

    /**
     * Downloads the request's url into its file (blocking): the file, or null when the server answers with an
     * error. A partial download never stands under the file's name.
     */
    public File download(ImageRequest request) throws IOException {
        File file = request.getFile();
        File part = new File(file.getPath() + ".part");
        HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
        try {
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            if (connection.getResponseCode() / 100 != 2) {
                return null;
            }
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
        } finally {
            connection.disconnect();
        }
        return part.renameTo(file) ? file : null;
    }

    /**
     * The bitmap in file, scaled down by halves while its longest side stays at least size pixels; null when the
     * file holds no image.
     */
    public static Bitmap decodeFile(File file, int size) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        int longest = Math.max(options.outWidth, options.outHeight);
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        while (size > 0 && longest / (options.inSampleSize * 2) >= size) {
            options.inSampleSize *= 2;
        }
        return BitmapFactory.decodeFile(file.getPath(), options);
    }
}
