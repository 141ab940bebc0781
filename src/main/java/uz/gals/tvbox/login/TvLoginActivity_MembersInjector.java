/*
 * Dagger member injector that sets TvLoginActivity's controller field from a provider on each
 * injectMembers call, throwing NullPointerException when given a null instance.
 */
package uz.gals.tvbox.login;

import dagger.MembersInjector;

import javax.inject.Provider;

import uz.gals.android_tv.controller.ILoginController;

public final class TvLoginActivity_MembersInjector implements MembersInjector<TvLoginActivity> {
  private final Provider<ILoginController> controllerProvider;

  public TvLoginActivity_MembersInjector(Provider<ILoginController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  public static MembersInjector<TvLoginActivity> create(
      Provider<ILoginController> controllerProvider) {
    return new TvLoginActivity_MembersInjector(controllerProvider);
  }

  @Override
  public void injectMembers(TvLoginActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.controller = controllerProvider.get();
  }

  /**
   * Static helper that sets the same field on a given instance, calling get on the provider each
   * time.
   */
  public static void injectController(TvLoginActivity instance,
      Provider<ILoginController> controllerProvider) {
    instance.controller = controllerProvider.get();
  }
}
