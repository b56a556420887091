/*
 * Shows a web page in an in-app WebView, chosen either from a fixed document type or from a
 * caller-supplied URL. The companion open() methods pack the type or URL into the intent;
 * initActivity reads them back (also from saved state) and initLayout turns a document type into a
 * server URL, adds a scheme if none is given and builds the WebView. The WebViewClient hides the
 * loading indicators when a page finishes and shows a failure toast through timeout() on
 * main-frame or SSL errors. onDestroy removes and destroys any WebView that initLayout added to
 * the container.
 */
package com.briderix.thekking._frame.web

import android.app.AlertDialog
import android.content.Intent
import android.net.http.SslError
import android.os.Bundle
import android.view.View
import android.webkit.JsResult
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AppCompatActivity

import com.briderix.thekking.R
import com.briderix.thekking.common.activity._BaseActivity
import com.briderix.thekking.common.custom.CustomLoading
import com.briderix.thekking.common.custom.CustomToast
import com.briderix.thekking.common.extension.setClickAnimationListener
import com.briderix.thekking.databinding.ActivityWebBinding
import com.briderix.thekking.defined.IntentCode
import com.briderix.thekking.defined.MODEL
import com.briderix.thekking.network.API
import com.briderix.thekking.util.ActivityUtil

import java.util.Locale

class WebActivity : _BaseActivity(R.layout.activity_web) {
	/**
	 * DEFAULT means "load mURL as given"; every other value except PRIVACY is mapped to a server
	 * URL in initLayout, and PRIVACY falls through to the else branch there.
	 */
	enum class TYPE 	{
		DEFAULT, PRIVACY,
		PRIVACY_POLICY,
		OPENSOURCE,
		TERMS_OF_SERVICE;
	}

	private lateinit var binding: ActivityWebBinding
	var mURL: String? = null
	var mType = TYPE.DEFAULT

	companion object {

		/**
		 * With FLAG_ACTIVITY_CLEAR_TOP, an existing WebActivity in the task is brought forward and
		 * the activities above it are cleared; the result comes back to the caller under
		 * IntentCode.REQUEST.
		 */
		fun open(context: AppCompatActivity, type: TYPE) {
			val bundle = Bundle()
			bundle.putSerializable(MODEL.TYPE, type)

			val intent = Intent(context, WebActivity::class.java)
			intent.putExtras(bundle)
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
			context.startActivityForResult(intent, IntentCode.REQUEST)
		}

		fun open(context: AppCompatActivity, url: String?) {
			val bundle = Bundle()
			bundle.putString(MODEL.URL, url)

			val intent = Intent(context, WebActivity::class.java)
			intent.putExtras(bundle)
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
			context.startActivityForResult(intent, IntentCode.REQUEST)
		}
	}

	/**
	 * Saving both fields lets a re-created instance rebuild the same page instead of falling into
	 * the empty-URL error in initActivity.
	 */
	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)
		outState.putSerializable(MODEL.TYPE, mType)
		outState.putString(MODEL.URL, mURL)
	}

	override fun initActivity(savedInstanceState: Bundle?) {
		binding = ActivityWebBinding.inflate(layoutInflater)
		setContentView(binding.root)

		// savedInstanceState is passed in so the values written in onSaveInstanceState can be read
		// back when the activity is re-created.
		ActivityUtil.getString(this, savedInstanceState, MODEL.URL)?.let {
			mURL = it
		}

		ActivityUtil.getSerializable(this, savedInstanceState, MODEL.TYPE)?.let {
			mType = it as TYPE
		}

		if (mType == TYPE.DEFAULT && (mURL == null || (mURL?.isEmpty())!!)) {
			CustomToast.show( mContext, R.string.error_load_default)
			finish()
		}

		initLayout()
	}

	fun initLayout() {
		val backBtn = binding.root.findViewById<View>(R.id.btn_back)
		val closeBtn = binding.root.findViewById<View>(R.id.btn_close)

		backBtn.visibility = View.INVISIBLE
		closeBtn.setClickAnimationListener {
			onBackPressed()
		}

		// Document types replace any passed URL with API.MAIN_API_SERVER plus a path from string
		// resources.
		when (mType) {
			TYPE.PRIVACY_POLICY -> {
				mURL = API.MAIN_API_SERVER + getString(R.string.url_privacy_policy)
			}
			TYPE.OPENSOURCE -> {
				mURL = API.MAIN_API_SERVER + getString(R.string.url_legal_notice)
			}
			TYPE.TERMS_OF_SERVICE -> {
				mURL = API.MAIN_API_SERVER + getString(R.string.url_terms_of_service)
			}
			else -> { }
		}

		mURL?.let {
			if (!it.lowercase(Locale.ROOT).startsWith("http://") && !it.lowercase(Locale.ROOT).startsWith("https://")) {
				mURL = "http://" + mURL
			}
		}

		mURL?.let {
			val mWebView = WebView(mContext)
			// The WebView is added to binding.container so onDestroy can find and destroy it
			// there.
			binding.container.addView(mWebView)
			val mWebSettings = mWebView.settings
			mWebSettings.cacheMode = WebSettings.LOAD_NO_CACHE
			mWebSettings.javaScriptEnabled = true
			mWebSettings.javaScriptCanOpenWindowsAutomatically = true
			mWebSettings.setSupportMultipleWindows(true)
			mWebSettings.useWideViewPort = true
			mWebSettings.builtInZoomControls = false
			mWebSettings.setSupportZoom(false)
			mWebSettings.loadWithOverviewMode = true
			mWebView.isHorizontalScrollBarEnabled = false
			mWebView.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
			// The URL is loaded before the clients below are set.
			mWebView.loadUrl(it)
			mWebView.overScrollMode = View.OVER_SCROLL_NEVER
			mWebView.setScrollBarSize(0)
			mWebView.webViewClient = object : WebViewClient() {
				var bIsRunning = false
				// Hides both the CustomLoading dialog and the loading layout in the binding once
				// the page completes.
				override fun onPageFinished(view: WebView, url: String) {
					CustomLoading.hide( mContext)
					binding.layoutLoading.root.visibility = View.GONE
				}

				override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
					CustomLoading.hide( mContext)
					super.onReceivedError(view, request, error)
					// Only a failed main document triggers the toast; failures of sub-resources
					// such as images or scripts are ignored.
					if (request.isForMainFrame) {
						timeout()
					}
				}

				override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, errorResponse: WebResourceResponse) {
					CustomLoading.hide( mContext)
					super.onReceivedHttpError(view, request, errorResponse)
				}

				override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
					CustomLoading.hide( mContext)
					// The base WebViewClient cancels the load on an SSL error, so the page is not
					// shown and the failure toast follows.
					super.onReceivedSslError(view, handler, error)
					timeout()
				}
			}
			mWebView.webChromeClient = object : WebChromeClient() {
				// Returning true tells WebView the alert is handled here; the dialog cannot be
				// cancelled, so the page's script resumes only when OK confirms the result.
				override fun onJsAlert(view: WebView, url: String, message: String, result: JsResult): Boolean {
					AlertDialog.Builder( mContext)
						.setMessage(message)
						.setPositiveButton(android.R.string.ok) { _, _ -> result.confirm() }
						.setCancelable(false)
						.create()
						.show()
					return true
				}
			}
		}
	}

	override fun onDestroy() {
		// The guard covers destruction before initActivity has inflated the binding.
		if (::binding.isInitialized) {
			val container = binding.container
			// Iterating from the last index down keeps the remaining indices valid while children
			// are removed.
			for (i in container.childCount - 1 downTo 0) {
				val child = container.getChildAt(i)
				if (child is WebView) {
					container.removeView(child)
					// The WebView is detached from its parent before destroy(), as WebView
					// requires.
					child.destroy()
				}
			}
		}
		super.onDestroy()
	}

	private fun timeout() {
		// Posts the toast to the UI thread, so it can be called from any WebViewClient callback.
		runOnUiThread { CustomToast.show( mContext, getString(R.string.error_load_failed)) }
	}
}
