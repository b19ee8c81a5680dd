package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

// Stands in for FirebaseMessagingService of firebase-messaging 17 (not on Maven Central): a plain
// Service whose two callbacks a subclass overrides. Nothing delivers messages to it here; the
// host or a test calls onMessageReceived and onNewToken itself.
public class FirebaseMessagingService extends Service {

    public FirebaseMessagingService() {
    }

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
