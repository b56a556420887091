/*
 * Builds a full-screen interstitial ad as a layout, choosing a rich video ad view or a plain popup
 * from the ad item's video flag, display type and screen orientation. A later setCardImage call
 * adds a video card over it: a player, a dimmed touch area, a spinner, a play icon and a mute
 * button, each created with a fixed number (201 player, 202 card container, 203 spinner, 204 touch
 * area, 205 play icon, 206 volume button) and looked up again by that number. The start, resume,
 * end-card and volume methods return or skip a step when a view isn't found, so they have no
 * effect before setCardImage has built the card. A HandlerThread loads a video thumbnail and posts
 * it to mainHandler, and the end of buffering later clears that thumbnail and stops the thread.
 * Close requests from the inner ad view, the back key and the optional bottom buttons all go
 * through notifyClose, which either finishes through the callback or keeps the card and reports
 * the close type.
 */
package com.tnkfactory.ad;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

/**
 * Implements VideoPlayerListener so the player can report resets and buffering ends back here,
 * which resets the mute button or retires the thumbnail.
 */
@SuppressLint("ViewConstructor")
public class InterstitialAdView3 extends AdCardLayout implements MediaPlayerView.VideoPlayerListener {

	/**
	 * May be null; every use in this class is guarded by a null check.
	 */
	private AdMediaActivity.Callback callback = null;

	private InterstitialAdItem adItem = null;

	/**
	 * Holds an InterstitialAdView or a CpcAdPopupBasic, chosen in buildLayout; setCardImage casts
	 * it back using the same video and orientation test, so both tests must stay in step.
	 */
	private Object adView = null;

	/**
	 * Overwritten by the constructor; the width drives the scale in parseRect and the mute button
	 * sizes in setCardImage.
	 */
	private int screenWidth = 720;

	private int screenHeight = 1280;

	/**
	 * Set from an optional third '|' part of layoutSpec equal to 'Y'; together with
	 * ViewUtils.canAutoPlay it decides whether the video starts without a tap.
	 */
	private boolean showCard = false;

	/**
	 * Makes onVideoCompleted fire once even when the video is replayed from the end card and
	 * completes again.
	 */
	private boolean completed = false;

	/**
	 * Read as 'rect|rect[|Y]', each rect being 'left,top,width,height' in card image pixels; null
	 * is replaced by a default in setCardImage.
	 */
	private String layoutSpec = null;
	
	private boolean showButtons = false;

	/**
	 * The layout is built here, so callback.onAdCreated fires inside the constructor; setCardImage
	 * must be called afterwards to add the video card.
	 */
	public InterstitialAdView3(Context context, AdItem adItem, int width, int height, AdMediaActivity.Callback cb, String layoutSpec, boolean showButtons) {
		super(context);

		this.adItem = new InterstitialAdItem(adItem);
		this.screenWidth = width;
		this.screenHeight = height;
		this.callback = cb;
		this.layoutSpec = layoutSpec;
		this.showButtons = showButtons;
		
		buildLayout(context, width, height);
	}

	/**
	 * Maps a 'left,top,width,height' spec from image pixels to screen pixels, scaling the image to
	 * the view width and centering it vertically. E.g. a 720x1280 screen and a 640x960 image give
	 * ratio 1.125 and offY (1280-1080)/2 = 100, so '25,414,590,334' becomes left 28, top 565,
	 * right 691, bottom 941.
	 */
	private Rect parseRect(String spec, Bitmap bitmap) {

		int imgW = bitmap.getWidth();
		int imgH = bitmap.getHeight();

		int viewW = screenWidth;
		// Portrait tablets show the image at 85% of the screen width, so the scale shrinks with
		// it.
		if (ViewUtils.isTablet(context) && screenWidth < screenHeight) {
			// 너비의 85%를 사용한다.
			viewW = (int) ((float) viewW * 0.85f);
		}

		float ratio = (float) viewW / imgW;

		// The cast happens before the halving; offY goes negative when the scaled image is taller
		// than the screen.
		int offY = (int) (screenHeight - imgH * ratio) / 2;

		Rect ret = null;
		try {
			String[] parts = spec.split(",");
			int left = Integer.parseInt(parts[0].trim());
			int top = Integer.parseInt(parts[1].trim());
			int width = Integer.parseInt(parts[2].trim());
			int height = Integer.parseInt(parts[3].trim());

			ret = new Rect((int) (left * ratio), (int) (top * ratio + offY),
					(int) ((left + width) * ratio),
					(int) ((top + height) * ratio + offY));

		} catch (Exception e) {
			// Any parse failure, such as fewer than four parts or a non-number, falls back to a
			// full-width band from 300 to 660 in 640-wide image pixels, scaled the same way.
			ret = new Rect(0, (int) (300.0f * ratio + offY), (int) (640.0f * ratio), (int) (ratio * 660.0f + offY));
		}

		return ret;
	}

	private void buildLayout(Context context, int width, int height) {

		Bitmap closeBitmap = DrawableFactory.getCloseImage();

		// Video ads get the rich layout in portrait, or in any orientation when displayType is 3;
		// every other case gets the popup.
		if ("Y".equals(adItem.videoFlag) && (width < height || adItem.displayType == 3)) {

			// 동영상 있는 전면 광고를 생성한다.				
			adView = InterstitialAdView.create(context, width, height, adItem.displayType, (adItem.starRate==0?false:true), (ViewUtils.isEmpty(adItem.secondaryButtonText))?false:true, adItem.layoutStyle);
			InterstitialAdView adView2 = (InterstitialAdView) adView;

			// Each view receives its own mutable copy of the close image.
			adView2.setCloseButton(
					closeBitmap.copy(closeBitmap.getConfig(), true));
			
			Bitmap iconImage = ImageCache.getInstance().getImage(context, adItem.iconUrl,
					adItem.getUpdateMillis());
			// A recycled bitmap can't be drawn, so a cached icon that was recycled is left out.
			if (iconImage != null && !iconImage.isRecycled()) {
				adView2.setIconImage(iconImage);
			}

			// With a star rating the stars and category text are shown; without one the info text
			// is shown instead.
			if (adItem.starRate != 0) {
				adView2.setStarRateImage(adItem.starRate);
				adView2.setCategoryText(adItem.categoryText, adItem.textColor);
			} else {
				adView2.setInfoText(adItem.infoText, adItem.textColor);
			}

			adView2.setDescriptionText(adItem.descriptionText, adItem.textColor);
			adView2.setSubtitleText(adItem.subtitleText, adItem.textColor);
			adView2.setLabelText(adItem.labelText, adItem.textColor);
			adView2.setButtonText(adItem.buttonText, adItem.buttonTextColor,
					adItem.buttonColor,
					adItem.buttonStyle,
					adItem.buttonAction);
			adView2.setSecondaryButtonText(adItem.secondaryButtonText,
					adItem.secondaryButtonTextColor,
					adItem.secondaryButtonColor,
					adItem.buttonStyle,
					adItem.secondaryButtonAction);
			adView2.setInfoBgColor(adItem.infoBgColor);

			adView2.setAdItem(adItem);

			// Only onClose acts: it is routed to notifyClose, so the inner view closes through the
			// same path as the back key.
			adView2.setListener(new TnkAdListener() {

				@Override
				public void onClose(int krPolicy) {
					notifyClose(krPolicy);
				}

				@Override
				public void onLoad() {
					// Do nothing.
				}

				@Override
				public void onFailure(int errorCode) {
					// Do nothing.
				}

				@Override
				public void onShow() {
					// Do nothing.
				}

			});

			adView2.getAdImageView().setOnClickListener(null);
			
			this.addView(adView2);
			adView2.show();

		} else {
			
			adView = CpcAdPopupBasic.create(context, width, height, 0);
			CpcAdPopupBasic adView2 = (CpcAdPopupBasic) adView;
			
			// In landscape the ad image is cropped to fill its bounds, and on phones the guide
			// layout's background is made transparent.
			if(width > height) {
				// Landscape
				adView2.getAdImageView().setAdjustViewBounds(false);
				adView2.getAdImageView().setScaleType(ScaleType.CENTER_CROP);
				if (!ViewUtils.isTablet(context)) {
					adView2.getGuideLayout().setBackgroundColor(Color.TRANSPARENT);
				}
			}
			
			adView2.setButtonImages(null,
					closeBitmap.copy(closeBitmap.getConfig(), true));
			adView2.setAdItem(adItem);
			
			adView2.setListener(new TnkAdListener() {

				@Override
				public void onClose(int krPolicy) {
					notifyClose(krPolicy);
				}

				@Override
				public void onLoad() {
					// Do nothing
				}

				@Override
				public void onFailure(int errorCode) {
					// Do nothing.
				}

				@Override
				public void onShow() {
					// Do nothing.
				}

			});

			adView2.getAdImageView().setOnClickListener(null);
			this.addView(adView2);
			adView2.show();
		}

		// 동영상 전면 광고에 대한 최초 호출
		if (callback != null) {
			callback.onAdCreated(adItem);
		}
	}
	
	/**
	 * Runs on playback completion: the dimmed touch area becomes a replay control that calls
	 * resumeVideo, the play icon reappears, and sound is muted with the volume button hidden and
	 * its tag reset to 0.
	 */
	private void showEndCard() {

		View ctr = findChildView(204);
		if (ctr != null) {
			ctr.setVisibility(View.VISIBLE);
			ctr.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					resumeVideo();
				}
			});
		}

		ImageView playView2 = (ImageView) findChildView(205);
		if (playView2 != null) {
			playView2.setVisibility(View.VISIBLE);
		}

		MediaPlayerView media = (MediaPlayerView) findChildView(201);
		ImageButton volume = getVolumnButton();
		
		if (media != null && volume != null) {
			volume.setTag(0);
			volume.setImageBitmap(DrawableFactory.getSoundOffImage());
			media.mute();
			volume.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * The player is removed in every case, so later startVideo or resumeVideo calls find no player
	 * and return. krPolicy 1 hides the card container and calls onFinish; any other value shows
	 * the container, overlay and play icon again and passes the value to onClose.
	 */
	private void notifyClose(int krPolicy) {

		MediaPlayerView v = this.getMediaView();
		if (v != null) {
			v.setVisibility(View.INVISIBLE);
			removeView(v);
		}

		if (krPolicy == 1) {
			View v2 = findChildView(202);
			if (v2 != null) {
				v2.setVisibility(View.INVISIBLE);
			}
			
			if (callback != null) {
				callback.onFinish();
			}
		} else {
			View v2 = findChildView(202);
			if (v2 != null) {
				v2.setVisibility(View.VISIBLE);
			}
			v2 = findChildView(204);
			if (v2 != null) {
				v2.setVisibility(View.VISIBLE);
			}
			v2 = findChildView(205);
			if (v2 != null) {
				v2.setVisibility(View.VISIBLE);
			}
			
			if (callback != null) {
				callback.onClose(krPolicy);
			}
		}
	}

	/**
	 * Created on the thread that runs setCardImage and read on the loader thread, hence volatile;
	 * null means thumbnail delivery has stopped.
	 */
	private volatile Handler mainHandler = null;

	/**
	 * First play: resets the controls, sets the video path and reports onVideoStarted.
	 */
	private void startVideo() {

		MediaPlayerView media = (MediaPlayerView) findChildView(201);
		if (media == null) {
			return;
		}
		resetControls();
		media.setVisibility(View.VISIBLE);

		media.setPath(adItem.getVideoUrl());
		
		if (callback != null) {
			callback.onVideoStarted(adItem);
		}
	}

	/**
	 * Replay from the end card: restarts the player instead of setting a path, and reports no
	 * start event.
	 */
	private void resumeVideo() {

		MediaPlayerView media = (MediaPlayerView) findChildView(201);
		if (media == null) {
			return;
		}
		resetControls();
		media.setVisibility(View.VISIBLE);

		media.restart();
	}
	
	/**
	 * Puts the card in its playing state: spinner shown until onBufferingEnd hides it, overlay set
	 * to GONE, play icon hidden, sound muted with the volume button shown and tag 0.
	 */
	private void resetControls() {

		View ctr = findChildView(203);
		if (ctr != null) {
			ctr.setVisibility(View.VISIBLE);
		}

		View ctr2 = findChildView(204);
		if (ctr2 != null) {
			ctr2.setVisibility(View.GONE);
		}

		View playView2 = findChildView(205);
		if (playView2 != null) {
			playView2.setVisibility(View.INVISIBLE);
		}

		MediaPlayerView media = (MediaPlayerView) findChildView(201);
		ImageButton volume = getVolumnButton();
		if (media != null && volume != null) {
			volume.setTag(0);
			volume.setImageBitmap(DrawableFactory.getSoundOffImage());
			media.mute();
			volume.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Clears the drawable's callback link to the player before removing the background.
	 */
	public void clearThumbnail() {

		MediaPlayerView media = (MediaPlayerView) findChildView(201);
		if (media == null) {
			return;
		}

		if (media.getBackground() != null) {
			Drawable bg = media.getBackground();
			bg.setCallback(null);
		}
		
		ViewUtils.setViewBackground(media, null);
	}

	/**
	 * Both delegate to the player and do nothing when no player is found, as before setCardImage
	 * or after notifyClose.
	 */
	public void startMedia() {
		MediaPlayerView v = this.getMediaView();
		if (v != null) {
			v.resumeMedia();
		}
	}

	public void pauseMedia() {
		MediaPlayerView v = this.getMediaView();
		if (v != null) {
			v.pauseMedia();
		}
	}

	private ThumbnailLoader thumbnail = null;

	/**
	 * On API 18 and up quitSafely lets an already queued load finish; older devices quit at once.
	 * Pending main-thread messages are dropped and the field nulled, so a later bitmap from the
	 * loader is not delivered.
	 */
	private void stopThumbnailLoader() {

		if (thumbnail != null) {

			if (Build.VERSION.SDK_INT >= 18) {
				thumbnail.quitSafely();
			} else {
				thumbnail.quit();
			}
			thumbnail = null;
		}

		if (mainHandler != null) {
			mainHandler.removeCallbacksAndMessages(null);
			mainHandler = null;
		}

	}

	/**
	 * The loader is stopped before the background is cleared so no late thumbnail is set
	 * afterwards.
	 */
	public void release() {
		stopThumbnailLoader();
		clearThumbnail();
	}

	/**
	 * Background thread that loads a thumbnail of the video URL and posts it as message 0 to
	 * mainHandler; a null bitmap or a failed load sends nothing.
	 */
	public class ThumbnailLoader extends HandlerThread {

		private Handler handler;

		public ThumbnailLoader() {
			super("TnkThumbnailImageLoader");
		}

		@Override
		public void onLooperPrepared() {
			super.onLooperPrepared();

			handler = new Handler(getLooper(), new Handler.Callback() {

				@Override
				public boolean handleMessage(Message msg) {

					if (msg.what == 0) {
						try {
							Bitmap bitmap = ImageLoader.loadVideoThumbnail(context,
									adItem.getVideoUrl(), 150L);
							// The local copy keeps the null check and the send on one handler even
							// if stopThumbnailLoader clears the field between them.
							Handler main = mainHandler;
							if (bitmap != null && main != null) {
								main.sendMessage(
										main.obtainMessage(0, bitmap));
							}
						} catch (Exception e) {
							// Do nothing.
						}
					}

					return false;
				}
			});
			requestThumbnail();
		}

		/**
		 * Skips queueing another load while one is still pending.
		 */
		private void requestThumbnail() {

			if (!handler.hasMessages(0)) {
				handler.sendEmptyMessage(0);
			}
		}
	}

	/**
	 * Shows the bitmap as the player's background and makes the player visible, so the frame is
	 * visible before playback starts.
	 */
	public void setThumbnail(Bitmap bmp) {

		MediaPlayerView media = (MediaPlayerView) findChildView(201);
		if (media == null) {
			return;
		}
		ViewUtils.setViewBackground(media, new BitmapDrawable(getResources(), bmp));
		media.setVisibility(VISIBLE);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed and closes with TnkStyle.AdInterstitial.backPressCloseType; 1 finishes,
		// any other value keeps the card.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			notifyClose(TnkStyle.AdInterstitial.backPressCloseType);
			return true;
		}
		return false;
	}

	/**
	 * Preconditions: the constructor has set adView, and layoutSpec's first part holds four
	 * comma-separated integers, parsed here without a fallback in the video branch; the popup
	 * branch also needs a second part.
	 */
	@Override
	@SuppressWarnings("deprecation")
	public void setCardImage(Bitmap bitmap) {

		if (adView == null)
			return;

		if (layoutSpec == null) {
			layoutSpec = "25,414,590,334|0,660,640,360";
		}

		String[] parts = layoutSpec.split("\\|");
		if (parts.length >= 3) {
			showCard = "Y".equals(parts[2]);
		}

		// The mute button comes from 7.2% of screen width. E.g. width 720 gives icon 52, min
		// padding 17 and max padding 60, a 129-pixel square with the icon pushed toward its
		// bottom-right; landscape halves all three.
		int closeBtnSize = (int) ((float) screenWidth * 0.072f + 0.5f);
		int minPadding = (int) ((float) screenWidth * 0.072f * 0.333f);
		int maxPadding = (int) ((float) screenWidth * 0.072f * 1.167f);
		if (screenWidth > screenHeight) {
			// 가로모드
			closeBtnSize *= 0.5f;
			minPadding *= 0.5f;
			maxPadding *= 0.5f;
		}

		RelativeLayout.LayoutParams params = null;
		RelativeLayout.LayoutParams params2 = null;
		RelativeLayout.LayoutParams params3 = null;

		int cardW;
		int cardH;
		// 동영상 영역이 부모보다 커질 때의 (음수) 여백
		int coverMargin = 0;
		int playSize;
		RelativeLayout ctr2;

		// 동영상 광고일 경우에
		if ("Y".equals(adItem.videoFlag)
				&& (screenWidth < screenHeight || adItem.displayType == 3)) {

			// Only the first rect's width and height are used here, as the video's aspect ratio.
			String spec = parts[0];
			String[] tok = spec.split(",");
			int mediaW = Integer.parseInt(tok[2].trim());
			int mediaH = Integer.parseInt(tok[3].trim());

			params = new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT);
			params.addRule(RelativeLayout.CENTER_IN_PARENT);

			RelativeLayout covered = ((InterstitialAdView) adView)
					.getMediaLayout();
			cardW = covered.getWidth();
			cardH = covered.getHeight();

			// The card keeps the media ratio inside the inner view's media area, and coverMargin
			// is minus half the size difference, never positive. E.g. ratio 590/334 = 1.766 in a
			// 400x300 area gives cardW 529, diff 129 made -129, and a margin of -64 on both sides.
			float mediaRatio = (float) mediaW / mediaH;
			if (mediaRatio > 1.0f) {
				// 가로사진일 경우
				cardW = (int) (cardH * mediaRatio);
				float diff = cardW - covered.getWidth();
				if (diff > 0.0f) {
					diff *= -1.0f;
				}
				coverMargin = (int) (diff / 2.0f);
				params.leftMargin = coverMargin;
				params.rightMargin = coverMargin;

			} else {
				// 세로사진일 경우
				cardH = (int) (cardW / mediaRatio);
				float diff = cardH - covered.getHeight();
				if (diff > 0.0f) {
					diff *= -1.0f;
				}
				coverMargin = (int) (diff / 2.0f);
				params.topMargin = coverMargin;
				params.bottomMargin = coverMargin;
			}

			// Play icon and spinner are a fifth of the media area's width.
			playSize = covered.getWidth() / 5;

			ctr2 = ViewFactory.createRelativeLayout(
					this.context, params, 202);
			covered.addView(ctr2);

			// 카드 레이아웃 생성
			params2 = new RelativeLayout.LayoutParams(cardW, cardH);
			params2.addRule(RelativeLayout.CENTER_IN_PARENT);

		} else {
			
			// 팝업 광고일 경우
			((CpcAdPopupBasic) adView).setAdImage(bitmap);

			Rect r = parseRect(parts[0], bitmap);
			Rect r2 = parseRect(parts[1], bitmap);

			// 이미지를 감싸는 레이아웃
			cardW = r.width();
			cardH = r.height();

			// Play icon and spinner are a third of the card height.
			playSize = cardH / 3;

			params3 = new RelativeLayout.LayoutParams(r2.width(), r2.height());

			if (ViewUtils.isTablet(context) && screenWidth < screenHeight) {
				//반응형으로 처리
				// 세로모드
				params3.addRule(RelativeLayout.CENTER_HORIZONTAL);
			} else {
				params3.addRule(RelativeLayout.ALIGN_PARENT_TOP);
				params3.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			}
			params3.leftMargin = (int) r2.left;
			params3.topMargin = (int) r2.top;

			// Click area over the second rect, with the popup view as its click listener.
			RelativeLayout ctr = ViewFactory.createRelativeLayout(
					context, params3, -1);
			ctr.setOnClickListener((CpcAdPopupBasic) adView);
			addView(ctr);
		
			params = new RelativeLayout.LayoutParams(cardW, cardH);
			if (ViewUtils.isTablet(context) && screenWidth < screenHeight) {
				//반응형으로 처리
				// 세로모드
				params.addRule(RelativeLayout.CENTER_HORIZONTAL);
			} else {
				params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
				params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			}
			params.leftMargin = (int) r.left;
			params.topMargin = (int) r.top;

			ctr2 = ViewFactory.createRelativeLayout(
					context, params, 202);
			
			addView(ctr2);

			params2 = new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT);
		}

		// The player starts invisible; setThumbnail or startVideo shows it.
		MediaPlayerView media = ViewFactory.createMediaView(this.context, params2, 201);
		
		media.setVisibility(View.INVISIBLE);
		// Every completion shows the end card; the completed flag limits the callback to the first
		// one.
		media.setOnCompletionListener(new OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer player) {
				showEndCard();
				
				if(callback != null && !completed) {
					
					callback.onVideoCompleted(adItem);
				}
				
				completed = true;
			}
		});
		media.setMedieViewListener(this);
		ctr2.addView(media);

		// 재생 전 터치 영역
		View touchArea = ViewFactory.createView(this.context, params2, 204);
		// Translucent black overlay; before playback it is the tap target that starts the video.
		touchArea.setBackgroundColor(0x40000000);
		ctr2.addView(touchArea);

		RelativeLayout.LayoutParams params4 = new RelativeLayout.LayoutParams(
				playSize, playSize);
		params4.addRule(RelativeLayout.CENTER_IN_PARENT);

		ProgressBar pb = ViewFactory.createProgressBar(this.context, params4, 203);
		pb.setVisibility(View.INVISIBLE);
		ctr2.addView(pb);

		RelativeLayout.LayoutParams params5 = new RelativeLayout.LayoutParams(
				playSize, playSize);
		params5.addRule(RelativeLayout.CENTER_IN_PARENT);

		ImageView playView2 = ViewFactory.createImageView(this.context, params5, 205);
		playView2.setLayoutParams(params5);
		playView2.setImageBitmap(DrawableFactory.getPlayImage());
		playView2.setScaleType(ScaleType.FIT_XY);
		ctr2.addView(playView2);

		RelativeLayout.LayoutParams params6 = new RelativeLayout.LayoutParams(
				closeBtnSize + minPadding + maxPadding,
				closeBtnSize + minPadding + maxPadding);
		params6.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		params6.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

		// 볼륨컨트롤이 화면 안쪽으로 들어오도록 처리
		params6.bottomMargin = coverMargin * -1;

		ImageButton v = ViewFactory.createImageButton(this.context, params6, 206);
		v.setBackgroundColor(Color.TRANSPARENT);
		v.setScaleType(ScaleType.FIT_XY);
		v.setPadding(maxPadding, maxPadding, minPadding, minPadding);
		// Tag 0 means muted and 1 means sound on; toggleVolume and each reset path read or write
		// this Integer tag.
		v.setTag(0);
		v.setImageBitmap(DrawableFactory.getSoundOffImage());
		v.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				toggleVolume();
			}
		});
		// Stays hidden until resetControls or onVideoReset shows it.
		v.setVisibility(View.INVISIBLE);

		ctr2.addView(v);
		
		if(showCard && ViewUtils.canAutoPlay(context)) {
			startVideo();
		} else {
			touchArea.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					startVideo();
				}
			});
		}
		
		// A bottom bar 5% of screen height with two halves of equal weight. closeButtonAlignRight
		// decides which side sends close type 0 and which sends 2; neither sends 1, so these
		// buttons never reach onFinish.
		if(showButtons) {
			
			RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					(int)(screenHeight * 0.05f));
			p.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			LinearLayout buttonContainer = ViewFactory.createLinearLayout(context, p, -1);
			buttonContainer.setOrientation(LinearLayout.HORIZONTAL);
			buttonContainer.setBackgroundColor(0x60000000);
			
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT);
			lp.weight = 10;
			lp.leftMargin = 2;
			Button rightButton = ViewFactory.createButton(context, lp, -1); 
			rightButton.setGravity(Gravity.CENTER);
			rightButton.setTextColor(Color.WHITE);
			rightButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f);
			rightButton.setBackgroundColor(0x80000000);
			rightButton.setPadding(0, 0, 0, 0);
			rightButton.setText(TnkStyle.AdInterstitial.rightButtonLabel==null?StringResources.getInstance().rightButtonLabel:TnkStyle.AdInterstitial.rightButtonLabel);
			
			lp = new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT);
			lp.weight = 10;
			lp.rightMargin = 2;
			Button leftButton = ViewFactory.createButton(context, lp, -1);
			leftButton.setGravity(Gravity.CENTER);
			leftButton.setTextColor(Color.WHITE);
			leftButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f);
			leftButton.setBackgroundColor(0x80000000);
			leftButton.setPadding(0, 0, 0, 0);
			leftButton.setText(TnkStyle.AdInterstitial.leftButtonLabel==null?StringResources.getInstance().leftButtonLabel:TnkStyle.AdInterstitial.leftButtonLabel);
			
			if(TnkStyle.AdInterstitial.closeButtonAlignRight) {
				rightButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						notifyClose(0);
					}
				});
				leftButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						notifyClose(2);
					}
				});
			} else {
				rightButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						notifyClose(2);
					}
				});
				leftButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						notifyClose(0);
					}
				});
			}
			
			buttonContainer.addView(leftButton);
			buttonContainer.addView(rightButton); 
			
			this.addView(buttonContainer);
		}

		// Thumbnail 을 생성한다.
		if (adItem.getVideoUrl() != null) {
			// Built without a looper argument, so it runs on the current thread's looper. Message
			// 0 carries the thumbnail bitmap; message 1, sent by onBufferingEnd, clears the
			// thumbnail and stops the loader.
			mainHandler = new Handler(new Handler.Callback() {

				@Override
				public boolean handleMessage(Message msg) {

					switch (msg.what) {
					case 0:
						Bitmap b = (Bitmap) msg.obj;
						// Drops a bitmap already in flight when stopThumbnailLoader ran.
						if (mainHandler != null) {
							setThumbnail(b);
						}
						break;
					case 1:
						clearThumbnail();
						stopThumbnailLoader();
						break;
					}

					return false;
				}
			});

			// Started only after mainHandler exists, since the loader posts to it.
			thumbnail = new ThumbnailLoader();
			thumbnail.start();
		}
	}

	private void toggleVolume() {

		ImageButton volume = getVolumnButton();
		MediaPlayerView media = getMediaView();
		
		if (volume == null || media == null) {
			return;
		}

		// Any tag other than 1 counts as muted, so the button then switches to sound on.
		int mute = (Integer) volume.getTag();
		if (mute == 1) {
			volume.setTag(0);
			volume.setImageBitmap(DrawableFactory.getSoundOffImage());
			media.mute();
		} else {
			volume.setTag(1);
			volume.setImageBitmap(DrawableFactory.getSoundOnImage());
			media.unmute();
		}
	}

	public ImageButton getVolumnButton() {
		return (ImageButton) ViewFactory.findView(this, 206);
	}

	public MediaPlayerView getMediaView() {
		return (MediaPlayerView) findChildView(201);
	}

	/**
	 * Player reset: sound is muted again and the volume button shown, as in resetControls.
	 */
	@Override
	public void onVideoReset() {
		MediaPlayerView media = (MediaPlayerView) findChildView(201);
		ImageButton volume = getVolumnButton();
		if (media != null && volume != null) {
			volume.setTag(0);
			volume.setImageBitmap(DrawableFactory.getSoundOffImage());
			media.mute();
			volume.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onBufferingEnd(int percent) {
		View v1 = findChildView(203);
		if (v1 != null) {
			v1.setVisibility(View.INVISIBLE);
		}
		if (mainHandler != null) {
			mainHandler.sendMessageDelayed(mainHandler.obtainMessage(1), 350);
		}
	}

}
