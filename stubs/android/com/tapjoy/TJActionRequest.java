// Stand-in for Tapjoy's TJActionRequest (Tapjoy SDK, not served): a purchase or reward request of a
// placement's content; none is made here.
package com.tapjoy;

public interface TJActionRequest {
}
