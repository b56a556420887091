/*
 * Holds one int identifier, assigned in a static initializer rather than on its declaration.
 */
package app.resources;

public final class FontIds {
    public static final int robotomedium;

    static {
        robotomedium = 0x7f090000;
    }
}
