/*
 * Checks the zine tab from home: tapping it loads a web page, a loading view covers the page while
 * it loads, and the page shows once the web view reports it finished. Page start and finish are
 * fired by hand through the shadow's WebViewClient, because no real page loads under Robolectric.
 */
package io.vina.screen.zine

import android.view.View
import android.webkit.WebView
import io.vina.R
import io.vina.host.AndroidHost
import io.vina.host.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidHost::class)
class ZineTest {
  companion object {
    @JvmStatic @BeforeClass fun server() = AppHost.useServer()
  }

  @Test
  fun theZineTabLoadsTheZineAndShowsItWhenThePageHasLoaded() {
    val home = AppHost.home(mapOf("id" to "fb-zine-lou", "first_name" to "Lou"))
    home.findViewById<View>(R.id.bottom_navigation_zine).performClick()
    // The web view may not exist until the tab's screen is created, so the test polls until the id
    // resolves to a WebView.
    AppHost.until("the zine") { home.findViewById<View>(R.id.webview) is WebView }
    val page = home.findViewById<WebView>(R.id.webview)
    // The shadow records the URL that loadUrl was given, without fetching anything.
    assertEquals("https://api.lumo.example/lumozine", shadowOf(page).lastLoadedUrl)
    AppHost.until("the loading view") { home.findViewById<View>(R.id.loading).isShown }
    // The page stays hidden while the loading view covers it.
    assertFalse(page.isShown)

    // the page loads as the web view reports it
    shadowOf(page).webViewClient.onPageStarted(page, "https://api.lumo.example/lumozine", null)
    shadowOf(page).webViewClient.onPageFinished(page, "https://api.lumo.example/lumozine")
    AppHost.idle()
    // Loading is hidden as soon as the finish callback runs and the main looper settles.
    assertFalse(home.findViewById<View>(R.id.loading).isShown)
    AppHost.until("the page") { page.isShown }
    assertFalse(home.findViewById<View>(R.id.webview_navigation).isShown) // top level: no navigation bar
  }
}
