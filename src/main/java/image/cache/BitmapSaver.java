package image.cache;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;

/**
 * This runnable can be used to save a bitmap to a target file. The bitmap is first written
 * to a temporary file inside the {@link FileCache} and then moved to the target.
 *
 */
public final class BitmapSaver implements Runnable {
    /**
     * The context which is used to create the {@link FileCache}.
     */
    public final Context context;

    /**
     * The {@link File} where the bitmap should be saved.
     */
    public final File target;

    /**
     * This is the {@link Bitmap} which should be saved into the target {@link File}.
     */
    public final Bitmap bitmap;

    /**
     * Creates a new {@link Runnable} which can be used to persist the given bitmap to the target destination.
     */
    public BitmapSaver(Context context, File target, Bitmap bitmap) {
        this.context = context;
        this.target = target;
        this.bitmap = bitmap;
    }

    /**
     * When the runnable is started the {@link Bitmap} will be written to the {@link #target}
     * {@link File}.
     */
    @Override
    public void run() {
        try {
            // The temporary file's name is the hash of a timestamp plus the target path. Writing
            // there first keeps a partly written PNG out of the target path.
            File temp = new FileCache(context).getFile(System.currentTimeMillis() + "_temp_" + target.getAbsolutePath());
            try (FileOutputStream out = new FileOutputStream(temp)) {
                // PNG is lossless, so the quality value 100 is ignored.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            temp.renameTo(target);
        } catch (Exception err) {
            // Failures are only printed, and the caller is not told.
            err.printStackTrace();
        }
    }
}
