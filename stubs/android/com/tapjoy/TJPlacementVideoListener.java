// Stand-in for Tapjoy's TJPlacementVideoListener (Tapjoy SDK, not served).
package com.tapjoy;

public interface TJPlacementVideoListener {
    void onVideoStart(TJPlacement placement);

    void onVideoError(TJPlacement placement, String message);

    void onVideoComplete(TJPlacement placement);
}
