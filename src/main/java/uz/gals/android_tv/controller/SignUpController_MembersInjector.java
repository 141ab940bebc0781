/*
 * Fills the three injected fields of a SignUpController (interactor, database helper and shared
 * preferences) from Dagger providers. injectMembers sets all three at once, while each static
 * inject method sets a single field from a provider the caller passes in. None of them touches the
 * scheduler set by the constructor.
 */
package uz.gals.android_tv.controller;

import dagger.MembersInjector;

import javax.inject.Provider;

import uz.gals.android_tv.Utils.AppSharedPreferences;
import uz.gals.android_tv.controller.interactors.ISignUpInteractor;
import uz.gals.android_tv.database.IDatabaseHelper;

public final class SignUpController_MembersInjector implements MembersInjector<SignUpController> {
  private final Provider<ISignUpInteractor> interactorProvider;

  private final Provider<IDatabaseHelper> databaseHelperProvider;

  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  public SignUpController_MembersInjector(
      Provider<ISignUpInteractor> interactorProvider,
      Provider<IDatabaseHelper> databaseHelperProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider) {
    this.interactorProvider = interactorProvider;
    this.databaseHelperProvider = databaseHelperProvider;
    this.appSharedPreferencesProvider = appSharedPreferencesProvider;
  }

  public static MembersInjector<SignUpController> create(
      Provider<ISignUpInteractor> interactorProvider,
      Provider<IDatabaseHelper> databaseHelperProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider) {
    return new SignUpController_MembersInjector(
        interactorProvider, databaseHelperProvider, appSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(SignUpController instance) {
    // A null instance fails fast with a descriptive NullPointerException instead of failing on the
    // first field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get on the providers again, so whether the controller receives a shared
    // or a fresh object depends on how each provider is scoped.
    instance.interactor = interactorProvider.get();
    instance.databaseHelper = databaseHelperProvider.get();
    instance.appSharedPreferences = appSharedPreferencesProvider.get();
  }

  /**
   * Unlike injectMembers, the static setters do not check the instance for null before assigning.
   */
  public static void injectInteractor(
      SignUpController instance, Provider<ISignUpInteractor> interactorProvider) {
    instance.interactor = interactorProvider.get();
  }

  public static void injectDatabaseHelper(
      SignUpController instance, Provider<IDatabaseHelper> databaseHelperProvider) {
    instance.databaseHelper = databaseHelperProvider.get();
  }

  public static void injectAppSharedPreferences(
      SignUpController instance, Provider<AppSharedPreferences> appSharedPreferencesProvider) {
    instance.appSharedPreferences = appSharedPreferencesProvider.get();
  }
}
