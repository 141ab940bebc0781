/*
 * Builds AccountController instances for dependency injection. get() calls the no-argument
 * constructor, then passes the new object to the members injector, so its injected fields are
 * filled before it is returned.
 */
package uz.gals.android_tv.controller;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class AccountController_Factory implements Factory<AccountController> {
  private final MembersInjector<AccountController> accountControllerMembersInjector;

  public AccountController_Factory(
      MembersInjector<AccountController> accountControllerMembersInjector) {
    this.accountControllerMembersInjector = accountControllerMembersInjector;
  }

  @Override
  public AccountController get() {
    // The injected fields stay null until this injection runs.
    return MembersInjectors.injectMembers(
        accountControllerMembersInjector, new AccountController());
  }

  public static Factory<AccountController> create(
      MembersInjector<AccountController> accountControllerMembersInjector) {
    return new AccountController_Factory(accountControllerMembersInjector);
  }
}
