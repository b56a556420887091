// Stand-in for TNK's AdListType (TNK rwd SDK, not served): which ads an ad list shows.
package com.tnkfactory.ad;

public enum AdListType {
    ALL
}
