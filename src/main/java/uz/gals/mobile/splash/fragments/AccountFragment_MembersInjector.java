/*
 * Dagger members injector that fills AccountFragment's injected controller field, calling
 * controllerProvider.get() once per injection.
 */
package uz.gals.mobile.splash.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import uz.gals.android_tv.controller.IAccountController;

public final class AccountFragment_MembersInjector implements MembersInjector<AccountFragment> {
  private final Provider<IAccountController> controllerProvider;

  public AccountFragment_MembersInjector(Provider<IAccountController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  public static MembersInjector<AccountFragment> create(
      Provider<IAccountController> controllerProvider) {
    return new AccountFragment_MembersInjector(controllerProvider);
  }

  @Override
  public void injectMembers(AccountFragment instance) {
    // A null instance is rejected before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.controller = controllerProvider.get();
  }

  /**
   * The static form sets the same field but has no null check on the instance.
   */
  public static void injectController(
      AccountFragment instance, Provider<IAccountController> controllerProvider) {
    instance.controller = controllerProvider.get();
  }
}
