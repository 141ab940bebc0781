package io.fabric.sdk.android;

import android.content.Context;

/**
 * Stand-in for the Fabric SDK: the crash-reporting service is not reached here, so starting it
 * does nothing.
 */
public class Fabric {

    /**
     * Does nothing.
     */
    public static void with(Context context, Kit... kits) {
    }
}
