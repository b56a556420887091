/*
 * Shows an Ad's web creative in a WebView and reports loading, impression and click events to one
 * HtmlAdEventListener. show() checks that the creative is a CreativeWeb, replaces the impression
 * tracker and stores the ad. If the same HTML already finished loading, it reports loaded at once;
 * otherwise it configures the WebView and loads the markup. When the page finishes, injected
 * JavaScript counts the body's child nodes and calls back through the bzvJsInterface bridge, which
 * posts success or failure to the UI thread. The ImpressionTracker drives handleImpression, which
 * sends impression URLs once per ad, and short touches send click beacons.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.ad

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.constraintlayout.widget.ConstraintLayout
import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase
import com.zenvitec.buzzad.benefit.core.ad.CampaignEventDispatcher
import com.zenvitec.buzzad.benefit.core.ad.ImpressionUrlBuilder
import com.zenvitec.buzzad.benefit.core.models.Ad
import com.zenvitec.buzzad.benefit.core.models.CreativeWeb
import com.zenvitec.buzzad.benefit.presentation.LaunchInfo
import com.zenvitec.buzzad.benefit.presentation.Launcher
import com.zenvitec.buzzad.benefit.presentation.common.ImpressionTracker
import com.zenvitec.buzzad.benefit.presentation.common.ImpressionTracker.OnImpressListener
import com.zenvitec.buzzad.benefit.presentation.feed.R
import com.zenvitec.buzzad.browser.BuzzAdWebChromeClient

class HtmlAdView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Read once from the BuzzAdBenefitBase instance when the view is constructed, not on each
     * event.
     */
    private val campaignEventDispatcher: CampaignEventDispatcher = BuzzAdBenefitBase.getInstance().core.campaignEventDispatcher
    private val impressListener: OnImpressListener = createImpressListener()
    /**
     * A var because resetImpressionTracker swaps in a new tracker on every show().
     */
    private var impressionTracker = ImpressionTracker(this, impressListener)
    private var ad: Ad? = null
    private var htmlAdEventListener: HtmlAdEventListener? = null
    private var sessionId: String? = null
    /**
     * HTML of the last creative whose page finished loading. show() compares against it to skip
     * reloading; it is set before the child-count check, so even an empty page counts as loaded
     * here.
     */
    private var loadedHtml: String? = null

    /**
     * When null, links fall back to the launcher of the BuzzAdBenefitBase instance.
     */
    var launcher: Launcher? = null

    /**
     * Inflating with this as root attaches the layout directly into this view.
     */
    private val contentView = LayoutInflater.from(context).inflate(R.layout.bzv_view_html_ad, this)
    private val webView : WebView = contentView.findViewById(R.id.webView)

    private fun createImpressListener() = OnImpressListener {
        handleImpression(it)
    }

    private fun handleImpression(view: View) {
        // Returns early once the ad is marked impressed, so showing the same Ad again sends no
        // second set of URLs. With no ad set, no URL is sent but onImpressed still fires.
        if (ad?.isImpressed == true) {
            return
        }
        requestImpressions()
        htmlAdEventListener?.onImpressed()
    }

    private fun buildUrl(url: String): String {
        return ImpressionUrlBuilder.Builder(url)
            .sessionId(sessionId)
            .build()
    }

    @SuppressLint("SetJavaScriptEnabled", "ClickableViewAccessibility", "AddJavascriptInterface")
    private fun loadHtml(creative: CreativeWeb, webView: WebView) {
        // The cast requires the WebView's parent in the layout to be a ConstraintLayout. The "H,"
        // ratio derives height from width: a 320x50 creative in a 640 px wide view gets 100 px of
        // height.
        val constraintLayoutParams = (webView.layoutParams as ConstraintLayout.LayoutParams)
        constraintLayoutParams.dimensionRatio = "H, ${creative.width}:${creative.height}"
        webView.layoutParams = constraintLayoutParams
        webView.invalidate()
        webView.clearCache(true)
        webView.settings.domStorageEnabled = true
        webView.settings.loadWithOverviewMode = true
        webView.settings.useWideViewPort = true
        webView.settings.supportMultipleWindows = true
        webView.settings.javaScriptCanOpenWindowsAutomatically = true
        webView.settings.javaScriptEnabled = true

        // mixedContentMode only exists from API 21, the first level above KITKAT_WATCH.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
            webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        }
        webView.webViewClient = object: WebViewClient() {
            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                // On API 23 and later WebView calls this for any failing request, including
                // subresources, so one broken asset reports a load failure.
                htmlAdEventListener?.onHtmlLoadFailed(RuntimeException(error?.toString() ?: ""))
            }

            // Every navigation the page starts is handed to the launcher with the ad attached;
            // returning true stops the WebView from loading it itself. A null URL or a throwing
            // launch falls through to the default handling.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                try {
                    url?.let {
                        (launcher ?: BuzzAdBenefitBase.getInstance().launcher).launch(
                            context,
                            LaunchInfo.Builder(Uri.parse(it))
                                .ad(ad)
                                .build())
                        return true
                    }
                } catch (e: Exception) {
                    // Do nothing
                }
                return super.shouldOverrideUrlLoading(view, url)
            }

            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                // Forwards the request-based overload to the string-based one so both API paths
                // behave the same.
                return shouldOverrideUrlLoading(webView, request?.url?.toString())
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                loadedHtml = creative.html
                // The count is passed to bzvJsInterface.childCount, which decides between loaded
                // and failed.
                webView.loadUrl("javascript: var count = document.body.childNodes; bzvJsInterface.childCount(count.length);")
            }
        }
        webView.addJavascriptInterface(object: HtmlJavascriptInterface() {
            @JavascriptInterface
            override fun childCount(count: Int) {
                // Bridge methods run on a WebView background thread, so post moves the callback to
                // the UI thread. A body with zero child nodes is reported as an "empty response"
                // failure.
                if (count > 0) {
                    post { notifyHtmlLoaded(this@HtmlAdView) }
                } else {
                    post { notifyHtmlLoadFailed(this@HtmlAdView) }
                }
            }
        }, "bzvJsInterface")
        webView.setWebChromeClient(BuzzAdWebChromeClient())
        webView.loadDataWithBaseURL(null, creative.html, "text/html", "UTF-8", null)
        // The listener returns false, so the WebView still receives every touch.
        webView.setOnTouchListener { view, event ->
            handleTouch(this@HtmlAdView, view, event)
        }
    }

    private fun requestClickBeacons() {
        ad?.let {
            for (url in it.clickBeacons) {
                campaignEventDispatcher.requestClickBeacon(url)
            }
        }
    }

    private fun requestImpressions() {
        ad?.let {
            // Marked before sending, so later impression callbacks for this ad return early in
            // handleImpression.
            it.markAsImpressed()
            for (url in it.impressionUrls) {
                val impressionUrl = buildUrl(url)
                campaignEventDispatcher.requestImpression(impressionUrl)
            }
        }
    }

    private fun resetImpressionTracker() {
        // The old tracker is destroyed before it is replaced, so it stops reporting for the
        // previous ad.
        impressionTracker.destroy()
        impressionTracker = ImpressionTracker(this, impressListener)
    }

    fun onDestroy() {
        impressionTracker.destroy()
    }

    fun setOnHtmlAdEventListener(htmlAdEventListener: HtmlAdEventListener) {
        this.htmlAdEventListener = htmlAdEventListener
    }

    fun setSessionId(sessionId: String?) {
        this.sessionId = sessionId
    }

    @SuppressLint("CheckResult")
    fun show(ad: Ad) {
        // A non-web creative fails before the tracker reset, so the previous ad and tracker stay
        // in place.
        if (ad.creative !is CreativeWeb) {
            this.htmlAdEventListener?.onHtmlLoadFailed(IllegalArgumentException("Invalid Ad type"))
            return
        }
        resetImpressionTracker()
        this.ad = ad
        val creative = ad.creative as CreativeWeb
        // The tracker was already reset above, so a new Ad with identical HTML can still be
        // impressed without reloading the page.
        if (creative.html == loadedHtml) {
            htmlAdEventListener?.onHtmlLoaded()
            return
        }
        loadHtml(creative, webView)
    }

    private fun handleTouch(htmlAdView: HtmlAdView, view: View, event: MotionEvent): Boolean {
        // Time since the gesture's down event, e.g. down at 1000 ms and up at 1400 ms gives 400,
        // which counts, while 600 would not. Returning false leaves the touch to the WebView.
        val duration = event.eventTime - event.downTime
        // If duration is shorter than 500 millis, count it as click.
        if (event.action == MotionEvent.ACTION_UP && duration < 500) {
            htmlAdView.requestClickBeacons()
            htmlAdEventListener?.onClicked()
        }
        return false
    }

    interface HtmlAdEventListener {
        fun onHtmlLoaded()
        fun onHtmlLoadFailed(throwable: Throwable)
        fun onImpressed()
        fun onClicked()
    }

    /**
     * Exposed to page scripts under the name bzvJsInterface.
     */
    abstract class HtmlJavascriptInterface {
        @JavascriptInterface
        abstract fun childCount(count: Int)
    }

    /**
     * The helpers take the view explicitly because they are called from inside the anonymous
     * bridge object.
     */
    companion object {
        private fun notifyHtmlLoaded(htmlAdView: HtmlAdView) {
            htmlAdView.htmlAdEventListener?.onHtmlLoaded()
        }

        private fun notifyHtmlLoadFailed(htmlAdView: HtmlAdView) {
            htmlAdView.htmlAdEventListener?.onHtmlLoadFailed(RuntimeException("empty response"))
        }
    }
}
