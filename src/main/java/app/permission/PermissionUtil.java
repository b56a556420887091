/*
 * Runtime permission helpers for API 23 and above. checkPermissions filters a list down to the
 * permissions not yet granted; grantPermissions uses it and, if any remain, asks the system to
 * request them from the Activity with request code PERMISSION_REQUEST. Below API 23 both methods
 * treat everything as granted.
 */
package app.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;

public class PermissionUtil {

    /**
     * Request code passed to requestPermissions; the Activity's onRequestPermissionsResult
     * receives it back to recognise this request.
     */
    public static final int PERMISSION_REQUEST = 101;

    public static String[] checkPermissions(Context context, String... permissions) {
        // Returns null rather than an empty array below API 23, so callers must check for null.
        if (Build.VERSION.SDK_INT < 23) return null;

        ArrayList<String> permissionRequest = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                permissionRequest.add(permission);
            }
        }

        return permissionRequest.toArray(new String[permissionRequest.size()]);
    }

    public static boolean grantPermissions(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT < 23) return true;

        String[] deniedPermissions = checkPermissions(context, permissions);

        if (deniedPermissions != null && deniedPermissions.length > 0) {
            // context must be an Activity here or the cast throws ClassCastException; false means
            // the user has been asked and the result arrives asynchronously.
            ActivityCompat.requestPermissions((Activity) context, deniedPermissions, PERMISSION_REQUEST);
            return false;
        }

        return true;
    }
}
