// Stand-in for EasyPermissions (pub.devrel.easypermissions), support-library flavour, written for this app.
package pub.devrel.easypermissions;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/** Checks, requests and sorts the results of runtime permissions. */
public final class EasyPermissions {
    private static final String TAG = "EasyPermissions";

    private EasyPermissions() {
    }

    /** Receives the granted and denied permissions sorted by onRequestPermissionsResult. */
    public interface PermissionCallbacks extends ActivityCompat.OnRequestPermissionsResultCallback {
        /** Called with the permissions that were granted. */
        void onPermissionsGranted(int requestCode, @NonNull List<String> perms);

        /** Called with the permissions that were denied. */
        void onPermissionsDenied(int requestCode, @NonNull List<String> perms);
    }

    /** True when every one of perms is granted to ctx. */
    public static boolean hasPermissions(Context ctx, String... perms) {
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(ctx, perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** Asks the system for perms on behalf of host; the rationale is only logged. */
    public static void requestPermissions(Fragment host, String rationale, int requestCode, String... perms) {
        Log.d(TAG, "requesting " + perms.length + " permission(s): " + rationale);
        host.requestPermissions(perms, requestCode);
    }

    /** Splits the result into granted and denied lists and passes them to every PermissionCallbacks receiver. */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults,
                                                  Object... receivers) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int index = 0; index < permissions.length; index++) {
            boolean isGranted = index < grantResults.length
                    && grantResults[index] == PackageManager.PERMISSION_GRANTED;
            (isGranted ? granted : denied).add(permissions[index]);
        }
        for (Object receiver : receivers) {
            if (receiver instanceof PermissionCallbacks) {
                PermissionCallbacks callbacks = (PermissionCallbacks) receiver;
                if (!granted.isEmpty()) {
                    callbacks.onPermissionsGranted(requestCode, granted);
                }
                if (!denied.isEmpty()) {
                    callbacks.onPermissionsDenied(requestCode, denied);
                }
            }
        }
    }
}
