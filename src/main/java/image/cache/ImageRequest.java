package image.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;

import image.drawable.factory.ErrorDrawableFactory;
import image.loader.DiskCacheDrawableLoader;
import image.target.ImageTarget;
import image.transform.Transformation;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * One image to show: the url it comes from, the view that shows it and how. It runs on {@link DiskCache}'s executor
 * once its url is downloaded: it loads the file (through its transformations) and hands the drawable to its
 * {@link ImageTarget}; an image that can't be loaded shows the error placeholder.
 */
public class ImageRequest implements Runnable {
    public final Context context;
    public final View view;
    public final String url;
    /** A url ending in .gif loads as an animated GIF, any other as a bitmap. */
    public ImageType type;
    /** Whether the new image fades in from what the view showed before. */
    public boolean transitionEnabled = true;
    public final List<Transformation<Bitmap>> transformations = new ArrayList<>();
    public final ImageTarget target = new ImageTarget(this);

    public ImageRequest(Context context, String url, View view) {
        this.context = context.getApplicationContext();
        this.url = url;
        this.view = view;
        this.type = url.toLowerCase(Locale.ROOT).endsWith(".gif") ? ImageType.GIF : ImageType.BITMAP;
    }

    /** An ImageView shows the image as its content; any other view as its background. */
    public boolean isBackgroundMode() {
        return !(view instanceof ImageView);
    }

    /** The downloaded file of the url. */
    public File getFile() {
        return DiskCache.getInstance(context).cache.get(url);
    }

    /** The cache key of the image as shown: its url, size and transformations. */
    public String getKey() {
        StringBuilder key = new StringBuilder(url).append('#').append(getSize());
        for (Transformation<Bitmap> transformation : transformations) {
            key.append('#').append(transformation.getClass().getName());
        }
        return key.toString();
    }

    /** The longest side, in pixels, that the image is decoded to: the view's, or the screen's before layout. */
    public int getSize() {
        int size = Math.max(view.getWidth(), view.getHeight());
        if (size < 1) {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            size = Math.max(metrics.widthPixels, metrics.heightPixels);
        }
        return size;
    }

    @Override
    public void run() {
        Drawable drawable = new DiskCacheDrawableLoader().load(this, transformations);
        target.onDrawableLoaded(drawable != null ? drawable : new ErrorDrawableFactory().create(context));
    }
}
