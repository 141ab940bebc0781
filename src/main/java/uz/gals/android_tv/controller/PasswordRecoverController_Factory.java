/*
 * Builds PasswordRecoverController in two steps. The constructor gets a scheduler from its
 * provider, and then the members injector sets the loginInteractor field. Each get() yields a new
 * controller.
 */
package uz.gals.android_tv.controller;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import uz.gals.android_tv.Utils.ISchedulerProvider;

public final class PasswordRecoverController_Factory implements Factory<PasswordRecoverController> {
  private final MembersInjector<PasswordRecoverController>
      passwordRecoverControllerMembersInjector;

  private final Provider<ISchedulerProvider> schedulerProvider;

  public PasswordRecoverController_Factory(
      MembersInjector<PasswordRecoverController> passwordRecoverControllerMembersInjector,
      Provider<ISchedulerProvider> schedulerProvider) {
    this.passwordRecoverControllerMembersInjector = passwordRecoverControllerMembersInjector;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public PasswordRecoverController get() {
    // MembersInjectors.injectMembers runs the injector on the new instance and returns that same
    // instance. The caller therefore only sees a controller with loginInteractor set, which unbind
    // relies on, since it calls the interactor.
    return MembersInjectors.injectMembers(
        passwordRecoverControllerMembersInjector,
        new PasswordRecoverController(schedulerProvider.get()));
  }

  public static Factory<PasswordRecoverController> create(
      MembersInjector<PasswordRecoverController> passwordRecoverControllerMembersInjector,
      Provider<ISchedulerProvider> schedulerProvider) {
    return new PasswordRecoverController_Factory(
        passwordRecoverControllerMembersInjector, schedulerProvider);
  }
}
