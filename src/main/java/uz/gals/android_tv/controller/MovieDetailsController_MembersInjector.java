/*
 * Fills the @Inject fields of a MovieDetailsController from four providers. The factory calls
 * injectMembers right after it constructs the controller; the static single-field methods each set
 * one field from one provider call. Because the fields are package-private, this class has to be
 * in the same package as the controller.
 */
package uz.gals.android_tv.controller;

import dagger.MembersInjector;

import javax.inject.Provider;

import uz.gals.android_tv.Utils.AppSharedPreferences;
import uz.gals.android_tv.database.IDatabaseHelper;
import uz.gals.android_tv.networking.services.CategoryService;
import uz.gals.android_tv.networking.services.MovieService;

public final class MovieDetailsController_MembersInjector implements MembersInjector<MovieDetailsController> {
  private final Provider<IDatabaseHelper> databaseHelperProvider;

  private final Provider<MovieService> movieServiceProvider;

  private final Provider<CategoryService> categoryServiceProvider;

  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  public MovieDetailsController_MembersInjector(
      Provider<IDatabaseHelper> databaseHelperProvider, 
      Provider<MovieService> movieServiceProvider, 
      Provider<CategoryService> categoryServiceProvider, 
      Provider<AppSharedPreferences> appSharedPreferencesProvider) {

    this.databaseHelperProvider = databaseHelperProvider;
    this.movieServiceProvider = movieServiceProvider;
    this.categoryServiceProvider = categoryServiceProvider;
    this.appSharedPreferencesProvider = appSharedPreferencesProvider;
  }

  public static MembersInjector<MovieDetailsController> create(
      Provider<IDatabaseHelper> databaseHelperProvider, 
      Provider<MovieService> movieServiceProvider, 
      Provider<CategoryService> categoryServiceProvider, 
      Provider<AppSharedPreferences> appSharedPreferencesProvider) {

    return new MovieDetailsController_MembersInjector(
        databaseHelperProvider, movieServiceProvider, categoryServiceProvider, appSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(MovieDetailsController instance) {
    // Fails fast with a clear message before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is asked once per injection, in field order; the movie and category services
    // replace the values the constructor already set, and with unscoped providers these may be
    // different instances.
    instance.databaseHelper = databaseHelperProvider.get();
    instance.movieService = movieServiceProvider.get();
    instance.categoryService = categoryServiceProvider.get();
    instance.appSharedPreferences = appSharedPreferencesProvider.get();
  }

  /**
   * Sets only the one field, through a single get() on the given provider; the other fields stay
   * untouched.
   */
  public static void injectDatabaseHelper(
      MovieDetailsController instance, Provider<IDatabaseHelper> databaseHelperProvider) {
    instance.databaseHelper = databaseHelperProvider.get();
  }

  public static void injectMovieService(
      MovieDetailsController instance, Provider<MovieService> movieServiceProvider) {
    instance.movieService = movieServiceProvider.get();
  }

  public static void injectCategoryService(
      MovieDetailsController instance, Provider<CategoryService> categoryServiceProvider) {
    instance.categoryService = categoryServiceProvider.get();
  }

  public static void injectAppSharedPreferences(
      MovieDetailsController instance, Provider<AppSharedPreferences> appSharedPreferencesProvider) {
    instance.appSharedPreferences = appSharedPreferencesProvider.get();
  }
}
