/*
 * Loads the channel list for a bound view in two chained Retrofit calls. The category request goes
 * first, and the channel request starts only after it responds. A non-OK channel response code
 * clears the stored user and sends the view to login. Otherwise the channels are saved to the
 * local database and grouped into an ordered map of lists keyed by name: by category, or in sorted
 * mode as one "All" list read back from the database.
 */
package uz.gals.android_tv.controller;

import android.util.Log;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uz.gals.android_tv.Constants;
import uz.gals.android_tv.Utils.AppSharedPreferences;
import uz.gals.android_tv.database.IDatabaseHelper;
import uz.gals.android_tv.model.Category;
import uz.gals.android_tv.model.Channel;
import uz.gals.android_tv.networking.models.RequestChannelList;
import uz.gals.android_tv.networking.models.RequestHeader;
import uz.gals.android_tv.networking.models.ResponseChannel;
import uz.gals.android_tv.networking.services.ChannelService;
import uz.gals.android_tv.view.BaseListView;

public class ChannelListController implements IChannelController {
    public static final String TAG = ChannelListController.class.getSimpleName();

    @Inject
    IDatabaseHelper databaseHelper;

    @Inject
    ChannelService channelService;

    @Inject
    AppSharedPreferences appSharedPreferences;

    /**
     * LinkedHashMap keeps keys in insertion order, so "All" reaches the view first.
     */
    private BaseListView<LinkedHashMap<String, List<Channel>>> view;

    @Inject
    public ChannelListController(ChannelService channelService) {
        this.channelService = channelService;
    }

    @Override
    public void bind(BaseListView view) {
        this.view = view;
    }

    @Override
    public void unbind() {
        view = null;
    }

    @Override
    public void loadChannels(boolean isSorted) {
        Log.d(TAG, "do load channels...");
        if (view != null)
            view.showProgress();


        String token = appSharedPreferences.getSharedPreferences().getString("token", "");

        RequestHeader requestHeader = new RequestHeader(token);
        // The token goes in the header of the category request and in the body of the channel
        // request.
        RequestChannelList requestChannelList = new RequestChannelList(token, "");

        // The category outcome is not checked here. Any response, even an error status, starts the
        // channel request, and only unsorted mode later checks the category body.
        channelService.getCategories(requestHeader).enqueue(new Callback<ResponseChannel<List<Category>>>() {
            @Override
            public void onResponse(Call<ResponseChannel<List<Category>>> call, final Response<ResponseChannel<List<Category>>> categoryResponse) {
                channelService.getChannels(requestChannelList).enqueue(new Callback<ResponseChannel<List<Channel>>>() {
                    @Override
                    public void onResponse(Call<ResponseChannel<List<Channel>>> call, Response<ResponseChannel<List<Channel>>> response) {
                        ResponseChannel<List<Channel>> responseChannel = response.body();
                        // A body with a non-OK code is handled as a lost login. A missing body
                        // falls through to the next check.
                        if (null != responseChannel && responseChannel.getCode() != Constants.CODE_OK) {
                            try {
                                databaseHelper.getUserDAO().truncate();
                            } catch (SQLException e) {
                                e.printStackTrace();
                            }
                            if (view != null)
                                view.goToLogin();
                            return;
                        }
                        // No body, as with an HTTP error status, is shown as a connection problem.
                        // Unsorted mode needs the category body too.
                        if (null == responseChannel || (!isSorted && null == categoryResponse.body())) {
                            if (view != null)
                                view.showNoConnection();
                            return;
                        }

                        LinkedHashMap<String, List<Channel>> map = new LinkedHashMap<>();
                        List<Channel> channels = responseChannel.getData();
                        try {
                            // The table is updated before grouping, so sorted mode below reads
                            // back this fresh list. A failed update is only logged, and the method
                            // carries on.
                            databaseHelper.getChannelDAO().updateChannels(channels);
                        } catch (SQLException e) {
                            e.printStackTrace();
                        }

                        if (!isSorted) {
                            map.put("All", channels);

                            for (Category category : categoryResponse.body().getData()) {
                                List<Channel> categoryChannels = new ArrayList<>();
                                // Position is the channel's index in the full list, so a channel
                                // at index 7 gets position 7. The same channel object sits in both
                                // "All" and its category list.
                                for (int i = 0; i < channels.size(); i++) {
                                    Channel channel = channels.get(i);
                                    if (channel.getCategory() == category.getId()) {
                                        channel.setPosition(i);
                                        categoryChannels.add(channel);
                                    }
                                }
                                // When two categories share a name, only the first one's list is
                                // kept. The later list is still built and sorted, but it is
                                // discarded.
                                if (!map.containsKey(category.getName()))
                                    map.put(category.getName(), categoryChannels);

                                // The list is sorted after it goes into the map, and the map holds
                                // that same list object. Because channels were added in ascending
                                // index order, sorting by position leaves the order unchanged.
                                Collections.sort(categoryChannels, new Comparator<Channel>() {
                                    @Override
                                    public int compare(Channel o1, Channel o2) {
                                        if (o1 == null || o2 == null)
                                            return 0;
                                        return o1.getPosition() - o2.getPosition();
                                    }
                                });

                            }
                        } else {
                            try {
                                // If the database read fails, the error is only logged and the
                                // view receives an empty map.
                                List<Channel> allChannels = databaseHelper.getChannelDAO().getAllSortedChannels();
                                map.put("All", allChannels);
                            } catch (SQLException e) {
                                e.printStackTrace();
                            }
                        }

                        if (view != null) {
                            Log.d(TAG, "Latest movies loaded!");
                            view.hideProgress();
                            view.showResult(map);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseChannel<List<Channel>>> call, Throwable t) {
                        // A failed channel request, for example on a network error, is reported as
                        // no connection.
                        if (view != null)
                            view.showNoConnection();
                    }
                });
            }

            @Override
            public void onFailure(Call<ResponseChannel<List<Category>>> call, Throwable t) {
                if (view != null)
                    view.showNoConnection();
            }
        });
    }
}
