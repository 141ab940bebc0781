/*
 * Sets LoginActivity's controller field from a provider through Dagger's MembersInjector contract.
 * injectMembers refuses a null instance first, and the static injectController makes the same
 * assignment without that check.
 */
package uz.gals.mobile.splash;

import dagger.MembersInjector;

import javax.inject.Provider;

import uz.gals.android_tv.controller.ILoginController;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<ILoginController> controllerProvider;

  public LoginActivity_MembersInjector(Provider<ILoginController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<ILoginController> controllerProvider) {
    return new LoginActivity_MembersInjector(controllerProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Runs on every injection, taking a new get() from the provider each time.
    instance.controller = controllerProvider.get();
  }

  public static void injectController(
      LoginActivity instance, Provider<ILoginController> controllerProvider) {
    instance.controller = controllerProvider.get();
  }
}
