package org.jetbrains.anko;

/**
 * compareTo follows declaration order, SMALL before XLARGE. Inserting or reordering constants
 * shifts every ordinal after that point.
 */
public enum l_2 {
    SMALL,
    NORMAL,
    LARGE,
    XLARGE
}
