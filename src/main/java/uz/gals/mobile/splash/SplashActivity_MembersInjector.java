/*
 * Dagger MembersInjector for SplashActivity that assigns its two package-private fields, context
 * and controller, each from its own Provider. injectMembers throws NullPointerException for a null
 * activity, otherwise sets context before controller, calling get() once on each provider. The
 * static injectContext and injectController each set one field without the null check.
 */
package uz.gals.mobile.splash;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import uz.gals.android_tv.controller.ISplashController;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<ISplashController> controllerProvider;

  public SplashActivity_MembersInjector(
      Provider<Context> contextProvider, Provider<ISplashController> controllerProvider) {
    this.contextProvider = contextProvider;
    this.controllerProvider = controllerProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<Context> contextProvider, Provider<ISplashController> controllerProvider) {
    return new SplashActivity_MembersInjector(contextProvider, controllerProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.context = contextProvider.get();
    instance.controller = controllerProvider.get();
  }

  public static void injectContext(SplashActivity instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }

  public static void injectController(
      SplashActivity instance, Provider<ISplashController> controllerProvider) {
    instance.controller = controllerProvider.get();
  }
}
