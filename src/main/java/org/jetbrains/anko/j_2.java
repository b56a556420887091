package org.jetbrains.anko;

/**
 * ordinal() and compareTo follow this declaration order, so reordering changes any stored or
 * compared values.
 */
public enum j_2 {
    PORTRAIT,
    LANDSCAPE,
    SQUARE
}
