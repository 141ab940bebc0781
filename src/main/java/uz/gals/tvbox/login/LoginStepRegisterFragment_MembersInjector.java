/*
 * Fills LoginStepRegisterFragment's signUpController field from a Provider. injectMembers throws a
 * NullPointerException for a null instance, while the static injectSignUpController assigns the
 * field without that check. Each call asks the provider again, so whether instances are shared
 * depends on the provider's scope.
 */
package uz.gals.tvbox.login;

import dagger.MembersInjector;

import javax.inject.Provider;

import uz.gals.android_tv.controller.SignUpController;

public final class LoginStepRegisterFragment_MembersInjector implements MembersInjector<LoginStepRegisterFragment> {
  private final Provider<SignUpController> signUpControllerProvider;

  public LoginStepRegisterFragment_MembersInjector(Provider<SignUpController> signUpControllerProvider) {
    this.signUpControllerProvider = signUpControllerProvider;
  }

  public static MembersInjector<LoginStepRegisterFragment> create(
      Provider<SignUpController> signUpControllerProvider) {
    return new LoginStepRegisterFragment_MembersInjector(signUpControllerProvider);
  }

  @Override
  public void injectMembers(LoginStepRegisterFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Overwrites any value already held in the field.
    instance.signUpController = signUpControllerProvider.get();
  }

  public static void injectSignUpController(
      LoginStepRegisterFragment instance, Provider<SignUpController> signUpControllerProvider) {
    instance.signUpController = signUpControllerProvider.get();
  }
}
