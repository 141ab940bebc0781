/*
 * Sets CategoryController's three injected fields from providers: the database helper, the
 * categories interactor and the shared preferences. injectMembers fills all three in one call,
 * asking each provider at that moment. The static methods each set a single field from a given
 * provider.
 */
package uz.gals.android_tv.controller;

import dagger.MembersInjector;

import javax.inject.Provider;

import uz.gals.android_tv.Utils.AppSharedPreferences;
import uz.gals.android_tv.controller.interactors.ICategoriesInteractor;
import uz.gals.android_tv.database.IDatabaseHelper;

public final class CategoryController_MembersInjector
    implements MembersInjector<CategoryController> {
  private final Provider<IDatabaseHelper> databaseHelperProvider;

  private final Provider<ICategoriesInteractor> interactorProvider;

  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  public CategoryController_MembersInjector(
      Provider<IDatabaseHelper> databaseHelperProvider,
      Provider<ICategoriesInteractor> interactorProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider) {
    this.databaseHelperProvider = databaseHelperProvider;
    this.interactorProvider = interactorProvider;
    this.appSharedPreferencesProvider = appSharedPreferencesProvider;
  }

  public static MembersInjector<CategoryController> create(
      Provider<IDatabaseHelper> databaseHelperProvider,
      Provider<ICategoriesInteractor> interactorProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider) {
    return new CategoryController_MembersInjector(
        databaseHelperProvider, interactorProvider, appSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(CategoryController instance) {
    // A null target is rejected with a NullPointerException before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.databaseHelper = databaseHelperProvider.get();
    // loadCategories uses the interactor and the shared preferences without null checks, so this
    // injection must happen before that call.
    instance.interactor = interactorProvider.get();
    instance.appSharedPreferences = appSharedPreferencesProvider.get();
  }

  /**
   * The static setters do not check the instance for null, so a null instance throws on the field
   * write.
   */
  public static void injectDatabaseHelper(
      CategoryController instance, Provider<IDatabaseHelper> databaseHelperProvider) {
    instance.databaseHelper = databaseHelperProvider.get();
  }

  public static void injectInteractor(
      CategoryController instance, Provider<ICategoriesInteractor> interactorProvider) {
    instance.interactor = interactorProvider.get();
  }

  public static void injectAppSharedPreferences(
      CategoryController instance, Provider<AppSharedPreferences> appSharedPreferencesProvider) {
    instance.appSharedPreferences = appSharedPreferencesProvider.get();
  }
}
