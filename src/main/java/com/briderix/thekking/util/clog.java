/*
 * Logging by construction: creating a clog writes its arguments at error level under the tag
 * "CLOG", unless setPrintLog(false) has turned off the static switch shared by all instances.
 */
package com.briderix.thekking.util;

import android.util.Log;

public class clog {

    private static boolean PRINT_LOG = true;

    private static String NULL = "@NULL";

    public clog(Object... objects) {
        StringBuilder sb = new StringBuilder();

        if (PRINT_LOG) {
            // Each argument is followed by "  /  ", and nulls print as "@NULL". For example, new
            // clog("a", null) logs "a  /  @NULL  /  ".
            for (Object object : objects) {
                sb.append(object == null ? NULL : object.toString());
                sb.append("  /  ");
            }
            Log.e("CLOG", sb.toString());
        }
    }

    @SuppressWarnings("unused")
    public static void setPrintLog(boolean printLog) {
        PRINT_LOG = printLog;
    }
}
