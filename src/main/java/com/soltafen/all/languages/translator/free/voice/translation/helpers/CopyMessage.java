/*
 * A foreground Android service watches the system clipboard and, whenever plain text is copied,
 * opens ActivityCopy in a new task with that text as an extra under the key "AllTranslationLabel".
 * onCreate gets the notification and clipboard managers and, on Android O and above, creates a
 * silent channel whose id and name are the app name. onStartCommand registers the clipboard
 * listener and posts an ongoing notification on that channel through startForeground. onBind also
 * registers the listener, while onUnbind and onDestroy remove it and drop the notification. The
 * clipboardManager field, set in onCreate, is shared by the listener and every later callback.
 */
package com.soltafen.all.languages.translator.free.voice.translation.helpers;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.soltafen.all.languages.translator.free.voice.translation.R;
import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityCopy;
import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityMain;

public class CopyMessage extends Service {
    public ClipboardManager clipboardManager;
    public NotificationManager notificationManager;

    /**
     * Runs on each primary-clip change; a clip is accepted only if it exists, has a description,
     * holds at least one item and declares text/plain.
     */
    public ClipboardManager.OnPrimaryClipChangedListener clipChangeListener = new ClipboardManager.OnPrimaryClipChangedListener() {
        public void onPrimaryClipChanged() {
            String value = "";
            if (clipboardManager.getPrimaryClip() != null
                    && clipboardManager.getPrimaryClipDescription() != null && clipboardManager.hasPrimaryClip()
                    && clipboardManager.getPrimaryClip().getItemCount() > 0
                    && clipboardManager.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
                String temp = "";
                try {
                    // A clip with no label makes toString throw; the exception is swallowed and
                    // temp stays empty, so an unlabelled clip counts as not the app's own.
                    temp = clipboardManager.getPrimaryClip().getDescription().getLabel().toString();
                } catch (Exception ignore) {
                }

                // Clips copied by the app itself carry this label and are not shown again
                if (!temp.equals("AllTranslationLabel")) {
                    try {
                        // Only the first item is read; an item without text throws here, value
                        // stays empty and nothing is launched.
                        value = clipboardManager.getPrimaryClip().getItemAt(0).getText().toString();
                    } catch (Exception ignore) {
                    }
                    // Whitespace-only text such as "   " trims to empty and is ignored.
                    if (!TextUtils.isEmpty(value.trim())) {
                        Intent dialogIntent = new Intent(CopyMessage.this, ActivityCopy.class);
                        // NEW_TASK is required because a Service has no activity task to launch
                        // into; CLEAR_TASK clears any existing task for the activity before it
                        // starts.
                        dialogIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        dialogIntent.setType("text/*");
                        dialogIntent.putExtra("AllTranslationLabel", value);
                        startActivity(dialogIntent);
                    }
                }
            }
        }
    };


    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so no client gets an interface, but binding still registers the listener
        // with the same remove-then-add step that prevents a double registration.
        if (clipboardManager != null) {
            clipboardManager.removePrimaryClipChangedListener(clipChangeListener);
            clipboardManager.addPrimaryClipChangedListener(clipChangeListener);
        }
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // Notification channels only exist from API 26; the channel id here must equal the id
        // given to the NotificationCompat.Builder in onStartCommand.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (notificationManager != null) {
                NotificationChannel notificationChannel = new NotificationChannel(getString(R.string.app_name), getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT);
                notificationChannel.setSound(null, null);
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }
    }

    @Override
    public void onDestroy() {
        try {
            // Wrapped so a failure while leaving the foreground cannot stop the listener from
            // being removed next.
            stopForeground(true);
        } catch (Exception ignore) {
        }
        try {
            if (clipboardManager != null) {
                clipboardManager.removePrimaryClipChangedListener(clipChangeListener);
            }
        } catch (Exception ignore) {
        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        // The listener is registered once, replacing any earlier registration, and removed in
        // onDestroy and onUnbind.
        if (clipboardManager != null) {
            clipboardManager.removePrimaryClipChangedListener(clipChangeListener);
            clipboardManager.addPrimaryClipChangedListener(clipChangeListener);
        }
        Intent launchIntent = new Intent(getApplicationContext(), ActivityMain.class);
        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // With a fixed request code of 0 and FLAG_UPDATE_CURRENT, each start reuses and updates
        // one PendingIntent rather than creating another.
        PendingIntent p = PendingIntent.getActivity(getApplicationContext(), 0, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        Bitmap largeIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        NotificationCompat.Builder notificationCompat = new NotificationCompat.Builder(this, getString(R.string.app_name));
        notificationCompat.setAutoCancel(false);
        notificationCompat.setSound((Uri) null);
        notificationCompat.setColor(getResources().getColor(R.color.colorAccent));
        notificationCompat.setLargeIcon(largeIcon);
        notificationCompat.setSmallIcon(R.drawable.ic_translate_main);
        notificationCompat.setContentIntent(p);
        notificationCompat.setContentText("Quick Translator Sevice Running");
        notificationCompat.setContentTitle(getString(R.string.app_name));
        // A fixed notification id means repeated start commands replace the same notification
        // instead of stacking new ones.
        startForeground(54321, notificationCompat.build());
        // START_STICKY asks the system to recreate the service after it is killed, which runs
        // onStartCommand again and re-registers the listener.
        return START_STICKY;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        try {
            // Unbinding also leaves the foreground and stops clipboard watching, even if the
            // service was started as well as bound.
            stopForeground(true);
        } catch (Exception ignore) {
        }
        try {
            if (clipboardManager != null) {
                clipboardManager.removePrimaryClipChangedListener(clipChangeListener);
            }
        } catch (Exception ignore) {
        }
        return super.onUnbind(intent);
    }
}
