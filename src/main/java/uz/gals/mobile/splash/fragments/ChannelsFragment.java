/*
 * Shows one channel category as a three-column grid and starts playback when a channel is tapped.
 * newInstance packs the category name, that category's channels and the full channel list into
 * arguments. onCreate unpacks them into the adapter and allChannels, and onCreateView then builds
 * the grid. A tap reads the stored player choice from the "apiToken" shared preferences. Depending
 * on that choice it asks the user, opens TvPlayerActivity with the full list, or hands the stream
 * URL to another app.
 */
package uz.gals.mobile.splash.fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.LinkedList;

import uz.gals.android_tv.Constants;
import uz.gals.android_tv.Utils.AppSharedPreferences;
import uz.gals.android_tv.model.Channel;
import uz.gals.mobile.R;
import uz.gals.mobile.adapters.ChannelsAdapter;
import uz.gals.mobile.splash.TvPlayerActivity;

public class ChannelsFragment extends Fragment implements ChannelsAdapter.ChannelClickListener {

    public static final String TAG = ChannelsFragment.class.getSimpleName();

    protected RecyclerView mainRecycler;
    ChannelsAdapter adapter;

    LinkedList<Channel> allChannels;

    /**
     * Category name from the "Category" argument; setCat can replace it afterwards.
     */
    private String cat;
    protected View noConnection;

    protected Button retry;

    protected ProgressBar progressBar;

    protected TextView noItem;

    /**
     * Created in onCreate only when getActivity() is non-null.
     */
    AppSharedPreferences appSharedPreferences;

    public String getCat() {
        return cat;
    }

    public void setCat(String cat) {
        this.cat = cat;
    }

    public static ChannelsFragment newInstance(String category, ArrayList<Channel> channels,ArrayList<Channel> allChannels) {
        ChannelsFragment channelsFragment = new ChannelsFragment();
        Bundle args = new Bundle();
        args.putString("Category", category);
        args.putParcelableArrayList("channels", channels);
        args.putParcelableArrayList("allChannels", allChannels);
        channelsFragment.setArguments(args);
        return channelsFragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter is built before the arguments are read, so setChannels has a target.
        adapter = new ChannelsAdapter(getActivity(), R.layout.item_channel);

        if (getActivity() != null) {
            appSharedPreferences = new AppSharedPreferences(getActivity().getSharedPreferences("apiToken", Context.MODE_PRIVATE));
        }

        // getArguments() is expected to be non-null, so the fragment must be created through
        // newInstance.
        cat = getArguments().getString("Category");
        adapter.setChannels(getArguments().getParcelableArrayList("channels"));
        // Copies the full list into a LinkedList, which is passed to the player each time the
        // built-in player is launched.
        allChannels = new LinkedList<>();
        allChannels.addAll(getArguments().getParcelableArrayList("allChannels"));
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.component_list, container, false);
            noConnection = view.findViewById(R.id.no_connection);
            noItem = view.findViewById(R.id.no_item);
            progressBar = view.findViewById(R.id.progress_bar);
            retry = view.findViewById(R.id.retry);
        // The empty-state label starts visible, and initRecyclerView hides it when channels exist.
        noItem.setVisibility(View.VISIBLE);
        initRecyclerView(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initRecyclerView(View view) {
        mainRecycler = view.findViewById(R.id.recycler_view);
        // With zero channels the grid keeps its layout visibility and noItem stays shown.
        if (adapter.getChannels().size() != 0) {
            mainRecycler.setVisibility(View.VISIBLE);
            noItem.setVisibility(View.GONE);
        }
        mainRecycler.setAdapter(adapter);
        adapter.setListener(this);
        mainRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 3));
    }

    @Override
    public void onChannelClick(Channel channel) {
        // A stored value matching none of the cases below makes the tap do nothing.
        int playerType = appSharedPreferences.getPlayerType();

        // 0: ask which player to use, 1: built-in player, 2: external player
        switch (playerType) {
            case 0:
                if (getActivity() != null)
                    new AlertDialog.Builder(getActivity())
                            .setTitle(getActivity().getResources().getString(uz.gals.tvbox.R.string.watch_dialog_text))
                            .setItems(getActivity().getResources().getStringArray(uz.gals.tvbox.R.array.chooser), (dialog, which) -> {
                                // List index 0 maps to the built-in player and 1 to another
                                // player. The chosen type is saved before launching, so the next
                                // tap takes the matching case below without asking again.
                                switch (which) {
                                    case 0:
                                        appSharedPreferences.setPlayerType(Constants.BUILT_IN);
                                        startActivity(TvPlayerActivity.newIntent(getActivity(), channel,allChannels));
                                        break;
                                    case 1:
                                        appSharedPreferences.setPlayerType(Constants.ANOTHER_PLAYER);
                                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(channel.getUrl()));
                                        intent.setDataAndType(intent.getData(), "video/*");
                                        getActivity().startActivity(intent);
                                        break;
                                }
                            }).show();
                break;
            case Constants.BUILT_IN:
                startActivity(TvPlayerActivity.newIntent(getActivity(), channel,allChannels));
                break;
            case Constants.ANOTHER_PLAYER:
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(channel.getUrl()));
                intent.setDataAndType(intent.getData(), "video/*");
                startActivity(intent);
                break;
        }
    }
}
