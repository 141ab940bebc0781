/*
 * Dagger MembersInjector that fills SignUpActivity's package-private controller field from a
 * Provider. injectMembers rejects a null activity and calls get() once per injection, so whether
 * each activity gets a new or shared controller depends on the provider.
 */
package uz.gals.mobile.splash;

import dagger.MembersInjector;

import javax.inject.Provider;

import uz.gals.android_tv.controller.SignUpController;

public final class SignUpActivity_MembersInjector implements MembersInjector<SignUpActivity> {
  private final Provider<SignUpController> controllerProvider;

  public SignUpActivity_MembersInjector(Provider<SignUpController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  public static MembersInjector<SignUpActivity> create(Provider<SignUpController> controllerProvider) {
    return new SignUpActivity_MembersInjector(controllerProvider);
  }

  @Override
  public void injectMembers(SignUpActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.controller = controllerProvider.get();
  }

  /**
   * Static form with no null check; assigns the same field from the given provider.
   */
  public static void injectController(SignUpActivity instance,
      Provider<SignUpController> controllerProvider) {
    instance.controller = controllerProvider.get();
  }
}
