/*
 * Shows a web ad as an overlay that dims whatever is behind it, inside a frame with a title bar,
 * close button, footer text and a loading spinner. The constructor measures the parent, derives
 * pixel sizes from the screen density and builds a view tree with fixed numeric ids, which later
 * methods look up through findChild. loadUrl first passes the URL to openUrl, which sends store,
 * intent and other non-web schemes to outside activities and closes the overlay; only http and
 * https pages load in the WebView. While a page loads, AdWebViewClient updates loading,
 * lastLoadTime and loadFailed, and checkLoadRunnable polls those fields until the page has been
 * idle for 700 ms. The runnable then either reveals the frame or, for banner or failed loads,
 * closes. close cancels the polling, detaches the view and notifies the listener.
 */
package com.tnkfactory.ad;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.net.URISyntaxException;

@SuppressLint("ViewConstructor")
public class WebAdView extends RelativeLayout {
	/**
	 * The parent's context, used later to start activities in openUrl and to build the footer.
	 */
	private Context context = null;
	/**
	 * Receives focus back in close. For an AdLayout with a non-null parentLayout, that layout is
	 * used instead of the direct parent.
	 */
	private ViewGroup parentView = null;
	/**
	 * True between onPageStarted and onPageFinished or an error. checkLoadRunnable waits while it
	 * is true.
	 */
	private boolean loading = false;
	/**
	 * Time of the last finish or error, in ms. It stays 0 until the first such event.
	 */
	private long lastLoadTime = 0L;
	/**
	 * When true, checkLoadRunnable closes the overlay instead of showing the frame.
	 */
	private boolean bannerAd = false;
	
	/**
	 * Set by load errors. It makes checkLoadRunnable close instead of show.
	 */
	private boolean loadFailed = false;
	/**
	 * When non-empty, setTitle uses it in place of any title it is given, including page titles.
	 */
	private String defaultTitle = null;
	
	/**
	 * Called at the end of every close call when it is non-null.
	 */
	private AdLayout.OnCompleteListener completeListener = null;
	/**
	 * Bound to the looper of the thread that constructs the view. It runs checkLoadRunnable on
	 * that thread.
	 */
	private Handler handler = new Handler();
	/**
	 * The parent's inner size at construction, in pixels. create uses it as this view's layout
	 * size.
	 */
	private int adWidth = 0;
	private int adHeight = 0;
	private float density = 0;

	private int titleHeight = 0;
	private int bottomHeight = 0;
	private int closeSize = 0;
	
	/**
	 * Reschedules itself every 700 ms until no load is running and 700 ms have passed since the
	 * last finish or error. Example: a page finishes at t and the check runs at t+300, so it
	 * reposts. At t+1000 the gap is over 700, so it acts. If no page event arrives before the
	 * first run, lastLoadTime is still 0 and the check passes at once.
	 */
	private Runnable checkLoadRunnable = new Runnable() {
		@Override
		public void run() {
			if (!loading && (System.currentTimeMillis() - lastLoadTime) > 700) {
				if (bannerAd || loadFailed) {
					close();
				} else {
					showWebView();
				}
			} else {
				handler.postDelayed(checkLoadRunnable, 700);
			}
		}
	};
	

	/**
	 * The parent must be non-null, since its context is read first. ypos becomes the view id,
	 * which lets find locate the view.
	 */
	public WebAdView(ViewGroup parent, boolean adulable, int ypos) {
		super(parent.getContext());
		this.context = parent.getContext();
		
		if (parent instanceof AdLayout) {
			AdLayout adLayout = (AdLayout) parent;
			if (adLayout.parentLayout() != null) {
				parentView = adLayout.parentLayout();
			} else {
				parentView = parent;
			}
		} else {
			parentView = parent;
		}
		
		this.setId(ypos);
		firstBuildLayout(context, parent, adulable);
		
	}
	
	/**
	 * Returns the view that has id 95, the id that create assigns, or whatever
	 * ViewFactory.findView yields when none is found.
	 */
	public static WebAdView find(Activity activity) {
		return (WebAdView)ViewFactory.findView(activity, 95);
	}
	
	public static WebAdView create(ViewGroup parent, boolean bAdult) {
		return create(parent, bAdult, false);
	}
	
	/**
	 * The layout size is the parent's inner size measured at construction. If the parent has not
	 * been laid out yet, its getWidth and getHeight are 0.
	 */
	public static WebAdView create(ViewGroup parent, boolean bAdult, boolean bBanner) {
		
		WebAdView view = null;
		
		view = new WebAdView(parent, bAdult, 95);
		view.setBannerAd(bBanner);
		view.setLayoutParams(new ViewGroup.LayoutParams(view.adWidth, view.adHeight));
		// A zero alpha byte makes this fully transparent, replacing the translucent grey set in
		// firstBuildLayout.
		view.setBackgroundColor(0xFFFFFF);  
		
       	// An empty listener still makes the view clickable, so taps on the overlay are consumed
       	// and do not reach views beneath it.
       	view.setOnClickListener(new View.OnClickListener() {
    			@Override
			public void onClick(View v) {}
		});
		
		return view;
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void firstBuildLayout(Context ctx, ViewGroup parent, boolean bAdult) {
		int width = 0;
		int height = 0;
		
		density = AdSdk.getInstance(ctx).getConfig().density;
		setBackgroundColor(0x30909090); 
	
		if (parent != null) {
			// This is the inner size inside the padding. It is 0 when the parent has not been
			// measured.
			width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
			height = parent.getHeight() - parent.getPaddingTop() - parent.getPaddingBottom();
		} else {
			int size[] = ViewUtils.getScreenSize(ctx);
			width = size[0];
			height = size[1];
		}
		this.adWidth = width;
		this.adHeight = height;
	
		int sizeArr[] = computeSizes(height, width, density);
		RelativeLayout.LayoutParams params = null;
		
		// These locals shadow the fields. The frame gets the 94% sizes, while the fields keep the
		// full size used by create.
		int adWidth 		= sizeArr[0];
		int adHeight 		= sizeArr[1];
		int titleHeight 	= sizeArr[2];
		int bottomHeight 	= sizeArr[3];
		
		this.titleHeight 	= titleHeight;
		this.bottomHeight 	= bottomHeight;
		// computeSizes must run before createFooter, which returns null while bottomHeight is
		// still 0.
		this.closeSize 		= sizeArr[6];
		int progressSize 	= sizeArr[7];

		// main layout
		params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, 
				RelativeLayout.LayoutParams.MATCH_PARENT);
		params.addRule(RelativeLayout.CENTER_IN_PARENT);
		RelativeLayout mainLayout = ViewFactory.createRelativeLayout(ctx, params, -1);
		// Semi-transparent black dims the content behind the ad frame.
		mainLayout.setBackgroundColor(Color.parseColor("#90000000")); 
		
		params = new RelativeLayout.LayoutParams(adWidth, adHeight);
		params.addRule(RelativeLayout.CENTER_IN_PARENT);
		params.setMargins(0, 0, 0, 0);
		RelativeLayout layAdWebView = ViewFactory.createRelativeLayout(ctx, params, 1010);	
		layAdWebView.setPadding(0, 0, 0, 0);
		
		// for bottom view
		RelativeLayout layoutBottom = createFooter();
		
		ViewUtils.setBackground(layoutBottom, DrawableFactory.createFooterBackground(getContext(), density));
		
		// for title view
		// layoutTitle => layoutClose => buttonClose
		
		params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, 
				titleHeight);
		params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		RelativeLayout layoutTitle = ViewFactory.createRelativeLayout(ctx, params, 1012);
		ViewUtils.setBackground(layoutTitle, DrawableFactory.createTitleBackground(ctx, density));			
		
		params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, 
				RelativeLayout.LayoutParams.MATCH_PARENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		TextView textViewTitle = ViewFactory.createTextView(ctx, params, 1);			
		textViewTitle.setLines(1);
		textViewTitle.setGravity(Gravity.CENTER);								
		textViewTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
		textViewTitle.setTextColor(0xFF010001);
		layoutTitle.addView(textViewTitle);
		
		params = new RelativeLayout.LayoutParams(closeSize, closeSize);
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);			
		RelativeLayout layoutClose = ViewFactory.createRelativeLayout(ctx, params, 7);
		layoutTitle.addView(layoutClose);
		
		// The button takes 60% of the close area and is centred in it.
		params = new RelativeLayout.LayoutParams((int)(closeSize * 0.60), (int)(closeSize * 0.60));
		params.addRule(RelativeLayout.CENTER_IN_PARENT);			
		Button buttonClose = ViewFactory.createButton(ctx, params, 8);
		ViewUtils.setBackground(buttonClose, DrawableFactory.createCloseDrawable(getContext()));
       	buttonClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				close();
			}
		});
		layoutClose.addView(buttonClose);						
		
		// create WebView
		params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, 
				RelativeLayout.LayoutParams.MATCH_PARENT);
		// Places the web area between the title bar and the footer by their ids. Both must be
		// siblings in the same RelativeLayout.
		params.addRule(RelativeLayout.BELOW, 1012);
		params.addRule(RelativeLayout.ABOVE, 1011);

		RelativeLayout layoutWeb = ViewFactory.createRelativeLayout(ctx, params, 1013);
		ViewUtils.setBackground(layoutWeb, DrawableFactory.createContentBackground(getContext(), density));
		
		WebView webView = ViewFactory.createWebView(ctx, new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, 
				RelativeLayout.LayoutParams.MATCH_PARENT), 10);
		
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setDefaultTextEncodingName("utf-8");
		
		// Turns JavaScript alert and confirm into native dialogs. Returning true tells the WebView
		// the dialog is handled, and the page waits until the JsResult is confirmed or cancelled
		// by a button.
		webView.setWebChromeClient(new WebChromeClient() { 
			
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            	
            	ViewUtils.showAlert(view.getContext(), null, message, null, 
				 		new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
					 			result.confirm();
							}
						}, false);
	            
                return true;
            }
            
            public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
            	ViewUtils.showConfirm(view.getContext(), null, message, null, 
				 		new DialogInterface.OnClickListener() {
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
		});
		

		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		webView.setWebViewClient(new AdWebViewClient());
		// Sends key events to onKeyDown, so Back pressed while the WebView has focus goes through
		// page history first.
		webView.setOnKeyListener(new View.OnKeyListener() { 
			@Override
			public boolean onKey(View view, int keyCode, KeyEvent event) {
				return onKeyDown(keyCode, event);
			}
		});
		layoutWeb.addView(webView);	
		
		// Children are drawn in the order they are added, so the spinner, added last, sits above
		// the web content.
		layAdWebView.addView(layoutBottom);
		layAdWebView.addView(layoutTitle);		
		layAdWebView.addView(layoutWeb);
		
		
		
        params = new RelativeLayout.LayoutParams(progressSize, progressSize);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        ProgressBar progressBar = ViewFactory.createProgressBar(ctx, params, 9);
        progressBar.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View view, int keyCode, KeyEvent event) {
				return onKeyDown(keyCode, event);
			}
        });
        layAdWebView.addView(progressBar);

		mainLayout.addView(layAdWebView);
		this.addView(mainLayout);

		// For adult ads the title, footer and web area start invisible until checkLoadRunnable
		// calls showWebView.
		if (bAdult)
			hideWebView();
	}

	/**
	 * Takes height before width. Indices 0 to 3, 6 and 7 are read by firstBuildLayout. Example: at
	 * density 2 on 1080x1920, the frame is 1015x1805, the title 80, the footer 60, the close area
	 * 66 and the spinner 80.
	 */
	private int [] computeSizes(float screenHeight, float screenWidth, float density) {
		int [] result = new int[20];
		
		int orientation = screenWidth > screenHeight ? 1 : screenWidth != screenHeight ? -1 : 0;
		
		float buttonSize = 30 * density;
		
		result[0] = (int)((screenWidth * 0.94f) + 0.5f);
		result[1] = (int)((screenHeight * 0.94f) + 0.5f);
		result[2] = (int)((40f * density) + 0.5f);
		result[3] = (int)(buttonSize + 0.5f);
		result[4] = (int)((buttonSize * 1.8f) + 0.5f);
		result[5] = (int)((buttonSize * 0.556f) + 0.5f);
		// closePad is 0 at density 2, so the close area is 66. At density 3 it is 99+5=104, and at
		// density 1 it is 33-5=28.
		float closePad = density - 2;											// 디바이스 해상도에 따른 close버튼 패딩 	
		result[6] = (int)((33f * density) + (closePad* 5) + 0.5f);
		
		result[7] = (int)((40f * density) + 0.5f);
		
		return result;
	}

	/**
	 * Reports page progress into the fields that checkLoadRunnable reads, and shows or hides the
	 * spinner.
	 */
	public class AdWebViewClient extends WebViewClient {
		private AdWebViewClient() {}

		@Override
		public void onPageFinished(WebView view, String url) {
			loading = false;
			lastLoadTime = System.currentTimeMillis();

			String title = view.getTitle();
			// Page titles are ignored when empty, when they look like a URL, or when they occur in
			// the URL after its first character.
			if (!ViewUtils.isEmpty(title) && !title.startsWith("http") && url.indexOf(title) <= 0) {
				WebAdView.this.setTitle(view.getTitle());
			}
			hideProgress();
			view.requestFocus();
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			loading = true;
			showProgress();
		}

		/**
		 * This is the older string overload. Both overloads go through openUrl, and false lets the
		 * WebView load the URL itself.
		 */
		public boolean shouldOverrideUrlLoading(WebView view, String url) {

			return openUrl(url);
		}

		public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
			String url = null;
			if (request != null)
				url = request.getUrl().toString();
			return openUrl(url);
		}
		
		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			loading = false;
			lastLoadTime = System.currentTimeMillis();
			hideProgress();
			view.requestFocus();
			loadFailed = true;
			Logger.e("# onReceivedError : " + failingUrl);
		}

		@Override
		public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
			loading = false;
			lastLoadTime = System.currentTimeMillis();
			hideProgress();
			view.requestFocus();
			// Only main-frame errors, or a null request, mark the load failed. A failing image or
			// script does not close the ad.
			if (request == null || request.isForMainFrame())
				loadFailed = true;
			Logger.e("# New onReceivedError : " + (request != null ? request.getUrl() : "null"));
		}
	}

	public static void close(Activity activity) {
		
		WebAdView view = find(activity);
		
		if (view != null) 
			view.close();
	}

	private boolean openUrl(String url) {
		if (url == null) 
			return false;
	
		if (url.equals("about:blank")) 
			return false;

		if (url.startsWith("http://market.android.com/")) {
			url = url.replace("http://market.android.com/", "market://");

		} else if (url.startsWith("https://market.android.com/")) {
			url = url.replace("https://market.android.com/", "market://");

		} else if (url.startsWith("http://play.google.com/store/apps/")) {
			url = url.replace("http://play.google.com/store/apps/", "market://");

		} else if (url.startsWith("https://play.google.com/store/apps/")) {
			url = url.replace("https://play.google.com/store/apps/", "market://");

		} 
		
		if (url.startsWith("market://") 
				|| url.startsWith("tstore://") 
				|| url.startsWith("cstore://") 
				|| url.startsWith("ozstore://")
				|| url.startsWith("onestore://")
				) {
			// On failure, the launch is retried once with the prepareIntent flag set to true. If
			// that also fails, the market error message is shown.
			try {
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse(url));
				if (url.startsWith("market://")) {
					// Limits market links to the Google Play Store app.
					i.setPackage("com.android.vending");
				}
				
				ViewUtils.prepareIntent(i, false);
				context.startActivity(i);
			} catch (Exception e) {
				try {
					Intent i = new Intent(Intent.ACTION_VIEW);
					i.setData(Uri.parse(url));
					if (url.startsWith("market://")) {
						i.setPackage("com.android.vending");
					}
					
					ViewUtils.prepareIntent(i, true);
					context.startActivity(i);
				} catch (Exception e1) {
					ViewUtils.showMessage(context, AdStrings.getInstance().marketErrorMessage);
				}
			}
			close();
			return true;

		} else if (url.startsWith("intent://")) {
			  Intent intent = null;
			  String packageName = null;
			  
			  try {
				// Clearing the component and selector and adding BROWSABLE keeps the parsed URI
				// from targeting a specific component. The intent is started only when it names a
				// package.
				intent = Intent.parseUri(url, 0);
				intent.addCategory(Intent.CATEGORY_BROWSABLE);
				intent.setComponent(null);
				intent.setSelector(null);
		        packageName = intent.getPackage();

				if (packageName != null) {
					ViewUtils.prepareIntent(intent, false);
					context.startActivity(intent);
				} else {
					ViewUtils.showMessage(context, AdStrings.getInstance().intentErrorMessage);
				}
			} catch (URISyntaxException ex) {
				ViewUtils.showMessage(context, AdStrings.getInstance().intentErrorMessage);
			} catch (ActivityNotFoundException e) {
				Log.d("tnkad","no activity found for this intent.. try to go to Googleplay...");
				ViewUtils.openMarket(context, packageName, false);
			} catch (Exception e) {
				try {
					ViewUtils.prepareIntent(intent, true);
					context.startActivity(intent);
				} catch (Exception e2) {
					Log.d("tnkad","no activity found for this intent.. try to go to Googleplay...");
					ViewUtils.openMarket(context, packageName, false);
				}
			}
			close();
			return true;

		} else if (url.startsWith("close://")) {
			close();
			return true;

		} else if (url.startsWith("http://") || url.startsWith("https://")) {
			return false;

		} 

		// Any other scheme gets one attempt. A failure is silently ignored, and the overlay closes
		// either way.
		try {
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(url));
			ViewUtils.prepareIntent(i, false);
			context.startActivity(i);
		} catch (Exception e) {
			
		}

		close();
		return true;
	}

	public void setBannerAd(boolean bannerAd) {
		this.bannerAd = bannerAd;
	}

	private boolean canGoBack() {
		WebView webView = getWebView();
		return (webView != null && webView.canGoBack());
	}

	private void goBack() {
		WebView webView = getWebView();
		if (webView != null) webView.goBack();
	}

	private WebView getWebView() {
		return (WebView)findChild(10);
	}

	/**
	 * findViewById searches this view's subtree, so the fixed child ids resolve as long as the
	 * tree is built.
	 */
	public View findChild(int id) {
		return findViewById(id);
	}

	public void showWebView() {
       	Logger.d("# showWebView...");
		View view = findChild(1012);
		
		if (view != null) {
			view.setVisibility(View.VISIBLE);
		}
		
		if ((view = findChild(1011)) != null) {
			view.setVisibility(View.VISIBLE);
		}
		if ((view = findChild(1013)) != null) {
			view.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * URLs that openUrl handles close the overlay and start no polling. Otherwise the page loads
	 * and the first check runs after one second. Each call schedules another check chain.
	 */
	public void loadUrl(String targetURL) {
		
		if (openUrl(targetURL)) 
			return;
		
		WebView webView = getWebView();
		if (webView != null) 
			webView.loadUrl(targetURL);
		
		handler.postDelayed(checkLoadRunnable, 1000);
	}

	/**
	 * INVISIBLE keeps the layout space, so revealing the parts later does not shift the frame.
	 */
	public void hideWebView() {
		View view = findChild(1012);
		
		if (view != null) 
			view.setVisibility(View.INVISIBLE);
		
		if ((view = findChild(1011)) != null) 
			view.setVisibility(View.INVISIBLE);
		if ((view = findChild(1013)) != null) 
			view.setVisibility(View.INVISIBLE);
	}

	/**
	 * The spinner takes focus while loading. Its key listener forwards Back to onKeyDown.
	 */
	public void showProgress() {
		ProgressBar progress = (ProgressBar)findChild(9);
		if (progress != null) {
			progress.setVisibility(View.VISIBLE);
			progress.requestFocus();
		}
	}

	public void hideProgress() {
		ProgressBar progress = (ProgressBar)findChild(9);
		if (progress != null) {
			progress.setVisibility(View.GONE);
		}
	}

	public static Handler getHandler(WebAdView view) {
		return view.handler;
	}

	/**
	 * Returns focus to the parent before removal. It cancels pending checks so the runnable cannot
	 * act on a detached view. The listener is notified on every call, including repeated ones.
	 */
	public void close() {
		if (parentView != null)
			parentView.requestFocus();
		if (handler != null) 
			handler.removeCallbacks(checkLoadRunnable);
		
		if (getParent() != null && (getParent() instanceof ViewGroup)) 
			((ViewGroup)getParent()).removeView(this);
		
		if (completeListener != null) 
			completeListener.onComplete();
	}

	/**
	 * Only the down event of Back is handled, and it is always consumed. It goes back in history
	 * when possible and otherwise closes.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			if (canGoBack()) {
				goBack();
				
			} else {
				close();
			}
			
			return true;
		}
		
		return false;
	}

	/**
	 * Sets the footer text, id 2. It does nothing when there is no footer.
	 */
	public void setBottomText(String txt) {
		
		TextView textBottom = (TextView)findChild(2);
		if (textBottom != null) {
			textBottom.setText(txt);
		}
	}

	public static boolean isLoading(WebAdView view) {
		return view.loading;
	}

	public static boolean openUrl(WebAdView view, String url) {
		return view.openUrl(url);
	}

	public static long getLastLoadTime(WebAdView view) {
		return view.lastLoadTime;
	}

	/**
	 * Assigns the value and returns it.
	 */
	public static boolean setLoading(WebAdView view, boolean loading) {
		view.loading = loading;
		return view.loading;
	}

	public static long setLastLoadTime(WebAdView view, long lastLoadTime) {
		view.lastLoadTime = lastLoadTime;
		return view.lastLoadTime;
	}

	public static boolean isBannerAd(WebAdView view) {
		return view.bannerAd;
	}
	
	public static boolean isLoadFailed(WebAdView view) {
		return view.loadFailed;
	}

	/**
	 * Applies only when the close button exists. It re-centres the title text and moves the close
	 * area from bottom-aligned to vertically centred.
	 */
	public void setCloseButtonBackground(Drawable drawable) {
		Button button = (Button)findChild(8);
		if (button != null) {
			button.setBackground(drawable);
			
			TextView view = (TextView)findChild(1);
			if (view != null) {
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.MATCH_PARENT, 
						RelativeLayout.LayoutParams.MATCH_PARENT);
				params.addRule(RelativeLayout.CENTER_IN_PARENT);
				view.setLayoutParams(params);
			}
			
			RelativeLayout layout = (RelativeLayout)findChild(7);
			if (layout != null) {
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(closeSize, closeSize);
				params.addRule(RelativeLayout.CENTER_VERTICAL);			
				params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				layout.setLayoutParams(params);
			}
		}
	}
	
	public void setDefaultTitle(String title) {
		this.defaultTitle = title;	
	}
	
	/**
	 * A non-empty defaultTitle always wins over the argument.
	 */
	public void setTitle(String title) {
		
		if (!ViewUtils.isEmpty(this.defaultTitle)) {
			title = this.defaultTitle;
		}
		
		TextView titleView = (TextView)findChild(1);
		if (titleView != null) {
			titleView.setText(title);
		}
	}
	
	/**
	 * The footer is rebuilt rather than recoloured, so text set earlier with setBottomText and any
	 * text colour are lost. The web area is also turned white.
	 */
	public void setTitleBottomLayoutColor(int color) {
		RelativeLayout layoutTitle = (RelativeLayout)findChild(1012);
		RelativeLayout layoutBottom = (RelativeLayout)findChild(1011);
		
		if (layoutTitle != null && layoutBottom != null) {
			layoutTitle.setBackgroundColor(color);
			
			RelativeLayout layAdWebView = (RelativeLayout)findChild(1010);
			layAdWebView.removeView(layoutBottom);
			layoutBottom = createFooter();
			layoutBottom.setBackgroundColor(color);
			layAdWebView.addView(layoutBottom);
			
			RelativeLayout layoutWeb = (RelativeLayout)findChild(1013);
			layoutWeb.setBackgroundColor(Color.parseColor("#FFFFFF"));
		}
	}
	
	public void setTitleBottomTextColor(int color) {
		
		TextView textView = (TextView)findChild(1);
		if (textView != null) {
			textView.setTextColor(color);
		}
		
		textView = (TextView)findChild(2);
		if (textView != null) {
			textView.setTextColor(color);
		}
	}
	

	/**
	 * Returns null until computeSizes has set bottomHeight and density is known. The text, id 2,
	 * is right-aligned, 10 dip and one line.
	 */
	private RelativeLayout createFooter() {
		if (bottomHeight == 0 || density == 0) return null;
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, 
				bottomHeight);
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		RelativeLayout layoutBottom = ViewFactory.createRelativeLayout(context, params, 1011);
		layoutBottom.setPadding(0, 0, 0, 0);
		
		params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, 
				RelativeLayout.LayoutParams.MATCH_PARENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		params.leftMargin = (int)(5 * density);
		params.rightMargin = (int)(5 * density);
		TextView textBottom = ViewFactory.createTextView(context, params, 2);
		textBottom.setLines(1);
		textBottom.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
		textBottom.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
		textBottom.setTextColor(TnkStyle.AdWall.Footer.textColor);
		textBottom.setPadding(10, (int)(3 * density), 10, (int)(3 * density));
		layoutBottom.addView(textBottom);
		return layoutBottom;
	}

}
