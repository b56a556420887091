// Stand-in for Tapjoy's TJConnectListener (Tapjoy SDK, not served).
package com.tapjoy;

public interface TJConnectListener {
    void onConnectSuccess();

    void onConnectFailure();
}
