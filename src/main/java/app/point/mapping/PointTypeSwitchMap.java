/*
 * Maps each PointActivity.PointType ordinal to a case number, MAIN 1 through VR_SPECIAL 4. Any
 * constant not set here keeps 0 from array creation.
 */
package app.point.mapping;

import com.briderix.thekking._frame.point.PointActivity;

public final class PointTypeSwitchMap {
    public static final int[] $EnumSwitchMapping$0 = new int[PointActivity.PointType.values().length];

    static {
        $EnumSwitchMapping$0[PointActivity.PointType.MAIN.ordinal()] = 1;
        $EnumSwitchMapping$0[PointActivity.PointType.BLUE.ordinal()] = 2;
        $EnumSwitchMapping$0[PointActivity.PointType.PINK.ordinal()] = 3;
        $EnumSwitchMapping$0[PointActivity.PointType.VR_SPECIAL.ordinal()] = 4;
    }
}
