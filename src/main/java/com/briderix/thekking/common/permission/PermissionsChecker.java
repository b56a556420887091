/*
 * Finds which of the given permissions are not granted and requests only those under the fixed
 * code PERMISSION_REQUEST. It returns true when none are missing and false while a request is
 * pending.
 */
package com.briderix.thekking.common.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;

/**
 * 권한 확인자
 */
public class PermissionsChecker {
    /**
     * Request code sent with every request from grantPermissions.
     */
    public static final int PERMISSION_REQUEST = 101;

    /**
     * Keeps the input order of the missing permissions and returns an empty array when all are
     * granted.
     */
    public static String[] checkPermissions(Context context, String... permissions) {
        ArrayList<String> permissionToApply = new ArrayList<>();

        // 권한 검사
        for (String per : permissions) {
            int hasPermission = ContextCompat.checkSelfPermission(context, per);

            if (hasPermission != PackageManager.PERMISSION_GRANTED) {
                permissionToApply.add(per);
            }
        }

        String[] applyString = new String[permissionToApply.size()];
        return permissionToApply.toArray(applyString);
    }

    public static boolean grantPermissions(Context context, String... permissions) {
        String[] permissionToApply = checkPermissions(context, permissions);

        // 권한 획득 시도
        if (permissionToApply != null && permissionToApply.length > 0) {
            // The context is cast to Activity, so it must be one.
            ActivityCompat.requestPermissions((Activity) context, permissionToApply, PERMISSION_REQUEST);
            return false;
        } else {
            return true;
        }
    }
}
