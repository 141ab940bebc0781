/*
 * Shows a Leanback details screen for one movie or series and starts its playback. onCreate reads
 * the selected movie or a favorite id from the launching activity's intent. onActivityCreated
 * binds the injected controller to this view, builds the row adapter and calls reload, which asks
 * the controller for the movie by id. When a MovieModel arrives through the setUpMovie view
 * callback, the fragment builds an overview row with play, favorites and scroll actions, plus an
 * optional second row of seasons or files. Clicks on actions, seasons and files lead to playMovie,
 * onSeasonClicked or onContentClicked. The playback paths build a PlayListManager and open
 * MoviePlayerActivity or an external ACTION_VIEW player, based on the stored player type.
 */
package uz.gals.tvbox.details;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.leanback.app.DetailsFragment;
import androidx.leanback.widget.Action;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.ClassPresenterSelector;
import androidx.leanback.widget.DetailsOverviewLogoPresenter;
import androidx.leanback.widget.DetailsOverviewRow;
import androidx.leanback.widget.FullWidthDetailsOverviewRowPresenter;
import androidx.leanback.widget.FullWidthDetailsOverviewSharedElementHelper;
import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ListRowPresenter;
import androidx.leanback.widget.OnActionClickedListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.sql.SQLException;
import java.util.ArrayList;

import javax.inject.Inject;

import org.json.JSONException;

import uz.gals.android_tv.Utils.AppSharedPreferences;
import uz.gals.android_tv.controller.IMovieDetailsController;
import uz.gals.android_tv.controller.LastPositionController;
import uz.gals.android_tv.database.IDatabaseHelper;
import uz.gals.android_tv.model.Content;
import uz.gals.android_tv.model.Favorite;
import uz.gals.android_tv.model.GalsMedia;
import uz.gals.android_tv.model.MovieModel;
import uz.gals.android_tv.model.Season;
import uz.gals.android_tv.view.MovieDetailsView;
import uz.gals.tvbox.GalsTvApp;
import uz.gals.tvbox.R;
import uz.gals.tvbox.Reloadable;
import uz.gals.tvbox.base.SpinnerFragment;
import uz.gals.tvbox.channels.TvActivity;
import uz.gals.tvbox.error.ErrorFragment;
import uz.gals.tvbox.player.MoviePlayerActivity;
import uz.gals.tvbox.player.PlayListManager;
import uz.gals.tvbox.presenter.CustomListRow;
import uz.gals.tvbox.season.EpisodesActivity;
import uz.gals.tvbox.season.OnSeasonClickListener;
import uz.gals.tvbox.season.SeasonPresenter;
import uz.gals.tvbox.utils.GlideBackgroundManager;

/**
 * Acts as the controller's view, the listener for overview-row actions, the click listener for
 * items in the seasons row, and a Reloadable that is handed to ErrorFragment.
 */
public class MovieDetailsFragment extends DetailsFragment implements MovieDetailsView, OnActionClickedListener, OnSeasonClickListener, Reloadable {


    /**
     * Play actions use their content index as id (0, 1, 2, ...), so these two ids stay distinct
     * only while a movie has fewer than 88 content entries.
     */
    public static final int ACTION_ADD_FAVORITE_MOVIES = 88;
    public static final int ACTION_GO_TO_BOTTOM = 89;


    private static final String TAG = "MovieDetailsFragment";

    @Inject
    LastPositionController lastPositionController;

    @Inject
    IDatabaseHelper helper;

    @Inject
    Context context;

    @Inject
    IMovieDetailsController controller;

    @Inject
    AppSharedPreferences appSharedPreferences;

    /**
     * Rows of the screen: index 0 is always the overview row, and index 1 is the seasons/files row
     * when one exists; reloadSeasonsRow and ACTION_GO_TO_BOTTOM both depend on this order.
     */
    private ArrayObjectAdapter mAdapter;

    private DetailsOverviewRow mDetailsOverviewRow;

    private FullWidthDetailsOverviewRowPresenter mFullWidthMovieDetailsPresenter;
    private GlideBackgroundManager mBackgroundManager;

    private SpinnerFragment mSpinnerFragment;
    private ArrayObjectAdapter mSeasonsAdapter;
    private ErrorFragment mErrorFragment;

    Action addFavorite;
    /**
     * Saved resume point for this title, looked up in setUpMovie; when it stays null, play actions
     * start playback without asking to continue.
     */
    LastPositionController.LastPosition lastPosition = null;

    public static String TRANSITION_NAME = "poster_transition";

    private CustomListRow listRow;
    private MovieModel movieDetails;
    /**
     * Becomes true only once a seasons/files row has been added, so onResume never reads
     * movieDetails or replaces row 1 before a movie has loaded.
     */
    private boolean isMovieLoaded = false;

    /**
     * Holds -1 when the intent has no "favorite" extra, and reload treats -1 as "no favorite id".
     */
    private int mFavorite;

    private MovieModel mSelectedMovie;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mSpinnerFragment = new SpinnerFragment();

        mSeasonsAdapter = new ArrayObjectAdapter(new SeasonPresenter(this));

        // Both values come from the hosting activity's intent, not from the fragment arguments.
        mSelectedMovie = getActivity().getIntent().getParcelableExtra("movie");
        mFavorite = getActivity().getIntent().getIntExtra("favorite", -1);

        // Injection runs here so the injected fields are set before any later lifecycle callback
        // uses them.
        GalsTvApp.get(getActivity()).getMovieSubComponent().inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // This matches only a files-only movie: no seasons, no content, at least one file. Coming
        // back (for example from the player) replaces row 1 with a new row over the same adapter,
        // so its items are drawn again.
        if (isMovieLoaded && movieDetails.getSeasons().size()==0 && movieDetails.getContentList().size() == 0 && movieDetails.getFileList().size()!=0){
            reloadSeasonsRow();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        GalsTvApp.get(getActivity()).getMovieSubComponent().inject(this);
        // The controller is bound and the adapter is built before reload, because the movie
        // callback adds rows to mAdapter and must find a bound view.
        controller.bind(this);

        setUpAdapter();

        reload();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Pairs with bind in onActivityCreated, so the controller drops this view when the
        // fragment is destroyed.
        controller.unbind();
    }

    /**
     * The ClassPresenterSelector picks a presenter from the row's class. DetailsOverviewRow goes
     * to the custom full-width presenter and ListRow to a plain ListRowPresenter.
     */
    private void setUpAdapter() {

        // Прорисовка фона шапки
        mFullWidthMovieDetailsPresenter = new CustomMovieDetailsPresenter(
                new MovieDetailsDescriptionPresenter(), new DetailsOverviewLogoPresenter());

        // The helper links the poster to the shared-element name TRANSITION_NAME, so the launching
        // screen's poster can animate into the header.
        FullWidthDetailsOverviewSharedElementHelper helper = new FullWidthDetailsOverviewSharedElementHelper();
        helper.setSharedElementEnterTransition(getActivity(), TRANSITION_NAME);
        mFullWidthMovieDetailsPresenter.setListener(helper);
        mFullWidthMovieDetailsPresenter.setParticipatingEntranceTransition(false);

        mFullWidthMovieDetailsPresenter.setActionsBackgroundColor(R.color.colorAccent);


        // Присоиденение способов взаимодействия с кнопками на header элементе списка
        mFullWidthMovieDetailsPresenter.setOnActionClickedListener(this);

        ClassPresenterSelector ps = new ClassPresenterSelector();
        ps.addClassPresenter(DetailsOverviewRow.class, mFullWidthMovieDetailsPresenter);
        ps.addClassPresenter(ListRow.class, new ListRowPresenter());

        mAdapter = new ArrayObjectAdapter(ps);
        setAdapter(mAdapter);
    }

    /**
     * Starts with a placeholder empty MovieModel; notifyDetailsChanged swaps in the real movie
     * later. The clear stops rows from an earlier load from piling up when setUpMovie runs again.
     */
    private void setUpDetailsOverviewRow() {

        mDetailsOverviewRow = new DetailsOverviewRow(new MovieModel());

        mAdapter.clear();
        mAdapter.add(mDetailsOverviewRow);
        setAdapter(mAdapter);

        showPoster(movieDetails.getImgUrl());
    }



    // Создание списка с сезонами для сериала
    private void setUpSeasonsRow() {

        HeaderItem header = new HeaderItem(2, getActivity().getResources().getString(R.string.seasons));
        listRow = new CustomListRow(header, mSeasonsAdapter);
        listRow.setNumRows(2);
        mAdapter.add(listRow);
        isMovieLoaded = true;
    }

    /**
     * Uses the same header and shared adapter as setUpSeasonsRow, but replaces index 1 instead of
     * appending. Row 1 must already exist, which onResume ensures through isMovieLoaded.
     */
    private void reloadSeasonsRow(){

        HeaderItem header = new HeaderItem(2, getActivity().getResources().getString(R.string.seasons));
        listRow = new CustomListRow(header, mSeasonsAdapter);
        listRow.setNumRows(2);
        mAdapter.replace(1, listRow);
        isMovieLoaded = true;
    }

    @Override
    public void showProgress() {
        // The spinner is added over the activity's tv_frame_content container, and hideProgress
        // removes this same instance.
        getFragmentManager().beginTransaction().add(R.id.tv_frame_content, mSpinnerFragment).commit();
    }

    @Override
    public void hideProgress() {
        // Skipped when the fragment is no longer attached, so a late controller callback does not
        // run a fragment transaction without an activity.
        if (getActivity() != null) {
            getFragmentManager().beginTransaction().remove(mSpinnerFragment).commit();
        }
    }

    @Override
    public void showNoConnection() {
        if (getActivity() != null) {
            // The error screen goes into the same container as the spinner and gets this fragment
            // as its Reloadable.
            mErrorFragment = ErrorFragment.newInstance(getActivity().getResources().getString(R.string.utils__no_connection), this);
            getFragmentManager().beginTransaction().add(R.id.tv_frame_content, mErrorFragment).commit();
        }
    }

    @Override
    public void setUpPlayBtn(boolean isEnabled) {

    }

    /**
     * Builds the overview row's actions in this order: one play action per content entry, then
     * "СМОТРЕТЬ" if a seasons/files row exists, then the favorites toggle. The real movie is set
     * on the row only at the end.
     */
    @Override
    public void setUpMovie(MovieModel movie) {

        this.movieDetails = movie;
        setUpDetailsOverviewRow();

        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    lastPosition = lastPositionController.getLastPosition(movieDetails.getTitle());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        // run() executes the Runnable on the calling thread, not on a new one, so lastPosition is
        // already set when the play actions below are built.
        thread.run();


        // Each content entry's index becomes its action id. For example, three entries give ids 0,
        // 1 and 2, and onActionClicked passes that id as the playlist position.
        if (movieDetails.getContentList().size() > 0) {
            int index = 0;
            for (Content media : movieDetails.getContentList()) {
                Action action = new Action(index, media.getName());
                action.setIcon(getResources().getDrawable(android.R.drawable.ic_media_play));
                mDetailsOverviewRow.addAction(action);

                index++;
            }
        }

        // In a series, the seasons fill row 1, and "СМОТРЕТЬ" only scrolls down to that row
        // instead of playing.
        if (movieDetails.getSeasons().size() > 0) {
            setUpSeasonsRow();
            mSeasonsAdapter.addAll(0, movieDetails.getSeasons());

            Action action = new Action(ACTION_GO_TO_BOTTOM, "СМОТРЕТЬ");
            action.setIcon(getResources().getDrawable(android.R.drawable.ic_menu_more));
            mDetailsOverviewRow.addAction(action);
        }

        // Excludes the seasons branch above, because that branch needs seasons and this one needs
        // none. The file list fills row 1 in place of seasons, and items are added after the row
        // is built, like above.
        if (movieDetails.getSeasons().size()==0 && movieDetails.getContentList().size() == 0 && movieDetails.getFileList().size()!=0){
            setUpSeasonsRow();

            Action action = new Action(ACTION_GO_TO_BOTTOM, "СМОТРЕТЬ");
            action.setIcon(getResources().getDrawable(android.R.drawable.ic_menu_more));
            mDetailsOverviewRow.addAction(action);
            mSeasonsAdapter.addAll(0, movieDetails.getFileList());
        }

        // The favorites toggle is added last. notifyDetailsChanged then puts the loaded movie on
        // the row and redraws it.
        generateFavoriteFun(ACTION_ADD_FAVORITE_MOVIES);
        notifyDetailsChanged();
    }


    /**
     * The icon shows whether the title is already a favorite. If the database check throws, the
     * action is still added, only without an icon.
     */
    private void generateFavoriteFun(int actionId){
        addFavorite = new Action(actionId, "Избранное");

        try
        {
            if (isItemFavorited(movieDetails)){
                addFavorite.setIcon(getResources().getDrawable(R.drawable.ic_checked));
            } else {
                addFavorite.setIcon(getResources().getDrawable(R.drawable.ic_unchecked));
            }
        } catch (SQLException e){
            e.printStackTrace();
        }

        mDetailsOverviewRow.addAction(addFavorite);
    }


    /**
     * Scans the stored favorites and compares titles, not ids. So any favorite with the same title
     * counts as a match, and a null title on the movie would fail at equals.
     */
    private boolean isItemFavorited(MovieModel movie) throws SQLException
    {
        for (int i = 0; i < helper.getFavoriteDAO().getFavorites().size(); i++) {
            if (movie.getTitle().equals(helper.getFavoriteDAO().getFavorites().get(i).getTitle())) {
                return true;
            }
        }

        return false;
    }


    /**
     * Replaces the placeholder item and signals a change for just that one row, so the full-width
     * presenter binds the new movie.
     */
    private void notifyDetailsChanged() {


        mDetailsOverviewRow.setItem(movieDetails);
        int i = mAdapter.indexOf(mDetailsOverviewRow);
        mAdapter.notifyArrayItemRangeChanged(i, 1);
    }

    @Override
    public void showMovieTitle(String title) {

    }

    @Override
    public void showMovieDescription(String description) {

    }

    @Override
    public void showMovieScreenshots() {

    }

    @Override
    public void showMovieOrigin(String origin) {

    }

    @Override
    public void showMovieYear(String year) {

    }

    @Override
    public void showMovieSound(String sound) {

    }

    @Override
    public void showMovieCategories(String categories) {

    }

    @Override
    public void showMovieQuality(String quality) {

    }

    @Override
    public void showMovieActors(String actors) {

    }

    @Override
    public void showMovieDirector(String director) {

    }

    @Override
    public void showMovieProducer(String producer) {

    }

    /**
     * The drawable is set on the overview row only after Glide finishes loading. The request is
     * tied to the activity's lifecycle through Glide.with.
     */
    @Override
    public void showPoster(String posterUrl) {

        Glide.with(getActivity())
                .load(posterUrl)
                .apply(new RequestOptions().error(R.drawable.poster_placeholder_black))
                .into(new SimpleTarget<Drawable>() {

                    @Override
                    public void onResourceReady(Drawable resource,
                                                Transition<? super Drawable> glideAnimation) {

                        mDetailsOverviewRow.setImageDrawable(resource);
                    }
                });
    }

    @Override
    public void showApiError() {


    }

    @Override
    public void setUpMovieNew(MovieModel movieModels) {


    }

    @Override
    public void done() {

    }

    /**
     * Stores the movie in fragment arguments under the same "movie" key that onCreate reads from
     * the intent.
     */
    public static MovieDetailsFragment newInstance(MovieModel m) {
        MovieDetailsFragment f = new MovieDetailsFragment();

        Bundle b = new Bundle();
        b.putParcelable("movie", m);
        f.setArguments(b);

        return f;
    }

    /**
     * Stores the favorite id in fragment arguments under the "favorite" key.
     */
    public static MovieDetailsFragment newInstance(int favoriteId) {
        MovieDetailsFragment f = new MovieDetailsFragment();

        Bundle b = new Bundle();
        b.putInt("favorite", favoriteId);
        f.setArguments(b);

        return f;
    }


    @Override
    public void onActionClicked(Action action) {

        if (action.getId() == ACTION_ADD_FAVORITE_MOVIES) {
            // Type 1 is stored in the Favorite entry that is added or removed.
            detectTypeAndAddFavorite(1);

        } else if (action.getId() == ACTION_GO_TO_BOTTOM){
            // Row 1 is the seasons/files row set up in setUpMovie.
            setSelectedPosition(1, true);
        } else {
            int position = (int) action.getId();

            // With a saved resume point, the user must choose between resuming it and starting the
            // clicked entry; setCancelable(false) means the dialog can only be closed with one of
            // these buttons.
            if (lastPosition != null) {

                String lastWatchedPosition = "";
                // Type 0 is a film, 1 a series and 2 a channel. The episode is stored zero-based
                // and shown one-based, so a stored position of 4 displays as "Эпизод: 5".
                switch (lastPosition.type) {
                    case 0:
                        lastWatchedPosition = "Фильм: " + lastPosition.title;
                        break;
                    case 2:
                        lastWatchedPosition = "Канал: " + lastPosition.title;
                        break;
                    case 1:
                        lastWatchedPosition = "Сериал: " + lastPosition.title + "\nЭпизод: " + (lastPosition.position + 1);
                        break;
                    default:
                        lastWatchedPosition = " ";
                        break;
                }
                new AlertDialog.Builder(getActivity())
                        .setMessage("Продолжить просмотр?\n"+lastWatchedPosition)
                        .setPositiveButton("Да", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Resuming plays the saved url as a one-item playlist, whichever
                                // play action was clicked.
                                playMovie(getActivity(), lastPosition.title, lastPosition.url, lastPosition.mediaId, appSharedPreferences);
                                dialog.dismiss();
                            }
                        })
                        .setNegativeButton("Нет", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Declining clears the saved point for this title before playing
                                // the clicked entry from its index.
                                lastPositionController.resetLastPosition(movieDetails.getTitle());
                                playMovie(new PlayListManager<GalsMedia>(), position, movieDetails);
                                dialog.dismiss();
                            }
                        })
                        .setCancelable(false)
                        .show();
            } else {
                playMovie(new PlayListManager<GalsMedia>(), position, movieDetails);
            }
        }
    }


    /**
     * Flips the favorite state. The action is removed, its icon changed, the controller told to
     * add or remove the entry, and the action added back so the row redraws with the new icon. If
     * the check throws, the action is not added back.
     */
    private void detectTypeAndAddFavorite(int type){
        mDetailsOverviewRow.removeAction(addFavorite);

//        если запись уже есть в избранном, нажатие на нее удаляет ее из избранного
        try {
            if (isItemFavorited(movieDetails)){
                addFavorite.setIcon(getResources().getDrawable(R.drawable.ic_unchecked));
                controller.removeFromFavorites(new Favorite(movieDetails.getId(), movieDetails.getTitle(), movieDetails.getImgUrl(), type));
                Log.d(TAG, "removedFromBase: "+movieDetails.getTitle()+"/"+movieDetails.getImgUrl());
            } else {
                addFavorite.setIcon(getResources().getDrawable(R.drawable.ic_checked));
                controller.addToFavorites(new Favorite(movieDetails.getId(), movieDetails.getTitle(), movieDetails.getImgUrl(), type));
                Log.d(TAG, "addedToBase: "+movieDetails.getTitle()+"/"+movieDetails.getImgUrl());
            }
            mDetailsOverviewRow.addAction(addFavorite);
        } catch (SQLException e){
            e.printStackTrace();
        }
    }

    /**
     * The playlist is the whole content list, starting at the clicked index, with no auto-next.
     * Player type 0 asks the user; picking the first item saves type 1 (MoviePlayerActivity) and
     * the second saves type 2 (external viewer), so the dialog is skipped next time. Any other
     * stored type starts nothing.
     */
    private void playMovie(PlayListManager<GalsMedia> playlistManager, int position, MovieModel movieDetails){
        playlistManager.setTitle(movieDetails.getTitle());
        playlistManager.setPosition(position);
        playlistManager.setHasNext(false);
        playlistManager.setContentType(0);
        playlistManager.setMediaID(movieDetails.getId());

        ArrayList<GalsMedia> arr = new ArrayList<>();
        arr.addAll(movieDetails.getContentList());

        playlistManager.setPlayList(arr);

        switch (appSharedPreferences.getPlayerType()){
            case 0:
                new AlertDialog.Builder(getActivity())
                        .setTitle(getActivity().getResources().getString(R.string.watch_dialog_text))
                        .setItems(getActivity().getResources().getStringArray(R.array.chooser), (dialog, which) -> {
                            switch (which) {
                                case 0:
                                    appSharedPreferences.setPlayerType(1);
                                    Intent intent = new Intent(getActivity(), MoviePlayerActivity.class);
                                    intent.putExtra("playList", playlistManager);
                                    intent.putExtra("movie", mSelectedMovie);
                                    getActivity().startActivity(intent);
                                    break;
                                case 1:
                                    appSharedPreferences.setPlayerType(2);
                                    Intent galsPlayer = new Intent(Intent.ACTION_VIEW);
                                    // The external viewer gets only the URL at the chosen
                                    // position, not the playlist.
                                    galsPlayer.setDataAndType(Uri.parse(playlistManager.getPlayList().get(playlistManager.getPosition()).getUrl()), "video/*");
                                    getActivity().startActivity(galsPlayer);
                                    break;
                            }
                        }).show();
                break;
            case 1:
                Intent intent = new Intent(getActivity(), MoviePlayerActivity.class);
                intent.putExtra("playList", playlistManager);
                intent.putExtra("movie", mSelectedMovie);
                getActivity().startActivity(intent);
                break;
            case 2:
                Intent galsPlayer = new Intent(Intent.ACTION_VIEW);
                galsPlayer.setDataAndType(Uri.parse(playlistManager.getPlayList().get(playlistManager.getPosition()).getUrl()), "video/*");
                getActivity().startActivity(galsPlayer);
                break;
        }






    }

    /**
     * Static, so it can run with any Activity and preferences object. It builds a one-item
     * playlist holding just the url, at position 0, and unlike the instance version it adds no
     * "movie" extra to the player intent.
     */
    public static void playMovie(Activity activity, String title, String url, int mediaId, AppSharedPreferences appSharedPreferences){
        PlayListManager<GalsMedia> playlistManager = new PlayListManager<>();
        playlistManager.setTitle(title);
        playlistManager.setPosition(0);
        playlistManager.setHasNext(false);
        playlistManager.setContentType(0);
        playlistManager.setMediaID(mediaId);

        GalsMedia media = new GalsMedia();
        media.setUrl(url);

        ArrayList<GalsMedia> arr = new ArrayList<>();
        arr.add(media);
        playlistManager.setPlayList(arr);

        switch (appSharedPreferences.getPlayerType()){
            case 0:
                new AlertDialog.Builder(activity)
                        .setTitle(activity.getResources().getString(R.string.watch_dialog_text))
                        .setItems(activity.getResources().getStringArray(R.array.chooser), (dialog, which) -> {
                            switch (which) {
                                case 0:
                                    appSharedPreferences.setPlayerType(1);
                                    Intent intent = new Intent(activity, MoviePlayerActivity.class);
                                    intent.putExtra("playList", playlistManager);
                                    activity.startActivity(intent);
                                    break;
                                case 1:
                                    appSharedPreferences.setPlayerType(2);
                                    Intent galsPlayer = new Intent(Intent.ACTION_VIEW);
                                    // The external viewer gets the raw url directly, the same one
                                    // placed in the playlist.
                                    galsPlayer.setDataAndType(Uri.parse(url), "video/*");
                                    activity.startActivity(galsPlayer);
                                    break;
                            }
                        }).show();
                break;
            case 1:
                Intent intent = new Intent(activity, MoviePlayerActivity.class);
                intent.putExtra("playList", playlistManager);
                activity.startActivity(intent);
                break;
            case 2:
                Intent galsPlayer = new Intent(Intent.ACTION_VIEW);
                galsPlayer.setDataAndType(Uri.parse(url), "video/*");
                activity.startActivity(galsPlayer);
                break;
        }

    }


    @Override
    public void onSeasonClicked(Season season) {

        // EpisodesActivity gets both the clicked season and the full movie.
        Intent intent = new Intent(getActivity(), EpisodesActivity.class);
        intent.putExtra("season", season);
        intent.putExtra("movie", movieDetails);
        getActivity().startActivity(intent);
    }

    /**
     * Handles a click in the files-only row. Every file becomes a Content with seasonId 0, a
     * one-based position and a zero-based cursor, and the playlist starts at the matching file.
     * For example, clicking the third file sets position 2, and that entry has position 3 and
     * cursor 2. If no file matches, playback starts at index 0.
     */
    @Override
    public void onContentClicked(Content content) {

        PlayListManager<Content> playlistManager = new PlayListManager<>();
        playlistManager.setTitle(movieDetails.getTitle());
        playlistManager.setPosition(0);
        playlistManager.setHasNext(true);
        playlistManager.setContentType(1);
        playlistManager.setMediaID(movieDetails.getId());
        playlistManager.setPlayList(new ArrayList<Content>());

        try {
            int pos = 0;
            for (GalsMedia gm : movieDetails.getFileList()) {

                if (gm.equals(content)) {
                    playlistManager.setPosition(pos);
                }

                Content c = new Content();
                c.setSeasonId(0);
                c.setPosition(pos + 1);
                c.setCursor(pos);
                c.setName(gm.getName());
                c.setUrl(gm.getUrl());
                playlistManager.getPlayList().add(c);
                pos++;
            }
        } catch (Exception e) {
            Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();
        }

        // The clicked file's URL is saved as watched before the player opens.
        lastPositionController.saveWatchedEpisode(content.getUrl());
        // The files travel as a season, so the player saves them for a later resume.
        Season files = new Season();
        files.setEpisodes(playlistManager.getPlayList());

        // Uses the same player-type choice as playMovie, but the built-in player also gets the
        // files as a Season. The external viewer gets only the clicked file's URL.
        switch (appSharedPreferences.getPlayerType()){
            case 0:
                new AlertDialog.Builder(getActivity())
                        .setTitle(getActivity().getResources().getString(R.string.watch_dialog_text))
                        .setItems(getActivity().getResources().getStringArray(R.array.chooser), (dialog, which) -> {
                            switch (which) {
                                case 0:
                                    //save preferences
                                    appSharedPreferences.setPlayerType(1);
                                    Intent intent = new Intent(getActivity(), MoviePlayerActivity.class);
                                    intent.putExtra("playList", playlistManager);
                                    intent.putExtra("season", files);
                                    getActivity().startActivity(intent);
                                    break;
                                case 1:
                                    appSharedPreferences.setPlayerType(2);
                                    Intent galsPlayer = new Intent(Intent.ACTION_VIEW);
                                    galsPlayer.setDataAndType(Uri.parse(content.getUrl()), "video/*");
                                    getActivity().startActivity(galsPlayer);
                                    break;
                            }
                        }).show();
                break;
            case 1:
                Intent intent = new Intent(getActivity(), MoviePlayerActivity.class);
                intent.putExtra("playList", playlistManager);
                intent.putExtra("season", files);
                getActivity().startActivity(intent);
                break;
            case 2:
                Intent galsPlayer = new Intent(Intent.ACTION_VIEW);
                galsPlayer.setDataAndType(Uri.parse(content.getUrl()), "video/*");
                getActivity().startActivity(galsPlayer);
                break;
        }
    }

    @Override
    public void reload() {

        if (mSelectedMovie != null) {
            controller.getMovieNew(mSelectedMovie.getId());

        } else if (mFavorite != -1) {
            controller.getMovieNew(mFavorite);


        } else {
            Intent intent = new Intent(getActivity(), TvActivity.class);
            startActivity(intent);
        }
    }
}
