/*
 * Binds seven interfaces for the account, login, sign-up, password recovery and news flows to
 * their concrete classes. Each method returns the injected implementation unchanged. None of the
 * methods is scoped, so whether two injections share an instance depends on how the concrete class
 * itself is bound.
 */
package uz.gals.android_tv.dagger.modules;

import dagger.Provides;

import uz.gals.android_tv.controller.AccountController;
import uz.gals.android_tv.controller.IAccountController;
import uz.gals.android_tv.controller.ILoginController;
import uz.gals.android_tv.controller.INewsController;
import uz.gals.android_tv.controller.IPasswordRecoverController;
import uz.gals.android_tv.controller.ISignUpController;
import uz.gals.android_tv.controller.LoginController;
import uz.gals.android_tv.controller.NewsController;
import uz.gals.android_tv.controller.PasswordRecoverController;
import uz.gals.android_tv.controller.SignUpController;
import uz.gals.android_tv.controller.interactors.ILoginInteractor;
import uz.gals.android_tv.controller.interactors.ISignUpInteractor;
import uz.gals.android_tv.controller.interactors.LoginInteractor;
import uz.gals.android_tv.controller.interactors.SignUpInteractor;

/**
 * UserModule binds the user controllers and interactors
 * to their interfaces
 */
@dagger.Module
public class UserModule {

  /**
   * Dagger builds the concrete interactor before this runs; returning it only widens its type to
   * the interface and adds no logic.
   */
  @Provides
  ISignUpInteractor provideSignUpInteractor(SignUpInteractor interactor){
    return interactor;
  }

  /**
   * The method name says Recovery but the types say Recover; the key Dagger uses is the return
   * type, not the name.
   */
  @Provides
  IPasswordRecoverController providePasswordRecoveryController(PasswordRecoverController controller){
    return controller;
  }

  @Provides
  ISignUpController provideSignUpController(SignUpController controller){
    return controller;
  }

  @Provides
  ILoginInteractor provideLoginInteractor(LoginInteractor interactor){
    return interactor;
  }

  @Provides
  ILoginController provideLoginController(LoginController controller){
    return controller;
  }

  @Provides
  INewsController provideNewsController(NewsController controller){
    return controller;
  }

  /**
   * Returning anything other than the argument would change what every IAccountController
   * injection receives from this module.
   */
  @Provides
  IAccountController provideAccountController(AccountController controller){
    return controller;
  }

}
