/*
 * Feeds ChannelModule.provideChannelsController to Dagger as a Factory: each get() draws a
 * ChannelListController from the supplied provider, passes it through the module and returns it as
 * an IChannelController.
 */
package uz.gals.android_tv.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uz.gals.android_tv.controller.ChannelListController;
import uz.gals.android_tv.controller.IChannelController;

public final class ChannelModule_ProvideChannelsControllerFactory
    implements Factory<IChannelController> {
  private final ChannelModule module;

  private final Provider<ChannelListController> controllerProvider;

  public ChannelModule_ProvideChannelsControllerFactory(
      ChannelModule module, Provider<ChannelListController> controllerProvider) {
    this.module = module;
    this.controllerProvider = controllerProvider;
  }

  @Override
  public IChannelController get() {
    // Throws NullPointerException with this message if the module ever returns null, since the
    // binding is not @Nullable.
    return Preconditions.checkNotNull(
        module.provideChannelsController(controllerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds a new factory on each call; the factory itself holds no controller between get() calls.
   */
  public static Factory<IChannelController> create(
      ChannelModule module, Provider<ChannelListController> controllerProvider) {
    return new ChannelModule_ProvideChannelsControllerFactory(module, controllerProvider);
  }
}
