// Stand-in for TNK's AgreePrivacyPopupListener (TNK rwd SDK, not served): a listener that TnkSession
// hands on; no privacy popup shows here.
package com.tnkfactory.ad;

public interface AgreePrivacyPopupListener {
}
