/*
 * Runs a Leanback playback screen for a playlist of movies, episodes or channels. onCreate reads
 * the playlist from the fragment arguments, hands it to the host activity's playback controller,
 * and asks the controller to create a player for the current item. It then builds one rows
 * adapter: a playback controls row first, followed by rows picked by the playlist's content type.
 * Button clicks and media keys go out through the activity's MediaController transport controls,
 * and the registered MediaControllerCallback writes play/pause state, duration and title back into
 * the controls row. A self-rescheduling Handler runnable polls the controller's position to move
 * the progress bar and skips to the next item at the end; for channels, DescriptionPresenter adds
 * the current programme read from an XMLTV file.
 */
package uz.gals.tvbox.player;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.MediaMetadata;
import android.media.MediaPlayer;
import android.media.session.MediaController;
import android.media.session.PlaybackState;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.leanback.app.PlaybackSupportFragment;
import androidx.leanback.widget.AbstractDetailsDescriptionPresenter;
import androidx.leanback.widget.Action;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.BaseOnItemViewClickedListener;
import androidx.leanback.widget.ClassPresenterSelector;
import androidx.leanback.widget.ControlButtonPresenterSelector;
import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.OnActionClickedListener;
import androidx.leanback.widget.PlaybackControlsRow;
import androidx.leanback.widget.PlaybackControlsRowPresenter;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.RowPresenter;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.TimeZone;

import javax.inject.Inject;

import uz.gals.android_tv.controller.LastPositionController;
import uz.gals.android_tv.epg.EPGParser;
import uz.gals.android_tv.epg.Listener;
import uz.gals.android_tv.epg.Programma;
import uz.gals.android_tv.model.Channel;
import uz.gals.android_tv.model.GalsMedia;
import uz.gals.tvbox.GalsTvApp;
import uz.gals.tvbox.R;
import uz.gals.tvbox.channels.ChannelPresenter;
import uz.gals.tvbox.presenter.movie.Menu;
import uz.gals.tvbox.presenter.movie.SubtitlePresenter;
import uz.gals.tvbox.season.ContentPresenter;

public class MoviePlayerNativeFragment extends PlaybackSupportFragment implements
        BaseOnItemViewClickedListener,View.OnKeyListener {
    private static final int SIMULATED_BUFFERED_TIME = 10000;
    private static final String TAG = MoviePlayerNativeFragment.class.getSimpleName();
    /**
     * Lower bound, in milliseconds, for the progress polling period that getUpdatePeriod works
     * out.
     */
    private static final int UPDATE_PERIOD = 500;
    /**
     * The poller skips to the next item once the position is within this many milliseconds of the
     * total time.
     */
    private static final int VIDEO_PLAY_FINISHED_MARGIN = 100;
    @Inject
    LastPositionController lastPositionController;
    /**
     * Polling period in milliseconds, used while the view or the duration is not yet known.
     */
    private static final int DEFAULT_UPDATE_PERIOD = 1000;
    private static final int MAX_SPEED_RATE = 4;
    private static final float MIN_SPEED_RATE = 0.5f;
    protected PlaybackControlsRow mPlaybackControlsRow;
    protected PlaybackControlsRow.PlayPauseAction mPlayPauseAction;
    protected PlaybackControlsRow.FastForwardAction mFastForwardAction;
    private ArrayObjectAdapter mPrimaryActionsAdapter;
    private ArrayObjectAdapter mSecondaryActionsAdapter;
    private PlaybackControlsRow.RewindAction mRewindAction;
    private PlaybackControlsRow.SkipNextAction mSkipNextAction;
    private PlaybackControlsRow.SkipPreviousAction mSkipPreviousAction;
    private static final int BACKGROUND_TYPE = 2;
    private int currentSpeedRate = 1;
    /**
     * Set true by the skip-next and skip-previous actions and reset to false when a playlist item
     * is clicked.
     */
    private boolean nextClicked = false;
    private Handler mHandler;
    private Runnable mRunnable;
    private MediaController mMediaController;
    private PlayListManager<GalsMedia> playListManager;
    private MoviePlayerNativeActivity activity;
    private MoviePlayerNativePlaybackController mPlaybackController;
    private MediaController.Callback mMediaControllerCallback = new MediaControllerCallback();
    private ArrayObjectAdapter mRowsAdapter;
    private ListRow listRow;
    private CustomListRowPresenter customListRowPresenter;
    private DescriptionPresenter descriptionPresenter;
    private static final boolean HIDE_MORE_ACTIONS = false;
    /**
     * Together with handler, hides the controls overlay; action clicks and key events reschedule
     * it 5 seconds ahead, so the overlay hides after 5 seconds without input.
     */
    private Runnable runnable;
    private Handler handler;
    private String currentTitle;
    private File file;
    /**
     * Shared by DescriptionPresenter to look up the programme for a channel's EPG id in the file
     * field.
     */
    EPGParser parser=new EPGParser(null);

    private boolean onProgress=false;

    @Override
    public void onStart() {
        // startProgressAutomation only schedules when mRunnable is null, so a repeated onStart
        // does not stack a second poller.
        startProgressAutomation();
        super.onStart();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The activity's controller carries both the outgoing transport commands and the incoming
        // state and metadata callbacks used throughout this fragment.
        mMediaController = getActivity().getMediaController();
        Log.d(TAG , "register callback of mediaController");
        if(mMediaController==null){
            Log.e(TAG ,"mMediaController is null");
        }
        // Registered on attach and unregistered in onDetach, so the callback only runs while the
        // fragment is attached.
        mMediaController.registerCallback(mMediaControllerCallback);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the pending poll and clears mRunnable, so a later startProgressAutomation builds
        // a fresh runnable.
        stopProgressAutomation();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if(mMediaController != null) {
            mMediaController.unregisterCallback(mMediaControllerCallback);
        }
    }

    private static Context sContext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the injected fields, such as lastPositionController, from the app's movie
        // subcomponent.
        GalsTvApp.get(getActivity())
                .getMovieSubComponent()
                .inject(this);
        // The XMLTV file in app storage that DescriptionPresenter passes to the parser for channel
        // programmes.
        file=new File(getActivity().getFilesDir(),"xmltv.xml");
        // Written by getInstance under the same "playList" key.
        playListManager = getArguments().getParcelable("playList");
        sContext = getActivity();
        activity = (MoviePlayerNativeActivity) getActivity();
        mHandler = new Handler();

        // The host must be MoviePlayerNativeActivity, or the cast above throws.
        mPlaybackController = activity.getPlaybackController();

        // The playlist must reach the controller before createPlayer, which receives the current
        // item taken from that same playlist.
        mPlaybackController.setPlaylist(playListManager);

        // channels flagged "1" use software encoding
        GalsMedia currentGalsMedia = playListManager.getPlayList().get(playListManager.getPosition());
        // Stays false for anything that is not a Channel.
        boolean softwareEncoding = false;
        if (currentGalsMedia instanceof Channel){
            softwareEncoding = "1".equals(((Channel) currentGalsMedia).getSoftwareEncoding());
        }
        mPlaybackController.createPlayer(currentGalsMedia,softwareEncoding);
        //setup UI
        setBackgroundType(BACKGROUND_TYPE);
        setOnKeyInterceptListener(this);
        setFadingEnabled(true);
        handler=new Handler();
        runnable=new Runnable() {
            @Override
            public void run() {
                hideControlsOverlay(true);
            }
        };
        // The presenter starts with the controller's current item as its initial selection. It
        // must exist before setupRows, which registers it for ListRow.
        customListRowPresenter =new CustomListRowPresenter(mPlaybackController.getCurrentItem());
        setupRows();

        // Refresh UI components
        notifyPlaybackRowChanged();

    }

    @Override
    public void onResume() {
        super.onResume();
        showLog("onResume ....");
        // Refreshes the total time from the controller each time the screen becomes visible again.
        mPlaybackControlsRow.setDuration(mPlaybackController.getDuration());
    }

    /**
     * Factory that packs the playlist into the arguments bundle; onCreate unpacks it, so create
     * this fragment only through here.
     */
    public static MoviePlayerNativeFragment getInstance(PlayListManager playList) {
        MoviePlayerNativeFragment movieNativePlayerFragment = new MoviePlayerNativeFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("playList", playList);
        movieNativePlayerFragment.setArguments(bundle);
        return movieNativePlayerFragment;
    }

    private void setupRows() {
        // Chooses a presenter by row class: the controls row gets the playback controls presenter
        // and every ListRow gets customListRowPresenter.
        ClassPresenterSelector ps = new ClassPresenterSelector();
        PlaybackControlsRowPresenter playbackControlsRowPresenter = new PlaybackControlsRowPresenter(new DescriptionPresenter());
        playbackControlsRowPresenter.setOnActionClickedListener(new OnActionClickedListener() {

            @Override
            public void onActionClicked(Action action) {
                // Any button click pushes the overlay auto-hide back to 5 seconds from now.
                handler.removeCallbacks(runnable);
                handler.postDelayed(runnable,5000);
                if (action.getId() == mPlayPauseAction.getId()) {
                    // INDEX_PLAY means the button currently shows "play", so playback is paused
                    // and the click resumes it. The index is not flipped here;
                    // MediaControllerCallback sets it once the new state arrives.
                    if (mPlayPauseAction.getIndex()==PlaybackControlsRow.PlayPauseAction.INDEX_PLAY) {
                        mMediaController.getTransportControls().play();
                    } else if (mPlayPauseAction.getIndex() == PlaybackControlsRow.PlayPauseAction.INDEX_PAUSE) {
                        mMediaController.getTransportControls().pause();
                    }
                } else if (action.getId() == mSkipNextAction.getId()) {
                    nextClicked = true;
                    mMediaController.getTransportControls().skipToNext();
                } else if (action.getId() == mSkipPreviousAction.getId()) {
                    nextClicked = true;
                    mMediaController.getTransportControls().skipToPrevious();
                } else if (action.getId() == mFastForwardAction.getId()) {
                    mMediaController.getTransportControls().fastForward();
                    // Moves the progress bar right away instead of waiting for the next poll.
                    updateProgress();
                } else if (action.getId() == mRewindAction.getId()) {
                    mMediaController.getTransportControls().rewind();
                    updateProgress();
                }
                // Redraws the clicked button. Only the toggle-style actions listed advance their
                // own index here; play/pause is driven by the playback state callback.
                if (action instanceof PlaybackControlsRow.MultiAction) {
                    notifyChanged(action);
                    if (action instanceof PlaybackControlsRow.ThumbsUpAction || action instanceof PlaybackControlsRow.ThumbsDownAction
                            || action instanceof PlaybackControlsRow.RepeatAction || action instanceof PlaybackControlsRow.ShuffleAction
                            || action instanceof PlaybackControlsRow.HighQualityAction || action instanceof PlaybackControlsRow.ClosedCaptioningAction) {
                        ((PlaybackControlsRow.MultiAction) action).nextIndex();
                    }
                }
            }
        });
        playbackControlsRowPresenter.setSecondaryActionsHidden(HIDE_MORE_ACTIONS);
        ps.addClassPresenter(PlaybackControlsRow.class, playbackControlsRowPresenter);
        ps.addClassPresenter(ListRow.class, customListRowPresenter);
        mRowsAdapter = new ArrayObjectAdapter(ps);
        // The controls row is added first, so it sits at adapter index 0, which updatePlaybackRow
        // relies on when it notifies range (0, 1).
        addPlaybackControlsRow();
        addOtherRows();
        setAdapter(mRowsAdapter);
    }

    private void updateProgress() {
        // Copies the controller's position into the controls row.
        mPlaybackControlsRow.setCurrentPosition(mPlaybackController.getCurrentPosition());

    }

    private void addOtherRows() {
        // With a null or empty playlist, no extra rows are added and no item click listener is
        // set.
        if(playListManager.getPlayList()!=null&&playListManager.getPlayList().size()>0){
            // Type 1 gets one row of playlist entries drawn by ContentPresenter.
            if(playListManager.getContentType() == 1){
                ArrayObjectAdapter listRowAdapter = new ArrayObjectAdapter(new ContentPresenter());
                listRowAdapter.addAll(0, playListManager.getPlayList());
                HeaderItem gridHeader = new HeaderItem(0, playListManager.getTitle());
                listRow = new ListRow(gridHeader, listRowAdapter);
                mRowsAdapter.add(listRow);
            }else if(playListManager.getContentType() == 2){
                ArrayObjectAdapter listRowAdapter = new ArrayObjectAdapter(new ChannelPresenter());
                listRowAdapter.addAll(0, playListManager.getPlayList());
                HeaderItem gridHeader = new HeaderItem(0, playListManager.getTitle());
                listRow = new ListRow(gridHeader, listRowAdapter);
                mRowsAdapter.add(listRow);

                ArrayObjectAdapter variantAdapter = new ArrayObjectAdapter(new SubtitlePresenter());
                ArrayList<Menu> menuList = new ArrayList<>();
                menuList.add(new Menu(0,getString(R.string.select_subtitle)));
                menuList.add(new Menu(1, getString(R.string.select_audiotrack)));
                variantAdapter.addAll(0,menuList);
                HeaderItem headerItem = new HeaderItem(1, "Дополнительные опции");
                ListRow optionsRow = new ListRow(headerItem, variantAdapter);
                mRowsAdapter.add(optionsRow);

            }else if(playListManager.getContentType() == 0){
                ArrayObjectAdapter listRowAdapter = new ArrayObjectAdapter(new SubtitlePresenter());
                ArrayList<Menu> menuList = new ArrayList<>();
                menuList.add(new Menu(0,getString(R.string.select_subtitle)));
                menuList.add(new Menu(1, getString(R.string.select_audiotrack)));
                listRowAdapter.addAll(0,menuList);
                HeaderItem headerItem = new HeaderItem(0, " ");
                listRow = new ListRow(headerItem, listRowAdapter);
                mRowsAdapter.add(listRow);
            }
            // Any other content type adds no row, but the listener is still set.
            setOnItemViewClickedListener(this);
        }
    }

    private void addPlaybackControlsRow() {
        // The playlist object itself is the row's item; DescriptionPresenter casts it back to
        // PlayListManager when it binds.
        mPlaybackControlsRow = new PlaybackControlsRow(playListManager);
        mRowsAdapter.add(mPlaybackControlsRow);
        ControlButtonPresenterSelector presenterSelector = new ControlButtonPresenterSelector();
        mPrimaryActionsAdapter = new ArrayObjectAdapter(presenterSelector);
        mSecondaryActionsAdapter = new ArrayObjectAdapter(presenterSelector);
        mPlaybackControlsRow.setPrimaryActionsAdapter(mPrimaryActionsAdapter);

        mPlayPauseAction = new PlaybackControlsRow.PlayPauseAction(getActivity());
        mSkipNextAction = new PlaybackControlsRow.SkipNextAction(getActivity());
        mSkipPreviousAction = new PlaybackControlsRow.SkipPreviousAction(getActivity());
        mFastForwardAction = new PlaybackControlsRow.FastForwardAction(getActivity(),2);
        mRewindAction = new PlaybackControlsRow.RewindAction(getActivity());

        // Buttons by content type: 0 gets rewind, play/pause and fast-forward; 1 gets all five; 2
        // gets only previous and next. Any other value gets only play/pause.
        if(playListManager.getContentType() == 2
                ||playListManager.getContentType() == 1){
            mPrimaryActionsAdapter.add(mSkipPreviousAction);
        }
        if(playListManager.getContentType() == 0
                || playListManager.getContentType() == 1){
            mPrimaryActionsAdapter.add(mRewindAction);
        }
        if(playListManager.getContentType() != 2){
            mPrimaryActionsAdapter.add(mPlayPauseAction);
        }
        if(playListManager.getContentType() == 0
                || playListManager.getContentType() == 1){
            mPrimaryActionsAdapter.add(mFastForwardAction);
        }
        if(playListManager.getContentType() == 2
                || playListManager.getContentType() == 1){
            mPrimaryActionsAdapter.add(mSkipNextAction);
        }

        // Update the menu to indicate the proper playback state
        // For the first time video started
        updatePlaybackRow(mPlaybackController.getCurrentItem());
        // For the first time metadata showing up on the UI
        mPlaybackController.updateMetadata();
    }

    @Override
    public void onItemClicked(Presenter.ViewHolder itemViewHolder, Object item,
                              RowPresenter.ViewHolder rowViewHolder, Object row) {
        // A click on a playlist or channel entry switches playback to that item through the
        // controller.
        if (item instanceof GalsMedia) {
            showLog("item clicked ....");
            nextClicked=false;

            mPlaybackController.changeUrl((GalsMedia)item);
        }

        // Both menu entries open the same dialog. It lists every track the player reports,
        // subtitles and audio alike, by language. Nothing happens while the player is null.
        if(item instanceof Menu){
            showLog("Menu clicked ...");
            if(mPlaybackController.getmMediaPlayer() != null) {
                if (mPlaybackController.getmMediaPlayer().getTrackInfo().length == 0) {
                    Toast.makeText(getContext(),"There is no any audio tracks and subtitles",Toast.LENGTH_LONG).show();
                }else {
                    MediaPlayer.TrackInfo[] trackInfos = mPlaybackController.getmMediaPlayer().getTrackInfo();
                    ArrayList<String> trackList = new ArrayList<>();
                    // trackList is built in getTrackInfo order, so a dialog position equals the
                    // player's track index when passed to selectTrack.
                    for (MediaPlayer.TrackInfo ti : trackInfos) {
                        trackList.add(ti.getLanguage());
                    }

                    AlertDialog.Builder builderSingle = new AlertDialog.Builder(getActivity());
                    builderSingle.setTitle("Select audio-track:");
                    final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(getActivity(), R.layout.dialog_list_view);
                    arrayAdapter.addAll(trackList);
                    builderSingle.setNegativeButton(
                            "Cancel",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });

                    // The first entry is shown as checked when the dialog opens; choosing an entry
                    // selects that track and closes the dialog.
                    builderSingle.setSingleChoiceItems(arrayAdapter, 0, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface selectDialog, int which) {
                            String strName = trackList.get(which);
                            MediaPlayer.TrackInfo tr = mPlaybackController.getmMediaPlayer().getTrackInfo()[which];
                            mPlaybackController.getmMediaPlayer().selectTrack(which);
                            selectDialog.dismiss();
                        }
                    });
                    builderSingle.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            dialog.cancel();
                        }
                    });

                    builderSingle.create();
                    builderSingle.show();
                }
            }
        }
    }


    private void showLog(String message){
        Log.d("Fragment",message);
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Any key, consumed or not, pushes the overlay auto-hide back to 5 seconds from now.
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable,5000);
        // Only the key-up of media next or previous is consumed; tickle then shows the controls.
        // Every other key returns false so the fragment's default handling still runs.
        if (event.getAction() == KeyEvent.ACTION_UP) {
            if(keyCode==KeyEvent.KEYCODE_MEDIA_NEXT){
                mMediaController.getTransportControls().skipToNext();
                tickle();
                return true;
            }else if(keyCode==KeyEvent.KEYCODE_MEDIA_PREVIOUS){
                mMediaController.getTransportControls().skipToPrevious();
                tickle();
                return true;
            }
        }
        return false;
    }

    /**
     * The index argument is not read; this rebinds row 0, the controls row, with the controller's
     * duration and a zero current time.
     */
    private void updatePlaybackRow(int index) {
        mRowsAdapter.notifyArrayItemRangeChanged(0, 1);
        mPlaybackControlsRow.setTotalTimeLong(mPlaybackController.getDuration());
        mPlaybackControlsRow.setCurrentTime(0);
    }

    /**
     * Looks for the action in the primary adapter and then the secondary one, and rebinds only
     * that button. An action in neither adapter is ignored.
     */
    protected void notifyChanged(Action action) {
        ArrayObjectAdapter adapter = mPrimaryActionsAdapter;
        if (adapter.indexOf(action) >= 0) {
            adapter.notifyArrayItemRangeChanged(adapter.indexOf(action), 1);
            return;
        }
        adapter = mSecondaryActionsAdapter;
        if (adapter.indexOf(action) >= 0) {
            adapter.notifyArrayItemRangeChanged(adapter.indexOf(action), 1);
            return;
        }
    }

    private void updateMovieView(String title, long duration) {
        currentTitle=title;
        Log.i(TAG,"total time "+duration);
        // Duration is narrowed to int for the controls row, and the current time and buffered
        // progress restart from zero.
        mPlaybackControlsRow.setTotalTime((int) duration);
        mPlaybackControlsRow.setCurrentTime(0);
        mPlaybackControlsRow.setBufferedProgress(0);
        if (mRowsAdapter != null) {
            // Rebinds every row so the description presenter redraws for the new item.
            mRowsAdapter.notifyArrayItemRangeChanged(0, mRowsAdapter.size());
        }
    }

    private void startProgressAutomation() {
        Log.d(TAG,"startProgressAutomation");
        if (mRunnable == null) {
            mRunnable = new Runnable() {
                @Override
                public void run() {
                    // The period is worked out again on each tick, so it follows changes in
                    // duration or view width.
                    int updatePeriod = getUpdatePeriod();
                    long currentPosition = mPlaybackController.getCurrentPosition();
                    int totalTime = mPlaybackControlsRow.getTotalTime();
                    mPlaybackControlsRow.setCurrentTimeLong(currentPosition);
                    // totalTime > 0 skips this check while the duration is zero or unknown.
                    // Example: total 60000, position 59950 gives 60000 <= 60050, so playback skips
                    // to the next item.
                    if (totalTime > 0 && totalTime <= currentPosition + VIDEO_PLAY_FINISHED_MARGIN) {
                        mMediaController.getTransportControls().skipToNext();
                    }
                    // The runnable reposts itself; only stopProgressAutomation, which removes it,
                    // ends the loop.
                    mHandler.postDelayed(this, updatePeriod);
                }
            };
            mHandler.postDelayed(mRunnable, getUpdatePeriod());
        }
    }
    private void stopProgressAutomation() {
        if (mHandler != null && mRunnable != null) {
            mHandler.removeCallbacks(mRunnable);
            mRunnable = null;
        }
    }

    private int getUpdatePeriod() {
        if (getView() == null
                || mPlaybackControlsRow.getTotalTime() <= 0 || getView().getWidth()==0) {
            return DEFAULT_UPDATE_PERIOD;
        }
        // Milliseconds of media per pixel of view width, but never below 500. Example: 7,200,000
        // ms on a 1920 px view polls every 3750 ms, while 600,000 ms gives 312, raised to 500.
        return Math.max(UPDATE_PERIOD, mPlaybackControlsRow.getTotalTime() / getView().getWidth());
    }

    private class MediaControllerCallback extends MediaController.Callback {
        @Override
        public void onPlaybackStateChanged(final PlaybackState state) {
            setControlsOverlayAutoHideEnabled(true);
            // The UI updates are posted to mHandler, which was created in onCreate, so they run on
            // that thread.
            mHandler.post(()->{
                // While playing, the overlay may fade and the button shows "pause". When paused,
                // fading and auto-hide are turned off so the controls stay on screen. Other states
                // only update the position.
                if (state.getState() == PlaybackState.STATE_PLAYING) {
                    mPlaybackController.setCurrentPlaybackState(PlaybackState.STATE_PLAYING);
                    startProgressAutomation();
                    setFadingEnabled(true);
                    setControlsOverlayAutoHideEnabled(true);
                    mPlayPauseAction.setIndex(PlaybackControlsRow.PlayPauseAction.INDEX_PAUSE);
                    mPlayPauseAction.setIcon(mPlayPauseAction.getDrawable(mPlayPauseAction.getIndex()));
                    notifyChanged(mPlayPauseAction);
                } else if (state.getState() == PlaybackState.STATE_PAUSED) {
                    mPlaybackController.setCurrentPlaybackState(PlaybackState.STATE_PAUSED );
                    setFadingEnabled(false);
                    setControlsOverlayAutoHideEnabled(false);
                    mPlayPauseAction.setIndex(PlaybackControlsRow.PlayPauseAction.INDEX_PLAY);
                    mPlayPauseAction.setIcon(mPlayPauseAction.getDrawable(mPlayPauseAction.getIndex()));
                    notifyChanged(mPlayPauseAction);
                }
                state.getPosition();
                // The position is read from the playback controller, not from the reported state.
                mPlaybackControlsRow.setCurrentTimeLong(mPlaybackController.getCurrentPosition());
            });
        }

        @Override
        public void onMetadataChanged(MediaMetadata metadata) {
            setFadingEnabled(true);
            setControlsOverlayAutoHideEnabled(true);
            // The controller's duration is set first, but updateMovieView then overwrites it with
            // the metadata's duration, so the metadata value is what remains.
            mPlaybackControlsRow.setTotalTimeLong(mPlaybackController.getDuration());
            // Keeps the highlighted entry of the list row on the item now playing.
            customListRowPresenter.setmInitialSelectedPosition(mPlaybackController.getCurrentItem());
            updateMovieView(metadata.getString(MediaMetadata.METADATA_KEY_DISPLAY_TITLE),
                    metadata.getLong(MediaMetadata.METADATA_KEY_DURATION));
        }
    }
    public class DescriptionPresenter extends AbstractDetailsDescriptionPresenter {
        /**
         * Id of the channel whose programme the subtitle currently shows.
         */
        int current;
        private int inProgress =0;
        SimpleDateFormat formatter=new SimpleDateFormat("HH:mm");

        public DescriptionPresenter(){
            // Programme times are always formatted at a fixed GMT+05:00 offset, whatever the
            // device's time zone.
            formatter.setTimeZone(TimeZone.getTimeZone("GMT+05:00"));
        }
        @Override
        protected void onBindDescription(ViewHolder viewHolder, Object o) {
            inProgress =1;
            String title=currentTitle;

            // The bound item is the controls row's item, which addPlaybackControlsRow set to the
            // playlist.
            final PlayListManager<GalsMedia> playlist= (PlayListManager<GalsMedia>) o;
            GalsMedia media = playlist.getPlayList().get(playlist.getPosition());
            viewHolder.getTitle().setText(media.getName());
            // Only a channel has programmes to show under its name.
            if (!(media instanceof Channel)) {
                return;
            }
            final Channel channel= (Channel) media;

            // Clears the subtitle when the bound channel differs from the one last shown, so a
            // different channel's programme is not left on screen.
            if(current!=channel.getId()) {
                viewHolder.getSubtitle().setText("");
            }

            Log.d("MoviePlayerNativeFr",": onBindDescr");

            parser.getProgrammes(MoviePlayerNativeFragment.this.file, channel.getEpgId(), new Listener<Programma>() {
                @Override
                public void onLoad(Programma prog, Throwable e) {
                    inProgress =0;
                    // Drops a programme unless the playlist's current item still has the same EPG
                    // id, so a late result for a channel that has since changed is not shown. A
                    // null programme only logs.
                    if(prog!=null&&((Channel)playlist.getPlayList().get(playlist.getPosition())).getEpgId()==prog.getChannelId()) {
                        Log.d("MoviePlayerNativeFr", ":onLoad: title" + formatter.format(prog.getStart()) + " " + prog.getTitle());
                        current = channel.getId();
                        viewHolder.getSubtitle().setVisibility(View.VISIBLE);
                        // Two lines: "now" with the start time, title and percent elapsed, then
                        // "next" with the current programme's end time and the next programme.
                        viewHolder.getSubtitle().setText("Сейчас: " + formatter.format(prog.getStart()) + " " + prog.getTitle() + " " + prog.getFinishedPercent() + "%\n" + "Далее:  " + formatter.format(prog.getEnd()) + " " + prog.getNextProgramme());
                    }else {
                        Log.d("MoviePlayerNativeFr",":onLoad: null");
                    }
                }
            });
        }
    }

}
