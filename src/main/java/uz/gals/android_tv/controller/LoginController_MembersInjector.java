/*
 * Fills LoginController's three @Inject fields from Dagger providers, which works because those
 * fields are package-private and this class is in the same package. injectMembers sets all three
 * at once, while the static inject methods each set a single field for callers that inject them
 * one by one.
 */
package uz.gals.android_tv.controller;

import dagger.MembersInjector;

import javax.inject.Provider;

import uz.gals.android_tv.Utils.AppSharedPreferences;
import uz.gals.android_tv.controller.interactors.ILoginInteractor;
import uz.gals.android_tv.database.IDatabaseHelper;

public final class LoginController_MembersInjector implements MembersInjector<LoginController> {
  private final Provider<ILoginInteractor> loginInteractorProvider;

  private final Provider<IDatabaseHelper> databaseHelperProvider;

  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  public LoginController_MembersInjector(
      Provider<ILoginInteractor> loginInteractorProvider,
      Provider<IDatabaseHelper> databaseHelperProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider) {
    this.loginInteractorProvider = loginInteractorProvider;
    this.databaseHelperProvider = databaseHelperProvider;
    this.appSharedPreferencesProvider = appSharedPreferencesProvider;
  }

  public static MembersInjector<LoginController> create(
      Provider<ILoginInteractor> loginInteractorProvider,
      Provider<IDatabaseHelper> databaseHelperProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider) {
    return new LoginController_MembersInjector(
        loginInteractorProvider, databaseHelperProvider, appSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(LoginController instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.loginInteractor = loginInteractorProvider.get();
    instance.databaseHelper = databaseHelperProvider.get();
    instance.appSharedPreferences = appSharedPreferencesProvider.get();
  }

  /**
   * Unlike injectMembers, these static setters have no null check, so a null instance fails on the
   * field write itself.
   */
  public static void injectLoginInteractor(
      LoginController instance, Provider<ILoginInteractor> loginInteractorProvider) {
    instance.loginInteractor = loginInteractorProvider.get();
  }

  public static void injectDatabaseHelper(
      LoginController instance, Provider<IDatabaseHelper> databaseHelperProvider) {
    instance.databaseHelper = databaseHelperProvider.get();
  }

  public static void injectAppSharedPreferences(
      LoginController instance, Provider<AppSharedPreferences> appSharedPreferencesProvider) {
    instance.appSharedPreferences = appSharedPreferencesProvider.get();
  }
}
