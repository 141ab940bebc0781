/*
 * Restarts the app after a broadcast when autostart is on and the lowercased device manufacturer
 * matches a fixed value. It launches Launcher, then force-stops and relaunches the package from a
 * shell.
 */
package uz.gals.tvbox;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.io.IOException;

public class BootUpReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing autostart preference counts as enabled.
        boolean autoStart = PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean("autostart", true);
        if (autoStart && TextUtils.equals(Build.MANUFACTURER.toLowerCase(), "amlogic"))
            triggerRebirth(context);
        abortBroadcast();
    }

    public static void triggerRebirth(Context context) {
        Intent intent = new Intent(context, Launcher.class);
        // The receiver's context is not an Activity, so a new task is required to start one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        try {
            Runtime.getRuntime().exec(new String[]{"sh", "-c", "am force-stop uz.gals.tvbox && monkey -p uz.gals.tvbox -c android.intent.category.LAUNCHER 1"});
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
