/*
 * Enumerates UI modes: normal, car, desk, television, appliance and watch.
 */
package org.jetbrains.anko;

public enum UiMode {
    NORMAL,
    CAR,
    DESK,
    TELEVISION,
    APPLIANCE,
    WATCH;

    private UiMode() {
    }
}
