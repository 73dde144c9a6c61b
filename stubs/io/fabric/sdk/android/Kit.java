// Stands in for Fabric's io.fabric.sdk.android.Kit (a service SDK that Fabric starts): plain stand-in.
package io.fabric.sdk.android;

public abstract class Kit {
}
