/*
 * Retrofit interface for the channel part of the API, with POST calls under index.php/Api for the
 * category list and for channels. Both replies arrive wrapped in ResponseChannel.
 */
package uz.gals.android_tv.networking.services;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import uz.gals.android_tv.model.Category;
import uz.gals.android_tv.model.Channel;
import uz.gals.android_tv.networking.models.RequestChannelList;
import uz.gals.android_tv.networking.models.RequestHeader;
import uz.gals.android_tv.networking.models.ResponseChannel;

public interface ChannelService {
    @POST("index.php/Api/categories")
    Call<ResponseChannel<List<Category>>> getCategories(@Body RequestHeader requestHeader);
    /**
     * Takes a RequestChannelList body rather than a bare RequestHeader.
     */
    @POST("index.php/Api/channels")
    Call<ResponseChannel<List<Channel>>> getChannels(@Body RequestChannelList requestChannelList);
}
