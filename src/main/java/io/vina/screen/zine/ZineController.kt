/*
 * Shows a web zine inside a WebView, with home, back, forward and share buttons, and a loading
 * screen that stays up until the first page finishes. onAttach injects dependencies from
 * MainActivity, binds the views, wires the buttons, sets up the WebView and its client, then loads
 * the home URL. The WebViewClient drives the screen from then on: it toggles the navigation bar
 * and hands special links to other activities as pages start, and it reveals the page and
 * refreshes the share target and arrow icons as pages finish. Requests to the home host are
 * fetched through the injected OkHttp client with the stored token attached. handleBack pops the
 * WebView's own history before the router's.
 */
package io.vina.screen.zine

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.support.v7.widget.AppCompatImageView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.bluelinelabs.conductor.RouterTransaction
import com.bluelinelabs.conductor.rxlifecycle2.RxController
import io.vina.R
import io.vina.activity.MainActivity
import io.vina.extensions.DebouncingOnClickListener
import io.vina.extensions.beGone
import io.vina.extensions.beVisible
import io.vina.extensions.uri
import io.vina.extensions.showIf
import io.vina.screen.home.HomeView
import io.vina.screen.home.mainView
import io.vina.screen.loading.LoadingController
import io.vina.screen.quizz.QuizzesActivity
import io.vina.screen.root.TaggedController
import io.vina.shared.showSharePicker
import io.vina.shared.visible
import javax.inject.Inject
import okhttp3.OkHttpClient
import okhttp3.Request
import studio.welvador.lib.dagger.TokenPreference
import studio.welvador.lib.preference.StringPreference
import timber.log.Timber

class ZineController : RxController(null), TaggedController {

    companion object {
        const val TAG = "io.vina.screen.zine.ZineController"
    }

    /**
     * These lateinit views are assigned in onAttach, so reading them before the first attach
     * throws UninitializedPropertyAccessException.
     */
    lateinit var webView: WebView
    lateinit var navigation: ViewGroup
    lateinit var back: AppCompatImageView
    lateinit var share: AppCompatImageView
    private lateinit var home: AppCompatImageView
    lateinit var forward: AppCompatImageView
    lateinit var loading: ViewGroup

    private val homeUrl = "https://api.lumo.example/lumozine"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View =
            inflater.inflate(R.layout.screen_zine, container, false)

    /**
     * This is filled by the inject call in onAttach. If the activity's component is null, these
     * fields stay unset and the first request to the home host fails inside the catch block.
     */
    @Inject
    lateinit var okClient: OkHttpClient
    @Inject
    @TokenPreference
    lateinit var tokenPreference: StringPreference

    @SuppressLint("SetJavaScriptEnabled")
    override fun onAttach(view: View) {
        super.onAttach(view)

        @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
        val mainActivity = activity as? MainActivity ?: throw IllegalStateException("Can't use Injectable controller outside of MainActivity.")
        mainActivity.component?.inject(this)

        webView = view.findViewById(R.id.webview)
        back = view.findViewById(R.id.back)
        home = view.findViewById(R.id.home)
        share = view.findViewById(R.id.share)
        forward = view.findViewById(R.id.forward)
        loading = view.findViewById(R.id.loading)
        navigation = view.findViewById(R.id.webview_navigation)

        webView.beGone()
        loading.beVisible()
        // The loading child router hosts LoadingController until onPageFinished removes that
        // router and hides the container.
        getChildRouter(loading).setRoot(RouterTransaction.with(LoadingController()))

        home.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View) {
                webView.loadUrl(homeUrl)
            }
        })

        back.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View) {
                if (webView.canGoBack()) {
                    webView.goBack()
                }
            }
        })

        forward.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View) {
                if (webView.canGoForward()) {
                    webView.goForward()
                }
            }
        })

        // DOM storage and JavaScript must both be enabled here, before the first loadUrl at the
        // end of onAttach.
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true

        webView.settings.javaScriptCanOpenWindowsAutomatically = true

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            webView.settings.safeBrowsingEnabled = false
        }

        webView.webChromeClient = object : WebChromeClient() {}

        webView.webViewClient = object : WebViewClient() {

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                url?.let {
                    // Navigation bar is only shown below the zine's top level pages
                    navigation.showIf((url.filter { it == '/' }.length > 3) || url.contains('?'))

                    // The id query parameter can be null when it is missing, and it is passed on
                    // as it is. Any exception is only logged, and the WebView still goes on
                    // loading this URL.
                    if (url.contains("https://lumo.app.link.example/", ignoreCase = true)) {
                        try {
                            val id = url.uri.getQueryParameter("id")
                            mainView.onNext(HomeView.Profile)
                            val intent = Intent(mainActivity, QuizzesActivity::class.java)
                            intent.putExtra("quiz-id-key", id)
                            mainActivity.startActivity(intent)
                        } catch (e: Exception) {
                            Timber.e(e)
                        }
                    }

                    // URLs with this custom scheme are handed to the system as an ACTION_VIEW
                    // intent through the controller's startActivity.
                    if (url.contains("heylumo://", ignoreCase = true)) {
                        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        startActivity(browserIntent)
                    }

                }
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                webView.beVisible()
                // This runs for every finished page, not only the first, so the reveal and the
                // router removal repeat on each load.
                removeChildRouter(getChildRouter(loading))
                loading.beGone()

                // The listener is re-bound on each finished page so Share always sends the URL of
                // the latest page.
                share.setOnClickListener(object : DebouncingOnClickListener() {
                    override fun doClick(v: View) {
                        if (url != null) {
                            shareUrl(url)
                        }
                    }
                })
                // Back and forward are shown or hidden, not greyed out, to match what the history
                // allows right now.
                enableIcon(back, webView.canGoBack())
                enableIcon(forward, webView.canGoForward())
            }

            // Loads the zine's own requests through OkHttp so they carry the auth token
            override fun shouldInterceptRequest(view: WebView, request: String): WebResourceResponse? {
                try {
                    // Only requests whose host matches the home URL's host are fetched here.
                    // Returning null for any other host lets the WebView load it itself, without
                    // the token header.
                    return if (Uri.parse(request).host == Uri.parse(homeUrl).host) {
                        val newRequest = Request.Builder().url(request)
                                .addHeader("authtoken", checkNotNull(tokenPreference.get()) { "Token is null at lumozine" })
                                .build()
                        // execute blocks the thread, which the WebView calls this method on for
                        // each request. The response's status code and headers are not passed on,
                        // only its body.
                        val response = okClient.newCall(newRequest).execute()
                        val contentType = response.body()?.contentType()
                        // If the body has no content type, both the MIME type and the encoding are
                        // null.
                        WebResourceResponse(contentType?.let { "${it.type()}/${it.subtype()}" }, contentType?.charset()?.name(), response.body()?.byteStream())
                    } else {
                        null
                    }
                } catch (e: Exception) {
                    // A null token fails checkNotNull with an IllegalStateException. That
                    // exception, or any network error, ends up here, and the WebView retries the
                    // request without the header.
                    return null
                }
            }
        }

        webView.loadUrl(homeUrl)
    }

    /**
     * If the controller is not attached to an activity, this does nothing and returns null.
     */
    fun shareUrl(url: String) = activity?.let { it.showSharePicker(url) }

    fun enableIcon(button: AppCompatImageView, shouldEnable: Boolean) {
        button.visible(shouldEnable)
    }

    /**
     * This returns true, consuming the back press, while the WebView has history. Otherwise the
     * router handles it.
     */
    override fun handleBack(): Boolean {
        if (webView.canGoBack()) {
            webView.goBack()
            return true
        } else {
            return super.handleBack()
        }
    }

    override val tag: String
        = TAG

}
