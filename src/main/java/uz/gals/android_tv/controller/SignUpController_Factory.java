/*
 * Dagger factory for SignUpController. get builds a new controller with a scheduler taken from the
 * provider, then hands it to the members injector to fill its injected fields.
 */
package uz.gals.android_tv.controller;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import uz.gals.android_tv.Utils.ISchedulerProvider;

public final class SignUpController_Factory implements Factory<SignUpController> {
  private final MembersInjector<SignUpController> signUpControllerMembersInjector;

  private final Provider<ISchedulerProvider> schedulerProvider;

  public SignUpController_Factory(
      MembersInjector<SignUpController> signUpControllerMembersInjector,
      Provider<ISchedulerProvider> schedulerProvider) {
    this.signUpControllerMembersInjector = signUpControllerMembersInjector;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public SignUpController get() {
    // Construction comes before field injection, so the interactor, database helper and
    // preferences are still null while the constructor runs.
    return MembersInjectors.injectMembers(
        signUpControllerMembersInjector, new SignUpController(schedulerProvider.get()));
  }

  /**
   * Static entry point that only wraps the two arguments in a new factory.
   */
  public static Factory<SignUpController> create(
      MembersInjector<SignUpController> signUpControllerMembersInjector,
      Provider<ISchedulerProvider> schedulerProvider) {
    return new SignUpController_Factory(signUpControllerMembersInjector, schedulerProvider);
  }
}
