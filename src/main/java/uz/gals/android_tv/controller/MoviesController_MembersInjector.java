/*
 * Fills the databaseHelper and appSharedPreferences fields of an already built MoviesController
 * from two providers. injectMembers sets both fields after rejecting a null instance. The two
 * static methods each set a single field and skip that null check.
 */
package uz.gals.android_tv.controller;

import dagger.MembersInjector;

import javax.inject.Provider;

import uz.gals.android_tv.Utils.AppSharedPreferences;
import uz.gals.android_tv.database.IDatabaseHelper;

public final class MoviesController_MembersInjector implements MembersInjector<MoviesController> {
  /**
   * Each injectMembers call asks this provider anew, so every injection takes a fresh get()
   * result.
   */
  private final Provider<IDatabaseHelper> databaseHelperProvider;
  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  public MoviesController_MembersInjector(
      Provider<IDatabaseHelper> databaseHelperProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider) {
    this.databaseHelperProvider = databaseHelperProvider;
    this.appSharedPreferencesProvider = appSharedPreferencesProvider;
  }

  public static MembersInjector<MoviesController> create(
      Provider<IDatabaseHelper> databaseHelperProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider) {
    return new MoviesController_MembersInjector(
        databaseHelperProvider, appSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(MoviesController instance) {
    // Fails fast with a NullPointerException before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.databaseHelper = databaseHelperProvider.get();
    instance.appSharedPreferences = appSharedPreferencesProvider.get();
  }

  /**
   * Unlike injectMembers, a null instance here shows up only as the NullPointerException from the
   * field write. By then the provider has already been called, since Java evaluates the right-hand
   * side before the null check on the target.
   */
  public static void injectDatabaseHelper(
      MoviesController instance, Provider<IDatabaseHelper> databaseHelperProvider) {
    instance.databaseHelper = databaseHelperProvider.get();
  }

  public static void injectAppSharedPreferences(
      MoviesController instance, Provider<AppSharedPreferences> appSharedPreferencesProvider) {
    instance.appSharedPreferences = appSharedPreferencesProvider.get();
  }
}
