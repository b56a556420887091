/*
 * Maps LoginType ordinals to case numbers: LOGIN gets 1, every other constant 0.
 */
package app.login.mapping;

import app.type.LoginType;

public final class LoginTypeSwitchMap {
    public static final int[] $EnumSwitchMapping$0 = new int[LoginType.values().length];

    static {
        $EnumSwitchMapping$0[LoginType.LOGIN.ordinal()] = 1;
    }
}
