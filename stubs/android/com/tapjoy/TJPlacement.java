// Stand-in for Tapjoy's TJPlacement (Tapjoy SDK, not served). No ad network here: a requested
// placement gets content at once; shown content plays its video to the end and is dismissed.
package com.tapjoy;

public class TJPlacement {
    private final String name;
    private final TJPlacementListener listener;
    private TJPlacementVideoListener videoListener;
    private boolean contentReady;

    TJPlacement(String name, TJPlacementListener listener) {
        this.name = name;
        this.listener = listener;
    }

    public String getName() {
        return name;
    }

    public boolean isContentAvailable() {
        return contentReady;
    }

    public boolean isContentReady() {
        return contentReady;
    }

    public void setVideoListener(TJPlacementVideoListener videoListener) {
        this.videoListener = videoListener;
    }

    public void requestContent() {
        contentReady = true;
        listener.onRequestSuccess(this);
        listener.onContentReady(this);
    }

    public void showContent() {
        if (!contentReady) return;
        contentReady = false;
        listener.onContentShow(this);
        if (videoListener != null) {
            videoListener.onVideoStart(this);
            videoListener.onVideoComplete(this);
        }
        listener.onContentDismiss(this);
    }
}
