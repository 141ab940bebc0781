/*
 * Plays a playlist of GalsMedia items through a native MediaPlayer and mirrors its state into a
 * MediaSessionCompat, so media keys and transport controls reach it. The constructor injects
 * dependencies and opens the session. createPlayer then builds the player and starts an async
 * prepare of the given URL, and setSurface attaches the SurfaceView whose surface is handed to the
 * player once created. Track changes from the session callback move the shared PlayListManager
 * position and reload the player through changeUrl. The prepared listener starts playback and
 * republishes state and metadata.
 */
package uz.gals.tvbox.player;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Point;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.Toast;

import java.io.IOException;

import javax.inject.Inject;

import uz.gals.android_tv.controller.LastPositionController;
import uz.gals.android_tv.model.Channel;
import uz.gals.android_tv.model.GalsMedia;
import uz.gals.tvbox.GalsTvApp;

public class MoviePlayerNativePlaybackController {
    private static final String TAG = MoviePlayerPlaybackController.class.getSimpleName();
    private static final String MEDIA_SESSION_TAG = "GalsTvMediaSession";
    DisplayMetrics displayMetrics = new DisplayMetrics();
    /**
     * Last item given to createPlayer or changeUrl; play() reloads it.
     */
    public GalsMedia lastMedia;
    /**
     * Filled by the members injector during construction.
     */
    @Inject
    LastPositionController lastPositionController;
    /**
     * Shared playlist whose position is the index of the current item; changeMedia, changeUrl and
     * the skip callbacks move it.
     */
    private PlayListManager<GalsMedia> playlist;
    private MediaSessionCompat mSession;
    private MoviePlayerNativeActivity mActivity;
    private MediaSessionCompat.Callback mMediaSessionCallback;
    /**
     * Last requested state; updatePlaybackState reports anything other than PAUSED or NONE as
     * PLAYING.
     */
    private int mCurrentPlaybackState = PlaybackStateCompat.STATE_NONE;
    private int mVideoWidth;
    private int mVideoHeight;
    private int stepSize = 30;

    /**
     * Null until createPlayer runs and again after releasePlayer.
     */
    private MediaPlayer mMediaPlayer = null;
    private MoviePlayerNativeFragment fragment;
    /**
     * Duration in milliseconds from the latest prepare; stays -1 until the first prepare
     * completes.
     */
    private long totalTime = -1;
    private SurfaceView mSurface;

    public MoviePlayerNativePlaybackController(MoviePlayerNativeActivity activity,
                                        MoviePlayerNativeFragment fragment) {
        // Fills the @Inject field through the movie subcomponent before the session is created.
        GalsTvApp.getInstance().getMovieSubComponent().inject(this);
        mActivity = activity;
        this.fragment = fragment;
        createMediaSession(activity);
    }

    public MediaPlayer getmMediaPlayer() {
        return mMediaPlayer;
    }

    private void createMediaSession(Activity activity) {
        // The guard keeps a single session per controller even if this is called again.
        if (mSession == null) {
            mSession = new MediaSessionCompat(activity, MEDIA_SESSION_TAG);
            mMediaSessionCallback = new MediaSessionCallback();
            mSession.setCallback(mMediaSessionCallback);
            // These flags let the session receive hardware media buttons and transport controls,
            // which are routed to MediaSessionCallback.
            mSession.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS |
                    MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);
            mSession.setActive(true);
            try {
                // Binds a controller to the activity so its media key events reach this session; a
                // RemoteException is only printed, and the session stays active without that
                // binding.
                MediaControllerCompat.setMediaController(activity, new MediaControllerCompat(
                        activity, mSession.getSessionToken()));
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public void setCurrentPlaybackState(int state) {
        mCurrentPlaybackState = state;
        Log.d(TAG, "currentPlaybackState:" + mCurrentPlaybackState);
    }

    public void setPlaylist(PlayListManager playlist) {
        Log.d(TAG, playlist.toString());
        this.playlist = playlist;
    }

    public SurfaceView getSurface() {
        return mSurface;
    }

    public void setSurface(SurfaceView surface) {
        mSurface = surface;
        // Only surfaceCreated acts: it hands the new surface to the player, so createPlayer must
        // have run before the surface is created.
        mSurface.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                Log.v(TAG, "surfaceCreated");
                Surface surface = holder.getSurface();
                mMediaPlayer.setSurface(surface); // pass surface onto MediaPlayer
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                Log.v(TAG, "surfaceChanged format=" + format + ", width=" + width + ", height=" + height);
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                Log.v(TAG, "surfaceDestroyed");
            }
        });
    }

    public int getCurrentItem() {
        return playlist.getPosition();
    }

    /**
     * Refreshes only the fragment's playback row, and only while the fragment is attached to an
     * activity.
     */
    public void updateMetadata() {
        if (fragment != null && fragment.getActivity() != null) {
            fragment.notifyPlaybackRowChanged();
        }
    }

    /**
     * Publishes session metadata built from the playlist. The argument becomes the subtitle, and
     * the duration is read from the player, so nothing is published before a player exists.
     */
    public void updateMetadata(String title) {
        if (mMediaPlayer != null) {
            MediaMetadataCompat.Builder builder = new MediaMetadataCompat.Builder();

            String name = playlist.getTitle();

            // Content type 1 appends a 1-based episode number: title "Film" at position 2 gives
            // "Film Эпизод 3". Type 2 uses the current item's own name. Other types keep the
            // playlist title.
            if (playlist.getContentType() == 1) {
                name += " Эпизод " + (playlist.getPosition() + 1);
            }
            if (playlist.getContentType() == 2) {
                name = playlist.getPlayList().get(playlist.getPosition()).getName();
            }
            builder.putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, name);
            builder.putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, title);
            builder.putLong(MediaMetadataCompat.METADATA_KEY_DURATION, mMediaPlayer.getDuration());
            builder.putString(MediaMetadataCompat.METADATA_KEY_TITLE, name);
            mSession.setMetadata(builder.build());
            Log.d(TAG, "android.media.metadata.DISPLAY_TITLE " + name);
        }
    }

    /**
     * Moves the playlist to the item's cursor and loads the entry found at that position, not the
     * passed object itself.
     */
    public void changeMedia(GalsMedia item) {
        if (item != null) {
            playlist.setPosition(item.getCursor());
            GalsMedia movie = playlist.getPlayList().get(playlist.getPosition());
            boolean isSoftware = false;
            if (movie instanceof Channel) {
                isSoftware = "1".equals(((Channel) movie).getSoftwareEncoding());
            }
            try {
                // setDataSource is accepted only in the Idle state, and the new source still has
                // to be prepared before it plays.
                mMediaPlayer.reset();
                mMediaPlayer.setDataSource(movie.getUrl());
                // Playback does not start here; it starts in the prepared listener set in
                // createPlayer.
                mMediaPlayer.prepareAsync();
            } catch (IOException e) {
                e.printStackTrace();
            }
            updateMetadata();
        } else {
            Log.e(TAG, "onSkipToNext movie is null!");
        }
    }

    /**
     * Releases any earlier player first, so at most one MediaPlayer is held at a time.
     */
    public void createPlayer(GalsMedia lastMedia, boolean softwareEncoding) {
        releasePlayer();
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Hides the buffering indicator and starts playback as soon as the source is
                // ready.
                mActivity.hideBuffering();
                mp.start();
                // the duration is known once prepared; state and metadata go to the fragment
                totalTime = mp.getDuration();
                mCurrentPlaybackState = PlaybackStateCompat.STATE_PLAYING;
                updatePlaybackState();
                updateMetadata(playlist.getTitle());
            }
        });

        try {
            // Any exception from setting the source or starting the prepare is printed and
            // swallowed, and lastMedia is still recorded below.
            mMediaPlayer.setDataSource(lastMedia.getUrl());
            mMediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }

        this.lastMedia = lastMedia;
    }

    public void releasePlayer() {
        if (mMediaPlayer != null) {
            try {
                // Stop comes before release. An exception, such as stop in a state that rejects
                // it, is printed, and the field is still cleared.
                mMediaPlayer.stop();
                mMediaPlayer.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A released player accepts no more calls, so the null checks must see it gone.
            mMediaPlayer = null;
        }
    }

    /**
     * Ends the session when the screen is destroyed, so it no longer takes media keys.
     */
    public void releaseMediaSession() {
        mSession.release();
    }

    /**
     * Pauses rather than stops, so the player keeps its prepared source and can resume with start.
     */
    public void stopPlayer() {
        if (mMediaPlayer != null) {
            try {
                mMediaPlayer.pause();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Does nothing while no media has been loaded. Otherwise it reloads lastMedia after one
     * second, posted on the calling thread's Looper, which new Handler() requires that thread to
     * have.
     */
    public void play() {
        if (lastMedia != null) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        // attach the surface after a short delay, then reload the last media
                        mMediaPlayer.setSurface(mSurface.getHolder().getSurface());
                        changeUrl(lastMedia);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 1000L);
        }
    }

    /**
     * Records the item, syncs the playlist position when a playlist is set, then resets, sets the
     * URL and prepares. Each step has its own try, so a failure in one is printed and the next
     * still runs.
     */
    public void changeUrl(GalsMedia lastMedia) {
        this.lastMedia = lastMedia;
        if (this.playlist != null) {
            this.playlist.setPosition(lastMedia.getCursor());
        }

        try {
            mMediaPlayer.reset();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            mMediaPlayer.setDataSource(lastMedia.getUrl());
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            mMediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
        updateMetadata();
    }

    /**
     * Ignored when there is no player; otherwise toggles the player and republishes state, so the
     * session shows PLAYING or PAUSED.
     */
    private void playPause(boolean doPlay) {
        if (mMediaPlayer != null) {
            if (doPlay) {
                mMediaPlayer.start();
            } else {
                mMediaPlayer.pause();
            }
            mCurrentPlaybackState = doPlay ? PlaybackStateCompat.STATE_PLAYING : PlaybackStateCompat.STATE_PAUSED;
            updatePlaybackState();
        }
    }

    void showLog(String message) {
        Log.d(TAG, message);
    }

    private void updatePlaybackState() {

        showLog("update current playback state: " + mCurrentPlaybackState);
        // Every published state advertises the action set from getAvailableActions.
        PlaybackStateCompat.Builder stateBuilder = new PlaybackStateCompat.Builder().setActions(getAvailableActions());

        int state = PlaybackStateCompat.STATE_PLAYING;
        // STATE_NONE and STATE_PAUSED are reported as PAUSED; any other value, such as
        // STATE_BUFFERING, is reported as PLAYING.
        if (mCurrentPlaybackState == PlaybackStateCompat.STATE_PAUSED || mCurrentPlaybackState == PlaybackStateCompat.STATE_NONE) {
            state = PlaybackStateCompat.STATE_PAUSED;
        }

        // The position is read from the player, so mMediaPlayer must be non-null here; 1.0f is
        // normal speed.
        stateBuilder.setState(state, mMediaPlayer.getCurrentPosition(), 1.0f);
        mSession.setPlaybackState(stateBuilder.build());
    }

    /**
     * Uses the display's real size, including system decoration areas, as the video size.
     */
    private void setVideoSize() {
        Display display = mActivity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getRealSize(size);
        mVideoWidth = size.x;
        mVideoHeight = size.y;

        showLog("video width: " + mVideoWidth);
        showLog("video height: " + mVideoHeight);

    }

    protected void setSize(int width, int height) {
        mVideoWidth = width;
        mVideoHeight = height;
        // A product of 1 or less covers zero or unknown sizes; the values are still stored before
        // returning.
        if (mVideoWidth * mVideoHeight <= 1)
            return;

        if (mSurface == null)
            return;

        // get screen size
        double w = mActivity.getWindow().getDecorView().getWidth();
        double h = mActivity.getWindow().getDecorView().getHeight();

        // swap the values so they match the current orientation
        boolean isPortrait = mActivity.getResources()
                .getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        if ((w > h && isPortrait) || (w < h && !isPortrait)) {
            double i = w;
            w = h;
            h = i;
        }

        // Letterbox fit: on a 1920x1080 window (AR 1.78), a 640x480 video (AR 1.33) keeps h 1080
        // and sets w to 1440, giving side bars. A 2.35 video keeps w 1920 and sets h to 1920/2.35
        // = 817.
        double videoAR = (double) mVideoWidth / (double) mVideoHeight;
        double screenAR = (double) w / (double) h;

        if (screenAR < videoAR) {
            h = w / videoAR;
        } else {
            w = h * videoAR;
        }

        // The buffer keeps the video's own size while the layout params scale the view; the int
        // casts drop fractions.
        mSurface.getHolder().setFixedSize(mVideoWidth, mVideoHeight);
        ViewGroup.LayoutParams lp = mSurface.getLayoutParams();
        lp.width = (int) w;
        lp.height = (int) h;
        mSurface.setLayoutParams(lp);
        mSurface.invalidate();
    }

    public long getCurrentPosition() {
        // Returns 0 when no player exists.
        return mMediaPlayer == null ? 0 : mMediaPlayer.getCurrentPosition();
    }

    public long getDuration() {
        // Stays -1 until the first prepare completes.
        return totalTime;

    }

    /**
     * Bitmask of transport actions that the session advertises to controllers.
     */
    private long getAvailableActions() {
        return PlaybackStateCompat.ACTION_PAUSE | PlaybackStateCompat.ACTION_PLAY
                | PlaybackStateCompat.ACTION_REWIND | PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS
                | PlaybackStateCompat.ACTION_SKIP_TO_NEXT | PlaybackStateCompat.ACTION_FAST_FORWARD
                | PlaybackStateCompat.ACTION_PLAY_PAUSE | PlaybackStateCompat.ACTION_PLAY_FROM_MEDIA_ID
                | PlaybackStateCompat.ACTION_PLAY_FROM_SEARCH;
    }

    /**
     * Receives session transport controls. Play and pause act only when a player exists, and play
     * and both skips also restart the activity's timer while the activity is not finishing.
     */
    private class MediaSessionCallback extends MediaSessionCompat.Callback {

        @Override
        public void onPlay() {
            if (mMediaPlayer != null) {
                playPause(true);
            }
            if (mActivity != null && !mActivity.isFinishing()) {
                mActivity.restartTimer();
            }

        }

        @Override
        public void onPause() {
            if (mMediaPlayer != null) {
                playPause(false);
            }
        }

        @Override
        public void onSkipToNext() {
            // The position moves first and the item is read at the new position; wrap or bounds
            // behaviour comes from PlayListManager.
            playlist.next();

            Log.d(TAG, "onSkipToNext: " + playlist.getPosition());


            // A null entry at the new position is logged instead of loaded.
            GalsMedia movie = playlist.playList.get(playlist.getPosition());
            if (movie != null) {
                movie = playlist.getPlayList().get(playlist.getPosition());
                changeUrl(movie);
                updateMetadata();
            } else {
                Log.e(TAG, "onSkipToNext movie is null!");
            }
            if (mActivity != null && !mActivity.isFinishing()) {
                mActivity.restartTimer();
            }
        }

        @Override
        public void onSkipToPrevious() {
            // Mirrors onSkipToNext, moving one step back before reading the entry.
            playlist.previous();
            Log.d(TAG, "onSkipToPrevious: " + playlist.getPosition());

            GalsMedia movie = playlist.playList.get(playlist.getPosition());
            if (movie != null) {
                movie = playlist.getPlayList().get(playlist.getPosition());
                boolean isSoftware = false;
                if (movie instanceof Channel) {
                    isSoftware = "1".equals(((Channel) movie).getSoftwareEncoding());
                }
                changeUrl(movie);
                updateMetadata();
            } else {
                Log.e(TAG, "onSkipToPrevious movie is null!");
            }
            if (mActivity != null && !mActivity.isFinishing()) {
                mActivity.restartTimer();
            }
        }

        @Override
        public void onPlayFromMediaId(String mediaId, Bundle extras) {

            // Only shows a toast with the id; nothing is loaded or played.
            Toast.makeText(mActivity, TAG + "/onPlayFromMediaId - " + mediaId, Toast.LENGTH_LONG).show();
        }

        @Override
        public void onSeekTo(long position) {
            // Republishes state with the player's current position; the player itself is not
            // moved.
            updatePlaybackState();
        }

        @Override
        public void onFastForward() {
        }

        @Override
        public void onRewind() {
        }
    }
}
