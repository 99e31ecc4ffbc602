package image.loader;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;

import image.cache.BitmapSaver;
import image.cache.DiskCache;
import image.cache.ImageRequest;
import image.transform.Transformation;

import com.soltafen.all.languages.translator.free.voice.translation.R;

import java.io.File;
import java.util.List;

/**
 * Loads the image file of an {@link ImageRequest} and
 * returns a drawable representation of this file.
 */
public class DiskCacheDrawableLoader extends DrawableLoaderBase {

    /**
     * Load file from disk and return the drawable representation of it.
     *
     * @param request The {@link ImageRequest}
     *
     * @return The resultant drawable or null on failure.
     */
    @Override
    public Drawable load(ImageRequest request, List<Transformation<Bitmap>> transformations) {
        // Animated requests get the animated drawable directly.
        if (request.type.ordinal() == 2) {
            try {
                pl.droidsonroids.gif.GifDrawable d = new pl.droidsonroids.gif.GifDrawable(request.getFile());
                return d;
            } catch (java.io.IOException e) {
                // An unreadable GIF loads as nothing.
                return null;
            }
        }

        // Try to get the file or cache version.
        File file = request.getFile();
        Bitmap bitmap = null;
        // The cache entry is found by the request key. A hit skips decoding the source file and
        // running the transformations.
        File cacheFile = DiskCache.getInstance(request.context).cache.get(request.getKey());
        BitmapDrawable output = null;
        int size = request.getSize();

        // A cache file only ever holds an already transformed bitmap, so transformations are not
        // applied again here.
        if (cacheFile.exists()) {
            bitmap = DiskCache.decodeFile(cacheFile, size);
            output = new BitmapDrawable(request.context.getResources(), bitmap);
        } else if (file.exists()) {
            Bitmap decoded = DiskCache.decodeFile(file, size);
            // If any transformation throws, bitmap stays null, so nothing is written to the cache
            // for this request.
            if (transformations.size() > 0 && decoded != null) {
                try {
                    for (Transformation<Bitmap> transformation : transformations) {
                        decoded = transformation.transform(decoded);
                    }
                    bitmap = decoded;
                } catch (Throwable t) {
                    if (request.context.getResources().getBoolean(R.bool.ail__debug_log_enabled)) {
                        t.printStackTrace();
                    }
                }
            } else {
                bitmap = decoded;
            }

            // Save the transformed bitmap to disk and return it.
            if (bitmap != null && transformations.size() > 0) {
                try {
                    boolean fileStatus;
                    if (Environment.getExternalStorageState()
                            .equals(Environment.MEDIA_MOUNTED_READ_ONLY) ||
                            Environment.getExternalStorageState()
                                    .equals(Environment.MEDIA_MOUNTED)) {
                        fileStatus = true;
                    } else {
                        fileStatus = false;
                    }

                    // Evaluation stops at the first true value, so when storage is mounted no
                    // directory or file is created here.
                    if (fileStatus || cacheFile.exists() || cacheFile.getParentFile().mkdirs()
                            || cacheFile.createNewFile()) {
                        // The write runs on its own thread, so this method can return before the
                        // cache file is complete.
                        new Thread(new BitmapSaver(request.context, cacheFile, bitmap)).start();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (bitmap != null) {
                output = new BitmapDrawable(request.context.getResources(), bitmap);
            }
        }

        // Null when neither the cache file nor the source file exists.
        return output;
    }

}
