/*
 * Gathers static helpers: screen size and dp-to-pixel conversion from the context's display data,
 * long toasts, millisecond-to-clock text, and a check of the device manufacturer and model against
 * a list of known TV boxes.
 */
package uz.gals.tvbox;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.view.Display;
import android.view.WindowManager;
import android.widget.Toast;

import uz.gals.android_tv.database.ChannelDAO;

public class Utils {

    /**
     * Private so the helpers are only reached statically.
     */
    private Utils() {
    }

    /**
     * Display.getSize reports the area available to the app, which can leave out system
     * decorations such as a navigation bar.
     */
    public static Point getDisplaySize(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size;
    }

    public static void showToast(Context context, String s) {

        Toast.makeText(context, s, Toast.LENGTH_LONG).show();
    }
    public static void showToast(Context context, int stringId) {
        Toast.makeText(context, context.getString(stringId), Toast.LENGTH_LONG).show();
    }

    /**
     * Rounds dp times density to the nearest pixel: at density 1.5, 10 dp gives 15, and 3 dp gives
     * 4.5, rounded to 5.
     */
    public static int convertDpToPixel(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;

        return Math.round((float) dp * density);
    }

    /**
     * Builds m:ss-style text with two-digit minutes and seconds, plus an unpadded hour prefix only
     * when hours exist: 3,725,000 ms gives 1 h, 2 min and 5 s, so "1:02:05", while 65,000 ms gives
     * "01:05".
     */
    public static String formatMillis(int millis) {
        int hours = millis / 60 / 60 / 1000;
        int min = millis / 60 / 1000 % 60;
        int sec = millis / 1000 % 60;
        String time = "";

        if (hours > 0) {
            time = hours + ":";
        }

        // For non-negative input min is never below zero, so minutes are always printed.
        if (min >= 0) {
            if (min > 9) {
                time = time + min + ":";
            } else {
                time = time + "0" + min + ":";
            }
        }
        if (sec > 9) {
            time = time + sec;
        } else {
            time = time + "0" + sec;
        }

        return time;

    }

    /**
     * True when the manufacturer, compared case-insensitively, is amlogic, or when the model
     * equals V8 or V88 exactly or contains any of the other names; these contains checks are
     * case-sensitive.
     */
    public static boolean isTvBox() {
        return "amlogic".equals(Build.MANUFACTURER.toLowerCase())
                || android.os.Build.MODEL.equals("V8")
                || android.os.Build.MODEL.equals("V88")
                || android.os.Build.MODEL.contains("Gals")
                || android.os.Build.MODEL.contains("Allplay")
                || android.os.Build.MODEL.contains("MIBOX")
                || Build.MODEL.contains("M8S")
                || Build.MODEL.contains("LED-32E3000")
                || Build.MODEL.contains("LED-40E3000")
                || Build.MODEL.contains("SMART")
                || Build.MODEL.contains("X96")
                || Build.MODEL.contains("NEXBOX")
                || Build.MODEL.contains("MXQPRO")
                || Build.MODEL.contains("A95X")
                || Build.MODEL.contains("X98PRO")
                || Build.MODEL.contains("TX3 Mini")
                || Build.MODEL.contains("MXQ-4K")
                || Build.MODEL.contains("TX5 Pro")
                || Build.MODEL.contains("MINIM8S")
                || Build.MODEL.contains("H96 Max")
                || Build.MODEL.contains("Smallrocket")
                ;
    }

    public static void saveChannel(ChannelDAO channelDAO) {
    }
}
