package com.belberen.fcm

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.util.Log
import bootstrap.AppInitializer
import channels.NotificationChannelFactory
import com.google.firebase.messaging.FirebaseMessaging
import com.soltafen.all.languages.translator.free.voice.translation.R
import continuations.SubscriptionContinuation
import tasks.ContinuationListener
import tasks.TaskDefaults
import tasks.TaskImpl

fun setupFcm(context: Context, token: String) {

    // An initialization failure is only logged, so the channel and the continuation below still
    // get set up.
    try {
        AppInitializer.initialize(context)
    } catch (e: Exception) {
        Log.e("SonicFirebaseMsgService", "onCreate: " + e.message)
    }
    // Notification channels exist only from API 26; older devices skip this step.
    if (Build.VERSION.SDK_INT >= 26) {
        val channelId = context.getString(R.string.default_notification_channel_id)
        val channelName = context.getString(R.string.default_notification_channel_name)
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(
            NotificationChannelFactory.create(
                channelId,
                channelName,
            )
        )
    }
    val firebaseMessaging = FirebaseMessaging.getInstance()
    // Chain the continuation onto the messaging task and run it once that task completes
    val task = firebaseMessaging.h
    val newTokenSource = TaskImpl<String>()
    val errorFcm = TaskDefaults.executor
    val newSubTask = ContinuationListener(errorFcm, SubscriptionContinuation(token, 0), newTokenSource)
    task.listenerQueue.add(newSubTask)
    // Called after queuing the listener so that it also runs if the task had already completed.
    task.notifyIfComplete()


}
