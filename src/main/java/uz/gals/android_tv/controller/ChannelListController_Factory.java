/*
 * Creates ChannelListController instances. get() fetches a ChannelService from its provider and
 * passes it to the constructor. It then runs the members injector, so the remaining injected
 * fields are filled before the controller is returned. Every get() call builds a new controller.
 */
package uz.gals.android_tv.controller;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import uz.gals.android_tv.networking.services.ChannelService;

public final class ChannelListController_Factory implements Factory<ChannelListController> {
  private final MembersInjector<ChannelListController> channelListControllerMembersInjector;

  private final Provider<ChannelService> channelServiceProvider;

  public ChannelListController_Factory(
      MembersInjector<ChannelListController> channelListControllerMembersInjector,
      Provider<ChannelService> channelServiceProvider) {
    this.channelListControllerMembersInjector = channelListControllerMembersInjector;
    this.channelServiceProvider = channelServiceProvider;
  }

  @Override
  public ChannelListController get() {
    return MembersInjectors.injectMembers(
        channelListControllerMembersInjector, new ChannelListController(channelServiceProvider.get()));
  }

  /**
   * create only stores the two providers. No controller is built until get() is called.
   */
  public static Factory<ChannelListController> create(
      MembersInjector<ChannelListController> channelListControllerMembersInjector,
      Provider<ChannelService> channelServiceProvider) {
    return new ChannelListController_Factory(
        channelListControllerMembersInjector, channelServiceProvider);
  }
}
