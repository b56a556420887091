/*
 * Shows a video ad and then an end card, swapping the single child between a VideoPlayerLayout and
 * an EndCardLayout with removeAllViews and addView. videoMode is false while the player is first
 * shown and true once the end card is in use. It starts from the listener's shouldShowVideo
 * answer, becomes true when playback completes, and decides what the back key and close button do.
 * The end card takes its image and colors from setCardImage, and its buttons report to the
 * listener as closed or completed, or restart playback.
 */
package com.tnkfactory.ad;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

public class VideoAdView extends AdCardLayout {

    private Callback listener = null;
    private Bitmap cardImage = null;
    /**
     * Both colors default to the same dark value until setCardImage derives them from an image.
     */
    private int bgColor = 0xff101010;
    private int accentColor = 0xff101010;
    private int width = 720;
    private int height = 1280;
    private VideoAdItem adItem = null;
    private boolean videoMode = false;

    private EndCardLayout endCardView = null;
    private VideoPlayerLayout videoView = null;

    public VideoAdView(Context context, AdItem adItem, int width, int height, AdMediaActivity.Callback listener) {
        super(context);
        this.adItem = new VideoAdItem(adItem);
        this.width = width;
        this.height = height;
        this.listener = listener;
        initialize();
    }
    
    private void initialize() {
        if (listener != null) {
            // Without a listener, videoMode stays false and the video plays. With one, a false
            // answer from shouldShowVideo goes straight to the end card.
            videoMode = !listener.shouldShowVideo(adItem);
        }
        
        showContent();
    }
    
    private void showContent() {
        if (videoMode) {
            buildEndCard();
        } else {
            showVideo();
        }
    }
    
    private void notifyClosed() {
        if (listener != null) {
            listener.onClosed(0);
        }
    }
    
    private void notifyCompleted() {
        if (listener != null) {
            listener.onCompleted();
        }
    }
    
    private void handleBackPress() {
        if (videoMode) {
            // On the end card, if a view is found by the same 200 that was passed to
            // VideoPlayerLayout.create (the player after a replay), the end card is rebuilt
            // instead of closing; otherwise back closes.
            if(ViewFactory.findView(this, 200) != null){
                buildEndCard();
            }else{
                notifyClosed();
            }
            
        } else {
            // While the video first plays, back and the close button do nothing when
            // TnkStyle.AdVideo.noClose is set.
            if (TnkStyle.AdVideo.noClose == false) {
                notifyClosed();
            }
        }
    }
    
    private void showVideo() {
        videoView = VideoPlayerLayout.create(context, width, height, 200);
        
        MediaPlayerView playerView = videoView.getMediaView();
        if (playerView != null) {
            playerView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // onVideoEnded fires only on the first completion. Replays start with
                    // videoMode already true, so they only rebuild the card.
                    if (listener != null && !videoMode) listener.onVideoEnded(adItem);
                    videoMode = true;
                    buildEndCard();
                }
            });
            
            playerView.setPath(adItem.videoPath);
        }
        
        View btnClose = videoView.getCloseButton();
        if (btnClose != null) {
            btnClose.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    handleBackPress();
                }
            });
        }
        
        // Replaces whatever is shown; the end card discarded by a replay is rebuilt on the next
        // completion or back press.
        removeAllViews();
        addView(videoView);
    }
    
    private void buildEndCard() {
        endCardView = EndCardLayout.create(
                context,
                width,
                height,
                adItem.endCardImage,
                adItem.endCardIcon,
                300);
        
        ImageButton replayButton = endCardView.getReplayButton();
        if (replayButton != null) {
            replayButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    showVideo();
                }
            });
        }

        ImageButton closeButton = endCardView.getCloseButton();
        if (closeButton != null) {
            closeButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    notifyClosed();
                }
            });
        }
        
        // cardImage is still null here if setCardImage has not been called yet; a later
        // setCardImage call updates this ImageView.
        endCardView.getImageView().setImageBitmap(cardImage);
        Bitmap icon = ImageCache.getInstance().loadIcon(getContext(), adItem.getAppId(), 0L);
        endCardView.setIconImage(icon);
        endCardView.setTitle(adItem.getTitle());
        endCardView.setDescription(adItem.description);
        endCardView.setStarRateImage(adItem.starRate);

        String actionText = adItem.getActionText(getContext());
        // Without custom text, web content gets the open-web label with false and apps get the
        // install label with true. Custom app text passes true only when shorter than 11
        // characters, e.g. 10 characters gives true and 11 gives false.
        if (ViewUtils.isEmpty(actionText)) {
            if (adItem.isWebContents()) {
                endCardView.setActionText(AdStrings.getInstance().openWebLabel, false);
            } else {
                endCardView.setActionText(AdStrings.getInstance().installLabel, true);
            }
        } else {
            if (adItem.isWebContents()) {
                endCardView.setActionText(actionText, false);
            } else {
                endCardView.setActionText(actionText, actionText.length() < 11);
            }
        }
        
        // Colors are applied only when the card is built. A setCardImage call after this point
        // changes the image but leaves these colors until the card is built again.
        endCardView.setColors(bgColor, accentColor);
        endCardView.setGoClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyCompleted();
            }
        });
        
        removeAllViews();
        addView(endCardView);
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes only the back key's ACTION_DOWN; every other key returns false and is left
        // unhandled here.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            handleBackPress();
            return true;
        }
        return false;
    }
    
    @Override
    public void setCardImage(Bitmap image) {
        // A null image is ignored, so the previous image and colors stay.
        if (image != null) {
            cardImage = image;

            bgColor = ViewUtils.pickColor(cardImage, 0, 10);
            accentColor = ViewUtils.pickColor(cardImage, 1, 10);
            
            if (endCardView != null) {
                ImageView imageView = endCardView.getImageView();
                if (imageView != null) {
                    imageView.setImageBitmap(cardImage);
                }
            }
        }
    }
    
}
