/*
 * Binds IChannelController for the @Activity scope by returning the injected ChannelListController
 * unchanged as that interface.
 */
package uz.gals.android_tv.dagger.modules;

import dagger.Provides;

import uz.gals.android_tv.controller.ChannelListController;
import uz.gals.android_tv.controller.IChannelController;
import uz.gals.android_tv.dagger.Activity;

@dagger.Module
public class ChannelModule {

    @Provides
    @Activity
    IChannelController provideChannelsController(ChannelListController channelListController) {
        return channelListController;
    }

}
