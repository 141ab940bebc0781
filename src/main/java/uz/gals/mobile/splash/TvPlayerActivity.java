/*
 * Plays a live channel stream with LibVLC on a SurfaceView, lets the user switch channels from a
 * horizontal list or prev/next buttons, and briefly shows guide text for the current channel.
 * onCreate wires the views, restores the channel, the channel list and the last playback time and
 * position from the saved state or the launching intent, and requests the current programme.
 * onResume builds a fresh LibVLC and MediaPlayer, and onPause and onDestroy tear them down, so the
 * player exists only while the activity is resumed. A channel switch keeps the player and swaps
 * its Media, and the event listener then restarts playback, drives the spinner and decides whether
 * channel taps are accepted.
 */
package uz.gals.mobile.splash;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.TimeZone;

import javax.inject.Inject;

import org.videolan.libvlc.IVLCVout;
import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;

import uz.gals.android_tv.Utils.AppSharedPreferences;
import uz.gals.android_tv.controller.IChannelController;
import uz.gals.android_tv.controller.LastPositionController;
import uz.gals.android_tv.epg.EPGParser;
import uz.gals.android_tv.epg.Listener;
import uz.gals.android_tv.epg.Programma;
import uz.gals.android_tv.model.Channel;
import uz.gals.android_tv.view.BaseListView;
import uz.gals.mobile.R;
import uz.gals.mobile.Utils.Utils;
import uz.gals.mobile.adapters.ChannelsAdapter;
import uz.gals.mobile.base.BaseActivity;
import uz.gals.tvbox.AppTvComponent;
import uz.gals.tvbox.GalsTvApp;

public class TvPlayerActivity
    extends BaseActivity
    implements BaseListView<List<Channel>>, IVLCVout.Callback, IVLCVout.OnNewVideoLayoutListener,
        View.OnClickListener {

  public static String TAG = TvPlayerActivity.class.getSimpleName();
  private Channel channel;
  private SurfaceHolder holder;
  private LibVLC libvlc;
  private int mVideoHeight;
  private int mVideoWidth;
  private SurfaceView mSurface;
  private FrameLayout vlcContainer;
  private LinearLayout vlcOverlay;
  private Handler handlerOverlay;
  private Runnable runnableOverlay;
  private Handler handlerSeekbar;
  private Runnable runnableSeekbar;
  private long curTime = -1;
  private long totalTime;
  private Toolbar toolbar;
  private RecyclerView recyclerView;
  private ProgressBar progressBarPlayer;
  private ChannelsAdapter adapter;
  /**
   * Playback time in ms, captured when the user picks a fullscreen menu item; kept in the saved
   * state and applied by createPlayer after play(), and 0 on a fresh launch.
   */
  private long lastPlayerTime = 0;
  /**
   * LibVLC fractional position (0 to 1) captured alongside lastPlayerTime and restored the same
   * way.
   */
  private float lastPlayerPosition = 0;
  /**
   * XMLTV guide file in the app's files directory that EPGParser reads for every programme lookup.
   */
  private File file;
  /**
   * Set on the adapter at start; the player event listener removes it while a stream opens and
   * reinstalls this same object afterwards. A tap pauses the current stream and swaps the Media,
   * then asks the parser for the new channel's programme.
   */
  public final ChannelsAdapter.ChannelClickListener listener =
      new ChannelsAdapter.ChannelClickListener() {
        @Override public void onChannelClick(final Channel channel) {
          TvPlayerActivity.this.channel = channel;
          if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(TvPlayerActivity.this.channel.getName());
          }
          mMediaPlayer.pause();
          mMediaPlayer.setMedia(getMedia(TvPlayerActivity.this.channel));
          parser.getProgrammes(file, TvPlayerActivity.this.channel.getEpgId(),
              new Listener<Programma>() {
                @Override public void onLoad(Programma result, Throwable error) {
                  // Comparing epgIds drops a guide result that arrives after the user has already
                  // moved to another channel.
                  if (result != null && TvPlayerActivity.this.channel.getEpgId()
                      == result.getChannelId()) {
                    epg.setVisibility(View.VISIBLE);
                    epg.setText("Сейчас:  "
                        + formatter.format(result.getStart())
                        + " "
                        + result.getTitle()
                        + " "
                        + result.getFinishedPercent()
                        + "%\nДалее:  "
                        + formatter.format(result.getEnd())
                        + " "
                        + result.getNextProgramme());
                    // Hides the guide text 3 s after it is shown.
                    startCounter();
                  }
                }
              });
        }
      };
  /**
   * Null until the first createPlayer; the click handlers and the event listener call it without a
   * null check.
   */
  private MediaPlayer mMediaPlayer = null;
  TextView epg;
  /**
   * The four injected fields are filled through the channel subcomponent at the start of onCreate.
   */
  @Inject AppSharedPreferences appSharedPreferences;
  @Inject LastPositionController lastPositionController;
  @Inject Context context;
  @Inject IChannelController controller;
  EPGParser parser;
  /**
   * Reused by updateVideoSize on each call.
   */
  DisplayMetrics displayMetrics = new DisplayMetrics();
  private SimpleDateFormat formatter;
  private IVLCVout vout;
  private CountDownTimer counter;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection has to come first because the parser below is built from the injected preferences.
    GalsTvApp.get(this).getChannelSubComponent().inject(this);
    parser = new EPGParser(appSharedPreferences);

    file = new File(getFilesDir(), "xmltv.xml");
    setContentView(R.layout.activity_tv_player);

    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    initRecyclerView();

    // After a recreation the bundle wins over the intent, so the channel last switched to is
    // restored together with the saved time and position.
    if (savedInstanceState != null) {
      channel = savedInstanceState.getParcelable("channel");
      lastPlayerTime = savedInstanceState.getLong("playerTime");
      lastPlayerPosition = savedInstanceState.getFloat("playerPosition");
      adapter.setChannels(savedInstanceState.<Channel>getParcelableArrayList("channels"));
    } else {
      channel = getIntent().getExtras().getParcelable("channel");
      adapter.setChannels(getIntent().<Channel>getParcelableArrayListExtra("allChannels"));
    }
    initToolbar();

    setUpVlcPlayerSurface();
    setUpOverlayControls();
    // Created before the guide request because the callback formats with it; the fixed +05:00 zone
    // makes times show in that offset whatever the device zone is.
    formatter = new SimpleDateFormat("HH:mm");
    formatter.setTimeZone(TimeZone.getTimeZone("GMT+05:00"));
    parser.getProgrammes(file, channel.getEpgId(), new Listener<Programma>() {
      @Override public void onLoad(Programma result, Throwable error) {
        if (result != null && channel.getEpgId() == result.getChannelId()) {
          epg.setVisibility(View.VISIBLE);
          epg.setText("Сейчас:  "
              + formatter.format(result.getStart())
              + " "
              + result.getTitle()
              + " "
              + result.getFinishedPercent()
              + "%\nДалее:    "
              + formatter.format(result.getEnd())
              + " "
              + result.getNextProgramme());
          startCounter();
        }
      }
    });
  }

  /**
   * Cancels any running timer before starting a new one, so each tap or guide load keeps the text
   * visible for a full 3 s instead of letting an older timer hide it early. Tick interval equals
   * the duration, so onTick does no work.
   */
  void startCounter() {
    if (counter != null) counter.cancel();
    counter = new CountDownTimer(3000, 3000) {
      @Override public void onTick(long millisUntilFinished) {
      }

      @Override public void onFinish() {
        epg.setVisibility(View.GONE);
      }
    };
    counter.start();
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    // Inflate the menu; this adds items to the action bar if it is present.
    getMenuInflater().inflate(R.menu.menu_player, menu);
    return super.onCreateOptionsMenu(menu);
  }

  /**
   * Both fullscreen items pause and snapshot time and position before requesting the new
   * orientation, so the values reach onSaveInstanceState and createPlayer if the rotation
   * recreates the activity.
   */
  @Override public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();
    if (id == android.R.id.home) {
      onBackPressed();
    }
    if (id == R.id.fullscreen) {
      mMediaPlayer.pause();
      lastPlayerTime = mMediaPlayer.getTime();
      lastPlayerPosition = mMediaPlayer.getPosition();
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }
    if (id == R.id.fullscreen_exit) {
      mMediaPlayer.pause();
      lastPlayerTime = mMediaPlayer.getTime();
      lastPlayerPosition = mMediaPlayer.getPosition();
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
    return super.onOptionsItemSelected(item);
  }

  @Override protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putParcelable("channel", channel);
    outState.putLong("playerTime", lastPlayerTime);
    outState.putFloat("playerPosition", lastPlayerPosition);
    outState.putParcelableArrayList("channels", adapter.getChannels());
  }

  /**
   * Binds the controller, then highlights the adapter row whose id matches the current channel;
   * with no match the selection is left as it was.
   */
  @Override protected void onStart() {
    super.onStart();
    controller.bind(this);
    for (int i = 0; i < adapter.getChannels().size(); i++) {
      if (adapter.getChannels().get(i).getId() == channel.getId()) {
        adapter.setSelectedPosition(i);
        break;
      }
    }
  }

  @Override protected void onResume() {
    super.onResume();
    // Rebuilds the player on every resume because onPause releases it.
    createPlayer(channel);
  }

  /**
   * Portrait gives full screen width by 240dp converted to pixels; landscape gives the full
   * display size. The result is handed to the video output in createPlayer.
   */
  private void updateVideoSize() {
    int screenOrientation = getResources().getConfiguration().orientation;
    getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
    if (screenOrientation == Configuration.ORIENTATION_PORTRAIT) {
      mVideoWidth = displayMetrics.widthPixels;
      mVideoHeight = (int) Utils.convertDpToPixel(240);
    } else {
      mVideoWidth = displayMetrics.widthPixels;
      mVideoHeight = displayMetrics.heightPixels;
    }
  }

  @Override protected void onPause() {
    super.onPause();
    releasePlayer();
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    releasePlayer();
  }

  /**
   * Releases any existing player first, then creates LibVLC, the MediaPlayer and its video output,
   * attaches the surface, sets the media and starts playback. Seeking happens only after play(),
   * using the values saved by the fullscreen menu items.
   */
  private void createPlayer(Channel channel) {
    releasePlayer();
    setupControls();
    updateVideoSize();
    try {
      final ArrayList<String> args = new ArrayList<>();
      // Selects the OpenSL ES audio output in LibVLC.
      args.add("--aout=opensles");
      libvlc = new LibVLC(this, args);
      if (holder == null) {
        holder = mSurface.getHolder();
      }
      holder.setKeepScreenOn(true);

      mMediaPlayer = new MediaPlayer(libvlc);
      mMediaPlayer.setEventListener(mPlayerListener);

      vout = mMediaPlayer.getVLCVout();
      vout.setVideoView(mSurface);
      vout.setWindowSize(mVideoWidth, mVideoHeight);
      vout.addCallback(this);
      vout.attachViews();
      final Media media = getMedia(channel);
      mMediaPlayer.setMedia(media);
      Log.d("playerTime", " " + lastPlayerTime);
      mMediaPlayer.play();
      mMediaPlayer.setPosition(lastPlayerPosition);
      mMediaPlayer.setTime(lastPlayerTime);
      Log.d("VLC", "Channel URL: " + channel);
    } catch (Exception e) {

      // Any failure while building the player ends here with only a toast.
      Toast.makeText(this, "Error in creating player!", Toast.LENGTH_LONG).show();
    }
  }

  /**
   * Builds the Media on the current libvlc instance, so it can only be used while a player exists.
   * A softwareEncoding value of "1" turns hardware decoding off; any other value, including null,
   * keeps it on with the force flag set. The stream gets 1500 ms of network caching.
   */
  private Media getMedia(Channel channel) {
    showLog("play URL: " + channel);
    boolean softwareDecoding = "1".equals(channel.getSoftwareEncoding());

    final Uri uri = Uri.parse(clearUrl(channel.getUrl()));

    final Media media = new Media(libvlc, uri);
    media.addOption(":network-caching=1500");
    media.setHWDecoderEnabled(!softwareDecoding, true);
    return media;
  }

  /**
   * Strips newline characters that would break Uri parsing; a null URL stays null.
   */
  private String clearUrl(String url) {
    return url != null ? url.replace("\n", "") : null;
  }

  /**
   * Records the size LibVLC reports for the video. A zero width or height, for example 1920 by 0,
   * makes the product 0 and the update is skipped.
   */
  @Override public void onNewVideoLayout(IVLCVout vout, int width, int height, int visibleWidth,
      int visibleHeight, int sarNum, int sarDen) {

    if (width * height == 0) return;

    mVideoWidth = width;
    mVideoHeight = height;
  }

  @Override public void onSurfacesCreated(IVLCVout ivlcVout) {

  }

  @Override public void onSurfacesDestroyed(IVLCVout ivlcVout) {

    Toast.makeText(this, "onSurfacesDestroyed", Toast.LENGTH_SHORT).show();
  }

  private void showLog(String msg) {

    Log.d(TAG, msg);
  }

  /**
   * The null check on libvlc lets this run from onPause, onDestroy and createPlayer in any order
   * without releasing twice. Clearing holder makes the next createPlayer fetch it again from the
   * surface.
   */
  private void releasePlayer() {
    if (libvlc == null) return;

    // Stop and detach the views, then release the player, before releasing libvlc.
    mMediaPlayer.stop();
    final IVLCVout vout = mMediaPlayer.getVLCVout();
    vout.removeCallback(this);
    vout.detachViews();
    mMediaPlayer.release();
    holder = null;
    libvlc.release();
    libvlc = null;

    mVideoWidth = 0;
    mVideoHeight = 0;
  }

  /**
   * Each createPlayer posts a new hide task 3 s out; in landscape it also hides the channel list
   * and action bar and switches to immersive fullscreen.
   */
  private void setupControls() {

    // HIDE CONTROLS
    handlerOverlay = new Handler();
    runnableOverlay = new Runnable() {
      @Override public void run() {
        vlcOverlay.setVisibility(View.GONE);
        int screenOrientation = getResources().getConfiguration().orientation;
        boolean isPortrait = screenOrientation == Configuration.ORIENTATION_PORTRAIT;
        if (!isPortrait) {
          recyclerView.setVisibility(View.GONE);
          getSupportActionBar().hide();
          toggleFullscreen(true);
        }
      }
    };

    handlerOverlay.postDelayed(runnableOverlay, 3000);

    // CONTROLS VISIBILITY TOGGLING
    vlcContainer.setOnClickListener(clickListener);
  }

  /**
   * Shows the action bar on any tap on the video. Landscape also reveals the overlay, guide text
   * and channel list and restarts the 3 s hide task; portrait shows only the guide text. In both
   * cases the counter hides the guide text again after 3 s.
   */
  private final View.OnClickListener clickListener = new View.OnClickListener() {
    final long timeToDisappear = 3000;

    @Override public void onClick(View v) {
      getSupportActionBar().show();
      int screenOrientation = getResources().getConfiguration().orientation;
      boolean isPortrait = screenOrientation == Configuration.ORIENTATION_PORTRAIT;

      if (!isPortrait) {
        vlcOverlay.setVisibility(View.VISIBLE);
        epg.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.VISIBLE);
        handlerOverlay.removeCallbacks(runnableOverlay);
        handlerOverlay.postDelayed(runnableOverlay, timeToDisappear);
      } else {
        epg.setVisibility(View.VISIBLE);
      }

      startCounter();
    }
  };

  /**
   * FLAG_FULLSCREEN is added or cleared on the window; the immersive system UI flags are set on
   * the container only when entering fullscreen.
   */
  private void toggleFullscreen(boolean isFullscreen) {
    WindowManager.LayoutParams attrs = getWindow().getAttributes();
    if (isFullscreen) {
      attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
      vlcContainer.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
          | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
          | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
          | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
          | View.SYSTEM_UI_FLAG_FULLSCREEN);
    } else {
      attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
    }
    getWindow().setAttributes(attrs);
  }

  /**
   * Stores the size, then stops when the area is 1 pixel or less or when there is no surface.
   */
  private void setSize(int width, int height) {
    mVideoWidth = width;
    mVideoHeight = height;
    if (mVideoWidth * mVideoHeight <= 1) return;

    if ((holder == null) || (mSurface == null)) return;

    double w = getWindow().getDecorView().getWidth();
    double h = getWindow().getDecorView().getHeight();
    int screenOrientation = getResources().getConfiguration().orientation;
    boolean isPortrait = screenOrientation == Configuration.ORIENTATION_PORTRAIT;

    // Swaps the decor view sides when they disagree with the reported orientation, so a 1920 by
    // 1080 decor view in portrait gives w=1080 and h=1920.
    if ((w > h && isPortrait) || (w < h && !isPortrait)) {
      double i = w;
      w = h;
      h = i;
    }

    double videoAR = (double) mVideoWidth / (double) mVideoHeight;
    double screenAR = w / h;
  }

  /**
   * Must run before the guide request in onCreate, because the callback writes to epg.
   */
  private void setUpOverlayControls() {
    vlcOverlay = findViewById(R.id.vlc_overlay);
    vlcOverlay.setVisibility(View.GONE);
    epg = findViewById(R.id.epg);
  }

  private void setUpVlcPlayerSurface() {
    vlcContainer = findViewById(R.id.vlc_container);
    mSurface = findViewById(R.id.surface);
    holder = mSurface.getHolder();
  }

  /**
   * Must run before the channel list is restored in onCreate, which fills this adapter.
   */
  private void initRecyclerView() {
    recyclerView = findViewById(R.id.recycler_view);
    progressBarPlayer = findViewById(R.id.progress_bar_player);
    adapter = new ChannelsAdapter(this, R.layout.item_channel_horizontal);
    adapter.setListener(listener);
    recyclerView.setAdapter(adapter);
  }

  /**
   * Runs after the channel is known because the title comes from it.
   */
  private void initToolbar() {
    toolbar = findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setTitle(channel.getName());
  }

  @Override protected void injectDependencies(GalsTvApp app, AppTvComponent appTvComponent) {
    app.getChannelSubComponent().inject(this);
  }

  @Override protected void releaseSubComponents(GalsTvApp app) {
    app.releaseChannelSubComponent();
  }

  /**
   * The list is copied into an ArrayList because the parcelable list extra needs one; both keys
   * match those read in onCreate.
   */
  public static Intent newIntent(Context context, Channel channel,
      LinkedList<Channel> allChannels) {
    Intent intent = new Intent(context, TvPlayerActivity.class);
    intent.putExtra("channel", channel);
    intent.putParcelableArrayListExtra("allChannels", new ArrayList<>(allChannels));
    return intent;
  }

  @Override public void showProgress() {
    progressBar.setVisibility(View.VISIBLE);
  }

  @Override public void hideProgress() {
    progressBar.setVisibility(View.GONE);
  }

  @Override public void setError(Throwable error) {

  }

  @Override public void goToLogin() {

  }

  @Override public void showNoConnection() {

  }

  /**
   * Replaces the list and reselects the current channel by id, as in onStart.
   */
  @Override public void showResult(List<Channel> channels) {
    adapter.setChannels(channels);
    for (int i = 0; i < channels.size(); i++) {
      if (channels.get(i).getId() == channel.getId()) {
        adapter.setSelectedPosition(i);
        break;
      }
    }
  }

  @Override public void showNoResult() {

  }

  @Override public void showFooter(boolean visibility) {

  }

  /**
   * Play/pause toggles the current stream. Prev and next wrap around: with 5 channels, prev at
   * index 0 goes to 4 and next at index 4 goes to 0. A switch swaps the Media, and the
   * MediaChanged event handled below starts playback.
   */
  @Override
  public void onClick(View v) {
    long currentVideoPosition = mMediaPlayer.getTime();
    float positionOfVideo = mMediaPlayer.getPosition();

    int id = v.getId();
    if (id == R.id.vlc_button_play_pause) {
      if (mMediaPlayer.isPlaying()) {
        mMediaPlayer.pause();
      } else {
        mMediaPlayer.play();
      }
    }

    if (id == R.id.vlc_button_prev) {
      if (adapter.getSelectedPosition() > 0) {
        adapter.setSelectedPosition(adapter.getSelectedPosition() - 1);
      } else if (adapter.getSelectedPosition() == 0) {
        adapter.setSelectedPosition(adapter.getChannels().size() - 1);
      }
      this.channel = adapter.getChannels().get(adapter.getSelectedPosition());
      getSupportActionBar().setTitle(this.channel.getName());
      mMediaPlayer.pause();
      mMediaPlayer.setMedia(getMedia(this.channel));
    }

    if (id == R.id.vlc_button_next) {
      if (adapter.getSelectedPosition() < adapter.getChannels().size() - 1) {
        adapter.setSelectedPosition(adapter.getSelectedPosition() + 1);
      } else if (adapter.getSelectedPosition() == adapter.getChannels().size() - 1) {
        adapter.setSelectedPosition(0);
      }
      this.channel = adapter.getChannels().get(adapter.getSelectedPosition());
      getSupportActionBar().setTitle(channel.getName());
      mMediaPlayer.pause();
      mMediaPlayer.setMedia(getMedia(channel));
    }
  }

  private MediaPlayer.EventListener mPlayerListener = new MyPlayerListener(this);

  private class MyPlayerListener implements MediaPlayer.EventListener {

    private WeakReference<TvPlayerActivity> mOwner;

    public MyPlayerListener(TvPlayerActivity owner) {
      mOwner = new WeakReference<>(owner);
    }

    /**
     * The spinner shows from Opening until Playing. An error reinstalls the channel listener but
     * does not hide the spinner.
     */
    @Override public void onEvent(MediaPlayer.Event event) {

      TvPlayerActivity player = mOwner.get();

      switch (event.type) {

        case MediaPlayer.Event.EndReached:
          Log.d(TAG, "MediaPlayerEndReached");
          break;
        // Reached after any setMedia call; play() starts the new stream, and the fall-through
        // reinstalls the channel listener and shows the spinner until Playing arrives.
        case MediaPlayer.Event.MediaChanged:
          mMediaPlayer.play();
          // falls through
        case MediaPlayer.Event.Buffering:
          adapter.setListener(listener);
          if (!mMediaPlayer.isPlaying()) {
            progressBarPlayer.setVisibility(View.VISIBLE);
          }
          break;
        case MediaPlayer.Event.Playing:
          adapter.setListener(listener);
          progressBarPlayer.setVisibility(View.GONE);
          break;
        case MediaPlayer.Event.Opening:
          // Channel taps are ignored while a stream opens. Buffering, Playing or an error restores
          // the listener.
          adapter.setListener(null);
          Log.d("VLC", "Channel URL: " + channel.getUrl());
          progressBarPlayer.setVisibility(View.VISIBLE);
          break;
        case MediaPlayer.Event.EncounteredError:
          showLog("EncounteredError");
          adapter.setListener(listener);
          break;
        default:
          break;
      }
    }
  }
}
