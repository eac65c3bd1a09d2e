/*
 * Shows one URL in a WebView, titled from an intent extra. Launcher.start builds that intent with
 * the keys held in the companion object.
 */
package com.dc.tc101_ancel.mvp.view.web

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.webkit.WebViewClient
import com.dc.tc101_ancel.databinding.ActivityWebBinding
import com.dc.tc101_ancel.mvp.base.BaseActivity

/**
 * Shows one web page under the given title; links open inside the page.
 */
class WebActivity : BaseActivity<ActivityWebBinding>() {

    /**
     * Launcher and onBindingReady share EXTRA_TITLE and EXTRA_URL, so the two stay in step.
     */
    object Launcher {
        fun start(context: Context, title: String, url: String) {
            context.startActivity(
                Intent(context, WebActivity::class.java)
                    .putExtra(EXTRA_TITLE, title)
                    .putExtra(EXTRA_URL, url)
            )
        }
    }

    override fun inflateBinding(): ActivityWebBinding {
        return ActivityWebBinding.inflate(layoutInflater)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onBindingReady() {
        setTitleText(intent.getStringExtra(EXTRA_TITLE))
        binding.webView.settings.javaScriptEnabled = true
        // A plain WebViewClient makes the WebView load clicked links itself instead of handing
        // them to another app.
        binding.webView.webViewClient = WebViewClient()
        // A missing url extra becomes an empty string passed to loadUrl.
        binding.webView.loadUrl(intent.getStringExtra(EXTRA_URL).orEmpty())
    }

    override fun onDestroy() {
        // Destroyed before super.onDestroy, so the WebView's resources are released with the page.
        binding.webView.destroy()
        super.onDestroy()
    }

    companion object {
        const val EXTRA_TITLE = "title"
        const val EXTRA_URL = "url"
    }
}
