/*
 * Sets the three injected fields of an existing SeriesController from their providers.
 * injectMembers rejects a null instance first, then assigns databaseHelper, interactor and
 * appSharedPreferences in that order. Each of the three static methods assigns one field for a
 * given instance and provider, with no null check.
 */
package uz.gals.android_tv.controller;

import dagger.MembersInjector;

import javax.inject.Provider;

import uz.gals.android_tv.Utils.AppSharedPreferences;
import uz.gals.android_tv.controller.interactors.ICategoriesInteractor;
import uz.gals.android_tv.database.IDatabaseHelper;

public final class SeriesController_MembersInjector implements MembersInjector<SeriesController> {
  private final Provider<IDatabaseHelper> databaseHelperProvider;
  /**
   * Supplies the interactor that loadData subscribes to, so loadData cannot run until this field
   * is set.
   */
  private final Provider<ICategoriesInteractor> interactorProvider;
  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  public SeriesController_MembersInjector(
      Provider<IDatabaseHelper> databaseHelperProvider,
      Provider<ICategoriesInteractor> interactorProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider) {
    this.databaseHelperProvider = databaseHelperProvider;
    this.interactorProvider = interactorProvider;
    this.appSharedPreferencesProvider = appSharedPreferencesProvider;
  }

  public static MembersInjector<SeriesController> create(
      Provider<IDatabaseHelper> databaseHelperProvider,
      Provider<ICategoriesInteractor> interactorProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider) {
    return new SeriesController_MembersInjector(
        databaseHelperProvider, interactorProvider, appSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(SeriesController instance) {
    // Throws before any provider is called, so a null instance causes no provider work.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.databaseHelper = databaseHelperProvider.get();
    instance.interactor = interactorProvider.get();
    // loadData reads the token from this field before anything else, so it must be set before
    // loadData runs.
    instance.appSharedPreferences = appSharedPreferencesProvider.get();
  }

  public static void injectDatabaseHelper(
      SeriesController instance, Provider<IDatabaseHelper> databaseHelperProvider) {
    instance.databaseHelper = databaseHelperProvider.get();
  }

  /**
   * Replaces only interactor; the other two fields keep their current values.
   */
  public static void injectInteractor(
      SeriesController instance, Provider<ICategoriesInteractor> interactorProvider) {
    instance.interactor = interactorProvider.get();
  }

  public static void injectAppSharedPreferences(
      SeriesController instance, Provider<AppSharedPreferences> appSharedPreferencesProvider) {
    instance.appSharedPreferences = appSharedPreferencesProvider.get();
  }
}
