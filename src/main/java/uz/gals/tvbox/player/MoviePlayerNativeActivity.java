/*
 * Plays a playlist on a surface through MoviePlayerNativePlaybackController, with a
 * MoviePlayerNativeFragment layered in the content frame. onCreate injects the
 * LastPositionController, reads the intent extras, adds the fragment and builds the controller
 * around the fragment and the surface. onResume arms the four-hour sleep timer and starts
 * playback. onPause saves a position snapshot on a background thread, stops the player, cancels
 * the timers and finishes the activity, so leaving the screen ends the session. onDestroy releases
 * the player and the media session.
 */
package uz.gals.tvbox.player;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.SurfaceView;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;

import javax.inject.Inject;

import uz.gals.android_tv.controller.LastPositionController;
import uz.gals.android_tv.model.MovieModel;
import uz.gals.android_tv.model.Season;
import uz.gals.tvbox.GalsTvApp;
import uz.gals.tvbox.R;

public class MoviePlayerNativeActivity extends FragmentActivity {


    public static final String TAG = MoviePlayerNativeActivity.class.getSimpleName();

    private MovieInfo movieInfo;
    @Inject
    LastPositionController lastPositionController;

    /**
     * 60,000 ms: the time the sleep prompt stays up before the activity finishes.
     */
    private static final long DIALOG_TIMER = 60 * 1000;
    /**
     * 14,400,000 ms, four hours, before the sleep prompt is shown.
     */
    public static final long TIMER = 4 * 60 * 60 * 1000;
    CountDownTimer timer, dialogTimer;
    private PlayListManager playListManager;
    private SurfaceView mSurface;
    private MovieModel movieModel;

    MoviePlayerNativeFragment fragment;

    View buffering;

    private Season season;


    MoviePlayerNativePlaybackController playbackController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        GalsTvApp.get(this).getMovieSubComponent().inject(this);
        setContentView(R.layout.activity_lib_vlcplayer);
        playListManager = getIntent().getParcelableExtra("playList");
        buffering = findViewById(R.id.buffering);
        season = getIntent().getParcelableExtra("season");
        movieModel = getIntent().getParcelableExtra("movie");
        setUpVlcPlayerSurface();
        // The fragment is created and added before the controller because the controller is
        // constructed with it. commit is asynchronous, so the fragment may not be attached yet
        // when the controller receives it.
        fragment = MoviePlayerNativeFragment.getInstance(playListManager);
        addFragment(fragment);

        playbackController = new MoviePlayerNativePlaybackController(this, fragment);
        playbackController.setSurface(mSurface);


    }

    public void addFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.tv_frame_content, fragment);
        transaction.commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume starts a fresh four-hour countdown.
        restartTimer();
        getWindow().getDecorView().setSystemUiVisibility(5894);
        setUpVlcPlayerSurface();
        playbackController.play();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Unlike MoviePlayerActivity, the title prefers the movie passed in the intent. Without a
     * movie extra, the current playlist item's name is saved instead.
     */
    private void movieInfoBuilder() {
        movieInfo = new MovieInfo();
        movieInfo.mediaId = playListManager.getMediaID();
        movieInfo.position = playListManager.getPosition();
        movieInfo.seasonJSON = new Gson().toJson(season, Season.class);
        movieInfo.time = (int) playbackController.getCurrentPosition();
        movieInfo.type = playListManager.getContentType();
        movieInfo.url = playListManager.getCurrentContent().getUrl();
        if (movieModel != null)
            movieInfo.title = movieModel.getTitle();
        else
            movieInfo.title = playListManager.getCurrentContent().getName();
    }

    /**
     * Cancels both timers without arming new ones. onPause uses it so that neither timer can show
     * the prompt or finish the activity after playback stops.
     */
    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
        }
        if (dialogTimer != null) {
            dialogTimer.cancel();
        }
    }

    /**
     * Cancels any pending pair of timers and arms a new four-hour timer. When it ends, a 60-second
     * timer starts and, unless the activity is finishing, the sleep prompt is shown. If the prompt
     * is left alone for 60 seconds, the activity finishes.
     */
    public void restartTimer() {
        if (timer != null) {
            timer.cancel();
        }
        if (dialogTimer != null) {
            dialogTimer.cancel();
        }
        timer = new CountDownTimer(TIMER, TIMER) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                dialogTimer = new CountDownTimer(DIALOG_TIMER, DIALOG_TIMER) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                    }

                    @Override
                    public void onFinish() {
                        MoviePlayerNativeActivity.this.finish();
                    }
                };
                dialogTimer.start();
                // The prompt is skipped when the activity is finishing; the 60-second timer has
                // already been started above and still runs.
                if (!isFinishing()) {
                    android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(MoviePlayerNativeActivity.this);
                    builder.setTitle(R.string.auto_sleep);
                    builder.setMessage(R.string.auto_sleep_message);
                    // Every way of closing the prompt calls restartTimer, which cancels the
                    // 60-second timer and begins a new four-hour cycle. A button press also
                    // dismisses the dialog, so restartTimer runs twice and the second call
                    // replaces the timer the first one armed.
                    builder.setPositiveButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            restartTimer();
                        }
                    });

                    builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            restartTimer();
                        }
                    });

                    builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            restartTimer();
                        }
                    });

                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                }
            }
        };
        timer.start();

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Built on the main thread before stopPlayer, so getCurrentPosition is read while the
        // player is still active.
        movieInfoBuilder();
        // Only savePosition runs off the UI thread; the thread reads the movieInfo field that was
        // just filled in.
        new Thread(new Runnable() {
            @Override
            public void run() {
                lastPositionController.savePosition(movieInfo.mediaId,
                        movieInfo.url,
                        movieInfo.title,
                        movieInfo.type,
                        movieInfo.position,
                        movieInfo.time,
                        movieInfo.seasonJSON);
            }
        }).start();
        playbackController.stopPlayer();
        cancelTimer();
        // Finishing on pause means that returning to playback takes a new launch of this activity.
        finish();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player was only stopped in onPause; here it and the media session are released.
        playbackController.releasePlayer();
        playbackController.releaseMediaSession();
    }

    private void setUpVlcPlayerSurface() {
        mSurface = findViewById(R.id.surface);
    }

    public MoviePlayerNativePlaybackController getPlaybackController() {
        return playbackController;
    }

    public void showBuffering() {
        buffering.setVisibility(View.VISIBLE);
    }

    public void hideBuffering() {
        buffering.setVisibility(View.GONE);
        // Hiding the buffering view also reapplies the system UI value set in onResume.
        getWindow().getDecorView().setSystemUiVisibility(5894);
    }

    /**
     * Holds one saved playback state and is also used by MoviePlayerActivity. time is the
     * controller position cast to int, mediaId, position and type come from the playlist manager,
     * and seasonJSON is the Gson form of the season.
     */
    public static class MovieInfo {
        public int type, time, position, mediaId;
        public String url, title, seasonJSON;
    }
}
