/*
 * Shows the channel catalogue as Leanback rows and starts playback when a channel is picked. Once
 * its fields are injected in onViewCreated, it binds to ChannelListController, which delivers the
 * channel map through showResult; that map is kept in channels and turned into one row per key. A
 * click may first route through an ad activity, whose result comes back in onActivityResult before
 * openChannel runs. openChannel builds a playlist from the "All" list and picks a player from the
 * stored player type. After the rows are built, showResult also offers to resume the last watched
 * item, at most once per app process.
 */
package uz.gals.tvbox.home;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.leanback.app.RowsFragment;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.BaseOnItemViewClickedListener;
import androidx.leanback.widget.BaseOnItemViewSelectedListener;
import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.RowPresenter;

import com.google.gson.Gson;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Random;

import javax.inject.Inject;

import org.json.JSONException;

import uz.gals.android_tv.Constants;
import uz.gals.android_tv.Utils.AppSharedPreferences;
import uz.gals.android_tv.ads.Ads;
import uz.gals.android_tv.controller.ChannelListController;
import uz.gals.android_tv.controller.LastPositionController;
import uz.gals.android_tv.database.IDatabaseHelper;
import uz.gals.android_tv.model.Channel;
import uz.gals.android_tv.model.Season;
import uz.gals.android_tv.view.BaseListView;
import uz.gals.tvbox.GalsTvApp;
import uz.gals.tvbox.R;
import uz.gals.tvbox.Reloadable;
import uz.gals.tvbox.channels.ChannelPresenter;
import uz.gals.tvbox.details.MovieDetailsFragment;
import uz.gals.tvbox.error.ErrorFragment;
import uz.gals.tvbox.player.MoviePlayerNativeActivity;
import uz.gals.tvbox.player.PlayListManager;
import uz.gals.tvbox.presenter.CustomListRow;
import uz.gals.tvbox.presenter.CustomListRowPresenter;
import uz.gals.tvbox.season.EpisodesFragment;
import uz.gals.tvbox.splash.SplashActivity;

/**
 * Acts as the list view for ChannelListController and as its own item listener; it also implements
 * Reloadable so an error screen can ask it to load again.
 */
@SuppressWarnings("AccessStaticViaInstance")
public class TFragment extends RowsFragment implements BaseListView<LinkedHashMap<String, List<Channel>>>, BaseOnItemViewSelectedListener, BaseOnItemViewClickedListener, Reloadable {

    /**
     * Injected in onViewCreated, so none of these four fields may be used from the constructor or
     * onCreate.
     */
    @Inject
    ChannelListController channelListController;
    @Inject
    LastPositionController lastPositionController;
    @Inject
    IDatabaseHelper databaseHelper;
    @Inject
    AppSharedPreferences appSharedPreferences;


    /**
     * Set by showResult and read later by the resume dialog's click handler.
     */
    LastPositionController.LastPosition lastPosition = null;
    /**
     * Section key to channel list, in the controller's order; the "All" key is expected by
     * openChannel, onActivityResult and the resume dialog.
     */
    LinkedHashMap<String,List<Channel>> channels;


    /**
     * Shared by every row adapter, so all rows draw their cards the same way.
     */
    ChannelPresenter cardPresenter = new ChannelPresenter();
    /**
     * Replaced by showResult with a new adapter; refreshAllChannelsRow clears whichever one is
     * current at the time.
     */
    ArrayObjectAdapter rowsAdapter = new ArrayObjectAdapter(new CustomListRowPresenter());
    /**
     * Read from preferences only when onViewCreated starts a load, and false until then; when
     * true, refreshAllChannelsRow keeps the "All" list from the controller instead of rereading
     * the database.
     */
    private boolean showOnlySorted;

    /**
     * Attaches the empty rows adapter at once, so the fragment has an adapter before any data
     * arrives.
     */
    public TFragment() {
        setAdapter(rowsAdapter);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showFooter(boolean show) {

    }

    @Override
    public void setError(Throwable error) {

    }

    @Override
    public void showNoResult() {

    }


    /**
     * Ignores the argument and always asks the parent for the expanded layout.
     */
    public void setExpand(boolean expand) {
        super.setExpand(true);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection must come first because the next line already uses the injected controller.
        GalsTvApp.get(getActivity()).getMovieSubComponent().inject(this);
        channelListController.bind(this);
        // A first view with no data triggers a load; a recreated view that still holds channels
        // rebuilds its rows from them instead.
        if(channels == null  || channels.size() == 0){
            showOnlySorted = PreferenceManager.getDefaultSharedPreferences(getActivity()).getBoolean("showOnlySorted",false);
            channelListController.loadChannels(showOnlySorted);
        } else {
            new Thread(this::refreshAllChannelsRow).run();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this fragment as both the select and click listener before any rows exist.
        setUpListeners();

        // Tells a hosting browse fragment, when there is one, that this main fragment is ready.
        if (getMainFragmentAdapter() != null && getMainFragmentAdapter().getFragmentHost() != null)
            getMainFragmentAdapter().getFragmentHost().

                    notifyDataReady(getMainFragmentAdapter());

    }

    private void setUpListeners() {
        setOnItemViewSelectedListener(this);
        setOnItemViewClickedListener(this);
    }


    @Override
    public void onItemSelected(Presenter.ViewHolder itemViewHolder, Object item, RowPresenter.ViewHolder rowViewHolder, Object row) {

    }




    @Override
    public void onItemClicked(Presenter.ViewHolder itemViewHolder, Object item, RowPresenter.ViewHolder rowViewHolder, Object row) {
        // Only Channel items react to clicks; anything else in a row is ignored.
        if (item instanceof Channel) {

            Channel channel = (Channel) item;

            Random random =new Random();

            // When ad URLs exist, the ad is shown about half the time; for example, with 3 URLs
            // and nextBoolean true, nextInt(3) picks the ad at index 0, 1 or 2.
            if(Ads.URLS.size() > 0 && random.nextBoolean()){
                showAds(channel, Ads.URLS.get(random.nextInt(Ads.URLS.size())));
            } else {
                openChannel(getActivity(), channel, channels, appSharedPreferences);
            }

        }
    }

    /**
     * The channel travels as the "payload" extra, so onActivityResult can open it after the ad
     * finishes.
     */
    private void showAds(Channel channel, Ads.Ad ad) {
        Intent intent = new Intent(getActivity(), AdsActivity.class);
        intent.putExtra("video_url", ad.getVideo_url());
        intent.putExtra("forward_url", ad.getForward_url());
        intent.putExtra("payload", channel);
        startActivityForResult(intent, Constants.AD);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for the ad request are handled, and they always lead on to openChannel with
        // the returned channel.
        if(requestCode == Constants.AD){
            Channel channel = data.getParcelableExtra("payload");

            // If the fragment holds no data yet, a map with just an "All" entry is built from the
            // database; on SQL failure the map stays empty.
            if(channels == null){
                channels = new LinkedHashMap<>();
                try {
                    channels.put("All",databaseHelper.getChannelDAO().getAllChannels());
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
            openChannel(getActivity(),  channel, channels, appSharedPreferences);
        }
    }

    /**
     * Static so other screens can start a channel too; the whole "All" list becomes the playlist,
     * with the chosen channel as the starting position.
     */
    public static void openChannel(Activity activity, Channel channel, LinkedHashMap<String,List<Channel>> channels, AppSharedPreferences appSharedPreferences) {
        //noinspection unchecked
        PlayListManager playListManager = new PlayListManager();
        playListManager.setContentType(2);
        playListManager.setTitle("Все телеканалы");
        playListManager.setHasNext(true);
        playListManager.setMediaID(channel.getId());
        // Guards against a manager that starts without a list, so addAll has something to append
        // to.
        if(playListManager.getPlayList() == null){
            playListManager.setPlayList(new ArrayList<>());
        }
        //noinspection unchecked
        playListManager.getPlayList().addAll(channels.get("All"));
        try {
            // Gives every channel its index as a cursor and records where the chosen id sits; for
            // example, with ids [4, 7, 9] and channel 7, the cursors become 0, 1, 2 and the
            // position becomes 1. If an id appears twice, the last match wins.
            for (int i = 0; i < channels.get("All").size(); i++) {
                channels.get("All").get(i).setCursor(i);
                if(channels.get("All").get(i).getId() == channel.getId()){
                    playListManager.setPosition(i);
                }
            }
            // A position left at -1 means the channel was not in "All"; the message is shown as a
            // toast and nothing plays.
            if(playListManager.getPosition() == -1){
                throw new Exception("Object not in the playlist!!");
            }
        } catch (Exception e) {
            Toast.makeText(activity,e.getMessage(), Toast.LENGTH_LONG).show();
            return;
        }
        // The stored player type picks the player: 0 asks the user, 1 opens the built-in player, 2
        // hands the stream URL to an external app; any other value starts nothing.
        switch (appSharedPreferences.getPlayerType()){
            case 0:
                AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.MyDialogTheme);
                builder.setTitle(activity.getResources().getString(R.string.watch_dialog_text))
                        .setItems(activity.getResources().getStringArray(R.array.chooser), (dialog, which) -> {
                            // The answer is saved as type 1 or 2, so later calls skip this dialog
                            // and go straight to that player.
                            if(which == 0){
                                appSharedPreferences.setPlayerType(1);
                                Intent intent = new Intent(activity, MoviePlayerNativeActivity.class);
                                intent.putExtra("playList", playListManager);
                                activity.startActivity(intent);
                            } else if(which == 1){
                                appSharedPreferences.setPlayerType(2);
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(((Channel) playListManager.getPlayList().get(playListManager.getPosition())).getUrl()));
                                // setDataAndType keeps the URI; calling setType alone would clear
                                // the data set by the constructor.
                                intent.setDataAndType(intent.getData(), "video/*");
                                activity.startActivity(intent);
                            }
                        })
                        .show();
                break;
            case 1:
                Intent intent = new Intent(activity, MoviePlayerNativeActivity.class);
                intent.putExtra("playList", playListManager);
                activity.startActivity(intent);
                break;
            case 2:
                Intent intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse(((Channel) playListManager.getPlayList().get(playListManager.getPosition())).getUrl()));
                intent2.setDataAndType(intent2.getData(), "video/*");
                activity.startActivity(intent2);
                break;
        }

    }

    @Override
    public void showResult(LinkedHashMap<String,List<Channel>> channels) {

        this.channels = channels;

        rowsAdapter = new ArrayObjectAdapter(new CustomListRowPresenter());
        // Map order becomes row order, and each key's channel list becomes one row.
        for (String key : channels.keySet()) {
            List<Channel> data = channels.get(key);

            ArrayObjectAdapter rowAdapter = new ArrayObjectAdapter(cardPresenter);
            rowAdapter.addAll(0,data);
            // "All" is used as a key elsewhere, so only the header shown on screen is renamed.
            if(key.equals("All")){
                key = "Все телеканалы";
            }
            CustomListRow row = new CustomListRow(new HeaderItem(key), rowAdapter);
            rowsAdapter.add(row);
        }

        setAdapter(rowsAdapter);
        try {
            // A JSON parse failure is logged and leaves lastPosition as it was, so no resume
            // dialog appears when it is still null.
            lastPosition = lastPositionController.getLastPosition();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if(lastPosition != null) {
            // A type other than 0, 1 or 2 leaves the title empty, but the dialog is still shown.
            String title = "";
            // 0 - movie, 1 - serial, 2 - channel
            switch (lastPosition.type) {
                case 0:
                    title = "Фильм: " + lastPosition.title;
                    break;
                case 1:
                    // The stored episode index counts from zero, so position 0 is shown as episode
                    // 1.
                    title = "Сериал: " + lastPosition.title + "\nЭпизод: " + (lastPosition.position+1);
                    break;
                case 2:
                    title = "Канал : "+ lastPosition.title;
                    break;
            }
            // The flag lives on the app class, so the resume prompt appears at most once per
            // process even if showResult runs again.
            if(GalsTvApp.isLastPositionShown){
                return;
            }else {
                GalsTvApp.isLastPositionShown = true;
            }
            new android.app.AlertDialog.Builder(getActivity())
                    .setCancelable(false)
                    .setMessage("Продолжить просмотр?\n"+title)
                    .setPositiveButton("Да", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if(lastPosition!= null){
                                // Channels are found again by URL in the current "All" list; if
                                // several match, the last one is opened, and if none match,
                                // nothing opens.
                                if(lastPosition.type == 2) {
                                    Channel lastChannel = null;
                                    for (Channel channel : channels.get("All")) {
                                        if(lastPosition.url.equals(channel.getUrl())){
                                            lastChannel = channel;
                                        }
                                    }
                                    if(lastChannel != null) {
                                        openChannel(getActivity(), lastChannel, channels, appSharedPreferences);
                                    }
                                } else {
                                    openLastPosition(lastPosition);
                                }
                            }
                            dialog.dismiss();
                        }
                    })
                    .setNegativeButton("Нет", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Declining clears the saved position, so the prompt has nothing to
                            // offer the next time.
                            lastPositionController.resetLastPosition(null);
                        }
                    })
                    .show();
        }


    }

    /**
     * Handles only movies (type 0) and serials (type 1); channels are resumed by the dialog
     * itself, and other types do nothing.
     */
    private void openLastPosition(LastPositionController.LastPosition lastPosition) {
        Season season;
        switch (lastPosition.type) {
            case 0:
                MovieDetailsFragment.playMovie(getActivity(), lastPosition.title, lastPosition.url, lastPosition.mediaId, appSharedPreferences);
                break;
            case 1:
                // Serials store their season as JSON, so it is rebuilt here before playSerial
                // receives it.
                season = new Gson().fromJson(lastPosition.seasonJSON, Season.class);
                EpisodesFragment.playSerial(getActivity(), lastPosition.title, lastPosition.position, season, appSharedPreferences);
                break;
        }
    }

    @Override
    public void goToLogin() {
        // Skipped when the fragment is detached; otherwise the current screen is closed and the
        // splash screen is started.
        if (getActivity() != null) {
            getActivity().finish();
            Intent intent = new Intent(getActivity(), SplashActivity.class);
            startActivity(intent);
        }
    }

    private ErrorFragment mErrorFragment;
    @Override
    public void showNoConnection() {
        // Passes this fragment as the Reloadable, so the error screen can call reload.
        mErrorFragment = ErrorFragment.newInstance(getActivity().getResources().getString(R.string.no_connection),this);
        // commitAllowingStateLoss lets the error screen be added even after the activity has saved
        // its state.
        getActivity().getFragmentManager().beginTransaction().add(R.id.tv_frame_content,mErrorFragment).commitAllowingStateLoss();
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Workaround for bug 19917
        outState.putString("WORKAROUND_FOR_BUG_19917_KEY",
                "WORKAROUND_FOR_BUG_19917_VALUE");
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the binding made in onViewCreated, so the controller stops calling back into a
        // destroyed fragment.
        channelListController.unbind();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Nothing to rebuild until channels have loaded.
        if (isVisibleToUser && channels != null) {
            refreshAllChannelsRow();
        }
    }

    /**
     * Rebuilds the current adapter's rows from channels and rereads "All" from the database unless
     * showOnlySorted is set; the caller must make sure channels is non-null.
     */
    private void refreshAllChannelsRow() {

        // The same adapter is emptied and refilled, so the rows are replaced rather than added a
        // second time.
        rowsAdapter.clear();

        for (String key : channels.keySet()) {
            List<Channel> data = channels.get(key);
            // Replacing the value of an existing key is not a structural change to the map, so the
            // keySet loop keeps going.
            if(key.equals("All") && !showOnlySorted){
                try {
                    data = databaseHelper.getChannelDAO().getAllChannels();
                    // The fresh list also replaces the held "All" list, which openChannel turns
                    // into the playlist.
                    channels.put("All", data);

                } catch (SQLException e) {
                    // On SQL failure the row keeps the list the fragment already held.
                    e.printStackTrace();
                }
            }
            ArrayObjectAdapter rowAdapter = new ArrayObjectAdapter(cardPresenter);
            rowAdapter.addAll(0,data);
            if(key.equals("All")){
                key = "Все телеканалы";
            }
            CustomListRow row = new CustomListRow(new HeaderItem(key), rowAdapter);
            rowsAdapter.add(row);
        }

        // Attaches the refilled adapter again so the rows are redrawn.
        setAdapter(rowsAdapter);
    }

    @Override
    public void reload() {
        // Reads the preference again on each reload; the new data comes back through showResult.
        boolean showOnlySorted = PreferenceManager.getDefaultSharedPreferences(getActivity()).getBoolean("showOnlySorted",false);
        channelListController.loadChannels(showOnlySorted);
    }
}
