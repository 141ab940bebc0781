/*
 * Leanback screen where the user builds a personal channel order. Row 0 holds the sorted channels
 * and row 1 the rest; clicking a channel moves it between them and writes its new local position
 * through the channel DAO. Row 2 holds control cards to refetch channels, clear the sorting, or
 * save and exit. Both lists are read from the database in reloadChannels, which needs the injected
 * databaseHelper, before createRows builds the rows. Several actions rebuild the screen by
 * finishing the activity and starting ChannelSettingsActivity again.
 */
package uz.gals.tvbox.home;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.leanback.app.RowsFragment;
import androidx.leanback.widget.BaseOnItemViewClickedListener;
import androidx.leanback.widget.BaseOnItemViewSelectedListener;
import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.RowPresenter;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import uz.gals.android_tv.controller.ChannelListController;
import uz.gals.android_tv.database.IDatabaseHelper;
import uz.gals.android_tv.model.Channel;
import uz.gals.tvbox.GalsTvApp;
import uz.gals.tvbox.account.Card;
import uz.gals.tvbox.base.CustumArrayObjectAdapter;
import uz.gals.tvbox.channels.ChannelPresenterSmall;
import uz.gals.tvbox.presenter.CustomListRow;
import uz.gals.tvbox.presenter.CustomListRowPresenter;
import uz.gals.tvbox.settings.SettingsIconPresenter;

public class ChannelsSettingsFragment extends RowsFragment implements BaseOnItemViewSelectedListener, BaseOnItemViewClickedListener {

    @Inject
    IDatabaseHelper databaseHelper;

    ChannelListController channelListController;
    SettingsIconPresenter cardPresenter;
    ChannelPresenterSmall channelPresenterSmall = new ChannelPresenterSmall();
    private CustumArrayObjectAdapter rowsAdapter = new CustumArrayObjectAdapter(new CustomListRowPresenter());

    private List<Channel> channelList;
    private List<Card> cardList;
    private List<Channel> sortedChannelList;

    /**
     * The card ids (0 update, 1 reset, 3 exit) are what onItemClicked switches on. The control row
     * shows the cards in list order: exit, update, reset.
     */
    public ChannelsSettingsFragment() {
        setAdapter(rowsAdapter);
        cardList = new ArrayList<>();
        Card cardUpdate = new Card();
        cardUpdate.setId(0);
        cardUpdate.setLocalImageResource("ic_public_white_24dp");
        cardUpdate.setTitle("Обновить список каналов");

        Card cardReset = new Card();
        cardReset.setId(1);
        cardReset.setLocalImageResource("ic_replay_white_24dp");
        cardReset.setTitle("Сбросить сортировку");

        Card cardExit = new Card();
        cardExit.setId(3);
        cardExit.setLocalImageResource("ic_done_white_24dp");
        cardExit.setTitle("Выйти");
        cardList.add(cardExit);
        cardList.add(cardUpdate);
        cardList.add(cardReset);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpListeners();
    }

    /**
     * It starts at 0, so the first click always passes allowContinue.
     */
    private long lastTimestamp;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Injection has to come before reloadChannels, because databaseHelper stays null until
        // this line.
        GalsTvApp.get(getActivity()).getMovieSubComponent().inject(this);
        cardPresenter = new SettingsIconPresenter(getActivity());

        // Both channel lists must be filled before createRows reads them.
        reloadChannels();
        createRows();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void setUpListeners() {
        setOnItemViewSelectedListener(this);
        setOnItemViewClickedListener(this);
    }


    /**
     * Appends the rows to the current rowsAdapter in a fixed order: sorted channels, all channels,
     * then controls. onItemClicked finds the clicked row by comparing it with rowsAdapter.get(0)
     * and get(1), so this order must be kept. Calling it again on the same adapter would add the
     * rows a second time, which is why refresh swaps in a new adapter first.
     */
    public void createRows() {

        CustumArrayObjectAdapter listRowAdapter = new CustumArrayObjectAdapter(channelPresenterSmall);
        listRowAdapter.addAll(0, sortedChannelList);
        CustomListRow channelRow = new CustomListRow(new HeaderItem("Сортировка"), listRowAdapter);
        channelRow.setNumRows(4);

        CustumArrayObjectAdapter listRowAdapterAll = new CustumArrayObjectAdapter(channelPresenterSmall);
        listRowAdapterAll.addAll(0, channelList);
        CustomListRow channelRowAll = new CustomListRow(new HeaderItem("Все телеканалы"), listRowAdapterAll);
        channelRowAll.setNumRows(4);

        CustumArrayObjectAdapter cardRowAdapter = new CustumArrayObjectAdapter(cardPresenter);
        cardRowAdapter.addAll(0, cardList);
        CustomListRow cardRow = new CustomListRow(new HeaderItem("Управление"), cardRowAdapter);


        rowsAdapter.add(channelRow);
        rowsAdapter.add(channelRowAll);
        rowsAdapter.add(cardRow);

    }

    @Override
    public void onItemClicked(Presenter.ViewHolder viewHolder, Object item, RowPresenter.ViewHolder rowViewHolder, Object row) {

        if (item instanceof Card) {
            switch (((Card) item).getId()) {
                case 0:
                    loadChannels();
                    break;
                case 1:
                    // The positive button has no listener and only closes the dialog. The negative
                    // button performs the reset.
                    new AlertDialog.Builder(getActivity())
                            .setMessage("Вы уверены точно хотите сбросить сортировку?")
                            .setPositiveButton("Нет", null)
                            .setNegativeButton("Сбросить", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    try {
                                        // After the positions are cleared, the activity is
                                        // restarted so both lists are read again from the
                                        // database. An SQLException skips the restart.
                                        databaseHelper.getChannelDAO().clearSorting();

                                        // getActivity() is null once the fragment is detached, so
                                        // the restart only happens while it is attached.
                                        if(getActivity()!=null) {
                                            getActivity().finish();
                                            Intent intent = new Intent(getActivity(), ChannelSettingsActivity.class);
                                            startActivity(intent);
                                        }
                                    } catch (SQLException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }).create().show();

                    break;
                case 3: {
                    try {
                        // Saves the current sorted list before closing the screen. A failed save
                        // is only printed, and the activity still finishes.
                        databaseHelper.getChannelDAO().updateChannels(sortedChannelList);
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                    getActivity().finish();
                }
                default:
                    break;
            }

        }

        if (item instanceof Channel) {
            // Both channel moves share one 500 ms throttle, which drops a quick second click
            // before it changes the lists again.
            if (allowContinue()) {
                // Rows are matched by identity against the adapter, so this only works on the row
                // objects that createRows added.
                if (row == rowsAdapter.get(1)) {
                    Channel channelAdd = (Channel) item;
                    // The channel goes to the end of the sorted order. For example, with three
                    // sorted channels at positions 0 to 2, the new one gets 3.
                    channelAdd.setLocalPosition(sortedChannelList.size());
                    try {
                        // The database is written first, so the in-memory lists only change when
                        // createOrUpdate does not throw.
                        databaseHelper.getChannelDAO().createOrUpdate(channelAdd);
                        sortedChannelList.add(channelAdd);
                        channelList.remove(channelAdd);
                        refresh();
                        // When this is the first sorted channel, the screen is rebuilt by
                        // restarting the activity rather than by refresh alone.
                        if(sortedChannelList.size()==1) {
                            if (getActivity() != null) {
                                getActivity().finish();
                                startActivity(new Intent(getActivity(), ChannelSettingsActivity.class));
                            }
                        }
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }

                } else if (row == rowsAdapter.get(0)) {
                    Channel channelRemove = (Channel) item;
                    // Integer.MAX_VALUE is the local position given to a channel taken out of the
                    // sorted row.
                    channelRemove.setLocalPosition(Integer.MAX_VALUE);
                    try {
                        databaseHelper.getChannelDAO().createOrUpdate(channelRemove);
                        sortedChannelList.remove(channelRemove);
                        channelList.add(channelRemove);
                        refresh();
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    // Ignores clicks that follow the previous one within 500 ms
    private boolean allowContinue() {
        boolean allow = (System.currentTimeMillis() - lastTimestamp) > 500;
        // The timestamp moves even on rejected clicks, so a steady stream of fast clicks keeps
        // being ignored. For example, clicks at 1000, 1300 and 1900 ms give allowed, rejected (300
        // ms later) and allowed (600 ms after 1300).
        lastTimestamp = System.currentTimeMillis();
        return allow;
    }

    @Override
    public void onItemSelected(Presenter.ViewHolder viewHolder, Object item, RowPresenter.ViewHolder rowViewHolder, Object row) {
    }

    void refresh() {
        // Rebuilds every row from the in-memory lists with a fresh adapter, without reading the
        // database again.
        rowsAdapter = new CustumArrayObjectAdapter(new CustomListRowPresenter());
        createRows();
        setAdapter(rowsAdapter);
    }

    /**
     * Called by the update card and by reloadChannels when both lists come back empty.
     */
    private void loadChannels() {
        try {
            List<Channel> response = databaseHelper.getChannelDAO().getAllChannels();
            // An empty table has nothing to store, and showResult would come back here through
            // reloadChannels.
            if (response.size() > 0) {
                showResult(response);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the given channels, reads the two lists back, then restarts the activity so the new
     * rows are shown.
     */
    public void showResult(List<Channel> channelList) throws SQLException {
        databaseHelper.getChannelDAO().updateChannels(channelList);
        reloadChannels();
        if(getActivity()!=null) {
            getActivity().finish();
            startActivity(new Intent(getActivity(), ChannelSettingsActivity.class));
        }

    }

    /**
     * Splits the channels into unsorted and sorted lists. If both are null or empty, loadChannels
     * fetches every channel and stores it through showResult.
     */
    private void reloadChannels(){
        try {
            channelList = databaseHelper.getChannelDAO().getAllNotSortedChannels();
            sortedChannelList = databaseHelper.getChannelDAO().getAllSortedChannels();
            if((channelList == null || channelList.size()==0)&&(sortedChannelList == null || sortedChannelList.size()==0)){
                loadChannels();
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

}
