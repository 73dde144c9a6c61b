package io.vina.host

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.io.File
import org.robolectric.shadows.ShadowLooper
import stubserver.ApiServer

/**
 * The host's part of a run: the API server stand-in on this machine, the app pointed at it, and
 * what a person would see on the screen.
 */
object AppHost {
  val server: ApiServer by lazy { ApiServer().start() }

  /** Points the app at the server; call before the Application starts (a test's @BeforeClass). */
  fun useServer() {
    System.setProperty("vina.endpoint", server.url)
  }

  fun idle() = ShadowLooper.idleMainLooper()

  /** The texts on the screen, top to bottom. */
  fun texts(activity: Activity): List<String> {
    val texts = ArrayList<String>()
    fun walk(view: View) {
      if (!view.isShown) return
      if (view is TextView && view.text.isNotBlank()) texts += view.text.toString()
      if (view is ViewGroup) (0 until view.childCount).forEach { walk(view.getChildAt(it)) }
    }
    walk(activity.window.decorView)
    return texts
  }

  /** Draws the window into a PNG under target/screenshots. */
  fun screenshot(activity: Activity, name: String): File {
    val root = activity.window.decorView
    val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
    root.draw(Canvas(bitmap))
    val file = File("target/screenshots/$name.png").apply { parentFile.mkdirs() }
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    return file
  }
}
