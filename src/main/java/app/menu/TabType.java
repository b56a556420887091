/*
 * Two tab identifiers, PROFILE and SUPPORT.
 */
package app.menu;

public enum TabType {
    PROFILE,
    SUPPORT,
}
