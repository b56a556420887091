package org.jetbrains.anko;

/**
 * Ordinals follow declaration order, so any stored ordinal needs new constants added at the end.
 */
public enum m_2 {
    NORMAL,
    CAR,
    DESK,
    TELEVISION,
    APPLIANCE,
    WATCH;

    /**
     * Enum constructors are private anyway. This one takes no arguments and sets no state.
     */
    private m_2() {
    }
}
