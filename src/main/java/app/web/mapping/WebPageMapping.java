/*
 * Gives each WebActivity.TYPE constant the case number a switch uses: 1, 2 and 3 for the three
 * listed pages.
 */
package app.web.mapping;

import com.briderix.thekking._frame.web.WebActivity;

public final class WebPageMapping {
    // Branch numbers for a switch over WebActivity.TYPE.
    public static final int[] $EnumSwitchMapping$0 = new int[WebActivity.TYPE.values().length];

    static {
        // Any constant not listed keeps the array default of 0 and goes to the switch's default
        // branch.
        $EnumSwitchMapping$0[WebActivity.TYPE.PRIVACY_POLICY.ordinal()] = 1;
        $EnumSwitchMapping$0[WebActivity.TYPE.OPENSOURCE.ordinal()] = 2;
        $EnumSwitchMapping$0[WebActivity.TYPE.TERMS_OF_SERVICE.ordinal()] = 3;
    }

    public WebPageMapping() {
        super();
    }
}
