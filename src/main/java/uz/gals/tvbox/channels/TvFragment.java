/*
 * Asks an injected channel controller for channels grouped by category, builds one row per
 * category, and plays a clicked channel from the "All" list. onActivityCreated injects
 * dependencies, binds the controller to this view and calls reload. The controller then calls back
 * through showProgress, showResult, showNoConnection or goToLogin. The map passed to showResult is
 * kept, so a later click can build a playlist from it.
 */
package uz.gals.tvbox.channels;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.leanback.app.BrowseFragment;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.OnItemViewClickedListener;
import androidx.leanback.widget.OnItemViewSelectedListener;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.Row;
import androidx.leanback.widget.RowPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import uz.gals.android_tv.Utils.AppSharedPreferences;
import uz.gals.android_tv.controller.IChannelController;
import uz.gals.android_tv.model.Channel;
import uz.gals.android_tv.view.BaseListView;
import uz.gals.tvbox.GalsTvApp;
import uz.gals.tvbox.R;
import uz.gals.tvbox.Reloadable;
import uz.gals.tvbox.base.BackgroundHelper;
import uz.gals.tvbox.base.SpinnerFragment;
import uz.gals.tvbox.error.ErrorFragment;
import uz.gals.tvbox.login.TestActivity;
import uz.gals.tvbox.player.MoviePlayerNativeActivity;
import uz.gals.tvbox.player.PlayListManager;
import uz.gals.tvbox.presenter.CustomListRow;
import uz.gals.tvbox.presenter.CustomListRowPresenter;

/**
 * Browse screen listing TV channels in rows grouped by category.
 */
public class TvFragment extends BrowseFragment implements BaseListView<Map<String, ArrayList<Channel>>>, OnItemViewSelectedListener, OnItemViewClickedListener, Reloadable {

    public static final String TAG = TvFragment.class.getSimpleName();
    private BackgroundHelper mBackgroundHelper = new BackgroundHelper();
    private ErrorFragment mErrorFragment;
    private SpinnerFragment mSpinnerFragment;
    /**
     * This is the card last highlighted by onItemSelected, kept so its colour can be reset when
     * another card is selected. It is null until the first selection.
     */
    private ChannelCardView currentlySelectedView = null;

    @Inject
    IChannelController controller;

    @Inject
    AppSharedPreferences appSharedPreferences;

    @Inject
    Context context;

    /**
     * One presenter serves every row, so every card is a ChannelCardView, and the cast in
     * onItemSelected relies on that.
     */
    ChannelPresenter cardPresenter = new ChannelPresenter();

    ArrayObjectAdapter rowsAdapter;

    /**
     * This is the last map passed to showResult. onItemClicked reads its "All" entry, so a result
     * must have arrived before any click.
     */
    Map<String, ArrayList<Channel>> channels;

    /**
     * This takes a message but shows nothing; the lifecycle callbacks below pass their names
     * through it.
     */
    public void showToast(String message) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        showToast(TAG + " onAttach()");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // One spinner instance is made here and reused, so showProgress and hideProgress add and
        // remove the same fragment.
        mSpinnerFragment = new SpinnerFragment();

        showToast(TAG + " onCreate()");
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {

        showToast(TAG + " onCreateView()");

        return super.onCreateView(layoutInflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        showToast(TAG + " onActivityCreated()");

        // Injection must come before controller.bind and reload, because both use the injected
        // controller field.
        GalsTvApp.get(getActivity()).getMovieSubComponent().inject(this);

        setupUIElements();

        prepareEntranceTransition();

        // Binding comes before reload so that the controller has this view to report results to;
        // onDestroy releases it.
        controller.bind(this);

        reload();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();

        mBackgroundHelper.setBackground(getActivity(), R.drawable.main_background);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        controller.unbind();
    }

    private void createRows(Map<String, ArrayList<Channel>> playListMap) {
        // A new rows adapter is built for each result, replacing earlier rows rather than adding
        // to them. Rows follow the map's key iteration order.
        rowsAdapter = new ArrayObjectAdapter(new CustomListRowPresenter());

        for (String key : playListMap.keySet()) {
            List<Channel> playList = playListMap.get(key);
            ArrayObjectAdapter listRowAdapter = new ArrayObjectAdapter(cardPresenter);
            // The row adapter is still empty, so inserting at index 0 keeps the list's order.
            listRowAdapter.addAll(0, playList);
            // Only the header text changes. The map still keeps the list under "All", which is the
            // key onItemClicked looks up.
            if(key.equals("All"))
                key = "Все телеканалы";
            CustomListRow row = new CustomListRow(new HeaderItem(key), listRowAdapter);
            rowsAdapter.add(row);
        }

        setAdapter(rowsAdapter);
        setOnItemViewSelectedListener(this);
        setOnItemViewClickedListener(this);
    }

    private void setupUIElements() {
        setBadgeDrawable(getResources().getDrawable(
                R.mipmap.ic_launcher_new));
        setTitle(getString(R.string.browse_title));
        setBrandColor(getResources().getColor(R.color.colorPrimaryLightTransparent));
        // This turns off the headers panel, so only the rows show.
        setHeadersState(HEADERS_DISABLED);
        setHeadersTransitionOnBackEnabled(true);
        setSearchAffordanceColor(getResources().getColor(R.color.colorAccent));
    }

    @Override
    public void showProgress() {
        // This adds the spinner to tv_frame_content; hideProgress removes the same instance.
        getFragmentManager().beginTransaction().add(R.id.tv_frame_content, mSpinnerFragment).commit();
    }

    @Override
    public void hideProgress() {
        getFragmentManager().beginTransaction().remove(mSpinnerFragment).commit();
    }

    @Override
    public void showNoResult() {

    }

    @Override
    public void showResult(Map<String, ArrayList<Channel>> result) {
        channels = result;
        createRows(result);
    }

    @Override
    public void showFooter(boolean footer) {

    }

    @Override
    public void setError(Throwable error) {

    }

    @Override
    public void goToLogin() {
        // The host activity is finished after the login screen starts, so Back cannot return to
        // this browse screen.
        Intent intent = new Intent(getActivity(), TestActivity.class);
        startActivity(intent);
        getActivity().finish();
    }

    @Override
    public void showNoConnection() {
        // The spinner goes, so the retry's showProgress can add it again.
        hideProgress();
        // The error screen is given this fragment as its Reloadable.
        mErrorFragment = ErrorFragment.newInstance(getActivity().getResources().getString(R.string.utils__no_connection), this);
        getFragmentManager().beginTransaction().add(R.id.tv_frame_content, mErrorFragment).commit();
    }

    @Override
    public void onItemSelected(Presenter.ViewHolder itemViewHolder, Object item, RowPresenter.ViewHolder rowViewHolder, Row row) {
        // Only Channel items change colour: the previous card goes back to colorPrimary and the
        // new one takes colorAccent. The presenter's focus listener sets this same background
        // colour.
        if (item instanceof Channel) {
            if (currentlySelectedView != null)
                currentlySelectedView.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            this.currentlySelectedView = (ChannelCardView) itemViewHolder.view;

            currentlySelectedView.setBackgroundColor(getResources().getColor(R.color.colorAccent));

        }
    }

    @Override
    public void onItemClicked(final Presenter.ViewHolder itemViewHolder,
                              final Object item,
                              RowPresenter.ViewHolder rowViewHolder,
                              Row row) {
        if (item instanceof Channel) {
            final Channel channel = (Channel) item;
            // The playlist always holds the full "All" list under the same title, whichever row
            // was clicked. The position points at the clicked channel inside that list.
            final PlayListManager playlistManager = new PlayListManager<>();
            playlistManager.setContentType(2);
            playlistManager.setTitle("Все телеканалы");
            playlistManager.setHasNext(true);
            playlistManager.getPlayList().addAll(
                    channels.get("All"));

            try {
                // Each channel's cursor is set to its index in "All". If equals matches more than
                // one entry, the last index wins; for example, a match only at the third entry
                // sets position 2.
                for (int i = 0; i < channels.get("All").size(); i++) {
                    channels.get("All").get(i).setCursor(i);
                    if (channels.get("All").get(i).equals(channel))
                        playlistManager.setPosition(i);
                }
                // -1 counts as not found; the message is toasted and no player is started.
                if (playlistManager.getPosition() == -1)
                    throw new Exception("Object not in the playlist!!");
            } catch (Exception e) {
                Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();
                return;
            }

            // Player type: 0 = not chosen yet, 1 = built-in player, 2 = external app
            switch (appSharedPreferences.getPlayerType()) {
                case 0:
                    new AlertDialog.Builder(getActivity())
                            .setTitle(getActivity().getResources().getString(R.string.watch_dialog_text))
                            .setItems(getActivity().getResources().getStringArray(R.array.chooser), (dialog, player_id) -> {
                                switch (player_id) {
                                    case 0:
                                        appSharedPreferences.setPlayerType(1);
                                        Intent intent = new Intent(getActivity(), MoviePlayerNativeActivity.class);
                                        intent.putExtra("playList", playlistManager);
                                        getActivity().startActivity(intent);
                                        break;
                                    case 1:
                                        appSharedPreferences.setPlayerType(2);
                                        Intent intentDialog = new Intent(Intent.ACTION_VIEW, Uri.parse(((Channel) playlistManager.getPlayList().get(playlistManager.getPosition())).getUrl()));
                                        intentDialog.setDataAndType(intentDialog.getData(), "video/*");
                                        getActivity().startActivity(intentDialog);
                                        break;
                                }
                            })
                            .show();
                    break;
                case 1:
                    // The whole playlist and its position go in the "playList" extra, so the
                    // player receives every channel, not just the clicked one.
                    Intent intent = new Intent(getActivity(), MoviePlayerNativeActivity.class);
                    intent.putExtra("playList", playlistManager);
                    getActivity().startActivity(intent);
                    break;
                case 2:
                    // An external app receives only the clicked channel's URL, not the playlist.
                    Intent intentExternal = new Intent(Intent.ACTION_VIEW, Uri.parse(((Channel) playlistManager.getPlayList().get(playlistManager.getPosition())).getUrl()));
                    intentExternal.setDataAndType(intentExternal.getData(), "video/*");
                    getActivity().startActivity(intentExternal);
                    break;
            }
        }
    }

    @Override
    public void reload() {
        // The "showOnlySorted" flag from the default preferences, false when unset, is passed to
        // the controller to choose what it loads.
        boolean showOnlySorted = PreferenceManager
                .getDefaultSharedPreferences(getActivity())
                .getBoolean("showOnlySorted", false);
        controller.loadChannels(showOnlySorted);
    }
}
