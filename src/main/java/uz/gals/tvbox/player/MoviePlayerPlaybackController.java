/*
 * Plays playlist items through libVLC on the movie screen and exposes playback through a
 * MediaSession, so remote keys and transport controls reach the player. createPlayer tears down
 * any previous LibVLC and MediaPlayer, builds a new pair for one playlist URL and attaches its
 * output to the SurfaceView, which setSurface must supply first. Player events arrive in
 * MyPlayerListener, which updates mCurrentPlaybackState, restores a saved position, and either
 * advances the playlist when an item ends or finishes the activity after the last one. Session
 * callbacks change the item, seek or toggle playback, and toggling goes through playPause, which
 * republishes the state via updatePlaybackState. All of these paths share the playlist, the
 * surface and the current player.
 */
package uz.gals.tvbox.player;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Point;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.PlaybackState;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.Toast;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import javax.inject.Inject;

import org.json.JSONException;
import org.videolan.libvlc.IVLCVout;
import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;

import uz.gals.android_tv.controller.LastPositionController;
import uz.gals.android_tv.model.Channel;
import uz.gals.android_tv.model.GalsMedia;
import uz.gals.tvbox.GalsTvApp;

/**
 * Each new player's vout registers this object as its callback and layout listener; the surface
 * callbacks do nothing and onNewVideoLayout only records the size.
 */
public class MoviePlayerPlaybackController implements IVLCVout.Callback, IVLCVout.OnNewVideoLayoutListener {

    private static final String TAG = MoviePlayerPlaybackController.class.getSimpleName();
    private static final String MEDIA_SESSION_TAG = "GalsTvMediaSession";
    private MediaSessionCallback mMediaSessionCallback;
    private MediaSession mSession;
    /**
     * Used for the display size, toasts, the buffering view, and finish() after the last playlist
     * item.
     */
    private MoviePlayerActivity mActivity;
    /**
     * Filled through the movie subcomponent in the constructor; it reads saved positions and
     * records watched episodes.
     */
    @Inject
    LastPositionController lastPositionController;

    DisplayMetrics displayMetrics = new DisplayMetrics();

    /**
     * Current list and index. Content type 1 adds an episode number to the title, forces software
     * decoding and records watched URLs. Type 2 uses the item's name as the title. Type 0 resumes
     * by title alone.
     */
    private PlayListManager<GalsMedia> playlist;

    /**
     * Holds PlaybackState.STATE_* values. It starts at STATE_NONE, so playPause follows the
     * player's own state until an event sets something else.
     */
    private int mCurrentPlaybackState = PlaybackState.STATE_NONE;

    /**
     * Seek step in milliseconds. onFastForward and onRewind set it to 10000 or 60000 before every
     * seek, so the initial 30 is never used.
     */
    private int stepSize = 30;

    /**
     * True for one second after a fast-forward or rewind press. A press inside that window jumps
     * 60 s instead of 10 s.
     */
    boolean ffClicked = false;
    /**
     * Created in the constructor, so the reset runs on that thread's looper.
     */
    Handler ffHandler;
    Runnable ffRunnable;
    /**
     * Receives the media duration on every Playing event, so it must be set before playback
     * starts.
     */
    private VoutStartListener listener;
    private MediaPlayer mMediaPlayer = null;
    private long totalTime = -1;
    /**
     * Window size passed to the vout. It comes from the display, onNewVideoLayout or setSize, and
     * releasePlayer sets it to zero.
     */
    private int mVideoWidth;
    private int mVideoHeight;
    /**
     * Keeps the decode flag of the current item so that EndReached builds the next item with the
     * same flag.
     */
    private boolean softwareEncoding = false;
    /**
     * Written by the lookup in the Playing handler. If the lookup throws, it keeps the previous
     * value.
     */
    private LastPositionController.LastPosition lastPosition = null;


    /**
     * createPlayer gives this one listener to every player it builds, so the listener's state
     * lasts across items.
     */
    private MediaPlayer.EventListener mPlayerListener;

    /**
     * Builds the shared event listener, injects dependencies, opens the media session and prepares
     * the one-second timer that ends a fast-seek burst.
     */
    public MoviePlayerPlaybackController(MoviePlayerActivity mActivity) {
        mPlayerListener = new MyPlayerListener(this.mActivity);

        // Must run before createPlayer, which calls lastPositionController for episodes.
        GalsTvApp.getInstance().getMovieSubComponent().inject(this);
        this.mActivity = mActivity;
        createMediaSession(mActivity);

        ffHandler = new Handler();
        ffRunnable = new Runnable() {
            @Override
            public void run() {
                ffClicked = false;
            }
        };
    }

    /**
     * The null check makes repeat calls do nothing. The flags let the session receive transport
     * controls and media buttons. The MediaController set on the activity routes the activity's
     * media keys to this session.
     */
    private void createMediaSession(Activity activity) {
        if (mSession == null) {
            mSession = new MediaSession(activity, MEDIA_SESSION_TAG);
            mMediaSessionCallback = new MediaSessionCallback();
            mSession.setCallback(mMediaSessionCallback);
            mSession.setFlags(MediaSession.FLAG_HANDLES_TRANSPORT_CONTROLS
                    | MediaSession.FLAG_HANDLES_MEDIA_BUTTONS);
            mSession.setActive(true);
            MediaController mediaController = new MediaController(activity, mSession.getSessionToken());
            activity.setMediaController(mediaController);
        }
    }

    /**
     * Lets the activity set the state. The state decides whether playPause treats its argument as
     * play or pause and what createPlayer asks for.
     */
    public void setCurrentPlaybackState(int mCurrentPlaybackState) {
        this.mCurrentPlaybackState = mCurrentPlaybackState;
        Log.d(TAG, "currentPlaybackState:" + mCurrentPlaybackState);
    }

    public void setListener(VoutStartListener listener) {
        this.listener = listener;
    }

    /**
     * Must be called before any player or session action, since almost every path reads playlist.
     */
    public void setPlaylist(PlayListManager playlist) {
        Log.d(TAG, playlist.toString());
        this.playlist = playlist;
    }

    /**
     * Milliseconds from libVLC. Returns 0 when no player exists, that is, before the first
     * createPlayer or after releasePlayer.
     */
    public long getCurrentPosition() {
        if (mMediaPlayer != null) {
            long vlcPlayertime = mMediaPlayer.getTime();
            Log.d(TAG, "player time: " + vlcPlayertime);
            return vlcPlayertime;
        } else {
            Log.d(TAG, "player time: " + 0);
            return 0;
        }
    }

    @Override
    public void onSurfacesCreated(IVLCVout vout) {

    }

    @Override
    public void onSurfacesDestroyed(IVLCVout vout) {

    }

    @Override
    public void onNewVideoLayout(IVLCVout vout, int width, int height, int visibleWidth, int visibleHeight, int sarNum, int sarDen) {
        Log.d(TAG, "onNewVideoLayout" + "/" + "width = " + width + "/" + "height = " + height);

        // A zero side skips the update and keeps the last stored size. The stored size is only
        // applied by a later setWindowSize call.
        if (width * height == 0)
            return;

        mVideoWidth = width;
        mVideoHeight = height;
    }

    public SurfaceView getSurface() {
        return mSurface;
    }

    /**
     * Must be called before createPlayer, which takes the holder from this view.
     */
    public void setSurface(SurfaceView mSurface) {
        this.mSurface = mSurface;
    }

    /**
     * setDuration is called with the media duration in milliseconds each time playback starts.
     */
    public interface VoutStartListener {
        void setDuration(long duration);
    }

    /**
     * Maps libVLC events onto mCurrentPlaybackState, the buffering view and the playlist position.
     */
    private class MyPlayerListener implements MediaPlayer.EventListener {

        /**
         * Set after the first resume and never cleared. The listener is shared by every player, so
         * a saved position is applied at most once per controller.
         */
        private boolean nextIsPressed = false;
        private WeakReference<MoviePlayerActivity> mOwner;

        public MyPlayerListener(MoviePlayerActivity owner) {
            mOwner = new WeakReference<>(owner);
        }


        @Override
        public void onEvent(MediaPlayer.Event event) {
            MoviePlayerActivity player = mOwner.get();

            switch (event.type) {
                case MediaPlayer.Event.EndReached:
                    showLog("end reached");
                    // Setting NONE lets the playPause call inside createPlayer start the next item
                    // even though its argument is false.
                    mCurrentPlaybackState = PlaybackState.STATE_NONE;

                    // E.g. position 1 in a list of 3: 2 < 3, so item 2 is created. At position 2:
                    // 3 < 3 fails, so the player is released and the activity closes.
                    if (playlist.getPosition() + 1 < playlist.getPlayList().size()) {
                        int nextPosition = playlist.getPosition() + 1;
                        playlist.setPosition(nextPosition);
                        createPlayer(playlist.getPlayList().get(playlist.getPosition()).getUrl(), softwareEncoding);
                    } else {
                        releasePlayer();
                        mActivity.finish();
                    }
                    break;
                case MediaPlayer.Event.EncounteredError:
                    showLog("EncounteredError");
                    break;
                case MediaPlayer.Event.Buffering:
                    Log.i(TAG, "Buffering");

                    break;

                case MediaPlayer.Event.Opening:
                    // Shows the buffering view until Playing or Vout hides it.
                    mCurrentPlaybackState = PlaybackState.STATE_CONNECTING;
                    mActivity.showBuffering();
                    Log.i(TAG, "Opening");
                    break;

                case MediaPlayer.Event.SeekableChanged:
                    showLog("SeekableChanged");
                    break;

                case MediaPlayer.Event.Paused:
                    showLog("paused");
                    mCurrentPlaybackState = PlaybackState.STATE_PAUSED;

                    break;

                case MediaPlayer.Event.Playing:
                    // This runs on every Playing event, including resumes after a pause, so the
                    // duration is sent again and the saved-position lookup repeats.
                    listener.setDuration(mMediaPlayer.getMedia().getDuration());

                    // Looks up the saved position synchronously before resuming
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // A movie resumes the one stored item whatever its place in the list.
                                lastPosition = playlist.getContentType() == 0 ? lastPositionController.getLastPosition(playlist.getTitle())
                                        : lastPositionController.getLastPosition(playlist.getTitle(), playlist.position);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }).run();

                    // Resume from the saved position only once
                    if (lastPosition != null && !nextIsPressed) {
                        // Seeks 100 ms before the saved time; e.g. saved 60000 resumes at 59900.
                        mMediaPlayer.setTime(lastPosition.time - 100);
                        nextIsPressed = true;
                    }

                    showLog("playing");
                    // Track -1 turns subtitles off each time playback starts.
                    getmMediaPlayer().setSpuTrack(-1);
                    mCurrentPlaybackState = PlaybackState.STATE_PLAYING;


                    mActivity.hideBuffering();
                    break;
                case MediaPlayer.Event.Stopped:
                    showLog("stopped");
                    mCurrentPlaybackState = PlaybackState.STATE_STOPPED;
                    break;

                case MediaPlayer.Event.Vout:
                    // When video output starts, setVideoSize resets the window size to the full
                    // display, replacing any size from onNewVideoLayout.
                    mActivity.hideBuffering();
                    mMediaPlayer.setAspectRatio("16:9");

                    showLog("video output start");

                    setVideoSize();
                    mMediaPlayer.getVLCVout().setWindowSize(mVideoWidth, mVideoHeight);

                    break;
                case MediaPlayer.Event.ESAdded:
                    showLog("ESAdded");
                    break;

                case MediaPlayer.Event.ESDeleted:
                    showLog("ESDeleted");
                    break;

                case MediaPlayer.Event.ESSelected:
                    showLog("ESSelected");
                    break;

                case MediaPlayer.Event.MediaChanged:
                    showLog("MediaChanged");
                    // Every media change asks for play through playPause.
                    playPause(true);
                    break;
            }
        }
    }

    /**
     * Publishes the title and duration to the session and does nothing without a player. For type
     * 1 the title gets a 1-based episode number (position 0 gives 1). For type 2 the title is the
     * current item's name.
     */
    public void updateMetadata() {

        if (mMediaPlayer != null) {
            MediaMetadata.Builder metadataBuilder = new MediaMetadata.Builder();

            String mediaTitle = playlist.getTitle();


            if (playlist.getContentType() == 1) {
                mediaTitle += " Эпизод " + ((playlist.getPosition()) + 1);
            }

            if (playlist.getContentType() == 2) {
                GalsMedia channel = playlist.getPlayList().get(playlist.getPosition());
                mediaTitle = channel.getName();
            }

            metadataBuilder.putString(MediaMetadata.METADATA_KEY_DISPLAY_TITLE, mediaTitle);

            metadataBuilder.putLong(MediaMetadata.METADATA_KEY_DURATION, mMediaPlayer.getMedia().getDuration());
            metadataBuilder.putString(MediaMetadata.METADATA_KEY_TITLE, mediaTitle);

            mSession.setMetadata(metadataBuilder.build());
            Log.d(TAG, MediaMetadata.METADATA_KEY_DISPLAY_TITLE + " " + mediaTitle);
        }
    }


    /**
     * Milliseconds of the current media, or 0 when there is no player.
     */
    public long getDuration() {
        if (mMediaPlayer != null) {
            Log.d(TAG, "getDuration: " + mMediaPlayer.getMedia().getDuration());
            return mMediaPlayer.getMedia().getDuration();
        }
        return 0;
    }


    public int getCurrentItem() {
        return playlist.getPosition();
    }


    /**
     * Jumps to index movie.getCursor(), which must be valid for the playlist. Channels whose
     * software flag is "1" are built with true and all other items with false. A null movie is
     * only logged.
     */
    public void changeMedia(GalsMedia movie) {

        if (movie != null) {
            playlist.setPosition(movie.getCursor());
            GalsMedia galsMedia = playlist.getPlayList().get(playlist.getPosition());
            boolean isSoftware = false;
            if (galsMedia instanceof Channel) {
                isSoftware = "1".equals(((Channel) galsMedia).getSoftwareEncoding());
            }

            createPlayer(galsMedia.getUrl(), isSoftware);
            // createPlayer may already have started playback. In that case the play branch returns
            // early, because both the state and the player say playing.
            playPause(true);
            updateMetadata();
        } else {
            Log.e(TAG, "onSkipToNext movie is null!");
        }
    }

    /**
     * Turns session transport controls into player actions. Play and pause are ignored until a
     * player exists.
     */
    private class MediaSessionCallback extends MediaSession.Callback {
        @Override
        public void onPlay() {
            if (mMediaPlayer != null) {
                playPause(true);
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
            // Moves the index first, then rebuilds the player for the item now at that index.
            playlist.next();

            Log.d(TAG, "onSkipToNext: " + playlist.getPosition());

            // The check only catches a null entry; the index itself must already be within the
            // list.
            if (playlist.playList.get(playlist.getPosition()) != null) {
                GalsMedia galsMedia = playlist.getPlayList().get(playlist.getPosition());
                boolean isSoftware = false;
                if (galsMedia instanceof Channel) {
                    isSoftware = "1".equals(((Channel) galsMedia).getSoftwareEncoding());
                }

                createPlayer(galsMedia.getUrl(), isSoftware);
                playPause(true);
                updateMetadata();
            } else {
                Log.e(TAG, "onSkipToNext movie is null!");
            }
        }

        @Override
        public void onSkipToPrevious() {
            playlist.previous();

            Log.d(TAG, "onSkipToPrevious: " + playlist.getPosition());

            if (playlist.playList.get(playlist.getPosition()) != null) {
                GalsMedia galsMedia = playlist.getPlayList().get(playlist.getPosition());

                boolean isSoftware = false;
                if (galsMedia instanceof Channel) {
                    isSoftware = "1".equals(((Channel) galsMedia).getSoftwareEncoding());
                }
                createPlayer(galsMedia.getUrl(), isSoftware);
                playPause(true);
                updateMetadata();
            } else {
                Log.e(TAG, "onSkipToPrevious movie is null!");
            }
        }

        @Override
        public void onPlayFromMediaId(String mediaId, Bundle extras) {
            // Only shows the id in a toast; playback does not change.
            Toast.makeText(mActivity, TAG + "/onPlayFromMediaId - " + mediaId, Toast.LENGTH_LONG).show();
        }

        @Override
        public void onSeekTo(long pos) {
            mMediaPlayer.setTime(pos);
            // Publishing right away makes the session's reported position match the seek.
            updatePlaybackState();
        }

        /**
         * A press within one second of the previous one jumps 60 s, otherwise 10 s, and each press
         * restarts the timer. E.g. presses at 0 s and 0.5 s jump 10 s then 60 s. The timer then
         * clears at 1.5 s, so a press at 2 s jumps 10 s.
         */
        @Override
        public void onFastForward() {
            if (ffClicked) {
                stepSize = 60000;
            } else {
                stepSize = 10000;
            }
            ffClicked = true;
            ffHandler.removeCallbacks(ffRunnable);
            ffHandler.postDelayed(ffRunnable, 1000);
            fastForward();
        }

        /**
         * Shares ffClicked and the timer with onFastForward, so a rewind right after a
         * fast-forward also uses the 60 s step.
         */
        @Override
        public void onRewind() {
            if (ffClicked) {
                stepSize = 60000;
            } else {
                stepSize = 10000;
            }
            ffClicked = true;
            ffHandler.removeCallbacks(ffRunnable);
            ffHandler.postDelayed(ffRunnable, 1000);
            rewind();
        }
    }

    /**
     * Sets the playback speed, where 1.0 is normal.
     */
    public void forward(float rate) {
        mMediaPlayer.setRate(rate);
    }

    public void setAudioTrack(MediaPlayer.TrackDescription track) {
        if (mMediaPlayer != null && track != null) {
            mMediaPlayer.setAudioTrack(track.id);
        }
    }

    public void setVideoTrack(MediaPlayer.TrackDescription track) {
        if (mMediaPlayer != null && track != null) {
            // The given id is applied as the subtitle (SPU) track.
            mMediaPlayer.setSpuTrack(track.id);
        }
    }

    /**
     * Built by createPlayer for each item. releasePlayer treats null as meaning nothing to
     * release.
     */
    private LibVLC libvlc;
    /**
     * Taken from mSurface on the first createPlayer after each release.
     */
    private SurfaceHolder holder;

    /**
     * Type 1 turns hardware decoding off and forces that choice. Every other type enables hardware
     * decoding without forcing it.
     */
    private Media getMedia(String url, boolean isSoftwareDecode) {
        Media media = new Media(libvlc, Uri.parse(url));

        if (playlist.getContentType() == 1) {
            media.setHWDecoderEnabled(false, true);
        } else {
            media.setHWDecoderEnabled(true, false);
        }
        return media;
    }


    private void fastForward() {
        // Clamps to the end; e.g. at 95000 of 100000 with step 10000, 105000 >= 100000, so it
        // seeks to 100000.
        if (mMediaPlayer.getTime() + stepSize >= mMediaPlayer.getMedia().getDuration())
            mMediaPlayer.setTime(mMediaPlayer.getMedia().getDuration());
        else
            mMediaPlayer.setTime(mMediaPlayer.getTime() + stepSize);
    }

    private void rewind() {
        // Clamps to 0; e.g. at 4000 with step 10000 it seeks to 0, and at 25000 it seeks to 15000.
        if (mMediaPlayer.getTime() - stepSize <= 0)
            mMediaPlayer.setTime(0);
        else
            mMediaPlayer.setTime(mMediaPlayer.getTime() - stepSize);
    }

    void showLog(String message) {
        Log.d(TAG, message);
    }

    /**
     * In STATE_NONE the argument is ignored and the call plays whenever the player is not playing.
     * Otherwise the argument chooses play or pause. A request for the state already held (for
     * play, by the player as well) returns before the session state is republished. A player must
     * exist.
     */
    private void playPause(boolean state) {
        showLog("playPause " + String.valueOf(state));
        showLog("mCurrentPlaybackState: " + mCurrentPlaybackState);

        // E.g. in state NONE with an idle player, even playPause(false) plays; createPlayer relies
        // on this after EndReached.
        if (mCurrentPlaybackState == PlaybackState.STATE_NONE ? !mMediaPlayer.isPlaying() : state) {
            Log.d(TAG, "playPause: play");
            if (mCurrentPlaybackState == PlaybackState.STATE_PLAYING && mMediaPlayer.isPlaying()) {
                return;
            }
            mCurrentPlaybackState = PlaybackState.STATE_PLAYING;
            if (!mMediaPlayer.isPlaying()) {
                mMediaPlayer.play();

            }
        } else {
            Log.d(TAG, "playPause: pause");
            if (mCurrentPlaybackState == PlaybackState.STATE_PAUSED) {
                return;
            }

            mCurrentPlaybackState = PlaybackState.STATE_PAUSED;
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.pause();
            }
        }
        updatePlaybackState();
    }

    /**
     * NONE is reported as paused. Every other state, including STOPPED and CONNECTING, is reported
     * as playing, with the player's current time and speed 1.
     */
    private void updatePlaybackState() {
        showLog("update current playback state: " + mCurrentPlaybackState);
        PlaybackState.Builder stateBuilder = new PlaybackState.Builder()
                .setActions(getAvailableActions());
        if (mCurrentPlaybackState == PlaybackState.STATE_PAUSED || mCurrentPlaybackState == PlaybackState.STATE_NONE) {
            stateBuilder.setState(PlaybackState.STATE_PAUSED, mMediaPlayer.getTime(), 1);
        } else {
            stateBuilder.setState(PlaybackState.STATE_PLAYING, mMediaPlayer.getTime(), 1);
        }
        mSession.setPlaybackState(stateBuilder.build());
    }

    /**
     * Action bits advertised to controllers with every published playback state.
     */
    private long getAvailableActions() {

        long actions = 0;
        actions |= PlaybackState.ACTION_PLAY_PAUSE;
        actions |= PlaybackState.ACTION_PAUSE;
        actions |= PlaybackState.ACTION_SKIP_TO_PREVIOUS;
        actions |= PlaybackState.ACTION_SKIP_TO_NEXT;
        actions |= PlaybackState.ACTION_FAST_FORWARD;
        actions |= PlaybackState.ACTION_REWIND;
        actions |= PlaybackState.ACTION_PLAY_FROM_MEDIA_ID;
        actions |= PlaybackState.ACTION_PLAY;
        actions |= PlaybackState.ACTION_PAUSE;
        actions |= PlaybackState.ACTION_PLAY_FROM_SEARCH;

        return actions;
    }

    /**
     * Needs a set surface and playlist. Any old player is released first, so each call leaves one
     * LibVLC and one MediaPlayer. Setup exceptions are caught and reported only by a toast.
     */
    protected void createPlayer(String url, boolean isSoftwareDecode) {
        releasePlayer();
        // releasePlayer has just zeroed the size, so the display size is fetched here before
        // setWindowSize uses it.
        setVideoSize();

        if (playlist.getContentType() == 1) {
            // Every episode URL that gets a player is recorded as watched, including on automatic
            // advance.
            lastPositionController.saveWatchedEpisode(url);
        }

        this.softwareEncoding = isSoftwareDecode;
        try {
            if (url.length() > 0) {
                showLog("play uri: " + url);
            }
            ArrayList<String> options = new ArrayList<>();
            // Selects OpenSL ES as libVLC's audio output.
            options.add("--aout=opensles");

            libvlc = new LibVLC(mActivity, options);

            if (holder == null) {
                holder = mSurface.getHolder();
            }

            // Keeps the screen awake while this surface is shown.
            holder.setKeepScreenOn(true);

            // Creating media player
            mMediaPlayer = new MediaPlayer(libvlc);
            mMediaPlayer.setSpuTrack(-1);
            // The shared listener receives this player's events, including Playing and EndReached.
            mMediaPlayer.setEventListener(mPlayerListener);

            // Seting up video output
            final IVLCVout vout = mMediaPlayer.getVLCVout();
            vout.setVideoView(mSurface);


            vout.setWindowSize(mVideoWidth, mVideoHeight);
            vout.addCallback(this);
            // Attaching with this as the layout listener routes size reports to onNewVideoLayout.
            vout.attachViews(this);

            Media media = getMedia(url, isSoftwareDecode);

            showLog(media.getUri().toString());
            mMediaPlayer.setMedia(media);
            // The player holds its own reference, so the one made here is given up.
            media.release();

            // The 16:9 ratio is applied again on the Vout event.
            mMediaPlayer.setAspectRatio("16:9");

            // The argument is true only when the previous item was playing. In NONE, playPause
            // plays regardless.
            playPause(mCurrentPlaybackState == PlaybackState.STATE_PLAYING);
            updateMetadata();


        } catch (Exception e) {
            Toast.makeText(mActivity, "Error in creating player!", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * View that receives video. createPlayer reads it for the holder and setSize for layout.
     */
    private SurfaceView mSurface;

    /**
     * getRealSize gives the full display including system bars, e.g. 1920x1080 on a TV panel.
     */
    private void setVideoSize() {
        Display display = mActivity.getWindowManager().getDefaultDisplay();

        Point screen = new Point();
        display.getRealSize(screen);
        mVideoWidth = screen.x;
        mVideoHeight = screen.y;

        showLog("video width: " + mVideoWidth);
        showLog("video height: " + mVideoHeight);

    }

    /**
     * The size is stored even when the method then returns early. A product of at most 1 (e.g.
     * 0x1080) skips the layout. The screen sides are swapped when they disagree with the
     * orientation. The view is then fitted to the video ratio. E.g. screen
     * 1920x1080, video 1440x1080: width becomes 1.333*1080 = 1440. Video 1920x800: height becomes
     * 1920/2.4 = 800.
     */
    protected void setSize(int width, int height) {
        mVideoWidth = width;
        mVideoHeight = height;

        if (mVideoWidth * mVideoHeight <= 1)
            return;

        // Layout needs a live holder, so a call made before createPlayer or after releasePlayer
        // only stores the numbers.
        if (holder == null || mSurface == null)
            return;

        // get screen size

        double screenWidth = mActivity.getWindow().getDecorView().getWidth();
        double screenHeight = mActivity.getWindow().getDecorView().getHeight();

        int orientation = mActivity.getResources().getConfiguration().orientation;
        boolean isPortrait = orientation == Configuration.ORIENTATION_PORTRAIT;
        if (screenWidth > screenHeight && isPortrait || screenWidth < screenHeight && !isPortrait) {
            double previousWidth = screenWidth;
            screenWidth = screenHeight;
            screenHeight = previousWidth;
        }

        // compute the aspect ratio

        double aspectRatio = (double) mVideoWidth / mVideoHeight;
        double displayRatio = screenWidth / screenHeight;

        if (displayRatio < aspectRatio) {
            screenHeight = (int) (screenWidth / aspectRatio);
        } else {
            screenWidth = (int) (aspectRatio * screenHeight);
        }

        // The buffer keeps the video's pixel size while the view gets the fitted screen size, so
        // the view does the scaling.
        holder.setFixedSize(mVideoWidth, mVideoHeight);
        ViewGroup.LayoutParams lp = mSurface.getLayoutParams();

        lp.width = (int) screenWidth;
        lp.height = (int) screenHeight;

        mSurface.setLayoutParams(lp);
        mSurface.invalidate();
    }

    /**
     * Returns early when libvlc is null, so repeated calls do nothing. Stops playback, detaches
     * the output, then frees the player and LibVLC. Zeroed sizes make createPlayer fetch the
     * display size again.
     */
    public void releasePlayer() {
        if (libvlc == null)
            return;
        showLog("release player");
        mMediaPlayer.stop();

        final IVLCVout vout = mMediaPlayer.getVLCVout();
        vout.removeCallback(this);
        vout.detachViews();
        // Clearing the holder makes the next createPlayer fetch it again from mSurface.
        holder = null;
        // Releasing the player also releases the media it holds.
        mMediaPlayer.release();
        mMediaPlayer = null;
        libvlc.release();
        libvlc = null;

        mVideoWidth = 0;
        mVideoHeight = 0;
    }

    /**
     * Ends the session when the screen is destroyed, so it no longer takes media buttons.
     */
    public void releaseMediaSession() {
        mSession.release();
    }

    /**
     * Returns null whenever no player exists.
     */
    public MediaPlayer getmMediaPlayer() {
        return mMediaPlayer;
    }
}
