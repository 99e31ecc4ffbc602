/*
 * Turns Firebase Cloud Messaging data messages into notifications by handing payload fields to a
 * NotificationTask that runs on the main thread, and builds store intents for a package name.
 */
package com.belberen.fcm;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import notification.NotificationTask;

public final class SonicFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * Static counter shared by all instances and threads; it starts at 0.
     */
    public static final AtomicInteger notificationIds = new AtomicInteger();

    public static Intent buildStoreIntent(String packageName) {
        try {
            Uri marketUri = Uri.parse("market://details?id=" + packageName);
            return new Intent("android.intent.action.VIEW", marketUri);
        } catch (ActivityNotFoundException e) {
            Uri webUri = Uri.parse("https://play.google.com/store/apps/details?id=" + packageName);
            return new Intent("android.intent.action.VIEW", webUri);
        }
    }

    @Override
    public final void onMessageReceived(RemoteMessage message) {
        Map<String, String> data = message.getData();
        // Messages whose data map is empty, such as notification-only messages, are ignored.
        if (!data.isEmpty()) {
            Log.d("SonicFirebaseMsgService", "Message data payload: " + message.getData());
            String str = message.getData().get("icon");
            String str2 = message.getData().get("title");
            String str3 = message.getData().get("short_desc");
            String str4 = message.getData().get("feature");
            String str5 = message.getData().get("package");
            // feature and package may be null; the task is posted only when icon, title and
            // short_desc are all present.
            if (str != null && str2 != null && str3 != null) {
                // FCM calls onMessageReceived off the main thread, so the task is posted to the
                // main looper.
                Handler handler = new Handler(getMainLooper());
                handler.post(new NotificationTask(this, str, str2, str3, str4, str5));
            }
        }
    }

    @Override
    public final void onNewToken(String p0) {
    }
}
