/*
 * Fills the injected database helper and shared preferences fields of a SplashController from
 * Dagger providers. injectMembers sets both together after rejecting a null instance, and each
 * static inject method sets one field from a provider supplied by the caller.
 */
package uz.gals.android_tv.controller;

import dagger.MembersInjector;

import javax.inject.Provider;

import uz.gals.android_tv.Utils.AppSharedPreferences;
import uz.gals.android_tv.database.IDatabaseHelper;

public final class SplashController_MembersInjector implements MembersInjector<SplashController> {
  private final Provider<IDatabaseHelper> databaseHelperProvider;

  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  public SplashController_MembersInjector(
      Provider<IDatabaseHelper> databaseHelperProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider) {
    this.databaseHelperProvider = databaseHelperProvider;
    this.appSharedPreferencesProvider = appSharedPreferencesProvider;
  }

  public static MembersInjector<SplashController> create(
      Provider<IDatabaseHelper> databaseHelperProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider) {
    return new SplashController_MembersInjector(
        databaseHelperProvider, appSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(SplashController instance) {
    // Rejecting null here gives a clear message rather than an exception from the first field
    // assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both fields must be filled before loginExists runs, since it reads the database helper
    // directly without a null check.
    instance.databaseHelper = databaseHelperProvider.get();
    instance.appSharedPreferences = appSharedPreferencesProvider.get();
  }

  public static void injectDatabaseHelper(
      SplashController instance, Provider<IDatabaseHelper> databaseHelperProvider) {
    instance.databaseHelper = databaseHelperProvider.get();
  }

  public static void injectAppSharedPreferences(
      SplashController instance, Provider<AppSharedPreferences> appSharedPreferencesProvider) {
    instance.appSharedPreferences = appSharedPreferencesProvider.get();
  }
}
