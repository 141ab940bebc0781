/*
 * Plays one content URL with LibVLC on a SurfaceView, showing an overlay with play/pause, rewind,
 * forward, a seek bar and elapsed/total time, and records the last position when the screen
 * pauses. onCreate reads the content, movie model, mode and saved time from the launching intent
 * or the saved state, then finds the views. Each onResume calls createPlayer, which tears down any
 * previous player, restarts the controls and builds a new LibVLC, MediaPlayer and video output.
 * MyPlayerListener reacts to player events, and onPause saves the position on a background thread
 * before releasePlayer stops playback. The fields mMediaPlayer, libvlc and curTime are shared by
 * all these steps and survive between pause and resume of the same instance.
 */
package uz.gals.mobile.splash;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedList;

import javax.inject.Inject;

import org.videolan.libvlc.IVLCVout;
import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;

import uz.gals.android_tv.controller.LastPositionController;
import uz.gals.android_tv.model.Content;
import uz.gals.android_tv.model.MovieModel;
import uz.gals.mobile.R;
import uz.gals.tvbox.GalsTvApp;

public class PlayerActivity extends AppCompatActivity implements IVLCVout.Callback,
        IVLCVout.OnNewVideoLayoutListener, View.OnClickListener {
    /**
     * Key for the start position in intent extras and in the saved-state bundle; the value is
     * passed to MediaPlayer.setTime, so it is in milliseconds.
     */
    private static final String SAVED_TIME = "saved_time";
    public static final String TAG = "MainActivity";
    private String mFilePath;
    // display surface
    private SurfaceView mSurface;
    private SurfaceHolder holder;

    // media player
    private LibVLC libvlc;
    /**
     * Size modes are collected into the modes list in onCreate; CURRENT_SIZE is static, so it is
     * shared by every instance of this activity.
     */
    static final int SURFACE_BEST_FIT = 0;
    static final int SURFACE_FIT_SCREEN = 1;
    static final int SURFACE_FILL = 2;
    static final int SURFACE_16_9 = 3;
    static final int SURFACE_4_3 = 4;
    static final int SURFACE_ORIGINAL = 5;
    static int CURRENT_SIZE = SURFACE_16_9;

    private Content content;
    private MovieModel movieModel;
    private IVLCVout vout;
    private int mVideoHeight;
    private FrameLayout vlcOverlay, vlcContainer;
    private Toolbar toolbar;
    private ImageView vlcButtonPlayPause;
    private ImageView vlcButtonForward;
    private ImageView vlcButtonRewind;
    private TextView vlcDurationPast;
    private TextView vlcDurationRemain;
    private SeekBar vlcSeekbar;
    private TextView overlayTitle;
    private ProgressBar progressBar;
    private Handler handlerSeekbar;
    private Handler handlerOverlay;
    private Runnable runnableSeekbar;
    private Runnable runnableOverlay;
    private long totalTime;
    /**
     * -1 means no time has been sampled yet; the seek bar poll refreshes it once a second, and
     * createPlayer seeks to it only when it is not -1.
     */
    private long curTime = -1;
    private int mVideoWidth;
    private String mode;
    DisplayMetrics displayMetrics = new DisplayMetrics();
    private MediaPlayer mMediaPlayer = null;
    private LinkedList<Integer> modes = new LinkedList<>();

    /**
     * -1 means there is no saved position; otherwise MyPlayerListener seeks to it on the first
     * Playing event.
     */
    private int savedTime = 0;
    @Inject
    LastPositionController lastPositionController;
    /**
     * Built once per activity instance and reused by every player that createPlayer makes, so its
     * one-shot flag for the saved time survives pause and resume.
     */
    private MediaPlayer.EventListener mPlayerListener = new MyPlayerListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GalsTvApp.get(getApplicationContext()).getMovieSubComponent().inject(this);
        setContentView(R.layout.activity_player);
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        modes.add(SURFACE_BEST_FIT);
        modes.add(SURFACE_FIT_SCREEN);
        modes.add(SURFACE_FILL);
        modes.add(SURFACE_16_9);
        modes.add(SURFACE_4_3);
        modes.add(SURFACE_ORIGINAL);
        // A fresh launch reads the intent extras, while recreation reads the bundle written by
        // onSaveInstanceState.
        if (savedInstanceState == null) {
            content = getIntent().getParcelableExtra("content");
            movieModel = getIntent().getParcelableExtra("movie");
            mode = getIntent().getStringExtra("Mode");

            savedTime = getIntent().getIntExtra(SAVED_TIME, -1);

        } else {
            content = savedInstanceState.getParcelable("content");
            movieModel = savedInstanceState.getParcelable("movie");
            mode = savedInstanceState.getString("Mode");
            savedTime = savedInstanceState.getInt(SAVED_TIME);
        }
        PreferenceManager.getDefaultSharedPreferences(this).getBoolean("subtitles_autoload", false);

        // With no content extra, as with the id-only newIntent, the first entry of the movie's
        // content list is played and mode becomes "movie".
        if (content == null) {
            content = movieModel.getContentList().get(0);
            mode = "movie";
        }

        mFilePath = content.getUrl();
        showLog("Playing: " + mFilePath);
        setUpToolbar();
        setUpVlcPlayerSurface();
        setUpOverlayControls();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("content", content);
        outState.putParcelable("movie", movieModel);
    }

    MenuItem fullScreen;
    MenuItem fullScreenExit;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();

        inflater.inflate(R.menu.menu_player_movie, menu);

        fullScreen = menu.findItem(R.id.fullscreen);
        fullScreenExit = menu.findItem(R.id.fullscreen_exit);

        // Only the item that switches away from the current orientation is visible: portrait shows
        // fullscreen, landscape shows exit.
        boolean portraitMode = (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT);
        if (portraitMode) {
            fullScreenExit.setVisible(false);
        } else
            fullScreen.setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Home is not exclusive with the other checks, and every item reports true as handled.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        if (id == R.id.fullscreen) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        if (id == R.id.fullscreen_exit) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        return true;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // fullScreen, fullScreenExit and vout are assigned only in onCreateOptionsMenu and
        // createPlayer, so this relies on both having run.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT){
            fullScreenExit.setVisible(false);
            fullScreen.setVisible(true);
        }
        else {
            fullScreenExit.setVisible(true);
            fullScreen.setVisible(false);
        }
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        mVideoHeight = displayMetrics.heightPixels;
        mVideoWidth = displayMetrics.widthPixels;
        // The video window is resized to the new display size, with width and height swapped after
        // a rotation.
        vout.setWindowSize(mVideoWidth, mVideoHeight);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // onPause always releases the player, so each resume builds a new one for the same URL.
        createPlayer(content.getUrl());
    }

    @Override
    public void onClick(View view) {
        long currentTimeLong = mMediaPlayer.getTime();
        // Total length is derived from elapsed time and the fractional position, e.g. 30000 ms at
        // position 0.25 gives 120000 ms.
        long totalTimeLong = (long) (currentTimeLong / mMediaPlayer.getPosition());
        int id = view.getId();

        if (id == R.id.vlc_button_play_pause) {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.pause();
                vlcButtonPlayPause.setImageDrawable(getResources().getDrawable(android.R.drawable.ic_media_play));
            } else {
                mMediaPlayer.play();
                vlcButtonPlayPause.setImageDrawable(getResources().getDrawable(android.R.drawable.ic_media_pause));
            }

        }

        if (id == R.id.vlc_button_rewind) {
            // Rewind is 5 s clamped at zero: at 3000 ms the target is -2000, so playback seeks to
            // 0.
            long rewindCapabilityMiliseconds = currentTimeLong - 5000;
            if (rewindCapabilityMiliseconds <= 0) {
                mMediaPlayer.setTime(0);
            } else {
                mMediaPlayer.setTime(currentTimeLong - 5000);
            }

        }
        if (id == R.id.vlc_button_forward) {
            showLog("Current time in miliseconds: " + currentTimeLong + " \n total time in miliseconds: " + totalTimeLong);
            // Forward is 10 s clamped at the derived total: at 115000 ms of 120000 ms the target
            // 125000 is too far, so it seeks to 120000.
            long forwardCapabilityMiliseconds = currentTimeLong + 10_000;
            if (forwardCapabilityMiliseconds >= totalTimeLong) {
                mMediaPlayer.setTime(totalTimeLong);
            } else {
                mMediaPlayer.setTime(currentTimeLong + 10_000);
            }


        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The snapshot is taken on the UI thread before releasePlayer stops the player, so the
        // saved time is the real playback time; the thread only reads it.
        prepareMovieInfo();
        new Thread(new Runnable() {
            @Override
            public void run() {
                lastPositionController.savePosition(movieInfo.mediaId,
                        movieInfo.url,
                        movieInfo.title,
                        movieInfo.type,
                        -1,
                        movieInfo.time,
                        " ");

            }
        }).start();
        releasePlayer();
    }

    MovieInfo movieInfo;

    private void prepareMovieInfo() {
        movieInfo = new MovieInfo();
        movieInfo.url = content.getUrl();
        movieInfo.title = movieModel.getTitle();
        // LibVLC reports a long time in milliseconds; it is narrowed to int for storage.
        movieInfo.time = (int) mMediaPlayer.getTime();
        movieInfo.mediaId = movieModel.getId();
        movieInfo.type = 0;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // releasePlayer only stops the MediaPlayer and frees LibVLC, so the MediaPlayer itself is
        // released here.
        releasePlayer();
        mMediaPlayer.release();
        mMediaPlayer = null;

    }

    private void setUpOverlayControls() {
        progressBar = findViewById(R.id.progress_bar);
        vlcOverlay = findViewById(R.id.vlc_overlay);
        vlcButtonPlayPause = findViewById(R.id.vlc_button_play_pause);
        vlcButtonForward = findViewById(R.id.vlc_button_forward);
        vlcButtonRewind = findViewById(R.id.vlc_button_rewind);
        vlcSeekbar = findViewById(R.id.vlc_seekbar);
        vlcDurationPast = findViewById(R.id.vlc_duration_past);
        vlcDurationRemain = findViewById(R.id.vlc_duration_remain);
        overlayTitle = findViewById(R.id.vlc_overlay_title);
        // The overlay title shows the stream URL.
        overlayTitle.setText(mFilePath);
    }

    private void setUpVlcPlayerSurface() {
        vlcContainer = findViewById(R.id.vlc_container);
        mSurface = findViewById(R.id.surface);
        holder = mSurface.getHolder();
    }

    private void setUpToolbar() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The action bar starts hidden and is shown only when the video area is tapped.
        getSupportActionBar().hide();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(null);
    }


    /**
     * Runs on every createPlayer: wires the buttons, starts the once-a-second time poll, and
     * schedules the overlay to hide after 3 s; releasePlayer stops the poll again.
     */
    private void setupControls() {
        getSupportActionBar().hide();
        vlcButtonPlayPause.setOnClickListener(this);
        vlcButtonRewind.setOnClickListener(this);
        vlcButtonForward.setOnClickListener(this);

        handlerSeekbar = new Handler();
        runnableSeekbar = new Runnable() {
            @Override
            public void run() {
                // libvlc is null between releasePlayer and the next createPlayer; the loop keeps
                // rescheduling but skips reading the player.
                if (libvlc != null) {
                    curTime = mMediaPlayer.getTime();
                    totalTime = (long) (curTime / mMediaPlayer.getPosition());

                    // Minutes do not wrap at an hour: 125000 ms shows "02:05" and 3900000 ms shows
                    // "65:00".
                    int curTimeMinutes = (int) (curTime / (60 * 1000));
                    int curTimeSeconds = (int) (curTime / 1000 % 60);
                    int totalTimeMinutes = (int) (totalTime / (60 * 1000));
                    int totalTimeSeconds = (int) (totalTime / 1000 % 60);

                    String currentPast = String.format("%02d:%02d", curTimeMinutes, curTimeSeconds);
                    String currentRemain = String.format("%02d:%02d", totalTimeMinutes, totalTimeSeconds);
                    // The 0–1 position is scaled by 100, e.g. 0.25 becomes progress 25.
                    vlcSeekbar.setProgress((int) (mMediaPlayer.getPosition() * 100));
                    vlcDurationPast.setText(currentPast);
                    vlcDurationRemain.setText(currentRemain);
                }
                handlerSeekbar.postDelayed(runnableSeekbar, 1_000);
            }
        };
        runnableSeekbar.run();

        vlcSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                Log.v(TAG, "pos is : " + progress);
                if (mMediaPlayer != null) {
                    // Only drags by the user seek; the poll's own setProgress calls arrive with
                    // fromUser false, so they do not seek again.
                    if (fromUser) {
                        mMediaPlayer.setPosition((float) progress / 100f);
                        seekBar.setProgress((int) (mMediaPlayer.getPosition() * 100));
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        handlerOverlay = new Handler();
        // After 3 s without a tap, the overlay and action bar are hidden and the window goes
        // immersive fullscreen.
        runnableOverlay = new Runnable() {
            @Override
            public void run() {
                vlcOverlay.setVisibility(View.GONE);
                getSupportActionBar().hide();
                toggleFullscreen(true);
            }
        };

        handlerOverlay.postDelayed(runnableOverlay, 3_000);

        vlcContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getSupportActionBar().show();
                vlcOverlay.setVisibility(View.VISIBLE);
                // Each tap cancels the pending hide and posts a new one, so the overlay stays
                // until 3 s after the last tap.
                handlerOverlay.removeCallbacks(runnableOverlay);
                handlerOverlay.postDelayed(runnableOverlay, 3_000);
            }
        });
    }

    /**
     * true sets the window fullscreen flag and sticky immersive flags on the container; false only
     * clears the window flag.
     */
    private void toggleFullscreen(boolean isFullscreen) {
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        if (isFullscreen) {
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            vlcContainer.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        } else {
            attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
        }
        getWindow().setAttributes(attrs);
    }

    /**
     * Used to initialize the all necessary components for media streaming, including
     * libVLC components and attaching the surface.
     *
     * @param media MRL of the media to be streamed
     */
    private void createPlayer(String media) {
        // Releasing first means a resume never keeps a second LibVLC; setupControls then restarts
        // the poll that the release stopped.
        releasePlayer();
        setupControls();

        mVideoHeight = displayMetrics.heightPixels;
        mVideoWidth = displayMetrics.widthPixels;
        try {
            ArrayList<String> options = new ArrayList<>();
            options.add("--aout=opensles");
            options.add("--audio-time-stretch"); // time stretching
            options.add("-vvv"); // verbosity


            libvlc = new LibVLC(this);
            if (holder == null) {
                holder = mSurface.getHolder();
            }
            // Keeps the screen awake while the surface shows video.
            holder.setKeepScreenOn(true);
            // Create media player. The previous one, only stopped by releasePlayer, is released first.
            if (mMediaPlayer != null)
                mMediaPlayer.release();
            mMediaPlayer = new MediaPlayer(libvlc);
            mMediaPlayer.setEventListener(mPlayerListener);

            // Set up video output
            vout = mMediaPlayer.getVLCVout();
            vout.setVideoView(mSurface);
            vout.setWindowSize(mVideoWidth, mVideoHeight);
            vout.addCallback(this);
            // Views are attached only after the surface, window size and callback are set on the
            // output.
            vout.attachViews(this);
            Media m = new Media(libvlc, Uri.parse(media));
            m.clearSlaves();

            // The network cache is 100 ms, and clock jitter and sync are set to zero.
            m.addOption(":network-caching=100");
            m.addOption(":clock-jitter=0");
            m.addOption(":clock-synchro=0");
            m.addOption(":fullscreen");

            mMediaPlayer.setMedia(m);
            showLog(mMediaPlayer.getMedia().getUri().toString());
            mMediaPlayer.play();
            // -1 selects no subtitle track.
            mMediaPlayer.setSpuTrack(-1);
            // When the same instance resumes, playback continues from the time last sampled by the
            // poll.
            if (curTime != -1) {
                showLog("curTime != 1");
                mMediaPlayer.setTime(curTime);
            }
        }catch (Exception e) {
            // Any failure during setup only shows a toast, and the player may be left partly
            // built.
            Toast.makeText(this, "Error in creating player!", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Used to release the resources used by LibVLC, MediaPlayer and other libVLC
     * components.
     */
    private void releasePlayer() {
        // The time display stops with the player; setupControls starts it again.
        if (handlerSeekbar != null)
            handlerSeekbar.removeCallbacks(runnableSeekbar);
        // A null libvlc means no player is live, so there is nothing to stop or detach.
        if (libvlc == null)
            return;
        mMediaPlayer.stop();
        final IVLCVout vlcVout = mMediaPlayer.getVLCVout();
        vlcVout.removeCallback(this);
        vlcVout.detachViews();
        // Cleared so that createPlayer fetches the holder from the surface again.
        holder = null;
        libvlc.release();
        libvlc = null;

        // Sizes are reset here; createPlayer recomputes them from the display metrics.
        mVideoWidth = 0;
        mVideoHeight = 0;
    }

    /**
     * The extra keys must match the ones onCreate reads.
     */
    public static Intent newIntent(Content content, Context context, MovieModel movieModel, String mode) {
        Intent i = new Intent(context, PlayerActivity.class);
        i.putExtra("content", content);
        i.putExtra("movie", movieModel);
        i.putExtra("Mode", mode);
        return i;
    }


    /**
     * Only the id is set, so onCreate falls back to the movie's first content, and the saved time
     * is applied on first Playing.
     */
    public static Intent newIntent(int mediaId,
                                   Context context, int savedTime) {
        Intent i = new Intent(context, PlayerActivity.class);
        MovieModel mediaModel = new MovieModel();
        mediaModel.setId(mediaId);
        i.putExtra("movie", mediaModel);
        i.putExtra(SAVED_TIME, savedTime);

        return i;
    }

    public static Intent newIntent(Content content, Context context, MovieModel movieModel, String mode, int savedTimePosition) {
        Intent i = new Intent(context, PlayerActivity.class);
        i.putExtra("content", content);
        i.putExtra("movie", movieModel);
        i.putExtra("Mode", mode);
        i.putExtra(SAVED_TIME, savedTimePosition);
        return i;
    }

    /**
     * Surface callbacks
     */

    @Override
    public void onSurfacesCreated(IVLCVout ivlcVout) {
    }

    @Override
    public void onSurfacesDestroyed(IVLCVout ivlcVout) {
    }

    /**
     * The output window is always set to the full display; a reported video size is stored only
     * when it is non-zero, e.g. 1920×1080 is stored while 0×1080 returns early.
     */
    @Override
    public void onNewVideoLayout(IVLCVout vlcVout, int width, int height, int visibleWidth, int visibleHeight, int sarNum, int sarDen) {
        // set size
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        mVideoHeight = displaymetrics.heightPixels;
        mVideoWidth = displaymetrics.widthPixels;
        vlcVout.setWindowSize(mVideoWidth, mVideoHeight);

        if (width * height == 0)
            return;

        mVideoWidth = width;
        mVideoHeight = height;
    }

    /**
     * Values captured by prepareMovieInfo and passed to savePosition on the background thread.
     */
    private class MovieInfo {
        public String url;
        public String title;
        public int time;
        public int mediaId;
        public int type;
    }

    /**
     * Holds the activity through a weak reference and updates its spinner, position and lifecycle
     * from player events.
     */
    private class MyPlayerListener implements MediaPlayer.EventListener {
        private WeakReference<PlayerActivity> mOwner;

        public MyPlayerListener(PlayerActivity activity) {
            mOwner = new WeakReference<>(activity);
        }

        private boolean savedTimeApplied = false;

        @Override
        public void onEvent(MediaPlayer.Event event) {
            PlayerActivity player = mOwner.get();

            switch (event.type) {
                case MediaPlayer.Event.Playing: {
                    player.progressBar.setVisibility(View.GONE);

                    // For example, a savedTime of 90000 seeks to 90 s on the first Playing event
                    // only, even if playback restarts later.
                    if (!(player.savedTime == -1) && !savedTimeApplied) {
                        player.mMediaPlayer.setTime(player.savedTime);
                        savedTimeApplied = true;
                    }
                    player.showLog("Current time: " + String.valueOf(player.mMediaPlayer.getPosition()));
                }
                break;
                case MediaPlayer.Event.Paused:
                    player.showLog("Paused event");
                    break;
                case MediaPlayer.Event.Stopped:
                    player.showLog("Stopped event");
                    break;
                case MediaPlayer.Event.EndReached:
                    Log.d(TAG, "MediaPlayerEndReached");
                    // When the media ends, the player is torn down and the screen closes.
                    player.releasePlayer();
                    player.finish();
                    break;
                case MediaPlayer.Event.Vout:
                    player.showLog("video output");
                    break;
                case MediaPlayer.Event.Opening:
                    player.showLog("opening");
                    player.progressBar.setVisibility(View.VISIBLE);
                    break;

                case MediaPlayer.Event.Buffering: {
                    // The spinner is shown while buffering only if playback has stopped; the
                    // Playing event hides it again.
                    if (!player.mMediaPlayer.isPlaying()) {
                        player.progressBar.setVisibility(View.VISIBLE);
                    }
                }
                break;
                case MediaPlayer.Event.PositionChanged:
                    player.showLog("Position changed - " + player.mMediaPlayer.getPosition());
                    break;
                case MediaPlayer.Event.SeekableChanged:
                    player.showLog("Seekable changed - " + player.mMediaPlayer.isSeekable());
                    break;
            }
        }
    }

    /**
     * All debug output goes to logcat under TAG.
     */
    private void showLog(String message) {
        Log.d(TAG, message);
    }
}
