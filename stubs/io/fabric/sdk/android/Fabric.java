// Stands in for Fabric's io.fabric.sdk.android.Fabric (the crash-reporting service's starter): plain
// stand-in, nothing is started or sent.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {
    private static Fabric instance;

    private Fabric() {
    }

    public static synchronized Fabric with(Context context, Kit... kits) {
        if (instance == null) {
            instance = new Fabric();
        }
        return instance;
    }
}
