package org.videolan.libvlc;

import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;

/**
 * Stand-in for libVLC 3.x's MediaPlayer: it decodes nothing and time does not run by itself.
 * It holds the media and the play/pause state, and the time (ms) and position (0-1 fraction of
 * the media's length) as they are set; with an unknown length (0) the position stays 0. It posts
 * to the listener on the main thread: MediaChanged on setMedia, Playing on play, Paused on pause,
 * Stopped on stop, and EndReached when the time or position is set to the end or beyond.
 */
public class MediaPlayer {

    public static class Event {
        public static final int MediaChanged = 1;
        public static final int Opening = 2;
        public static final int Buffering = 3;
        public static final int Playing = 4;
        public static final int Paused = 5;
        public static final int Stopped = 6;
        public static final int EndReached = 7;
        public static final int EncounteredError = 8;
        public static final int PositionChanged = 9;
        public static final int SeekableChanged = 10;
        public static final int ESAdded = 11;
        public static final int ESDeleted = 12;
        public static final int ESSelected = 13;
        public static final int Vout = 14;

        public final int type;

        Event(int type) {
            this.type = type;
        }
    }

    public interface EventListener {
        void onEvent(Event event);
    }

    /**
     * An audio or subtitle track; the stand-in reports none.
     */
    public static class TrackDescription {
        public int id;
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final IVLCVout vout = new Vout();
    private EventListener listener;
    private Media media;
    private boolean playing;
    private boolean started;
    private boolean released;
    private long time;
    private float position;

    public MediaPlayer(LibVLC libVLC) {
    }

    public void setEventListener(EventListener listener) {
        this.listener = listener;
    }

    public IVLCVout getVLCVout() {
        return vout;
    }

    /**
     * The new media starts at 0, not playing. The player holds a reference to it and gives up the
     * one to the media it held before.
     */
    public void setMedia(Media media) {
        if (media != null)
            media.retain();
        if (this.media != null)
            this.media.release();
        this.media = media;
        playing = false;
        started = false;
        time = 0;
        position = 0;
        post(Event.MediaChanged);
    }

    public Media getMedia() {
        return media;
    }

    public void play() {
        if (media == null || playing)
            return;
        playing = true;
        started = true;
        post(Event.Playing);
    }

    public void pause() {
        if (!playing)
            return;
        playing = false;
        post(Event.Paused);
    }

    public void stop() {
        if (!started)
            return;
        playing = false;
        started = false;
        time = 0;
        position = 0;
        post(Event.Stopped);
    }

    /**
     * No event reaches the listener after this, not even one already posted. The player gives up
     * its reference to its media.
     */
    public void release() {
        if (media != null && !released)
            media.release();
        released = true;
        listener = null;
        playing = false;
        started = false;
    }

    public boolean isPlaying() {
        return playing;
    }

    public boolean isSeekable() {
        return media != null;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        long length = length();
        this.time = Math.max(0, time);
        position = length > 0 ? (float) this.time / length : 0;
        if (length > 0 && this.time >= length)
            end(length);
    }

    public float getPosition() {
        return position;
    }

    public void setPosition(float position) {
        long length = length();
        if (length <= 0)
            return;
        this.position = Math.max(0, position);
        time = (long) (this.position * length);
        if (this.position >= 1)
            end(length);
    }

    public boolean setSpuTrack(int index) {
        return true;
    }

    public boolean setAudioTrack(int index) {
        return true;
    }

    public void setAspectRatio(String aspect) {
    }

    public void setRate(float rate) {
    }

    private long length() {
        return media == null ? 0 : media.getDuration();
    }

    private void end(long length) {
        time = length;
        position = 1;
        playing = false;
        started = false;
        post(Event.EndReached);
    }

    private void post(int type) {
        mainHandler.post(() -> {
            EventListener current = listener;
            if (current != null)
                current.onEvent(new Event(type));
        });
    }

    /**
     * The output: accepts the view, size and callbacks and draws nothing.
     */
    private static class Vout implements IVLCVout {
        @Override
        public void setVideoView(SurfaceView videoSurfaceView) {
        }

        @Override
        public void setWindowSize(int width, int height) {
        }

        @Override
        public void addCallback(Callback callback) {
        }

        @Override
        public void removeCallback(Callback callback) {
        }

        @Override
        public void attachViews() {
        }

        @Override
        public void attachViews(OnNewVideoLayoutListener onNewVideoLayoutListener) {
        }

        @Override
        public void detachViews() {
        }
    }
}
