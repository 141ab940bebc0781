/*
 * Shows one season's episodes in a three-column grid and opens the tapped one in a player.
 * newInstance packs the season number, episode list and movie into the arguments Bundle, and
 * onCreate injects dependencies and reads the arguments back into an adapter. onCreateView then
 * attaches that adapter to the RecyclerView. On a click the episode URL is first recorded as
 * watched. The stored player preference then decides whether to ask the user, open the built-in
 * player with the whole list, or hand the URL to another app.
 */
package uz.gals.mobile.splash.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import uz.gals.android_tv.Constants;
import uz.gals.android_tv.Utils.AppSharedPreferences;
import uz.gals.android_tv.controller.LastPositionController;
import uz.gals.android_tv.model.Content;
import uz.gals.android_tv.model.MovieModel;
import uz.gals.mobile.R;
import uz.gals.mobile.adapters.ContentListAdapter;
import uz.gals.mobile.listeners.ContentClickListener;
import uz.gals.mobile.splash.SerialPlayerActivity;
import uz.gals.tvbox.GalsTvApp;

public class ContentListFragment extends Fragment implements ContentClickListener {
    protected RecyclerView mainRecycler;
    protected TextView noItem;
    private ContentListAdapter adapter;
    private MovieModel movieModel;
    private List<Content> contentList;
    private int seasonId;
    /**
     * Cleared at the end of initRecyclerView; while it is still true, onResume skips the reload.
     */
    private boolean firstLoad = true;

    @Inject
    LastPositionController lastPositionController;
    @Inject
    AppSharedPreferences appSharedPreferences;

    /**
     * putInt unboxes season, so a null season throws NullPointerException here. The three keys
     * must match the ones onCreate reads back.
     */
    public static ContentListFragment newInstance(Integer season, ArrayList<Content> list, MovieModel movie) {
        ContentListFragment f = new ContentListFragment();

        Bundle args = new Bundle();
        args.putInt("season", season);
        args.putParcelableArrayList("contentList", list);
        args.putParcelable("movie", movie);
        f.setArguments(args);

        return f;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen here, before onContentClick uses lastPositionController or
        // appSharedPreferences.
        GalsTvApp.get(getContext()).getMovieSubComponent().inject(this);

        adapter = new ContentListAdapter(getActivity());
        seasonId = getArguments().getInt("season");
        movieModel = getArguments().getParcelable("movie");
        contentList = getArguments().getParcelableArrayList("contentList");

        // Content is set before any view exists, so initRecyclerView can already test the item
        // count.
        adapter.setContent(contentList, movieModel);
    }

    @Override
    public void onResume() {
        super.onResume();

        if (!firstLoad)
            reload();
    }

    /**
     * Empties the adapter's list and then sets the argument list and movie again, so the adapter
     * is refilled from the same data whenever onResume runs after initRecyclerView.
     */
    private void reload() {
        adapter.getContent().clear();
        adapter.setContent(contentList, movieModel);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.component_list, container, false);

        noItem = v.findViewById(R.id.no_item);

        initRecyclerView(v);

        return v;
    }

    private void initRecyclerView(View v) {
        mainRecycler = v.findViewById(R.id.recycler_view);
        adapter.setListener(this);

        // The empty message is shown only when the argument list had no items; nothing here
        // switches the grid back on later.
        if (adapter.getItemCount() == 0) {
            mainRecycler.setVisibility(View.GONE);
            noItem.setVisibility(View.VISIBLE);
        }
        mainRecycler.setAdapter(adapter);
        // Three columns per row.
        mainRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 3));

        firstLoad = false;
    }

    @Override
    public void onContentClick(Content content, int position, MovieModel movie) {
        // A fresh list of the adapter's items is handed on, so position indexes this copy and
        // later changes to the adapter's list don't alter what the player receives.
        ArrayList<Content> list = new ArrayList<>();
        list.addAll(adapter.getContent());

        // The episode is marked watched before any player opens, even if the dialog below is then
        // dismissed without a choice.
        lastPositionController.saveWatchedEpisode(content.getUrl());

        // Case labels must be distinct constants, so BUILT_IN and ANOTHER_PLAYER are not 0. A
        // stored 0 means no player was chosen yet, so the dialog asks; any value matching no label
        // opens nothing.
        switch (appSharedPreferences.getPlayerType()) {
            case 0:
                // 0 - built-in player, 1 - external app
                new AlertDialog.Builder(getActivity())
                        .setTitle(getActivity().getResources().getString(uz.gals.tvbox.R.string.watch_dialog_text))
                        .setItems(getActivity().getResources().getStringArray(uz.gals.tvbox.R.array.chooser), (dialog, which) -> {
                            switch (which) {
                                case 0:
                                    // Storing the choice here means later clicks take the BUILT_IN
                                    // or ANOTHER_PLAYER case directly and skip the dialog.
                                    appSharedPreferences.setPlayerType(Constants.BUILT_IN);
                                    startActivity(SerialPlayerActivity.newIntent(list, getContext(), position, movie));
                                    break;
                                case 1:
                                    appSharedPreferences.setPlayerType(Constants.ANOTHER_PLAYER);
                                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(list.get(position).getUrl()));
                                    intent.setDataAndType(intent.getData(), "video/*");
                                    getActivity().startActivity(intent);
                                    break;
                            }
                        }).show();

                break;
            case Constants.BUILT_IN:
                // The built-in player receives the whole season list and the tapped position, not
                // just one URL.
                startActivity(SerialPlayerActivity.newIntent(list, getContext(), position, movie));
                break;
            case Constants.ANOTHER_PLAYER:
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(list.get(position).getUrl()));
                intent.setDataAndType(intent.getData(), "video/*");
                getActivity().startActivity(intent);
                break;
        }
    }
}
