// Stands in for Appsee (com.appsee.Appsee, the session-recording service): plain stand-in, nothing is
// recorded or sent.
package com.appsee;

public final class Appsee {
    private Appsee() {
    }

    public static void start(String apiKey) {
    }

    public static void setUserId(String userId) {
    }
}
