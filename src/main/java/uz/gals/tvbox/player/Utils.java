package uz.gals.tvbox.player;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Static helpers for the player and search screens.
 */
public class Utils {

    private Utils() {
    }

    /**
     * True when the app holds the given permission, e.g. Manifest.permission.RECORD_AUDIO.
     */
    public static boolean hasPermission(Context context, String permission) {
        return PackageManager.PERMISSION_GRANTED
                == context.getPackageManager().checkPermission(permission, context.getPackageName());
    }
}
