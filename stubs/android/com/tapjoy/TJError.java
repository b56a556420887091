// Stand-in for Tapjoy's TJError (Tapjoy SDK, not served).
package com.tapjoy;

public class TJError {
    public final int code;

    public TJError(int code) {
        this.code = code;
    }
}
