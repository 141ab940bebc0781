/*
 * Fills AccountFragment's controller field from the provider it is built with; create and the
 * constructor give the same result. Each call asks the provider again, and injectMembers rejects a
 * null fragment first.
 */
package uz.gals.tvbox.account;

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
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.controller = controllerProvider.get();
  }

  /**
   * Sets the field without the null check, so a null fragment fails on the assignment itself.
   */
  public static void injectController(
      AccountFragment instance, Provider<IAccountController> controllerProvider) {
    instance.controller = controllerProvider.get();
  }
}
