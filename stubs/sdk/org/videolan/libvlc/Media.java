package org.videolan.libvlc;

import android.net.Uri;

/**
 * Stand-in for libVLC 3.x's Media: holds the address and a length. Nothing is opened or parsed,
 * so the length is the one the host set in {@link #defaultLength} when the media was made. It
 * counts its references as libVLC does: the maker holds one, a player holding it another, and the
 * media is released when the last one is given up.
 */
public class Media {

    /**
     * Length in ms given to each new Media; set by the host. 0 means unknown.
     */
    public static long defaultLength = 0;

    private final Uri uri;
    private final long duration;
    private int references = 1;

    public Media(LibVLC libVLC, Uri uri) {
        this.uri = uri;
        this.duration = defaultLength;
    }

    public Uri getUri() {
        return uri;
    }

    /**
     * The length in ms, 0 when unknown.
     */
    public long getDuration() {
        return duration;
    }

    /**
     * Options such as ":network-caching=1500" are accepted and ignored.
     */
    public void addOption(String option) {
    }

    /**
     * There are no slaves (extra subtitle or audio inputs) to clear.
     */
    public void clearSlaves() {
    }

    public void setHWDecoderEnabled(boolean enabled, boolean force) {
    }

    void retain() {
        references++;
    }

    public void release() {
        if (references > 0)
            references--;
    }

    public boolean isReleased() {
        return references == 0;
    }
}
