/*
 * Enumerates the screen orientations: portrait, landscape and square.
 */
package org.jetbrains.anko;

public enum Orientation {
    PORTRAIT,
    LANDSCAPE,
    SQUARE
}
