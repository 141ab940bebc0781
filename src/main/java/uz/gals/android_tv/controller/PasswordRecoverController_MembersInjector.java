/*
 * Sets the loginInteractor field of an existing PasswordRecoverController from a provider.
 * injectMembers refuses a null instance before touching the provider. The static
 * injectLoginInteractor does the same write for a given instance and provider, without that check.
 */
package uz.gals.android_tv.controller;

import dagger.MembersInjector;

import javax.inject.Provider;

import uz.gals.android_tv.controller.interactors.ILoginInteractor;

public final class PasswordRecoverController_MembersInjector
    implements MembersInjector<PasswordRecoverController> {
  private final Provider<ILoginInteractor> loginInteractorProvider;

  public PasswordRecoverController_MembersInjector(
      Provider<ILoginInteractor> loginInteractorProvider) {
    this.loginInteractorProvider = loginInteractorProvider;
  }

  public static MembersInjector<PasswordRecoverController> create(
      Provider<ILoginInteractor> loginInteractorProvider) {
    return new PasswordRecoverController_MembersInjector(loginInteractorProvider);
  }

  @Override
  public void injectMembers(PasswordRecoverController instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Runs on every injection, so each controller gets whatever the provider returns at that
    // moment.
    instance.loginInteractor = loginInteractorProvider.get();
  }

  public static void injectLoginInteractor(
      PasswordRecoverController instance, Provider<ILoginInteractor> loginInteractorProvider) {
    instance.loginInteractor = loginInteractorProvider.get();
  }
}
