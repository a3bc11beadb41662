/*
 * Subclasses hook in through two empty methods. onBeforeRequestPermission runs first, right after
 * super.onCreate. onRequestPermissionSuccess runs either directly inside onCreate or later from
 * onRequestPermissionsResult. A failed package lookup leaves the missing list empty, so the
 * success hook still runs.
 */
package demo;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for the runtime permissions that the manifest declares and are not yet granted, on the SDKs' behalf, then calls
 * onRequestPermissionSuccess once the user has answered (at once when none is missing).
 */
public class BaseActivity extends Activity {
    private static final int REQUEST_PERMISSIONS = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before any permission lookup, so a subclass can set up its screen first.
        onBeforeRequestPermission(savedInstanceState);
        List<String> missing = new ArrayList<>();
        try {
            String[] declared = getPackageManager()
                    .getPackageInfo(getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
            // Every declared permission that checkSelfPermission does not report as granted is
            // collected; with two declared and one granted, the request asks for one.
            for (String permission : declared) {
                if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            AdSdkUtil.printStatusMsg("no package info: " + e);
        }
        if (missing.isEmpty()) {
            // Nothing to ask, so the hook runs synchronously, before onCreate returns.
            onRequestPermissionSuccess();
        } else {
            requestPermissions(missing.toArray(new String[0]), REQUEST_PERMISSIONS);
        }
    }

    protected void onBeforeRequestPermission(Bundle savedInstanceState) {
    }

    protected void onRequestPermissionSuccess() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The hook runs for this request code whatever grantResults holds, so a denied permission
        // still lets the subclass go on.
        if (requestCode == REQUEST_PERMISSIONS) {
            onRequestPermissionSuccess();
        }
    }
}
