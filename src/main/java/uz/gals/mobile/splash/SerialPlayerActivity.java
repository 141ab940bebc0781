/*
 * Plays an ordered list of episodes or files with LibVLC on a SurfaceView, under an overlay with
 * play/pause, rewind, forward, seek and previous/next controls. onCreate reads the list, index,
 * movie model and saved time from the intent or the restored bundle. Each onResume builds a new
 * LibVLC and MediaPlayer through createPlayer. Each onPause snapshots the current entry and time,
 * saves them through LastPositionController on a background thread, and then tears the player down
 * with releasePlayer. The player listener advances to the next entry on EndReached by rebuilding
 * the player, and finishes the activity after the last entry.
 */
package uz.gals.mobile.splash;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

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

/**
 * The activity is the click listener for all five overlay buttons and the vout callback that
 * createPlayer registers; both IVLCVout.Callback methods have empty bodies.
 */
public class SerialPlayerActivity extends AppCompatActivity
        implements IVLCVout.Callback, IVLCVout.OnNewVideoLayoutListener, View.OnClickListener {


    /**
     * Tag used by showLog for every debug line this class writes.
     */
    public static final String TAG = "MainActivity";
    /**
     * URL of the entry at the starting index; it is set once in onCreate and is the overlay title
     * text, so it is not changed by previous/next or auto-advance.
     */
    private String mFilePath;

    // display surface
    private SurfaceView mSurface;
    private SurfaceHolder holder;

    // media player
    private LibVLC libvlc;
    /**
     * Holds either the display's pixel size or the decoded video size, depending on the last
     * writer (createPlayer, onConfigurationChanged, onNewVideoLayout, setSize); releasePlayer
     * resets both to 0.
     */
    private int mVideoWidth;
    private int mVideoHeight;

    /**
     * Entries played in order; episodePosition indexes into it, and it is carried across
     * recreation through the saved bundle.
     */
    private ArrayList<Content> series;
    private Content episode;
    /**
     * savedTime is -1 when no resume time was passed; otherwise it is milliseconds applied on the
     * first Playing event.
     */
    private int episodePosition, savedTime;

    /**
     * Set to true by the listener on EndReached and Stopped events.
     */
    private boolean endReached = false;

    /**
     * Playback time in milliseconds, with -1 meaning start from the beginning. The seekbar task
     * refreshes it each second, onPause sets it from the snapshot, and createPlayer seeks to it
     * when it is not -1.
     */
    private long curTime = -1;
    /**
     * Estimated duration derived in the seekbar task as curTime divided by the playback fraction.
     */
    private long totalTime;

    /**
     * Decided once in onCreate from the starting entry; it chooses between the entry's name and
     * the season/episode label for every title this class sets.
     */
    private boolean fileMode = false;

    List<String> files = new ArrayList<>();


    private Toolbar toolbar;

    private FrameLayout vlcContainer,vlcOverlay;
    private TextView vlcDurationPast, vlcDurationRemain, overlayTitle;
    private ImageView vlcButtonPlayPause, vlcButtonForward, vlcButtonRewind, vlcBtnNext, vlcBtnPrev;
    private SeekBar vlcSeekbar;
    /**
     * Both handlers and their runnables are created anew on each setupControls call, which means
     * on every createPlayer.
     */
    private Handler handlerSeekbar, handlerOverlay;
    private Runnable runnableSeekbar, runnableOverlay;
    private ProgressBar progressBar;


    /**
     * Same key for the intent extra written by the newIntent factories and for the bundle read in
     * onCreate.
     */
    private static final String SAVED_TIME = "saved_time";

    private MediaPlayer mMediaPlayer = null;
    private IVLCVout vout;
    static final int SURFACE_BEST_FIT = 0;
    static final int SURFACE_FIT_SCREEN = 1;
    static final int SURFACE_FILL = 2;
    static final int SURFACE_16_9 = 3;
    static final int SURFACE_4_3 = 4;
    static final int SURFACE_ORIGINAL = 5;
    /**
     * Static, so the selected mode is shared by every instance of this activity in the process;
     * setSize switches on it.
     */
    static int CURRENT_SIZE = SURFACE_16_9;


    DisplayMetrics displayMetrics = new DisplayMetrics();

    /**
     * The six size modes in numeric order, filled once in onCreate.
     */
    private LinkedList<Integer> modes = new LinkedList<>();
    /**
     * Set once the saved resume time has been applied, so later Playing events (after pause/resume
     * or buffering) do not seek back to it.
     */
    private boolean savedTimeApplied = false;

    /**
     * Filled by the movie subcomponent injection at the start of onCreate; onPause uses it to
     * store the position.
     */
    @Inject
    LastPositionController lastPositionController;

    LastPositionController.LastPosition lastPosition;
    /**
     * Snapshot rebuilt by prepareMovieInfo on each onPause; the save thread reads its fields.
     */
    SerialsInfo serialsInfo;
    MovieModel movieModel;

    /**
     * Plain holder for the arguments passed to savePosition, so the values are fixed before the
     * player is released.
     */
    private class SerialsInfo {
        public String url;
        public String title;
        public int mediaId;
        public int time;
        public int type;
        public int position;
        public String season;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen before anything reads lastPositionController.
        GalsTvApp.get(this).getMovieSubComponent().inject(this);
        setContentView(R.layout.activity_serial_player);

        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        modes.add(SURFACE_BEST_FIT);
        modes.add(SURFACE_FIT_SCREEN);
        modes.add(SURFACE_FILL);
        modes.add(SURFACE_16_9);
        modes.add(SURFACE_4_3);
        modes.add(SURFACE_ORIGINAL);


        // On first launch the values come from the intent extras. On recreation they come from the
        // bundle written by onSaveInstanceState, which uses the same keys.
        if (savedInstanceState == null) {
            series = getIntent().getParcelableArrayListExtra("contentList");
            episodePosition = getIntent().getIntExtra("playerPosition", -1);
            movieModel = getIntent().getExtras().getParcelable("movie");
            savedTime = getIntent().getIntExtra(SAVED_TIME, -1);
        } else {
            series = savedInstanceState.getParcelableArrayList("contentList");
            episodePosition = savedInstanceState.getInt("playerPosition", -1);
            movieModel = savedInstanceState.getParcelable("movie");
            savedTime = savedInstanceState.getInt(SAVED_TIME, -1);

        }


        // A season id of -1 marks a plain file list rather than a season of a series.
        if (series.get(episodePosition).getSeasonId() == -1) {
            fileMode = true;
        }

        mFilePath = series.get(episodePosition).getUrl();

        showLog("Playing: " + mFilePath);

        // The toolbar title depends on series and fileMode being set above. The views are looked
        // up here, while the player itself is built in onResume.
        setUpToolbar();

        setUpVlcPlayerSurface();

        setUpOverlayControls();

    }

    /**
     * Stores the list, index and movie model under the same keys as the intent extras, so onCreate
     * reads either source the same way.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelableArrayList("contentList", series);
        outState.putInt("playerPosition", episodePosition);
        outState.putParcelable("movie", movieModel);
    }

    MenuItem fullScreen;
    MenuItem fullScreenExit;


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_player_movie, menu);
        fullScreen = menu.findItem(R.id.fullscreen);
        fullScreenExit = menu.findItem(R.id.fullscreen_exit);

        // Only one of the two items is shown: enter-fullscreen in portrait and exit-fullscreen in
        // landscape. onConfigurationChanged swaps them later.
        boolean portrait = getResources().getConfiguration().orientation ==
                Configuration.ORIENTATION_PORTRAIT;

        if (portrait) {
            fullScreenExit.setVisible(false);
        } else {
            fullScreen.setVisible(false);
        }

        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // There is no early return, but the later checks do not match the home id, so only
        // onBackPressed runs.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }

        // Forces landscape; the menu items are swapped when the resulting configuration change
        // arrives.
        if (id == R.id.fullscreen) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        if (id == R.id.fullscreen_exit) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // Returns true for every item, so every selection counts as handled here.
        return true;
    }

    @Override
    public void onConfigurationChanged(android.content.res.Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // The guard is needed because the menu may not be inflated yet when a configuration change
        // arrives.
        if (fullScreenExit != null && fullScreen != null) {
            if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
                fullScreenExit.setVisible(false);
                fullScreen.setVisible(true);
            } else {
                fullScreenExit.setVisible(true);
                fullScreen.setVisible(false);
            }
        }


        // Passes the rotated display size to the video output so the picture is laid out for the
        // new screen dimensions. vout is the one from the most recent createPlayer.
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        mVideoHeight = displayMetrics.heightPixels;
        mVideoWidth = displayMetrics.widthPixels;
        vout.setWindowSize(mVideoWidth, mVideoHeight);
    }


    @Override
    protected void onResume() {
        super.onResume();

        // Paired with releasePlayer in onPause: every resume builds a fresh player for the current
        // index, and curTime seeks it back to where it was paused.
        createPlayer(series.get(episodePosition).getUrl());

    }

    @Override
    public void onClick(View v) {
        // The duration is estimated from time and fraction: 60000 ms at position 0.25 gives 240000
        // ms. The forward button clamps against this value.
        long currentTime = mMediaPlayer.getTime();

        float currentPercent = mMediaPlayer.getPosition();
        long totalDuration = (long) (currentTime / currentPercent);

        int id = v.getId();

        if (id == R.id.vlc_button_play_pause) {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.pause();
                vlcButtonPlayPause.setImageDrawable
                        (getResources().getDrawable(android.R.drawable.ic_media_play));
            } else {
                mMediaPlayer.play();
                vlcButtonPlayPause.setImageDrawable(getResources().getDrawable(android.R.drawable.ic_media_pause));
            }
        }
        // Rewinds by 5 s and clamps at the start. For example, at 3000 ms t is -2000, so the
        // player seeks to 0.
        if (id == R.id.vlc_button_rewind) {
            long t = currentTime - 5000;
            if (t <= 0)
                mMediaPlayer.setTime(0);
            else
                mMediaPlayer.setTime(t);
        }

        // Skips ahead by 10 s and clamps at the estimated end. For example, at 235000 ms with a
        // total of 240000, t is 245000, so the player seeks to 240000.
        if (id == R.id.vlc_button_forward) {
            showLog("Current time in miliseconds: " + currentTime + " \n total time in miliseconds: " + totalDuration);
            long t = currentTime + 10000;
            if (t >= totalDuration) {
                mMediaPlayer.setTime(totalDuration);
            } else {
                mMediaPlayer.setTime(t);
            }
        }

        // Moves back only when the entry is not the first. The media is swapped on the existing
        // player without rebuilding it, and curTime is left unchanged here.
        if (id == R.id.vlc_button_prev) {
            if (episodePosition - 1 >= 0) {
                episodePosition = episodePosition - 1;
                showNextPrev();
                String name;
                if (fileMode) {
                    name = series.get(episodePosition).getName();
                } else {
                    // Season id and episode position are zero-based and are shown plus one.
                    name = "\u0421\u0435\u0437\u043e\u043d " + (series.get(episodePosition).getSeasonId() + 1)
                            + "||\u042d\u043f\u0438\u0437\u043e\u0434 " + (series.get(episodePosition).getPosition() + 1);
                }
                showLog("next to play: " + name);
                getSupportActionBar().setTitle(name);
                // The player is paused before the swap; the listener's MediaChanged case then
                // calls play on the new media.
                mMediaPlayer.pause();
                mMediaPlayer.setMedia(getMedia(series.get(episodePosition).getUrl()));

            }
        }

        // Moves forward only when a later entry exists, using the same in-place media swap as the
        // previous button.
        if (id == R.id.vlc_button_next) {
            if (episodePosition + 1 < series.size()) {
                episodePosition = episodePosition + 1;
                showNextPrev();
                String name;
                if (fileMode) {
                    name = series.get(episodePosition).getName();
                } else {
                    name = "\u0421\u0435\u0437\u043e\u043d " + (series.get(episodePosition).getSeasonId() + 1)
                            + "||\u042d\u043f\u0438\u0437\u043e\u0434 " + (series.get(episodePosition).getPosition() + 1);
                }
                showLog("next to play: " + name);
                getSupportActionBar().setTitle(name);
                mMediaPlayer.pause();
                mMediaPlayer.setMedia(getMedia(series.get(episodePosition).getUrl()));
            }
        }


    }

    /**
     * Each call creates a new Media bound to the current libvlc, so it needs createPlayer to have
     * built libvlc first. Network caching is set to 100 ms, and the clock and fullscreen options
     * are passed through as given.
     */
    private Media getMedia(String filePath) {
        Media media = new Media(libvlc, Uri.parse(filePath));
        media.addOption(":network-caching=100");
        media.addOption(":clock-jitter=0");
        media.addOption(":clock-synchro=0");
        media.addOption(":fullscreen");

        return media;
    }

    @Override
    protected void onPause() {
        super.onPause();

        // The snapshot must be taken before releasePlayer, because it reads the time from a player
        // that releasePlayer then stops.
        prepareMovieInfo();
        // Kept so that the createPlayer in the next onResume seeks back to this time.
        curTime = serialsInfo.time;
        // The save runs on its own thread and uses only the values taken above.
        new Thread(new Runnable() {
            @Override
            public void run() {
                lastPositionController.savePosition(serialsInfo.mediaId, serialsInfo.url, serialsInfo.title,
                        serialsInfo.type, serialsInfo.position, serialsInfo.time, serialsInfo.season);
            }
        }).start();

        releasePlayer();
    }

    /**
     * The title falls back to an empty string and the id to 0 when there is no movie model. type
     * is fixed at 1, and season holds the whole list serialised to JSON with Gson.
     */
    private void prepareMovieInfo() {
        serialsInfo = new SerialsInfo();
        serialsInfo.url = series.get(episodePosition).getUrl();
        serialsInfo.title = movieModel != null ? movieModel.getTitle() : "";
        serialsInfo.time = (int) mMediaPlayer.getTime();
        serialsInfo.mediaId = movieModel != null ? movieModel.getId() : 0;
        serialsInfo.type = 1;
        serialsInfo.position = episodePosition;
        serialsInfo.season = new Gson().toJson(series);

    }

    /**
     * releasePlayer has no effect if onPause already ran it. The MediaPlayer object, which
     * releasePlayer only stops, is released here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        releasePlayer();
        mMediaPlayer.release();
        mMediaPlayer = null;
    }

    /**
     * This method only looks up views. Their listeners and timers are attached in setupControls on
     * every createPlayer.
     */
    private void setUpOverlayControls() {

        progressBar = findViewById(R.id.progress_bar);

        // Get the overlay for hiding/appearing
        vlcOverlay = findViewById(R.id.vlc_overlay);

        // load actual UI
        vlcButtonPlayPause = findViewById(R.id.vlc_button_play_pause);
        vlcBtnNext = findViewById(R.id.vlc_button_next);
        vlcBtnPrev = findViewById(R.id.vlc_button_prev);

        vlcButtonForward = findViewById(R.id.vlc_button_forward);
        vlcButtonRewind = findViewById(R.id.vlc_button_rewind);
        vlcSeekbar = findViewById(R.id.vlc_seekbar);
        vlcDurationPast = findViewById(R.id.vlc_duration_past);
        vlcDurationRemain = findViewById(R.id.vlc_duration_remain);
        overlayTitle = findViewById(R.id.vlc_overlay_title);

        overlayTitle.setText(mFilePath);
    }

    /**
     * The holder is cached here; releasePlayer clears it and createPlayer fetches it again from
     * mSurface.
     */
    private void setUpVlcPlayerSurface() {
        vlcContainer = findViewById(R.id.vlc_container);

        mSurface = findViewById(R.id.surface);
        holder = mSurface.getHolder();
    }

    /**
     * The toolbar becomes the action bar and is hidden at once. Tapping the video container shows
     * it again.
     */
    private void setUpToolbar() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);


        getSupportActionBar().hide();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        if (fileMode) {
            getSupportActionBar().setTitle(series.get(episodePosition).getName());
        } else {
            getSupportActionBar().setTitle("\u0421\u0435\u0437\u043e\u043d " + (series.get(episodePosition).getSeasonId() + 1)
                    + "||\u042d\u043f\u0438\u0437\u043e\u0434 " + (series.get(episodePosition).getPosition() + 1));
        }

    }


    /**
     * Runs on every createPlayer, so listeners and handlers are registered again on each rebuild.
     * The seekbar task reposts itself every 1000 ms until releasePlayer removes it.
     */
    private void setupControls() {

        getSupportActionBar().hide();

        //listeners
        vlcButtonPlayPause.setOnClickListener(this);
        vlcButtonRewind.setOnClickListener(this);
        vlcButtonForward.setOnClickListener(this);
        vlcBtnNext.setOnClickListener(this);
        vlcBtnPrev.setOnClickListener(this);


        // Refreshes the previous/next icons for the current index before the timers start.
        showNextPrev();
        //For SeekBar Progress Update
        handlerSeekbar = new Handler();
        // Converts milliseconds to mm:ss without wrapping into hours. For example, 125000 ms gives
        // "02:05" and 3725000 ms gives "62:05". Seekbar progress is the fraction times 100, so
        // 0.25 becomes 25.
        runnableSeekbar = new Runnable() {
            @Override
            public void run() {
                // While libvlc is released the player is not read, but the task still reposts
                // itself.
                if (libvlc != null) {
                    curTime = mMediaPlayer.getTime();
                    float currentPercent = mMediaPlayer.getPosition();
                    totalTime = (long) (curTime / currentPercent);
                    int curMinutes = (int) (curTime / 60000);
                    int curSeconds = (int) (curTime / 1000 % 60);
                    int totalMinutes = (int) (totalTime / 60000);
                    int totalSeconds = (int) (totalTime / 1000 % 60);
                    String timeCurrent = String.format("%02d:%02d", curMinutes, curSeconds);
                    String timeTotal = String.format("%02d:%02d", totalMinutes, totalSeconds);
                    vlcSeekbar.setProgress((int) (mMediaPlayer.getPosition() * 100));
                    vlcDurationPast.setText(timeCurrent);
                    vlcDurationRemain.setText(timeTotal);
                }
                handlerSeekbar.postDelayed(runnableSeekbar, 1000);
            }
        };
        // Runs once immediately; each run then schedules the next one 1000 ms later.
        runnableSeekbar.run();
        //SeekBar Listener
        vlcSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                Log.v("NEW POS", "pos is : " + progress);

                // Only touches by the user seek. The task's own setProgress calls report fromUser
                // as false, so without this check the player would seek to itself every second.
                if (mMediaPlayer != null) {
                    if (fromUser) {
                        // Maps progress back to a fraction, so 40 becomes 0.4 of the media.
                        mMediaPlayer.setPosition((float) progress / 100.0f);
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
        //For Overlay Display
        handlerOverlay = new Handler();
        // After 3 s with no tap, the overlay and action bar hide and the window goes immersive
        // fullscreen.
        runnableOverlay = new Runnable() {
            @Override
            public void run() {
                vlcOverlay.setVisibility(View.GONE);

                getSupportActionBar().hide();
                toggleFullscreen(true);
            }
        };
        handlerOverlay.postDelayed(runnableOverlay, 3000);
        // A tap shows the overlay and restarts the 3 s timer. The pending hide is removed first,
        // so only one hide is ever queued.
        vlcContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getSupportActionBar().show();
                vlcOverlay.setVisibility(View.VISIBLE);
                handlerOverlay.removeCallbacks(runnableOverlay);
                handlerOverlay.postDelayed(runnableOverlay, 3000);
            }
        });
    }

    /**
     * The black icon marks an end of the list and the white icon marks an available move. With a
     * single entry both buttons show black.
     */
    private void showNextPrev() {
        if (episodePosition == 0) {
            vlcBtnPrev.setImageDrawable(getResources().getDrawable(R.drawable.ic_skip_previous_black_24dp));
        } else {
            vlcBtnPrev.setImageDrawable(getResources().getDrawable(R.drawable.ic_skip_previous_white_24dp));
        }

        if (episodePosition == series.size() - 1) {
            vlcBtnNext.setImageDrawable(getResources().getDrawable(R.drawable.ic_skip_next_black_24dp));
        } else {
            vlcBtnNext.setImageDrawable(getResources().getDrawable(R.drawable.ic_skip_next_white_24dp));
        }
    }

    /**
     * Entering fullscreen adds the window flag and the immersive system UI flags; leaving only
     * clears the window flag.
     */
    private void toggleFullscreen(boolean fullscreen) {
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        if (fullscreen) {
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            vlcContainer.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        } else {
            attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
        }
        getWindow().setAttributes(attrs);

    }


    /**
     * Sizes the surface from the decor view size, the video size and CURRENT_SIZE. The buffer is
     * fixed to the video size while the view's layout size holds the computed fit.
     */
    private void setSize(int width, int height) {
        mVideoWidth = width;
        mVideoHeight = height;
        // Returns early for an unknown or degenerate size, such as after releasePlayer reset both
        // values to 0.
        if (mVideoWidth * mVideoHeight <= 1)
            return;

        if (holder == null || mSurface == null)
            return;

        // get screen size
        int w = getWindow().getDecorView().getWidth();
        int h = getWindow().getDecorView().getHeight();
        int conf = getResources().getConfiguration().orientation;
        boolean  isPortrait = conf == Configuration.ORIENTATION_PORTRAIT;
        // Swaps the measured sides when they disagree with the reported orientation, so w and h
        // match the screen's current landscape or portrait shape.
        if (w > h && isPortrait || w < h && !isPortrait) {
            int i = w;
            w = h;
            h = i;
        }

        double dw = w, dh = h;
        double ar;
        double videoAspectRatio = (double) mVideoWidth / mVideoHeight;
        double dar = dw / dh;

        // Example: a 1920x1080 screen (ratio 1.78) with 4:3 video (1.33). Best fit gives
        // 1440x1080, fit-screen gives 1920x1440, and fill keeps 1920x1080. Original uses the video
        // height with the screen width.
        switch (CURRENT_SIZE) {
            case SURFACE_BEST_FIT:
                if (dar < videoAspectRatio)
                    dh = dw / videoAspectRatio;
                else
                    dw = dh * videoAspectRatio;
                break;
            case SURFACE_FIT_SCREEN:
                if (dar >= videoAspectRatio)
                    dh = dw / videoAspectRatio;
                else
                    dw = dh * videoAspectRatio;
                break;
            case SURFACE_FILL:
                break;
            case SURFACE_16_9:
                ar = 16.0 / 9.0;
                if (dar < ar)
                    dh = dw / ar;
                else
                    dw = dh * ar;
                break;
            case SURFACE_4_3:
                ar = 4.0 / 3.0;
                if (dar < ar)
                    dh = dw / ar;
                else
                    dw = dh * ar;
                break;
            case SURFACE_ORIGINAL:
                dh = mVideoHeight;
                break;
        }

        holder.setFixedSize(mVideoWidth, mVideoHeight);
        ViewGroup.LayoutParams lp = mSurface.getLayoutParams();
        lp.width = (int) dw;
        lp.height = (int) dh;
        mSurface.setLayoutParams(lp);
        mSurface.invalidate();
    }

    /**
     * The order matters: the old player is released, the controls and timers are reset, display
     * metrics are read, and then a new LibVLC, MediaPlayer and video output are built.
     */
    private void createPlayer(String mediaPath) {
        releasePlayer();

        setupControls();

        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        mVideoHeight = displayMetrics.heightPixels;
        mVideoWidth = displayMetrics.widthPixels;
        try {
            // Create LibVLC
            ArrayList<String> options = new ArrayList<String>();
            options.add("--aout=opensles");
            options.add("--audio-time-stretch"); // time stretching
            options.add("-vvv"); // verbosity
            // A new LibVLC is created on each call; releasePlayer releases the previous one.
            libvlc = new LibVLC(this);

            // Create media player
            if (holder == null) // surface not yet ready
                holder = mSurface.getHolder();
            // Keeps the screen on while this surface is shown.
            holder.setKeepScreenOn(true);

            // The previous player, only stopped by releasePlayer, is released before it is replaced.
            if (mMediaPlayer != null)
                mMediaPlayer.release();
            mMediaPlayer = new MediaPlayer(libvlc);
            mMediaPlayer.setEventListener(mPlayerListener);

            // Set up video output
            vout = mMediaPlayer.getVLCVout();
            vout.setVideoView(mSurface);
            vout.setWindowSize(mVideoWidth,mVideoHeight);
            vout.addCallback(this);
            vout.attachViews();

            Media m = getMedia(mediaPath);
            mMediaPlayer.setMedia(m);
            // Playback starts first and then the player seeks to curTime; auto-advance resets
            // curTime to -1 so a new entry starts at 0.
            mMediaPlayer.play();
            // A rebuilt player resumes the entry from the time kept at the last pause.
            if (curTime != -1)
                mMediaPlayer.setTime(curTime);
        } catch (Exception e) {
            // Any exception thrown while building the player is reported only as a toast.
            Toast.makeText(this, "Error in creating player!", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * The libvlc check makes a second call a no-op. The media player is only stopped here and is
     * released when createPlayer replaces it, or in onDestroy. holder is cleared, and createPlayer
     * fetches it again. The seekbar task stops here, and setupControls starts it again.
     */
    private void releasePlayer() {
        if (handlerSeekbar != null)
            handlerSeekbar.removeCallbacks(runnableSeekbar);
        if (libvlc == null)
            return;
        // The player is stopped and its views detached before libvlc is released.
        mMediaPlayer.stop();
        final IVLCVout vout = mMediaPlayer.getVLCVout();
        vout.removeCallback(this);
        vout.detachViews();
        holder = null;
        libvlc.release();
        libvlc = null;

        // Zero sizes make setSize return early until a new layout or configuration supplies real
        // values.
        mVideoWidth = 0;
        mVideoHeight = 0;
    }

    /**
     * Registered with IVLCVout.Callback
     */
    @Override
    public void onSurfacesCreated(IVLCVout vout) {

    }

    /**
     * Registered with IVLCVout.Callback
     */
    @Override
    public void onSurfacesDestroyed(IVLCVout vout) {

    }

    /**
     * The window size is set to the display size first. The fields then take the video's size only
     * when the reported size is nonzero; otherwise they keep the display pixels.
     */
    @Override
    public void onNewVideoLayout(IVLCVout vlcVout, int width, int height, int visibleWidth, int visibleHeight, int sarNum, int sarDen) {
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        mVideoHeight = displayMetrics.heightPixels;
        mVideoWidth = displayMetrics.widthPixels;
        vlcVout.setWindowSize(mVideoWidth, mVideoHeight);

        if (width * height == 0)
            return;

        mVideoWidth = width;
        mVideoHeight = height;
    }

    /**
     * Extras use the keys that onCreate reads; no resume time is passed, so savedTime becomes -1.
     */
    public static Intent newIntent(ArrayList<Content> series, Context context, int position, MovieModel movieModel) {
        Intent intent = new Intent(context, SerialPlayerActivity.class);
        intent.putParcelableArrayListExtra("contentList", series);
        intent.putExtra("playerPosition", position);
        intent.putExtra("movie", movieModel);

        return intent;
    }

    /**
     * Carries only a MovieModel with the id set, plus the index and resume time. No content list
     * is included.
     */
    public static Intent newIntent(int mediaId, Context context, int position, int time) {
        MovieModel movieModel = new MovieModel();
        movieModel.setId(mediaId);
        Intent intent = new Intent(context, SerialPlayerActivity.class);
        intent.putExtra("movie", movieModel);
        intent.putExtra("playerPosition", position);
        intent.putExtra(SAVED_TIME, time);

        return intent;
    }

    /**
     * Like the first factory, with a resume time that is applied on the first Playing event.
     */
    public static Intent newIntent(ArrayList<Content> series, Context context, int position, MovieModel movieModel, int time) {
        Intent intent = new Intent(context, SerialPlayerActivity.class);
        intent.putParcelableArrayListExtra("contentList", series);
        intent.putExtra("playerPosition", position);
        intent.putExtra("movie", movieModel);
        intent.putExtra(SAVED_TIME, time);

        return intent;
    }

    private void showLog(String log) {
        Log.d(TAG, log);
    }

    /**
     * Holds the activity through a WeakReference and handles the events of whichever MediaPlayer
     * createPlayer registered it on.
     */
    private class MyPlayerListener implements MediaPlayer.EventListener {
        private WeakReference<SerialPlayerActivity> mOwner;

        public MyPlayerListener(SerialPlayerActivity owner) {
            mOwner = new WeakReference<SerialPlayerActivity>(owner);
        }

        @Override
        public void onEvent(MediaPlayer.Event event) {
            SerialPlayerActivity player = mOwner.get();

            switch (event.type) {
                // When an entry finishes, the next one is played by rebuilding the whole player.
                // After the last entry the player is released and the activity finishes.
                case MediaPlayer.Event.EndReached:
                    player.endReached = true;
                    showLog("MediaPlayerEndReached: " + player.mMediaPlayer.getTime() + "/" + player.mMediaPlayer.getMedia().getDuration());
                    if (player.episodePosition + 1 < player.series.size()) {
                        player.episodePosition++;
                        if (player.fileMode) {
                            player.getSupportActionBar().setTitle(player.series.get(player.episodePosition).getName());
                        } else
                            player.getSupportActionBar().setTitle("\u0421\u0435\u0437\u043e\u043d " + (player.series.get(player.episodePosition).getSeasonId() + 1)
                                    + "||\u042d\u043f\u0438\u0437\u043e\u0434 " + (player.series.get(player.episodePosition).getPosition() + 1));
                        // The reset is required because the seekbar task left the finished entry's
                        // near-end time in curTime, and createPlayer would otherwise seek the new
                        // entry to that time.
                        player.curTime = -1;
                        player.createPlayer(player.series.get(player.episodePosition).getUrl());
                    } else {
                        player.releasePlayer();
                        player.finish();
                    }
                    break;
                case MediaPlayer.Event.EncounteredError:
                    showLog("Error");
                    break;
                // Pairs with the pause and setMedia in the previous/next handlers, so the swapped
                // media starts playing.
                case MediaPlayer.Event.MediaChanged:
                    player.showLog("MediaChanged");
                    player.mMediaPlayer.play();
                    break;

                // The progress bar shows while media opens or buffers when not playing, and
                // Playing hides it.
                case MediaPlayer.Event.Opening:
                    showLog("Opening...");
                    player.progressBar.setVisibility(View.VISIBLE);
                    break;
                case MediaPlayer.Event.Buffering:
                    if (!player.mMediaPlayer.isPlaying())
                        player.progressBar.setVisibility(View.VISIBLE);
                    showLog("Vout...");
                    break;
                case MediaPlayer.Event.Playing:
                    showLog("Playing");
                    player.progressBar.setVisibility(View.GONE);

                    // The saved time is applied only on the first Playing event. savedTimeApplied is
                    // only ever set to true, so later entries in the same activity start from
                    // their beginning.
                    if (player.savedTime != -1 && !player.savedTimeApplied) {
                        player.mMediaPlayer.setTime(player.savedTime);
                        player.savedTimeApplied = true;
                    }
                    break;
                case MediaPlayer.Event.Paused:
                    showLog("Paused");
                    break;
                case MediaPlayer.Event.Stopped:
                    showLog("Stopped" + player.mMediaPlayer.getTime() + "/" + player.mMediaPlayer.getMedia().getDuration());
                    player.endReached = true;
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
                case MediaPlayer.Event.Vout:
                    showLog("Vout...");

                default:
                    break;
            }
        }
    }

    /**
     * Created when the activity is constructed and registered on each new MediaPlayer in
     * createPlayer.
     */
    private MediaPlayer.EventListener mPlayerListener = new MyPlayerListener(this);
}
