/*
 * Fills SignUpActivity's controller field from a Provider. injectMembers throws a
 * NullPointerException for a null instance, while the static injectController assigns the field
 * without that check. Each call asks the provider again, so whether instances are shared depends
 * on its scope.
 */
package uz.gals.tvbox.login;

import dagger.MembersInjector;

import javax.inject.Provider;

import uz.gals.android_tv.controller.SignUpController;

public final class SignUpActivity_MembersInjector implements MembersInjector<SignUpActivity> {
  private final Provider<SignUpController> controllerProvider;

  public SignUpActivity_MembersInjector(Provider<SignUpController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  public static MembersInjector<SignUpActivity> create(
      Provider<SignUpController> controllerProvider) {
    return new SignUpActivity_MembersInjector(controllerProvider);
  }

  @Override
  public void injectMembers(SignUpActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.controller = controllerProvider.get();
  }

  public static void injectController(
      SignUpActivity instance, Provider<SignUpController> controllerProvider) {
    instance.controller = controllerProvider.get();
  }
}
