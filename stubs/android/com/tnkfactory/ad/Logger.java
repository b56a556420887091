// Stand-in for TNK's Logger (TNK rwd SDK, not served): whether the SDK logs; the stand-in
// SDK logs nothing.
package com.tnkfactory.ad;

public final class Logger {
    private Logger() {
    }

    public static void enableLogging(boolean enable) {
    }
}
