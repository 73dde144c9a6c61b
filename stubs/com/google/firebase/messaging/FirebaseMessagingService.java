// Stands in for Firebase Cloud Messaging's com.google.firebase.messaging.FirebaseMessagingService (the
// push service's client; the served Firebase needs AndroidX): plain stand-in, no connection to the
// push service; a run hands a RemoteMessage to onMessageReceived of the app's service.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage message) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
