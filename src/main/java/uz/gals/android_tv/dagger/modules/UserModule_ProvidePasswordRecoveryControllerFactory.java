/*
 * Supplies an IPasswordRecoverController by passing the PasswordRecoverController from its
 * provider to UserModule.providePasswordRecoveryController. The module method returns its argument
 * directly, so the result is the provider's object, fetched anew on each get().
 */
package uz.gals.android_tv.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uz.gals.android_tv.controller.IPasswordRecoverController;
import uz.gals.android_tv.controller.PasswordRecoverController;

public final class UserModule_ProvidePasswordRecoveryControllerFactory
    implements Factory<IPasswordRecoverController> {
  private final UserModule module;

  private final Provider<PasswordRecoverController> controllerProvider;

  public UserModule_ProvidePasswordRecoveryControllerFactory(
      UserModule module, Provider<PasswordRecoverController> controllerProvider) {
    this.module = module;
    this.controllerProvider = controllerProvider;
  }

  @Override
  public IPasswordRecoverController get() {
    // If the module method returns null, checkNotNull throws NullPointerException with this
    // message, so no null is ever injected.
    return Preconditions.checkNotNull(
        module.providePasswordRecoveryController(controllerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IPasswordRecoverController> create(
      UserModule module, Provider<PasswordRecoverController> controllerProvider) {
    return new UserModule_ProvidePasswordRecoveryControllerFactory(module, controllerProvider);
  }
}
