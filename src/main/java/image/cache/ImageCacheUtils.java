package image.cache;

import android.text.TextUtils;

import org.json.JSONTokener;

/**
 * Downloads a JSON document.
 */
public final class ImageCacheUtils {

    private ImageCacheUtils() {
    }

    /**
     * Fetches url and returns the parsed JSON value: a JSONArray, a JSONObject, or null when the
     * request fails or the body is not JSON. Must not run on the main thread.
     */
    public static Object download(String url) {
        try {
            String body = UrlFetcher.fetchText(url, false);
            if (TextUtils.isEmpty(body)) {
                return null;
            }
            return new JSONTokener(body).nextValue();
        } catch (Exception e) {
            return null;
        }
    }
}
