/*
 * Shows the FAQ page in a WebView under a toolbar whose back arrow closes the hosting activity.
 */
package io.vina.screen.faq

import android.support.v4.content.ContextCompat
import android.support.v7.widget.Toolbar
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView

import com.bluelinelabs.conductor.Controller

import io.vina.R

class FaqController : Controller() {

    private val faqUrl: String = "http://app.example/faq"

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup): View {
        return inflater.inflate(R.layout.screen_faq, parent, false)
    }

    /**
     * The URL is loaded on every attach, so the page reloads each time the view is attached again.
     */
    override fun onAttach(view: View) {
        super.onAttach(view)
        val webview: WebView = view.findViewById(R.id.webview) as WebView
        webview.loadUrl(faqUrl)
        val toolbar = view.findViewById(R.id.toolbar) as Toolbar
        toolbar.navigationIcon = ContextCompat.getDrawable(toolbar.context, R.drawable.ic_arrow_back_black_24dp)
        toolbar.setNavigationOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // This finishes the whole activity rather than popping the router. Activity is
                // null once the controller is detached, and then the call is skipped.
                activity?.finish()
            }
        })
    }
}
