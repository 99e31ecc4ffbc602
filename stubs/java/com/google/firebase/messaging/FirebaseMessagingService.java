// Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging), which Maven Central does not serve here.
// Only the members the app calls: the service's callbacks, which the tests and the start command's `push` invoke.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
