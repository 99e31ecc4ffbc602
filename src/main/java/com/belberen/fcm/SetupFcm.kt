package com.belberen.fcm

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.util.Log
import com.google.firebase.FirebaseApp
import android.app.NotificationChannel
import com.google.firebase.messaging.FirebaseMessaging
import com.soltafen.all.languages.translator.free.voice.translation.R

fun setupFcm(context: Context, token: String) {

    // An initialization failure is only logged, so the channel and the topic subscription below still
    // get set up.
    try {
        FirebaseApp.initializeApp(context)
    } catch (e: Exception) {
        Log.e("SonicFirebaseMsgService", "onCreate: " + e.message)
    }
    // Notification channels exist only from API 26; older devices skip this step.
    if (Build.VERSION.SDK_INT >= 26) {
        val channelId = context.getString(R.string.default_notification_channel_id)
        val channelName = context.getString(R.string.default_notification_channel_name)
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(
            NotificationChannel(
                channelId,
                channelName, NotificationManager.IMPORTANCE_DEFAULT
            )
        )
    }
    val firebaseMessaging = FirebaseMessaging.getInstance()
    // The app's messages come to the topic named token (the callers pass the package name).
    firebaseMessaging.subscribeToTopic(token)


}
