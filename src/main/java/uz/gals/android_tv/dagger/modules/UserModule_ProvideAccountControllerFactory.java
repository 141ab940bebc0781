/*
 * Supplies an IAccountController by passing the AccountController from its provider to
 * UserModule.provideAccountController. The module method returns its argument, so the result is
 * the provider's instance, re-fetched on each get().
 */
package uz.gals.android_tv.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uz.gals.android_tv.controller.AccountController;
import uz.gals.android_tv.controller.IAccountController;

public final class UserModule_ProvideAccountControllerFactory
    implements Factory<IAccountController> {
  private final UserModule module;

  private final Provider<AccountController> controllerProvider;

  public UserModule_ProvideAccountControllerFactory(
      UserModule module, Provider<AccountController> controllerProvider) {
    this.module = module;
    this.controllerProvider = controllerProvider;
  }

  @Override
  public IAccountController get() {
    // If the module method returns null, checkNotNull throws NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        module.provideAccountController(controllerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IAccountController> create(
      UserModule module, Provider<AccountController> controllerProvider) {
    return new UserModule_ProvideAccountControllerFactory(module, controllerProvider);
  }
}
