// Stand-in for TNK's ServiceCallback (TNK rwd SDK, not served): a result callback that TnkSession
// hands on; the stand-in service reports nothing to it.
package com.tnkfactory.ad;

public interface ServiceCallback {
}
