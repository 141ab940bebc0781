/*
 * Contract for loading a channel list and channel categories, each returned as a Single of a
 * ResponseChannel wrapper; unbind comes from BaseInteractor.
 */
package uz.gals.android_tv.controller.interactors;

import io.reactivex.Single;

import java.util.List;

import uz.gals.android_tv.base.BaseInteractor;
import uz.gals.android_tv.model.Category;
import uz.gals.android_tv.model.Channel;
import uz.gals.android_tv.networking.models.RequestChannelList;
import uz.gals.android_tv.networking.models.RequestHeader;
import uz.gals.android_tv.networking.models.ResponseChannel;

public interface IChannelInteractor extends BaseInteractor {


    /**
     * The request object carries whatever filters the channel list call needs.
     */
    Single<ResponseChannel<List<Channel>>> getChannels(RequestChannelList requestChannel);

    /**
     * Same category type as ICategoriesInteractor, but wrapped in ResponseChannel instead of
     * MovieResponse.
     */
    Single<ResponseChannel<List<Category>>> getCategories(RequestHeader channelCategories);
}
