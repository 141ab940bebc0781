/*
 * Fills SplashActivity's injected controller field from a provider, asking the provider again on
 * every injection, so whether the same controller comes back is up to the provider. create only
 * wraps the constructor; injectController sets the field with no null check.
 */
package uz.gals.tvbox.splash;

import dagger.MembersInjector;

import javax.inject.Provider;

import uz.gals.android_tv.controller.SplashController;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<SplashController> controllerProvider;

  public SplashActivity_MembersInjector(Provider<SplashController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<SplashController> controllerProvider) {
    return new SplashActivity_MembersInjector(controllerProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // A null activity fails here with its own message instead of at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.controller = controllerProvider.get();
  }

  public static void injectController(
      SplashActivity instance, Provider<SplashController> controllerProvider) {
    instance.controller = controllerProvider.get();
  }
}
