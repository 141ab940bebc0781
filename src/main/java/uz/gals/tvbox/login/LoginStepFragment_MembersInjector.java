/*
 * Fills LoginStepFragment's loginController field from a Provider. injectMembers rejects a null
 * instance with a NullPointerException, while the static injectLoginController assigns the field
 * without that check. Each call asks the provider again, so whether instances are shared depends
 * on the provider's scope.
 */
package uz.gals.tvbox.login;

import dagger.MembersInjector;

import javax.inject.Provider;

import uz.gals.android_tv.controller.LoginController;

public final class LoginStepFragment_MembersInjector implements MembersInjector<LoginStepFragment> {
  private final Provider<LoginController> loginControllerProvider;

  public LoginStepFragment_MembersInjector(Provider<LoginController> loginControllerProvider) {
    this.loginControllerProvider = loginControllerProvider;
  }

  public static MembersInjector<LoginStepFragment> create(
      Provider<LoginController> loginControllerProvider) {
    return new LoginStepFragment_MembersInjector(loginControllerProvider);
  }

  @Override
  public void injectMembers(LoginStepFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Overwrites any value already held in the field.
    instance.loginController = loginControllerProvider.get();
  }

  public static void injectLoginController(
      LoginStepFragment instance, Provider<LoginController> loginControllerProvider) {
    instance.loginController = loginControllerProvider.get();
  }
}
