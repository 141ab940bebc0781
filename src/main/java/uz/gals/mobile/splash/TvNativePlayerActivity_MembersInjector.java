/*
 * Fills the two injected fields of TvNativePlayerActivity from the providers it is built with;
 * create and the constructor give the same result. Each injectMembers call asks both providers
 * again, so what the activity receives depends on their bindings.
 */
package uz.gals.mobile.splash;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import uz.gals.android_tv.controller.IChannelController;

public final class TvNativePlayerActivity_MembersInjector
    implements MembersInjector<TvNativePlayerActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<IChannelController> controllerProvider;

  public TvNativePlayerActivity_MembersInjector(
      Provider<Context> contextProvider, Provider<IChannelController> controllerProvider) {
    this.contextProvider = contextProvider;
    this.controllerProvider = controllerProvider;
  }

  public static MembersInjector<TvNativePlayerActivity> create(
      Provider<Context> contextProvider, Provider<IChannelController> controllerProvider) {
    return new TvNativePlayerActivity_MembersInjector(contextProvider, controllerProvider);
  }

  @Override
  public void injectMembers(TvNativePlayerActivity instance) {
    // A null activity fails here, before either field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.context = contextProvider.get();
    instance.controller = controllerProvider.get();
  }
}
