// Stands in for Firebase's com.google.firebase.iid.FirebaseInstanceIdService (the push service's
// client; the served Firebase needs AndroidX): plain stand-in; a run calls onTokenRefresh of the
// app's service after changing the token (FirebaseInstanceId.setToken).
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {

    public void onTokenRefresh() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
