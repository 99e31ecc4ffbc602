package image.cache;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;

import androidx.collection.LruCache;

import com.soltafen.all.languages.translator.free.voice.translation.R;

/**
 * Manages an in-memory {@link LruCache} of bitmaps.
 */
public class BitmapMemoryCache {
    /**
     * This singleton instance of the bitmap cache.
     */
    public static BitmapMemoryCache instance;

    /**
     * A memory cache, each entry is a bitmap which is measured in KB.
     */
    public LruCache<String, BitmapDrawable> cache;

    /**
     * Creates a new {@link BitmapMemoryCache} which is used to manage the available memory as cache.
     * @param context The context used to read the cache size configuration.
     */
    public BitmapMemoryCache(Context context) {
        // Get max available VM memory, exceeding this amount will
        // throw an OutOfMemory exception. Stored in kilobytes as
        // LruCache takes an int in its constructor.
        final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
        // Integer division in KB; for example, 262144 KB of heap with a reciprocal of 8 gives
        // 32768 KB. A value of 0 throws ArithmeticException.
        final int cacheSize = maxMemory / context.getResources().getInteger(R.integer.ail__lru_available_memory_reciprical);

        // Use 1/[RECIPROCAL]th of the available memory for this memory cache.
        cache = new LruCache<String, BitmapDrawable>(cacheSize) {
            // Size is in KB, the same unit as the capacity. For example, a 100x100 bitmap with 400
            // row bytes counts as 39. Bitmaps under 1 KB count as 0.
            @Override
            public int sizeOf(String key, BitmapDrawable drawable) {
                // The cache size will be measured in kilobytes rather than
                // number of items.
                return drawable.getBitmap().getRowBytes() * drawable.getBitmap().getHeight() / 1024;
            }
        };
    }
}
