/*
 * Supplies an ILoginInteractor by passing the LoginInteractor from its provider to
 * UserModule.provideLoginInteractor. The module returns its argument unchanged, and this factory
 * stores nothing, so each get() reflects a fresh provider call.
 */
package uz.gals.android_tv.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uz.gals.android_tv.controller.interactors.ILoginInteractor;
import uz.gals.android_tv.controller.interactors.LoginInteractor;

public final class UserModule_ProvideLoginInteractorFactory
    implements Factory<ILoginInteractor> {
  private final UserModule module;

  private final Provider<LoginInteractor> loginInteractorProvider;

  public UserModule_ProvideLoginInteractorFactory(
      UserModule module, Provider<LoginInteractor> loginInteractorProvider) {
    this.module = module;
    this.loginInteractorProvider = loginInteractorProvider;
  }

  @Override
  public ILoginInteractor get() {
    // checkNotNull stops a null interactor by throwing NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideLoginInteractor(loginInteractorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ILoginInteractor> create(
      UserModule module, Provider<LoginInteractor> loginInteractorProvider) {
    return new UserModule_ProvideLoginInteractorFactory(module, loginInteractorProvider);
  }
}
