/*
 * Enumerates four screen size classes, from small up to extra large.
 */
package org.jetbrains.anko;

public enum ScreenSize {
    SMALL,
    NORMAL,
    LARGE,
    XLARGE
}
