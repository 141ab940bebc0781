package org.videolan.libvlc;

import android.content.Context;

import java.util.List;

/**
 * Stand-in for libVLC 3.x's LibVLC (org.videolan.libvlc): the real one loads native code that
 * does not run on this JVM. This one decodes nothing; it only lets players be made from it.
 */
public class LibVLC {

    public LibVLC(Context context) {
    }

    /**
     * The options (e.g. "--aout=opensles") are accepted and ignored.
     */
    public LibVLC(Context context, List<String> options) {
    }

    public void release() {
    }
}
