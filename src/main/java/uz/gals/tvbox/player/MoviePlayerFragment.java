/*
 * Builds the playback controls of the movie and channel player and keeps them in step with a media
 * session. onCreate takes the parcelled playlist from the arguments, hands it to the host's
 * playback controller, builds the single controls row and starts the player. Button clicks go out
 * through the activity's MediaController transport controls, and that controller's callback feeds
 * state and metadata back into the row. A handler tick refreshes the position between onStart and
 * onStop. The host must be MoviePlayerActivity and must already have its MediaController when
 * onCreate runs.
 */
package uz.gals.tvbox.player;

import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.PlaybackState;
import android.os.Bundle;
import android.os.Handler;

import androidx.leanback.app.PlaybackFragment;
import androidx.leanback.widget.AbstractDetailsDescriptionPresenter;
import androidx.leanback.widget.Action;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.ControlButtonPresenterSelector;
import androidx.leanback.widget.PlaybackControlsRow;
import androidx.leanback.widget.PlaybackControlsRowPresenter;

import javax.inject.Inject;

import uz.gals.android_tv.controller.LastPositionController;
import uz.gals.android_tv.model.Channel;
import uz.gals.android_tv.model.GalsMedia;
import uz.gals.tvbox.GalsTvApp;

/**
 * Leanback controls over the libVLC player of MoviePlayerActivity. Actions go through the
 * activity's MediaController transport controls; the session's state and metadata update the row.
 */
public class MoviePlayerFragment extends PlaybackFragment {

    /**
     * Milliseconds between position refreshes, and the delay of the first one after onStart.
     */
    private static final int UPDATE_PERIOD = 1000;
    @Inject
    LastPositionController lastPositionController;
    private PlayListManager<GalsMedia> playListManager;
    private MoviePlayerPlaybackController mPlaybackController;
    private MediaController mMediaController;
    private ArrayObjectAdapter mRowsAdapter;
    private ArrayObjectAdapter mPrimaryActionsAdapter;
    private PlaybackControlsRow mPlaybackControlsRow;
    private PlaybackControlsRow.PlayPauseAction mPlayPauseAction;
    private PlaybackControlsRow.SkipNextAction mSkipNextAction;
    private PlaybackControlsRow.SkipPreviousAction mSkipPreviousAction;
    private PlaybackControlsRow.FastForwardAction mFastForwardAction;
    private PlaybackControlsRow.RewindAction mRewindAction;
    private String currentTitle;
    private final Handler mHandler = new Handler();
    /**
     * Reposts itself after each run, so it repeats until onStop removes it; the position comes
     * from the playback controller, not from the session.
     */
    private final Runnable mProgressRunnable = new Runnable() {
        @Override
        public void run() {
            mPlaybackControlsRow.setCurrentPosition(mPlaybackController.getCurrentPosition());
            mHandler.postDelayed(this, UPDATE_PERIOD);
        }
    };
    private final MediaController.Callback mMediaControllerCallback = new MediaController.Callback() {
        @Override
        public void onPlaybackStateChanged(PlaybackState state) {
            // A playing state shows the pause icon and any other state the play icon;
            // onActionClicked reads this index back to choose between play and pause.
            mPlayPauseAction.setIndex(state.getState() == PlaybackState.STATE_PLAYING
                    ? PlaybackControlsRow.PlayPauseAction.INDEX_PAUSE : PlaybackControlsRow.PlayPauseAction.INDEX_PLAY);
            // Controls fade out only while playing, so they stay on screen when paused, buffering
            // or stopped.
            setFadingEnabled(state.getState() == PlaybackState.STATE_PLAYING);
            // Rebinds every primary button so the changed icon is drawn.
            mPrimaryActionsAdapter.notifyArrayItemRangeChanged(0, mPrimaryActionsAdapter.size());
        }

        @Override
        public void onMetadataChanged(MediaMetadata metadata) {
            // Kept for DescriptionPresenter, which reads this field rather than its bound item.
            currentTitle = metadata.getString(MediaMetadata.METADATA_KEY_DISPLAY_TITLE);
            mPlaybackControlsRow.setDuration(metadata.getLong(MediaMetadata.METADATA_KEY_DURATION));
            // Index 0 is the only row, the controls row; rebinding it redraws the title and the
            // new duration.
            mRowsAdapter.notifyArrayItemRangeChanged(0, 1);
        }
    };

    /**
     * The playlist travels in the arguments under the key that onCreate reads back, so
     * PlayListManager must be Parcelable.
     */
    public static MoviePlayerFragment getInstance(PlayListManager playList) {
        MoviePlayerFragment fragment = new MoviePlayerFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("playList", playList);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The row and the duration listener are set before createPlayer, whose Playing event reports
     * the duration to that listener.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GalsTvApp.get(getActivity()).getMovieSubComponent().inject(this);
        playListManager = getArguments().getParcelable("playList");
        // Shown until the session publishes its first metadata.
        currentTitle = playListManager.getTitle();
        // Casts the host, so any activity other than MoviePlayerActivity throws ClassCastException
        // here.
        mPlaybackController = ((MoviePlayerActivity) getActivity()).getPlaybackController();
        mPlaybackController.setPlaylist(playListManager);
        setupRows();
        mPlaybackController.setListener(duration -> mPlaybackControlsRow.setDuration(duration));
        mMediaController = getActivity().getMediaController();
        // Stays registered for the whole fragment life and is removed in onDestroy.
        mMediaController.registerCallback(mMediaControllerCallback);
        setBackgroundType(BG_LIGHT);

        GalsMedia current = playListManager.getCurrentContent();
        // The software flag is true only for a Channel whose value is the string "1"; a channel
        // with "0", a movie or any other media gives false.
        boolean software = current instanceof Channel && "1".equals(((Channel) current).getSoftwareEncoding());
        mPlaybackController.createPlayer(current.getUrl(), software);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The first tick comes one period after start, and the runnable then keeps itself going.
        mHandler.postDelayed(mProgressRunnable, UPDATE_PERIOD);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the self-reposting tick so the row is not updated while the fragment is stopped.
        mHandler.removeCallbacks(mProgressRunnable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mMediaController.unregisterCallback(mMediaControllerCallback);
    }

    /**
     * Type 0 (movie) gets rewind, play/pause and fast-forward, type 1 also previous and next,
     * type 2 (channels) only previous and next.
     */
    private void setupRows() {
        PlaybackControlsRowPresenter presenter = new PlaybackControlsRowPresenter(new DescriptionPresenter());
        // With secondary actions hidden, their adapter set below stays empty.
        presenter.setSecondaryActionsHidden(true);
        presenter.setOnActionClickedListener(this::onActionClicked);
        // The playlist is the row's item and is passed to DescriptionPresenter, which ignores it.
        mPlaybackControlsRow = new PlaybackControlsRow(playListManager);
        mPrimaryActionsAdapter = new ArrayObjectAdapter(new ControlButtonPresenterSelector());
        mPlaybackControlsRow.setPrimaryActionsAdapter(mPrimaryActionsAdapter);
        mPlaybackControlsRow.setSecondaryActionsAdapter(new ArrayObjectAdapter(new ControlButtonPresenterSelector()));

        mPlayPauseAction = new PlaybackControlsRow.PlayPauseAction(getActivity());
        mSkipNextAction = new PlaybackControlsRow.SkipNextAction(getActivity());
        mSkipPreviousAction = new PlaybackControlsRow.SkipPreviousAction(getActivity());
        // The second argument is the number of fast-forward speeds the action cycles through.
        mFastForwardAction = new PlaybackControlsRow.FastForwardAction(getActivity(), 2);
        mRewindAction = new PlaybackControlsRow.RewindAction(getActivity());
        // Buttons go in left to right as previous, rewind, play/pause, fast-forward and next; for
        // example, type 1 gets all five and type 2 only the two skips.
        int type = playListManager.getContentType();
        if (type != 0) {
            mPrimaryActionsAdapter.add(mSkipPreviousAction);
        }
        if (type != 2) {
            mPrimaryActionsAdapter.add(mRewindAction);
            mPrimaryActionsAdapter.add(mPlayPauseAction);
            mPrimaryActionsAdapter.add(mFastForwardAction);
        }
        if (type != 0) {
            mPrimaryActionsAdapter.add(mSkipNextAction);
        }

        mRowsAdapter = new ArrayObjectAdapter(presenter);
        mRowsAdapter.add(mPlaybackControlsRow);
        setAdapter(mRowsAdapter);
    }

    private void onActionClicked(Action action) {
        MediaController.TransportControls controls = mMediaController.getTransportControls();
        // Actions are told apart by identity with the fields built in setupRows.
        if (action == mPlayPauseAction) {
            // The play icon means playback is not running, so a click starts it; otherwise the
            // click pauses.
            if (mPlayPauseAction.getIndex() == PlaybackControlsRow.PlayPauseAction.INDEX_PLAY) {
                controls.play();
            } else {
                controls.pause();
            }
        } else if (action == mSkipNextAction) {
            controls.skipToNext();
        } else if (action == mSkipPreviousAction) {
            controls.skipToPrevious();
        } else if (action == mFastForwardAction) {
            controls.fastForward();
        } else if (action == mRewindAction) {
            controls.rewind();
        }
        // Refreshes the bar at once instead of waiting up to a second for the next tick.
        mPlaybackControlsRow.setCurrentPosition(mPlaybackController.getCurrentPosition());
    }

    /**
     * Shows the title the session last published (e.g. "Title Эпизод 3").
     */
    private class DescriptionPresenter extends AbstractDetailsDescriptionPresenter {
        @Override
        protected void onBindDescription(ViewHolder viewHolder, Object item) {
            viewHolder.getTitle().setText(currentTitle);
        }
    }
}
