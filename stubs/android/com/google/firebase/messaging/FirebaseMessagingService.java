// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (firebase-messaging, not served):
// the service that receives pushes and new tokens. Nothing delivers pushes here: a run or test calls
// onMessageReceived / onNewToken on the service.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
