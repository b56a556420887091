// Stand-in for TNK's TnkAdListener (TNK rwd SDK, not served): a listener that TnkSession hands on;
// the stand-in ads report nothing to it.
package com.tnkfactory.ad;

public interface TnkAdListener {
}
