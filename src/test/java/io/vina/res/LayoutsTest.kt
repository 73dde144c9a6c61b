/*
 * Inflates every layout file found on disk under the app theme and collects one message for each
 * that throws, so a single run reports all broken layouts at once. Layout names come from the
 * resource folder and are mapped to ids through the generated R.layout fields by reflection.
 */
package io.vina.res

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import io.vina.R
import io.vina.host.AndroidHost
import io.vina.host.AppHost
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/** Every layout opens: the views it names exist and take the attributes it gives them. */
@RunWith(AndroidHost::class)
class LayoutsTest {
  companion object {
    @JvmStatic @BeforeClass fun server() = AppHost.useServer()
  }

  @Test
  fun everyLayoutInflates() {
    val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
    val inflater = LayoutInflater.from(context)
    // The path is relative to the working directory, so the test must run from the module root;
    // otherwise list() returns null and the !! fails.
    val layouts = File("src/main/res/layout").list()!!.map { it.removeSuffix(".xml") }
    // mapNotNull keeps only failures, and each message uses the innermost cause because inflation
    // wraps the real error.
    val failures = layouts.mapNotNull { name ->
      try {
        // A file name without a matching R.layout field throws here and is reported like an
        // inflation failure.
        inflater.inflate(R.layout::class.java.getField(name).getInt(null), FrameLayout(context), true)
        null
      } catch (e: Exception) {
        "$name: ${generateSequence<Throwable>(e) { it.cause }.last()}"
      }
    }
    // The joined failures are the assertion's message, so a failing run lists every broken layout,
    // one per line.
    assertEquals(failures.joinToString("\n"), 0, failures.size)
  }
}
