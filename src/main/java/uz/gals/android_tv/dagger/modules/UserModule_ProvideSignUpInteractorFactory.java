/*
 * Supplies an ISignUpInteractor by passing the SignUpInteractor from its provider to
 * UserModule.provideSignUpInteractor. That method returns its argument unchanged, and this factory
 * caches nothing, so each get() triggers a new provider call.
 */
package uz.gals.android_tv.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uz.gals.android_tv.controller.interactors.ISignUpInteractor;
import uz.gals.android_tv.controller.interactors.SignUpInteractor;

public final class UserModule_ProvideSignUpInteractorFactory
    implements Factory<ISignUpInteractor> {
  private final UserModule module;

  private final Provider<SignUpInteractor> interactorProvider;

  public UserModule_ProvideSignUpInteractorFactory(
      UserModule module, Provider<SignUpInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ISignUpInteractor get() {
    // A null from the module method causes checkNotNull to throw NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        module.provideSignUpInteractor(interactorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ISignUpInteractor> create(
      UserModule module, Provider<SignUpInteractor> interactorProvider) {
    return new UserModule_ProvideSignUpInteractorFactory(module, interactorProvider);
  }
}
