// Stands in for Firebase's com.google.firebase.iid.FirebaseInstanceId (the push service's client; the
// served Firebase needs AndroidX): plain stand-in, no network. It holds this installation's push
// token: one made here on first request, or the one a run sets.
package com.google.firebase.iid;

import java.io.IOException;
import java.util.UUID;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId instance = new FirebaseInstanceId();

    private String token;

    private FirebaseInstanceId() {
    }

    public static FirebaseInstanceId getInstance() {
        return instance;
    }

    public synchronized String getToken(String authorizedEntity, String scope) throws IOException {
        if (token == null) {
            token = UUID.randomUUID().toString();
        }
        return token;
    }

    /** Replaces the held token, as the push service does when it renews one. */
    public synchronized void setToken(String token) {
        this.token = token;
    }
}
