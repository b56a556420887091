// Stand-in for TNK's TemplateLayoutUtils (TNK rwd SDK, not served): the ad wall's preset layouts.
package com.tnkfactory.ad;

public final class TemplateLayoutUtils {
    private TemplateLayoutUtils() {
    }

    public static TnkLayout getBlueTabStyle_01() {
        return new TnkLayout();
    }
}
