package notification;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.core.app.NotificationCompat;

import com.belberen.fcm.SonicFirebaseMessagingService;
import com.soltafen.all.languages.translator.free.voice.translation.R;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Shows the notification of an app that a push message of SonicFirebaseMessagingService promotes: its title and
 * short description, its icon and its feature picture (both downloaded first, left out when they can't be had);
 * a tap opens the app's store page. Posted to the main thread: the downloads run on a thread of their own.
 */
public final class NotificationTask implements Runnable {
    private final Context context;
    private final String iconUrl;
    private final String title;
    private final String shortDesc;
    private final String featureUrl;
    private final String packageName;

    public NotificationTask(Context context, String iconUrl, String title, String shortDesc, String featureUrl,
                            String packageName) {
        this.context = context.getApplicationContext();
        this.iconUrl = iconUrl;
        this.title = title;
        this.shortDesc = shortDesc;
        this.featureUrl = featureUrl;
        this.packageName = packageName;
    }

    @Override
    public void run() {
        new Thread(this::show).start();
    }

    private void show() {
        Bitmap icon = download(iconUrl);
        Bitmap feature = download(featureUrl);
        int id = SonicFirebaseMessagingService.notificationIds.incrementAndGet();
        // Without a package the message promotes this app itself.
        Intent intent = SonicFirebaseMessagingService.buildStoreIntent(
                packageName != null ? packageName : context.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context,
                context.getString(R.string.default_notification_channel_id))
                .setSmallIcon(R.drawable.ic_ad_small)
                .setContentTitle(title)
                .setContentText(shortDesc)
                .setLargeIcon(icon)
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT));
        if (feature != null) {
            builder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(feature).setSummaryText(shortDesc));
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(id, builder.build());
    }

    /** The picture at url, or null when there is no url or it can't be loaded. */
    private static Bitmap download(String url) {
        if (url == null || url.isEmpty()) {
            return null;
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            try (InputStream in = connection.getInputStream()) {
                return BitmapFactory.decodeStream(in);
            }
        } catch (Exception | OutOfMemoryError e) {
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
