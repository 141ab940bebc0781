/*
 * Supplies an ILoginController through UserModule.provideLoginController, using the
 * LoginController its provider yields. Since the module returns its argument as-is, this factory's
 * result matches whatever the provider hands out.
 */
package uz.gals.android_tv.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uz.gals.android_tv.controller.ILoginController;
import uz.gals.android_tv.controller.LoginController;

public final class UserModule_ProvideLoginControllerFactory
    implements Factory<ILoginController> {
  private final UserModule module;

  private final Provider<LoginController> controllerProvider;

  public UserModule_ProvideLoginControllerFactory(
      UserModule module, Provider<LoginController> controllerProvider) {
    this.module = module;
    this.controllerProvider = controllerProvider;
  }

  @Override
  public ILoginController get() {
    // A null from the module turns into a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideLoginController(controllerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ILoginController> create(
      UserModule module, Provider<LoginController> controllerProvider) {
    return new UserModule_ProvideLoginControllerFactory(module, controllerProvider);
  }
}
