package com.tnkfactory.ad;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.Browser;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 *
 * WebView 를 보여주는 AdLayout
 */
public class WebAdLayout extends AdLayout {
    public static WebAdLayout create(Context context, String title, String url, int height) {
        // Fills its parent. The empty click listener makes the layout clickable, so taps are
        // consumed here instead of reaching views underneath.
        ViewGroup.LayoutParams lps = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        WebAdLayout wal = new WebAdLayout(context, title, url, height, 0x0000_03c1);
        wal.setLayoutParams(lps);
        wal.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) { }
        });
        return wal;
    }

    private AdListView listView = null;

    public void setListView(AdListView listView) {
        this.listView = listView;
    }

    public WebAdLayout(Context context, String title, String url, int height, int id) {
        super(context);

        setId(id);
        buildUi(title, url, height);
    }

    private void buildUi(String title, String url, int height) {
        float density = AdSdk.getInstance(context).getConfig().density;

        LayoutParams lpt = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lpt.addRule(RelativeLayout.CENTER_IN_PARENT);
        TextView titleView = ViewFactory.createTextView(this.context, lpt, 0x0000_03f4);
        titleView.setGravity(Gravity.CENTER);
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setTextColor(TnkStyle.AdWall.Detail.Cps.topBarTextColor);
        titleView.setText(title);
        // A WRAP_CONTENT height selects the default bar height of 45 dp, which is 90 px at density
        // 2.
        if (height == LayoutParams.WRAP_CONTENT) {
            height = (int) (45 * density);
        }
        // The close button is 53% of the bar height, and the title gets 1.15 times that as side
        // padding so the centered text stays clear of the button. A 90 px bar gives a 47 px button
        // and 54 px of padding.
        int closeSize = (int) (height * 0.53f);
        int titlePadding = (int) ((float) closeSize * 1.15f);
        titleView.setPadding(titlePadding, 0, titlePadding, 0);


        LayoutParams lpb = new LayoutParams(LayoutParams.MATCH_PARENT, height);
        lpb.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        // The WebView's BELOW rule refers to this bar's id, so the two must match.
        RelativeLayout bar = ViewFactory.createRelativeLayout(this.context, lpb, 0x0000_03f3);
        int barPadding = (int) (10 * density);
        bar.setPadding(barPadding, 0, barPadding, 0);
        bar.setBackgroundColor(TnkStyle.AdWall.Detail.Cps.topBarBackgroundColor);
        bar.addView(titleView);

        LayoutParams lpc = new LayoutParams(closeSize, closeSize);
        lpc.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        lpc.addRule(RelativeLayout.CENTER_VERTICAL);
        Button closeButton = ViewFactory.createButton(this.context, lpc, 0x0000_03f5);
        // Uses the configured close drawable resource when it is non-zero; otherwise a drawable is
        // built in code.
        ViewUtils.setBackground(closeButton, TnkStyle.AdWall.Detail.Cps.topBarCloseButtonDrawable != 0 ? context.getResources().getDrawable(TnkStyle.AdWall.Detail.Cps.topBarCloseButtonDrawable) : DrawableFactory.createCloseDrawable(getContext()));
        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                removeFromParent();
            }
        });
        bar.addView(closeButton);

        addView(bar);

        webView = createWebView();
        addView(webView);

        // Each parameter starts with '&', so url must already carry a query string.
        // Integer.toHexString writes colors with alpha first, e.g. 0xFF336699 becomes ff336699.
        String params = "";
        params += "&bc=" + Integer.toHexString(TnkStyle.AdWall.Detail.Cps.buttonBackgroundColor);
        params += "&fc=" + Integer.toHexString(TnkStyle.AdWall.Detail.Cps.buttonTextColor);
        params += "&pc=" + Integer.toHexString(TnkStyle.AdWall.Detail.Cps.pointTextColor);
        webView.loadUrl(url + params);
    }

    private WebView webView;

    private WebView createWebView() {
        // Sends key presses to the layout's onKeyDown, so Back is handled even while the WebView
        // has focus.
        final WebView webView = new WebView(this.context) {
            @Override
            public boolean onKeyDown(int keyCode, KeyEvent event) {
                return WebAdLayout.this.onKeyDown(keyCode, event);
            }

            @Override
            public void onWindowVisibilityChanged(int visibility) {
                super.onWindowVisibilityChanged(visibility);
                // When the window becomes visible, the layout takes focus so that key events reach
                // it.
                if (visibility == VISIBLE) {
                    WebAdLayout.this.requestFocus();
                }
            }

            @Override
            public void onVisibilityChanged(View changedView, int visibility) {
                super.onVisibilityChanged(changedView, visibility);
            }
        };

        LayoutParams wlp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Anchored below the bar and to the bottom, the WebView fills the remaining height.
        wlp.addRule(ALIGN_PARENT_BOTTOM);
        wlp.addRule(BELOW, 0x0000_03f3);
        webView.setLayoutParams(wlp);

        webView.setFocusableInTouchMode(false);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setScrollContainer(false);

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        webView.setWebChromeClient(new AdWebChromeClient());
        webView.setWebViewClient(new AdWebViewClient());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Third-party cookies and mixed-content mode need API 21, hence the version check.
            // clearCache(false) drops only the in-memory cache and leaves disk files.
            CookieManager.getInstance().setAcceptCookie(true);
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);

            webView.clearCache(false);
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // Requests focus on touch down and up when the view lacks it; returning false lets the
        // WebView still handle the touch itself.
        webView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_UP:
                        if (!v.hasFocus()) {
                            v.requestFocus();
                        }
                        break;
                }
                return false;
            }
        });
        webView.setFocusableInTouchMode(true);
        webView.setFocusable(true);
        webView.setVisibility(VISIBLE);
        return webView;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On a Back key-down, steps back in page history and then clears history. The next Back
        // therefore detaches the layout, unless the page has navigated again. Both paths consume
        // the event; other keys return false.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (webView != null && webView.canGoBack()) {
                webView.goBack();
                webView.clearHistory();
            } else {
                removeFromParent();
            }
            return true;
        }
        return false;
    }

    @Override
    public AdLayout parentLayout() {
        // Null until setListView is called.
        return listView;
    }

    @Override
    public void removeFromParent() {
        // Focus moves to the list first, so key events go back to it once this layout is detached.
        if (listView != null) {
            listView.requestFocus();
        }
        if (getParent() != null && getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    public class AdWebChromeClient extends WebChromeClient {
        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            ViewUtils.showDialog(view.getContext(), null, message, null, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    result.confirm();
                }
            }, false);
            return true;
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
            // The positive button confirms and the negative one cancels, which the page sees as
            // confirm() returning true or false.
            ViewUtils.showDialog(view.getContext(), null, message, null, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    result.confirm();
                }
            }, null, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    result.cancel();
                }
            }, false);
            return true;
        }
    }

    public class AdWebViewClient extends WebViewClient {
        /**
         * Opens the URL in whichever app handles it. EXTRA_APPLICATION_ID set to this package lets
         * a browser reuse one window for this app. If starting the activity throws, the exception
         * is dropped and nothing happens.
         */
        public void openExternal(Context context, String url) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setData(Uri.parse(url));
            intent.putExtra(Browser.EXTRA_APPLICATION_ID, context.getPackageName());
            try {
                context.startActivity(intent);
            } catch (Exception e) {
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.contains("webview_yn=Y")) {
                view.loadUrl(url);
                return true;
            } else if (url.contains("webview_yn=N") || url.startsWith("http") || url.startsWith("https")) {
                openExternal(context, url);
                return true;
            } else if (url.startsWith("close://")) {
                removeFromParent();
                AdHelper.notifyClosed(context);
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String url = request.getUrl().toString();
            if (url.contains("webview_yn=Y")) {
                view.loadUrl(url);
                return true;
            } else if (url.contains("webview_yn=N") || url.startsWith("http") || url.startsWith("https")) {
                openExternal(context, url);
                return true;
            } else if (url.startsWith("close://")) {
                removeFromParent();
                AdHelper.notifyClosed(context);
                return true;
            }
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // showProgress and hideProgress come from AdLayout. Each page start shows progress,
            // and both page finish and load errors hide it.
            showProgress(context);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            hideProgress();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Both error overloads hide the progress: older API levels call this one, and newer
            // ones call the WebResourceRequest variant.
            super.onReceivedError(view, errorCode, description, failingUrl);
            hideProgress();
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            hideProgress();
        }
    }
}
