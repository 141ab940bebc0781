/*
 * Fills AccountController's two injected fields from providers. injectMembers sets both the
 * database helper and the shared preferences, asking each provider for a value at the moment of
 * the call. The static helpers each set one field for callers that inject fields one at a time.
 */
package uz.gals.android_tv.controller;

import dagger.MembersInjector;

import javax.inject.Provider;

import uz.gals.android_tv.Utils.AppSharedPreferences;
import uz.gals.android_tv.database.IDatabaseHelper;

public final class AccountController_MembersInjector
    implements MembersInjector<AccountController> {
  private final Provider<IDatabaseHelper> databaseHelperProvider;

  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  public AccountController_MembersInjector(
      Provider<IDatabaseHelper> databaseHelperProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider) {
    this.databaseHelperProvider = databaseHelperProvider;
    this.appSharedPreferencesProvider = appSharedPreferencesProvider;
  }

  public static MembersInjector<AccountController> create(
      Provider<IDatabaseHelper> databaseHelperProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider) {
    return new AccountController_MembersInjector(
        databaseHelperProvider, appSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(AccountController instance) {
    // A null target fails at once with a NullPointerException, before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() again, so whether controllers share one helper depends on what
    // the provider returns.
    instance.databaseHelper = databaseHelperProvider.get();
    instance.appSharedPreferences = appSharedPreferencesProvider.get();
  }

  public static void injectDatabaseHelper(
      AccountController instance, Provider<IDatabaseHelper> databaseHelperProvider) {
    instance.databaseHelper = databaseHelperProvider.get();
  }

  public static void injectAppSharedPreferences(
      AccountController instance, Provider<AppSharedPreferences> appSharedPreferencesProvider) {
    instance.appSharedPreferences = appSharedPreferencesProvider.get();
  }
}
