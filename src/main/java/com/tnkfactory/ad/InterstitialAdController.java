/*
 * Loads and shows full-screen interstitial ads in two steps. prepare checks the placement's
 * interval and any fetch already in flight, queues an AdRequest2 and starts a server fetch. show
 * then takes the ready request; while the fetch is still pending, it attaches the listener and
 * waits, optionally arming a timeout. showLoadedAd rejects missing or unusable ads with a negative
 * failure code. showAdItem then picks the view: a video activity, a point-reward popup, or one of
 * several popups chosen from the item's click, layout and rich-layout fields.
 */
package com.tnkfactory.ad;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

public class InterstitialAdController extends AdManagerBase {

	public InterstitialAdController(Context context, AdConfig config, AdConfig2 config2) {
		super(context, config, config2);
	}

	/**
	 * Failure codes: -5 when there is no request, and -1 when the server sent no item or an app id
	 * of 0. -2 means an expected image is missing or does not fit the screen orientation.
	 */
	private void showLoadedAd(Activity activity, AdRequest2 ar, TnkAdListener listener) {
		if(ar == null) {
			if(listener != null) {
				listener.onFailure(-5);
			}
			return;
		}
		
		// A listener passed here replaces the one stored at prepare time; null keeps the stored
		// one.
		if(listener != null) {
			ar.listener = listener;
		}
		
		if(ar.item == null || ar.item.getAppId() == 0) {
			Logger.d("showInterstitialAd() : no ad from server.");
			if(ar.listener != null) {
				ar.listener.onFailure(-1);
			}
			return;
		}
		
		// A null image is an error only when an image URL was given. Items without one go on to
		// showAdItem.
		if(ar.item.adImage == null && ar.item.imageUrl != null) {
			Logger.d("showInterstitialAd() : no ad image.");
			if(ar.listener != null) {
				ar.listener.onFailure(-2);
			}
			return;
		} else if(ar.item.adImage != null && ar.item.contentUrl == null) {
			// image only.
			
			// check orientation.
			int currentOrientation = ViewUtils.getScreenInfo(activity, TnkStyle.AdInterstitial.useWindowMode)[2];
			// A wider-than-tall image counts as landscape (2). Anything else, squares included,
			// counts as portrait (1), which is the value compared with getScreenInfo's third
			// entry.
			int promotionOrientation = (ar.item.adImage.getWidth() > ar.item.adImage.getHeight())
					? 2
					: 1;
	
			int layoutKind = ar.item.layoutType;
			// Layout types 2 and above are exempt from the orientation match. For example, a 1280
			// by 720 image on a portrait screen with layoutType 1 fails with -2.
			if(currentOrientation != promotionOrientation && layoutKind < 2) {
				Logger.d("showInterstitialAd() : no ad image.(caused by orientation)");
				if(ar.listener != null) {
					ar.listener.onFailure(-2);
				}
				return;
			}
		}
		
		Logger.d("showInterstitialAd() : show-up now.");
		showAdItem(activity, ar.item, ar.topView, ar.bottomView, ar.listener);
	}
	
	@Override
	public void showAdItem(Activity activity, InterstitialAdItem item, View topView, View bottomView, TnkAdListener listener) {

		int[] screenInfo = ViewUtils.getScreenInfo(activity, TnkStyle.AdInterstitial.useWindowMode);
		int deviceWidth = screenInfo[0];
		int deviceHeight = screenInfo[1];
		AdBaseLayout popup = null;

		// Video items start AdMediaActivity and return at once, so nothing below runs for them,
		// including the lastAppId update. The adapter hands the activity's callbacks to the
		// listener.
		if(item.getVideoUrl() != null) {
			Intent intent = new Intent(activity, AdMediaActivity.class);
			intent.putExtra("extra_aditem", item);
			intent.putExtra("extra_ivideo", "Y");
			intent.putExtra("extra_video_rect", item.videoRect);

			// orientation
			if(deviceWidth > deviceHeight) {
				intent.putExtra("extra_orientation", 2);
			} else {
				intent.putExtra("extra_orientation", 1);
			}
			
			// Click types 1 to 511 ask the video screen for two buttons, but only for items that
			// are not rich layouts.
			if(("Y".equals(item.richLayoutYn) == false)) {
				if( item.clickType > 0 && 
				    item.clickType < 512)
				{
					intent.putExtra("extra_2button", "Y");
				}
			}
			
			AdMediaActivity.setVideoAdListener(new VideoAdListenerAdapter(listener));
			activity.startActivity(intent);
			return;
		}
		
		// Ad type 10 forces click type 0, which keeps it out of the 1 to 511 and 2000 branches
		// below.
		if(item.adType == 10) {
			item.clickType = 0;
		}
		
		// popup
		if(item.ppiType == 1) {
			// ppi case
			Logger.d("popupIntestitialAd for PPI");
			// Ad types 0 and 100 get the simple popup, and click type 2000 gets the popup with a
			// button whose label switches for action type 2. Everything else gets the default
			// popup. Each shows the action text followed by the point amount and unit in brackets.
			if((item.adType == 0) || (item.adType == 100)) {
				PointAdPopupSimple layout = PointAdPopupSimple.create(activity, deviceWidth, deviceHeight);
				layout.setAdImage(item.adImage);
				layout.setMessage(item.getActionText(activity)+" ("+item.getPointAmount()+item.getPointUnit()+")");
				layout.setFrame(item.adFrame);
				popup = layout;
			} else if(item.clickType == 2000) {
				PointAdPopup layout = PointAdPopup.create(activity, deviceWidth, deviceHeight);
				layout.setAdImage(item.adImage);
				layout.setMessage(item.getActionText(activity)+" ("+item.getPointAmount()+item.getPointUnit()+")");
				String buttonText = AdStrings.getInstance().popupButtonText;
				if(item.getActionType() == 2)
					buttonText = AdStrings.getInstance().popupActionButtonText;
				layout.setButtonText(buttonText);
				layout.setFrame(item.adFrame, item.closeButton);
				popup = layout;
			} else {
				// default.
				PointAdPopupDefault layout = PointAdPopupDefault.create(activity, deviceWidth, deviceHeight, item.clickType);
				layout.setAdImage(item.adImage);
				layout.setMessage(item.getActionText(activity)+" ("+item.getPointAmount()+item.getPointUnit()+")");
				layout.setFrame(item.adFrame, item.closeButton);
				popup = layout;
			}
			
		} else {
			// cpc case
			Logger.d("popupIntestitialAd for CPC");
			// check portrait.
			int orientation = screenInfo[2];
			boolean isPortrait = (orientation == 1);

			// Click types 1 to 511 use InterstitialAdView2, which becomes the popup only when the
			// item has no content URL.
			if( item.clickType > 0 &&
				item.clickType < 512 ) 
			{
				InterstitialAdView2 layout = InterstitialAdView2.createView(activity, deviceWidth, deviceHeight, item.clickType);
				
				layout.setFrame(item.adFrame);
				if(ViewUtils.isEmpty(item.contentUrl)) {
					layout.setAdImage(item.adImage);
					popup = layout;
				}
			} else {
				
				// && binds tighter than ||, so the last clause reads: portrait and either layout 1
				// with clickType & 3 == 2, or layout 2. Here clickType is 0 or below, or 512 and
				// above. For example, 514 & 3 = 2, so a portrait layout 1 item with click type 514
				// takes the rich view.
				if( ("Y" .equals(item.richLayoutYn) == true)   && 
					 (item.layoutType == 3 ||
					  (isPortrait == true && item.clickType == 0 && (item.layoutType == 1 ||  item.layoutType == 2)) ||
					  (isPortrait == true && (item.layoutType == 1 && (item.clickType&3) == 2 || item.layoutType == 2))
					 ) 
				  ) 
				{
					// The rich view shows a star rating with rating text when starRate is nonzero,
					// and a subtitle otherwise. The second-button flag is set when
					// secondButtonText is non-empty.
					InterstitialAdView layout = InterstitialAdView.create(activity, deviceWidth, deviceHeight, item.layoutType, (item.starRate != 0) ? true : false, (!ViewUtils.isEmpty(item.secondButtonText)), item.clickType);
					layout.setAdImage(item.adImage);
					layout.setIconImage(IconLoader.getInstance().loadIcon(activity, item.iconUrl, item.getUpdateMillis()));
					if(item.starRate != 0) {
						layout.setStarRateImage(item.starRate);
						layout.setRatingText(item.ratingText, item.infoTextColor);
					} else {
						layout.setSubTitleText(item.subTitleText, item.infoTextColor);
					}
					layout.setTitleText(item.titleText, item.infoTextColor);
					layout.setDescriptionText(item.descriptionText, item.infoTextColor);
					layout.setSubDescriptionText(item.subDescriptionText, item.infoTextColor);
					layout.setFirstButton(item.firstButtonText, item.firstButtonTextColor, item.firstButtonBgColor, item.buttonTextSize, item.firstButtonAction);
					layout.setSecondButton(item.secondButtonText, item.secondButtonTextColor, item.secondButtonBgColor, item.buttonTextSize, item.secondButtonAction);
					layout.setInfoBgColor(item.infoBgColor);
					layout.setAdFrame(item.adFrame);
					layout.setCloseButton(item.closeButton);
					layout.setBackPressCloseYn(item.backPressCloseYn);
					layout.setTopView(topView);
					layout.setBottomView(bottomView);
					popup = layout;
				}
				else {
					CpcAdPopupBasic layout = CpcAdPopupBasic.create(activity, deviceWidth, deviceHeight, item.clickType);
					layout.setFrame(item.adFrame, item.closeButton);
					layout.setCloseOnBackPress(item.backPressCloseYn);
					layout.setTopView(topView);
					layout.setBottomView(bottomView);
					// An empty content URL shows the image through the shared steps below.
					// Otherwise this layout loads the content and takes the item, listener and
					// animation directly, leaving popup null so the shared steps are skipped.
					if(ViewUtils.isEmpty(item.contentUrl)) {
						layout.setAdImage(item.adImage);
						popup = layout;
					} else {
						layout.loadContent(item.contentUrl, item.contentData, item.imageUrl);
						layout.setAdItem(item);
						layout.setListener(listener);
						layout.setAnimationType(item.animationType, item.animationDuration);
					}	
				}
			}

		}
		
		// Recorded for every non-video item, whether or not a popup is shown.
		ServerStats.lastAppId = item.getAppId();
		
		if(popup != null) {
			// Shared show sequence for the popup chosen above, run in this order.
			popup.setAdItem(item);
			popup.prepareLayout();
			popup.setListener(listener);
			popup.setAnimationType(item.animationType, item.animationDuration);
			popup.show(activity);	
		}
	}
	
	public void prepare(Activity activity, String placeId, View topView, View bottomView, TnkAdListener listener) {
		// An unexpired interval and an unfinished fetch for the same placement both fail with -4
		// without starting a new request.
		if(!AdHelper.isIntervalPassed(activity, placeId)) {
			Logger.d("prepareInterstitialAd() : interval check and canceled.");
			if(listener != null) {
				listener.onFailure(-4);
			}
			return;
		}
		
		if(requestQueue.getPending(placeId) != null) {
			Logger.d("prepareInterstitialAd() : previous ad-fetching not completed.");
			if(listener != null) {
				listener.onFailure(-4);
			}
			return;
		}
		
		Logger.d("prepareInterstitialAd() : ad-fetching from server.");
		AdRequest2 ar = new AdRequest2(placeId);
		ar.topView = topView;
		ar.bottomView = bottomView;
		ar.listener = listener;
		// The request is queued before the fetch starts, so a show call made meanwhile finds it
		// pending. The fetch callback finds it again by its key.
		requestQueue.add(ar);
		
		int orientation = ViewUtils.getOrientation(activity);
		
		AdFetcher.fetchInterstitialAd(
					activity, 
					orientation, 
					placeId, 
					new AdFetchCallback(ar.getKey())
			);
		
	}

	public void show(Activity activity, String placeId, TnkAdListener listener, long timeoutMs) {
		// With neither a pending nor a ready request for the placement, the call fails with -5.
		if(requestQueue.getPending(placeId) != null || requestQueue.getReady(placeId) != null) {
			AdRequest2 ar2;
			if(requestQueue.getReady(placeId) == null) {
				this.activity = activity;
				// A non-null return means the request is still waiting, and that request is itself
				// posted as the timeout task. A null return falls through to take the ready
				// request; if none is ready, showLoadedAd reports -5.
				ar2 = (AdRequest2) requestQueue.attachListener(placeId, listener);
				if(ar2 != null) {
					// retry after ad-request completed.
					Logger.d("showInterstitialAd() : wait until ads arrives.");
					if(timeoutMs > 0) {
						// A timeoutMs of 0 or below waits with no timeout.
						handler.postDelayed(ar2, timeoutMs);
					}
					return;
				}	
				Logger.d("showInterstitialAd() : retry...");
			}
			
			ar2 = (AdRequest2) requestQueue.removeReady(placeId);
			showLoadedAd(activity, ar2, listener);
		} else {
			if(listener != null) {
				listener.onFailure(-5);
			}
		}			
	}

	public boolean isAvailable() {
		return isAvailable(null);
	}
	
	public boolean isAvailable(String placeId) {
		// True only once a fetched request is ready for the placement, not while it is still
		// pending. The no-argument form asks with a null placeId.
		return (requestQueue.getReady(placeId) != null);
	}

	/**
	 * Forwards the video activity's callbacks to a TnkAdListener and ignores each call when the
	 * listener is null. onVideoCompleted is dropped.
	 */
	public static class VideoAdListenerAdapter implements VideoAdListener {
		
		private TnkAdListener listener = null;
		public VideoAdListenerAdapter(TnkAdListener listener) {
			this.listener = listener;
		}
		
		@Override
		public void onLoad() {
			if(listener != null) {
				listener.onLoad();
			}
		}

		@Override
		public void onFailure(int reason) {
			if(listener != null) {
				listener.onFailure(reason);
			}
		}
		
		@Override
		public void onShow() {
			if(listener != null) {
				listener.onShow();
			}
		}
	
		@Override
		public void onClose(int click) {
			if(listener != null) {
				listener.onClose(click);
			}
		}

		@Override
		public void onVideoCompleted(boolean rewardState) {}
	}
	
}
