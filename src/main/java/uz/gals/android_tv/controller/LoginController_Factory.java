/*
 * Builds LoginController for Dagger in two steps: it constructs the controller with a scheduler
 * from the provider, then passes it to the members injector, which fills the @Inject fields.
 */
package uz.gals.android_tv.controller;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import uz.gals.android_tv.Utils.ISchedulerProvider;

public final class LoginController_Factory implements Factory<LoginController> {
  private final MembersInjector<LoginController> loginControllerMembersInjector;

  private final Provider<ISchedulerProvider> schedulerProvider;

  public LoginController_Factory(
      MembersInjector<LoginController> loginControllerMembersInjector,
      Provider<ISchedulerProvider> schedulerProvider) {
    this.loginControllerMembersInjector = loginControllerMembersInjector;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public LoginController get() {
    return MembersInjectors.injectMembers(
        loginControllerMembersInjector, new LoginController(schedulerProvider.get()));
  }

  public static Factory<LoginController> create(
      MembersInjector<LoginController> loginControllerMembersInjector,
      Provider<ISchedulerProvider> schedulerProvider) {
    return new LoginController_Factory(loginControllerMembersInjector, schedulerProvider);
  }
}
