/*
 * Wraps the runtime permission flow. checkPermission asks the system only for those given
 * permissions that are not yet granted, tagged with a caller-chosen request code, and returns true
 * at once when nothing is missing. The answer arrives later as a result callback, which
 * checkGranted matches by that code before dispatching to a PermissionGrantedListener.
 * requestPermissionRationale separately tests whether each permission is either granted or should
 * be explained to the user.
 */
package com.briderix.thekking.common.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;

public class Permission {
    /**
     * 권한 획득 리스너
     */
    public interface PermissionGrantedListener {
        void onGranted(int requestCode, String[] permissions, int[] grantResults);
        void onNotGranted();
    }

    /**
     * Returns true and calls onGranted only when the codes match, every result is granted and the
     * granted count reaches the number of permissions. Any denial calls onNotGranted and returns
     * false. A different code, or an empty result array for a non-empty request, returns false
     * with no callback at all.
     */
    public static boolean checkGranted(Context context, int permissionRequestCode, int requestCode, String[] permissions, int[] grantResults, PermissionGrantedListener permissionGranted) {
        if (requestCode == permissionRequestCode) {
            int bCheckedGrantCount = 0;

            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    // -1 marks a denial and ends the scan at the first one.
                    bCheckedGrantCount = -1;
                    break;
                } else {
                    bCheckedGrantCount++;
                }
            }

            if (bCheckedGrantCount < 0) {
                permissionGranted.onNotGranted();
                return false;
            }

            if (bCheckedGrantCount >= permissions.length) {
                permissionGranted.onGranted(requestCode, permissions, grantResults);

                return true;

            } else {
                return false;   // 조건 체크에 걸림.
            }
        } else {
            return false;
        }
    }

    /**
     * 권한 설명할 필요 있는지 검사
     */
    public static boolean requestPermissionRationale(Context context, String... permissionRequest) {
        boolean allGranted = true;

        for (String permission : permissionRequest) {
            // The context must be an Activity because it is cast for the rationale check. An empty
            // argument list gives true, and the loop stops at the first permission that is neither
            // granted nor flagged for rationale.
            if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED ||
                    ActivityCompat.shouldShowRequestPermissionRationale((Activity)context, permission)) {
            } else {
                allGranted = false;
                break;
            }
        }

        return allGranted;
    }

    public static boolean checkPermission(Context context, int permissionRequestCode, String... permission) {
        ArrayList<String> permissionToApply = new ArrayList<String>();

        // 권한 검사
        for (String per : permission) {
            int hasPermission = ContextCompat.checkSelfPermission(context, per);

            if (hasPermission != PackageManager.PERMISSION_GRANTED) {
                permissionToApply.add(per);
            }
        }

        String[] applyString = new String[permissionToApply.size()];

        for (int i = 0; i < permissionToApply.size(); i++) {
            applyString[i] = permissionToApply.get(i);
        }

        // 권한 획득 시도
        if (permissionToApply.size() > 0) {
            // The context must be an Activity. False here means the result is still pending and
            // will arrive through the result callback.
            ActivityCompat.requestPermissions((Activity)context, applyString, permissionRequestCode);
            return false;
        } else {
            return true;
        }
    }
}
