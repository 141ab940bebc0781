/*
 * Supplies an ISignUpController by passing the SignUpController from its provider to
 * UserModule.provideSignUpController, which returns it unchanged. The factory keeps no instance
 * between calls.
 */
package uz.gals.android_tv.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uz.gals.android_tv.controller.ISignUpController;
import uz.gals.android_tv.controller.SignUpController;

public final class UserModule_ProvideSignUpControllerFactory
    implements Factory<ISignUpController> {
  private final UserModule module;

  private final Provider<SignUpController> controllerProvider;

  public UserModule_ProvideSignUpControllerFactory(
      UserModule module, Provider<SignUpController> controllerProvider) {
    this.module = module;
    this.controllerProvider = controllerProvider;
  }

  @Override
  public ISignUpController get() {
    // checkNotNull turns a null controller into a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideSignUpController(controllerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ISignUpController> create(
      UserModule module, Provider<SignUpController> controllerProvider) {
    return new UserModule_ProvideSignUpControllerFactory(module, controllerProvider);
  }
}
