package io.vina.host

import java.lang.reflect.Method
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox

/**
 * Robolectric as Android starts an app: the content providers of the manifest (the sign-in SDK's
 * initializer among them) are created before the Application's onCreate. Robolectric has the step
 * but leaves it off by default. Each test is a new process, as a start on a device is: the app's
 * static tap guard (DebouncingOnClickListener) starts open even if the last test ended on a tap,
 * and the process's LocalBroadcastManager is a new one, without the last test's app's receivers.
 */
class AndroidHost(testClass: Class<*>) : RobolectricTestRunner(testClass) {
  override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
    val environment = (sandbox as AndroidSandbox).testEnvironment
    environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType)
        .invoke(environment, true)
    sandbox.robolectricClassLoader.loadClass("android.support.v4.content.LocalBroadcastManager")
        .getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
    super.beforeTest(sandbox, method, bootstrappedMethod)
    sandbox.robolectricClassLoader.loadClass("io.vina.extensions.DebouncingOnClickListener")
        .getDeclaredField("enabled").apply { isAccessible = true }.setBoolean(null, true)
  }
}
