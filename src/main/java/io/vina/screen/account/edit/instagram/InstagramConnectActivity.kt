package io.vina.screen.account.edit.instagram

import android.net.Uri
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import io.reactivex.subjects.PublishSubject
import io.vina.R
import io.vina.base.VectorEnabledActivity

/**
 * Emits the access token of each Instagram account the user connects.
 */
val instagramTokenEvent: PublishSubject<String> by lazy { PublishSubject.create<String>() }

/**
 * Connects an Instagram account: Instagram's sign-in page runs in a web view, and once Instagram
 * sends the browser back to the redirect address with an access token, the token goes out on
 * [instagramTokenEvent] and the screen closes. A refusal (an error on the redirect) just closes it.
 */
class InstagramConnectActivity : VectorEnabledActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val redirectUri = getString(R.string.instagram_redirect_uri)
        val authorizeUri = Uri.parse("https://api.instagram.com/oauth/authorize/").buildUpon()
                .appendQueryParameter("client_id", getString(R.string.instagram_client_id))
                .appendQueryParameter("redirect_uri", redirectUri)
                .appendQueryParameter("response_type", "token")
                .build()

        val webView = WebView(this)
        setContentView(webView)
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                if (!url.startsWith(redirectUri)) return false
                // The token comes in the fragment: <redirect>#access_token=TOKEN
                val token = Uri.parse(url).fragment
                        ?.split('&')
                        ?.firstOrNull { it.startsWith("access_token=") }
                        ?.substringAfter('=')
                if (!token.isNullOrEmpty()) {
                    instagramTokenEvent.onNext(token)
                }
                finish()
                return true
            }
        }
        webView.loadUrl(authorizeUri.toString())
    }
}
