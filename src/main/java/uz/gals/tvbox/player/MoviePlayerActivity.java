/*
 * Hosts movie playback on a surface view, with a MoviePlayerFragment layered in the content frame.
 * onCreate injects the LastPositionController, builds the playback controller, reads the playlist,
 * season and movie from the launching intent, and hands the surface to the controller. onStart
 * puts a fresh fragment for the playlist into the frame. onPause snapshots the playback state into
 * a MovieInfo, saves it on a background thread and releases the player. onDestroy releases the
 * player and the media session.
 */
package uz.gals.tvbox.player;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import com.google.gson.Gson;

import javax.inject.Inject;

import uz.gals.android_tv.controller.LastPositionController;
import uz.gals.android_tv.model.MovieModel;
import uz.gals.android_tv.model.Season;
import uz.gals.tvbox.GalsTvApp;
import uz.gals.tvbox.R;

public class MoviePlayerActivity extends Activity {


    public static final String TAG = MoviePlayerActivity.class.getSimpleName();
    public static boolean lastPosCont = false;

    /**
     * Rebuilt on each pause; it reuses the holder type declared in MoviePlayerNativeActivity.
     */
    private MoviePlayerNativeActivity.MovieInfo movieInfo;
    private LastPositionController.LastPosition lastPosition = null;
    @Inject
    LastPositionController lastPositionController;

    /**
     * 60 * 1000 = 60,000 ms, one minute between the sleep prompt appearing and the activity
     * finishing.
     */
    private static final long DIALOG_TIMER = 60 * 1000;
    /**
     * 4 * 60 * 60 * 1000 = 14,400,000 ms, four hours before the sleep prompt.
     */
    public static final long TIMER = 4 * 60 * 60 * 1000;
    CountDownTimer timer, dialogTimer;
    private PlayListManager playListManager;
    private SurfaceView mSurface;
    private FrameLayout vlcContainer;
    private MovieModel movieModel;


    MoviePlayerFragment fragment;

    View buffering;

    private Season season;



    MoviePlayerPlaybackController playbackController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        GalsTvApp.get(this).getMovieSubComponent().inject(this);
        // Created before the layout and the surface exist; the surface is passed in later by
        // setSurface at the end of onCreate.
        playbackController = new MoviePlayerPlaybackController(this);
        setContentView(R.layout.activity_lib_vlcplayer);
        // getParcelableExtra gives null for a missing extra. Season and movie may be absent, but
        // movieInfoBuilder dereferences the playlist, so the playlist has to be present.
        playListManager = getIntent().getParcelableExtra("playList");
        buffering = findViewById(R.id.buffering);
        season = getIntent().getParcelableExtra("season");
        movieModel =  getIntent().getParcelableExtra("movie");

        setUpVlcPlayerSurface();

        playbackController.setSurface(mSurface);

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so coming back from the background builds a new fragment that
        // replaces the one already in tv_frame_content instead of stacking on top of it.
        fragment = MoviePlayerFragment.getInstance(playListManager);
        addFragment(fragment);
    }

    public void addFragment(Fragment fragment) {
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.tv_frame_content, fragment);
        // commit only schedules the transaction, so the fragment is attached later, not by the
        // time this method returns.
        transaction.commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getWindow().getDecorView().setSystemUiVisibility(5894);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Cancels any pending timers and arms a four-hour timer. When that timer ends, a 60-second
     * timer starts and the sleep prompt appears, and when the 60-second timer runs out the
     * activity finishes. For example, if it is armed at t=0, the prompt appears at 14,400,000 ms
     * and finish runs at 14,460,000 ms.
     */
    private void restartTimer(){
        if(timer != null){
            timer.cancel();
        }
        if (dialogTimer != null){
            dialogTimer.cancel();
        }
        // The tick interval equals the whole duration, so only onFinish does anything and onTick
        // is left empty.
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
                        MoviePlayerActivity.this.finish();
                    }
                };
                dialogTimer.start();

                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(MoviePlayerActivity.this);
                builder.setTitle(R.string.auto_sleep);
                builder.setMessage(R.string.auto_sleep_message);
                builder.setPositiveButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });

                builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                    }
                });

                builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                    }
                });

                AlertDialog alertDialog = builder.create();
                alertDialog.show();
            }
        };
        timer.start();
    }

    /**
     * Reads the playlist and the controller on the calling thread into a fresh MovieInfo. The int
     * cast holds positions up to 2,147,483,647 ms, about 24.8 days.
     */
    private void movieInfoBuilder(){
        movieInfo = new MoviePlayerNativeActivity.MovieInfo();
        movieInfo.mediaId = playListManager.getMediaID();
        movieInfo.position = playListManager.getPosition();
        // Gson writes a null season as the text null, so seasonJSON is a string either way.
        movieInfo.seasonJSON = new Gson().toJson(season, Season.class);
        movieInfo.time = (int)playbackController.getCurrentPosition();
        movieInfo.type = playListManager.getContentType();
        movieInfo.url = playListManager.getCurrentContent().getUrl();
        // Saved under the playlist's title (the movie or series title), the key the details,
        // episodes and player look it up by.
        movieInfo.title = playListManager.getTitle();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The snapshot is built on the main thread before releasePlayer, so the controller is read
        // before it is released; only the save is moved to another thread.
        movieInfoBuilder();
        // The thread reads the movieInfo field, which at this point holds the snapshot just built,
        // and keeps savePosition's work off the UI thread.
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
        playbackController.releasePlayer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // releasePlayer already ran in onPause, which normally comes before onDestroy, so this is
        // a second call on the same controller.
        playbackController.releasePlayer();
        playbackController.releaseMediaSession();
    }

    private void setUpVlcPlayerSurface() {
        vlcContainer = findViewById(R.id.vlc_container);
        mSurface = findViewById(R.id.surface);
    }

    /**
     * Returns the controller created in onCreate; it is null before onCreate has run.
     */
    public MoviePlayerPlaybackController getPlaybackController() {
        return playbackController;
    }

    public void showBuffering() {
        buffering.setVisibility(View.VISIBLE);
    }

    /**
     * Hiding the buffering view also reapplies the same system UI value that onResume sets.
     */
    public void hideBuffering() {
        buffering.setVisibility(View.GONE);
        getWindow().getDecorView().setSystemUiVisibility(5894);
    }
}
