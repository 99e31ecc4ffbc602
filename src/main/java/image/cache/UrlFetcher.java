package image.cache;

import android.text.TextUtils;

import app.helper.AppUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Blocking GET that returns the response body as text. Must not run on the main thread.
 */
public final class UrlFetcher {

    private UrlFetcher() {
    }

    /**
     * Returns the body of url, or "" when the request fails or the server answers with an error.
     * With asBrowser the request carries the desktop browser User-Agent that LanguageProvider
     * stores (header name AppUtils.pronounceUrlBase, value AppUtils.speechUrlBase), so a search
     * page answers with its full markup.
     */
    public static String fetchText(String url, boolean asBrowser) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            String charset = TextUtils.isEmpty(AppUtils.charsetName) ? "UTF-8" : AppUtils.charsetName;
            if (!TextUtils.isEmpty(AppUtils.detectUrlBase)) {
                connection.setRequestProperty(AppUtils.detectUrlBase, charset);
            }
            if (asBrowser && !TextUtils.isEmpty(AppUtils.pronounceUrlBase) && !TextUtils.isEmpty(AppUtils.speechUrlBase)) {
                connection.setRequestProperty(AppUtils.pronounceUrlBase, AppUtils.speechUrlBase);
            }
            if (connection.getResponseCode() / 100 != 2) {
                return "";
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            in.close();
            return out.toString(charset);
        } catch (Exception | OutOfMemoryError e) {
            return "";
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
