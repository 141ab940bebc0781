/*
 * Shows a season's episodes in a four-column grid and starts playback of a chosen episode.
 * onCreate reads the season and movie from the arguments, builds the grid, injects its
 * dependencies, looks up a saved last position for the movie title and, if one exists, asks
 * whether to resume it. Clicking an episode goes to the instance playSerial, which marks the URL
 * watched, builds a PlayListManager over all episodes and hands it to the player chosen in
 * AppSharedPreferences. The static playSerial does the same for a resumed position, and onResume
 * rebuilds the grid so watched marks refresh.
 */
package uz.gals.tvbox.season;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.leanback.app.VerticalGridFragment;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.OnItemViewClickedListener;
import androidx.leanback.widget.OnItemViewSelectedListener;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.Row;
import androidx.leanback.widget.RowPresenter;
import androidx.leanback.widget.VerticalGridPresenter;

import com.google.gson.Gson;

import javax.inject.Inject;

import org.json.JSONException;

import uz.gals.android_tv.Utils.AppSharedPreferences;
import uz.gals.android_tv.controller.LastPositionController;
import uz.gals.android_tv.model.Content;
import uz.gals.android_tv.model.MovieModel;
import uz.gals.android_tv.model.Season;
import uz.gals.tvbox.GalsTvApp;
import uz.gals.tvbox.R;
import uz.gals.tvbox.player.MoviePlayerActivity;
import uz.gals.tvbox.player.PlayListManager;

public class EpisodesFragment extends VerticalGridFragment {
    private static final int NUM_COLUMNS = 4;

    /**
     * Backs the grid; setupFragment replaces it with a new adapter each time it runs.
     */
    private ArrayObjectAdapter mAdapter;
    private Season season;
    private MovieModel movieModel;
    @Inject
    LastPositionController lastPositionController;
    @Inject
    AppSharedPreferences appSharedPreferences;
    /**
     * Holds the saved resume point for the movie title, filled in onCreate; null means nothing to
     * resume and no dialog.
     */
    LastPositionController.LastPosition lastPosition = null;
    /**
     * Becomes true at the end of setupFragment; onResume rebuilds the grid only once this is set.
     */
    private boolean isEpisodesLoaded = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments come from newInstance; without them getArguments() returns null and this
        // line throws.
        season = getArguments().getParcelable("season");
        movieModel = getArguments().getParcelable("movie");
        setupFragment();
        setupEventListeners();
        setTitle(season.getName());
        // Injection has to precede the lookup below, which uses lastPositionController, and any
        // click that reaches playSerial.
        GalsTvApp.get(getActivity()).getMovieSubComponent().inject(this);
        // Calling run() executes the lookup on the current thread, so lastPosition is already set
        // when it is checked just below. A JSONException is only printed and leaves lastPosition
        // null.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    lastPosition = lastPositionController.getLastPosition(movieModel.getTitle());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }).run();
        if (lastPosition != null) {
            // The saved season is kept as JSON and turned back into a Season, so the resumed
            // playlist can be rebuilt from its episodes.
            final Season seasonFromJson = new Gson().fromJson(lastPosition.seasonJSON, Season.class);
            String message = " ";
            // Type 0 labels a film, 1 a series with a 1-based episode number, and 2 a channel; any
            // other type leaves the message as a single space. Example: a saved position of 2 is
            // shown as episode 3.
            switch (lastPosition.type) {
                case 0:
                    message = "Фильм: " + lastPosition.title;
                    break;
                case 1:
                    message = "Сериал: " + lastPosition.title + "\nЭпизод: " + (lastPosition.position + 1);
                    break;
                case 2:
                    message = "Канал: " + lastPosition.title;
                    break;
            }
            // The dialog can't be cancelled, so the viewer must choose. Yes resumes through the
            // static playSerial with the saved title, position and season; no resets the saved
            // position for that title.
            new AlertDialog.Builder(getActivity()).setMessage("Продолжить просмотр?\n" + message)
                    .setPositiveButton("Да", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            playSerial(getActivity(), lastPosition.title, lastPosition.position, seasonFromJson, appSharedPreferences);
                            dialog.dismiss();
                        }
                    })
                    .setNegativeButton("Нет", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            lastPositionController.resetLastPosition(lastPosition.title);
                            dialog.dismiss();
                        }
                    })
                    .setCancelable(false)
                    .show();
        }
    }

    /**
     * Builds a fresh grid presenter and adapter and fills them with the season's episodes; each
     * ContentCardView checks its watched mark as it is bound.
     */
    private void setupFragment() {
        VerticalGridPresenter gridPresenter = new VerticalGridPresenter();
        gridPresenter.setNumberOfColumns(NUM_COLUMNS);
        setGridPresenter(gridPresenter);

        mAdapter = new ArrayObjectAdapter(new ContentPresenter());
        setAdapter(mAdapter);
        // The entrance transition is prepared before the data is added and started after, so the
        // grid animates in with the episodes already present.
        prepareEntranceTransition();
        if (season != null) {
            // Episodes are added only when a season is present; otherwise the grid stays empty.
            mAdapter.addAll(0, season.getEpisodes());
        }
        startEntranceTransition();
        isEpisodesLoaded = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilding here creates new cards, so an episode marked watched before the player opened
        // shows its eye icon on return.
        if (isEpisodesLoaded) {
            setupFragment();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Injects a second time; fields set in onCreate are overwritten with whatever the
        // component provides now.
        GalsTvApp.get(getActivity()).getMovieSubComponent().inject(this);
    }

    private void setupEventListeners() {
        setOnItemViewClickedListener(new EpisodesFragment.ItemViewClickedListener());
        setOnItemViewSelectedListener(new EpisodesFragment.ItemViewSelectedListener());
    }

    private final class ItemViewClickedListener implements OnItemViewClickedListener {

        @Override
        public void onItemClicked(Presenter.ViewHolder itemViewHolder, Object item, RowPresenter.ViewHolder rowViewHolder, Row row) {
            playSerial(item);
        }
    }

    private final class ItemViewSelectedListener implements OnItemViewSelectedListener {
        @Override
        public void onItemSelected(Presenter.ViewHolder itemViewHolder, Object item, RowPresenter.ViewHolder rowViewHolder, Row row) {
        }
    }

    /**
     * Items that are not Content are ignored. The episode is marked watched first, so it shows the
     * eye once onResume rebuilds the grid.
     */
    private void playSerial(Object item) {
        if (item instanceof Content) {
            Content content = (Content) item;
            lastPositionController.saveWatchedEpisode(content.getUrl());
            PlayListManager playList = new PlayListManager<>();
            playList.setTitle(movieModel.getTitle());
            playList.setHasNext(true);
            playList.setContentType(1);
            playList.setMediaID(season.getId());
            try {
                // i counts from 0 over the episodes; the clicked episode's index becomes the
                // playlist position, and every episode is copied with cursor i and 1-based
                // position i + 1. Example: clicking the third of five gives position 2, and that
                // copy gets cursor 2 and position 3.
                int i = -1;
                for (Content model : season.getEpisodes()) {
                    i += 1;
                    // Content.equals decides the match; if several episodes are equal, the last
                    // one's index wins.
                    if (model.equals(item)) {
                        playList.setPosition(i);
                    }
                    Content newModel = new Content();
                    newModel.setSeasonId(model.getSeasonId());
                    newModel.setPosition(i + 1);
                    newModel.setCursor(i);
                    newModel.setName(model.getName());
                    newModel.setUrl(model.getUrl());

                    playList.getPlayList().add(newModel);
                }
                // A position of -1 after the loop means no episode matched. The exception is only
                // shown as a toast, and control then goes on to the player switch below.
                if (playList.getPosition() == -1) {
                    throw new Exception("Object not in the playlist!!");
                }
            } catch (Exception e) {
                Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();
            }
            switch (appSharedPreferences.getPlayerType()) {
                case 0:
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity()).setTitle(getActivity().getResources().getString(R.string.watch_dialog_text));
                    builder.setItems(
                            getActivity().getResources().getStringArray(R.array.chooser),
                            (dialog, which) -> {
                                switch (which) {
                                    case 0:
                                        appSharedPreferences.setPlayerType(1);
                                        Intent intent = new Intent(getActivity(), MoviePlayerActivity.class);
                                        intent.putExtra("playList", playList);
                                        intent.putExtra("season", season);
                                        getActivity().startActivity(intent);
                                        break;
                                    case 1:
                                        appSharedPreferences.setPlayerType(2);
                                        Intent intent1 = new Intent(Intent.ACTION_VIEW);
                                        // The external player receives only this one URL, not the
                                        // playlist.
                                        intent1.setDataAndType(Uri.parse(content.getUrl()), "video/*");
                                        getActivity().startActivity(intent1);
                                        break;
                                }
                            }
                    ).show();
                    break;
                case 1:
                    Intent intent = new Intent(getActivity(), MoviePlayerActivity.class);
                    intent.putExtra("playList", playList);
                    intent.putExtra("season", season);
                    getActivity().startActivity(intent);
                    break;
                case 2:
                    Intent intent1 = new Intent(Intent.ACTION_VIEW);
                    intent1.setDataAndType(Uri.parse(content.getUrl()), "video/*");
                    getActivity().startActivity(intent1);
                    break;
            }
        }
    }

    /**
     * The resume dialog calls this with a season decoded from JSON instead of the fragment's own
     * season; position is the index of the episode to start from.
     */
    public static void playSerial(Activity activity, String title, int position, Season season, AppSharedPreferences appSharedPreferences) {
        // Without a season there is no episode list to play, so the method stops after a toast.
        if (season == null) {
            Toast.makeText(activity, "Error while reading data", Toast.LENGTH_SHORT).show();
            return;
        }
        PlayListManager playListContent = new PlayListManager<>();
        playListContent.setTitle(title);
        playListContent.setHasNext(true);
        playListContent.setContentType(1);
        if (season != null) {
            playListContent.setMediaID(season.getId());
        }
        playListContent.setPosition(position);
        try {
            // Here cursor starts at the given position rather than at 0, so every copy is shifted.
            // Example: position 2 with four episodes gives cursors 2, 3, 4, 5 and positions 3, 4,
            // 5, 6, while the playlist position stays 2.
            int cursor = position;
            for (Content model : season.getEpisodes()) {
                Content newModel = new Content();
                newModel.setSeasonId(model.getSeasonId());
                newModel.setPosition(cursor + 1);
                newModel.setCursor(cursor);
                newModel.setName(model.getName());
                newModel.setUrl(model.getUrl());
                playListContent.getPlayList().add(newModel);
                cursor += 1;
            }
            // The position was set straight from the argument, so this check only fires when the
            // caller passed -1.
            if (playListContent.getPosition() == -1) {
                throw new Exception("Object not in the playlist!!");
            }
        } catch (Exception e) {
            Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
        }
        switch (appSharedPreferences.getPlayerType()) {
            case 0:
                AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                        .setTitle(activity.getResources().getString(R.string.watch_dialog_text));
                builder.setItems(
                        activity.getResources().getStringArray(R.array.chooser),
                        (dialog, which) -> {
                            switch (which) {
                                case 0:
                                    appSharedPreferences.setPlayerType(1);
                                    Intent intent = new Intent(activity, MoviePlayerActivity.class);
                                    intent.putExtra("playList", playListContent);
                                    intent.putExtra("season", season);
                                    activity.startActivity(intent);
                                    break;
                                case 1:
                                    appSharedPreferences.setPlayerType(2);
                                    Intent intent1 = new Intent(Intent.ACTION_VIEW);
                                    // get(position) takes the list entry at that index, which is
                                    // the season's episode at the same index; an index outside the
                                    // list throws IndexOutOfBoundsException.
                                    intent1.setDataAndType(Uri.parse(((Content) playListContent.getPlayList().get(position)).getUrl()), "video/*");
                                    activity.startActivity(intent1);
                                    break;
                            }
                        }
                ).show();
                break;
            case 1:
                Intent intent = new Intent(activity, MoviePlayerActivity.class);
                intent.putExtra("playList", playListContent);
                intent.putExtra("season", season);
                activity.startActivity(intent);
                break;
            case 2:
                Intent intent1 = new Intent(Intent.ACTION_VIEW);
                intent1.setDataAndType(Uri.parse(((Content) playListContent.getPlayList().get(position)).getUrl()), "video/*");
                activity.startActivity(intent1);
                break;
        }
    }

    /**
     * Stores the season and movie as parcelable arguments under the keys onCreate reads, so they
     * survive the fragment being recreated.
     */
    public static EpisodesFragment newInstance(Season season, MovieModel movieModel) {
        EpisodesFragment fragmentDetails = new EpisodesFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("season", season);
        bundle.putParcelable("movie", movieModel);
        fragmentDetails.setArguments(bundle);
        return fragmentDetails;
    }
}
