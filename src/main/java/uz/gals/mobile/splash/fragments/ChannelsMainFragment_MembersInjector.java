/*
 * Dagger members injector for ChannelsMainFragment that writes its two injected fields, context
 * and controller, from their Providers. injectMembers sets both at once. The static helpers each
 * set one field alone.
 */
package uz.gals.mobile.splash.fragments;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import uz.gals.android_tv.controller.IChannelController;

public final class ChannelsMainFragment_MembersInjector implements MembersInjector<ChannelsMainFragment> {
  private final Provider<Context> contextProvider;

  private final Provider<IChannelController> controllerProvider;

  public ChannelsMainFragment_MembersInjector(Provider<Context> contextProvider,
      Provider<IChannelController> controllerProvider) {
    this.contextProvider = contextProvider;
    this.controllerProvider = controllerProvider;
  }

  public static MembersInjector<ChannelsMainFragment> create(Provider<Context> contextProvider,
      Provider<IChannelController> controllerProvider) {
    return new ChannelsMainFragment_MembersInjector(contextProvider, controllerProvider);
  }

  @Override
  public void injectMembers(ChannelsMainFragment instance) {
    // A null instance is rejected before either field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // context is set before controller, and each Provider's get() is called once per
    // injectMembers.
    instance.context = contextProvider.get();
    instance.controller = controllerProvider.get();
  }

  /**
   * injectContext and injectController skip the null check, so a null instance fails with
   * NullPointerException on the field write.
   */
  public static void injectContext(ChannelsMainFragment instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }

  public static void injectController(ChannelsMainFragment instance,
      Provider<IChannelController> controllerProvider) {
    instance.controller = controllerProvider.get();
  }
}
