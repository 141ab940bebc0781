package uz.gals.tvbox.login;

import dagger.MembersInjector;

import javax.inject.Provider;

import uz.gals.android_tv.controller.SignUpController;

public final class LoginStepRegisterFragment_MembersInjector implements MembersInjector<LoginStepRegisterFragment> {
  private final Provider<SignUpController> loginControllerProvider;

  public LoginStepRegisterFragment_MembersInjector(Provider<SignUpController> loginControllerProvider) {
    this.loginControllerProvider = loginControllerProvider;
  }

  public static MembersInjector<LoginStepRegisterFragment> create(
      Provider<SignUpController> loginControllerProvider) {
    return new LoginStepRegisterFragment_MembersInjector(loginControllerProvider);
  }

  @Override
  public void injectMembers(LoginStepRegisterFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.loginController = loginControllerProvider.get();
  }

  public static void injectLoginController(
      LoginStepRegisterFragment instance, Provider<SignUpController> loginControllerProvider) {
    instance.loginController = loginControllerProvider.get();
  }
}
