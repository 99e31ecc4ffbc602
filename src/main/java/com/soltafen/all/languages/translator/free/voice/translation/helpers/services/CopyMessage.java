/*
 * Keeps a clipboard-change listener attached for as long as this service lives, and shows an
 * ongoing notification while it runs. onCreate stores the service as context and then posts the
 * notification from createNotification, so context is set before the tap intent is built from it.
 * Each onStartCommand re-attaches the listener owned by the ClipboardHelper instance, and
 * onDestroy removes the notification and detaches that same listener. Failures in these steps are
 * sent to Crashlytics instead of being thrown.
 */
package com.soltafen.all.languages.translator.free.voice.translation.helpers.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.soltafen.all.languages.translator.free.voice.translation.R;
import app.helpers.ClipboardHelper;
import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityMain;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Objects;

public class CopyMessage extends Service {
    public Context context;

    /**
     * Builds the ongoing notification. The channel id and channel name are both the app name
     * string, so the builder below uses the channel made here. A channel that fails to be created
     * is ignored, and the notification is still built.
     */
    public final Notification createNotification() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel(getString(R.string.app_name),
                        getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT);
                // A null sound makes the channel silent, so posting the notification plays no
                // tone.
                channel.setSound(null, null);
                NotificationManagerCompat manager = NotificationManagerCompat.from(this);
                manager.createNotificationChannel(channel);
            }
        } catch (Exception e) {
            // ignored
        }
        // This relies on onCreate having set context before calling this method; with a null
        // context the intent cannot be built.
        Intent intent = new Intent(context, ActivityMain.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, 134217728);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, getString(R.string.app_name));
        // Not auto-cancelled and marked ongoing, so tapping the notification opens ActivityMain
        // but does not dismiss it; only-alert-once keeps reposts quiet.
        builder.setAutoCancel(false);
        builder.setOngoing(true);
        builder.setOnlyAlertOnce(true);
        builder.setCategory(NotificationCompat.CATEGORY_SERVICE);
        builder.setContentTitle(getString(R.string.app_name));
        builder.setSmallIcon(R.drawable.ic_translate_main);
        builder.setContentIntent(pendingIntent);
        builder.setContentText(getString(R.string.quick_translator) + " " + getString(R.string.service_running));
        return builder.build();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        ClipboardHelper clipboardHelper = ClipboardHelper.getInstance(this);
        // This null check sits outside the try, so a null helper ends onStartCommand with an
        // exception instead of a Crashlytics report.
        Objects.requireNonNull(clipboardHelper);
        try {
            ClipboardManager clipboardManager = ClipboardHelper.clipboardManager;
            if (clipboardManager != null) {
                // This runs on every start command, so any earlier registration is removed first and
                // the listener is held once. onDestroy removes the same clipListener instance.
                clipboardManager.removePrimaryClipChangedListener(clipboardHelper.clipListener);
                clipboardManager.addPrimaryClipChangedListener(clipboardHelper.clipListener);
            }
        } catch (Exception e2) {
            FirebaseCrashlytics.getInstance().recordException(new Exception("startPrimaryClip Crash-> " + e2.getMessage()));
        }
        // START_STICKY asks the system to recreate the service after it is killed; the listener is
        // then attached again when onStartCommand runs.
        return START_STICKY;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        try {
            // On API 26 and later the service goes to the foreground under id 54321; on older
            // versions the same notification is only posted. onDestroy clears it by that same id.
            if (Build.VERSION.SDK_INT >= 26) {
                startForeground(54321, createNotification());
            } else {
                NotificationManagerCompat.from(this).notify(54321, createNotification());
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(new Exception("CopyMessage onCreate Crash-> " + e.getMessage()));
        }
    }

    @Override
    public void onDestroy() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Passing true to stopForeground also removes the notification.
                stopForeground(true);
            } else {
                NotificationManagerCompat.from(this).cancel(54321);
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(new Exception("cancelNotification Crash-> " + e.getMessage()));
        }
        // Runs even when removing the notification failed, because that failure is caught above,
        // so the listener is always detached before super.onDestroy.
        ClipboardHelper clipboardHelper = ClipboardHelper.getInstance(this);
        Objects.requireNonNull(clipboardHelper);
        try {
            ClipboardManager clipboardManager = ClipboardHelper.clipboardManager;
            if (clipboardManager != null) {
                clipboardManager.removePrimaryClipChangedListener(clipboardHelper.clipListener);
            }
        } catch (Exception e2) {
            FirebaseCrashlytics.getInstance().recordException(new Exception("stopPrimaryClip Crash-> " + e2.getMessage()));
        }
        super.onDestroy();
    }
}
