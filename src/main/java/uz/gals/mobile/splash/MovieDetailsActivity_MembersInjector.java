/*
 * Sets five fields of a MovieDetailsActivity by taking one value from each provider stored at
 * construction. The constructor and create only store the providers and never call them. Values
 * are fetched only when injectMembers runs: it first rejects a null target, then calls get on each
 * provider in field order. The static inject methods do the same assignment for a single field,
 * using a provider passed as an argument instead of the stored one.
 */
package uz.gals.mobile.splash;

import dagger.MembersInjector;

import javax.inject.Provider;

import uz.gals.android_tv.Utils.AppSharedPreferences;
import uz.gals.android_tv.controller.IMovieDetailsController;
import uz.gals.android_tv.controller.LastPositionController;
import uz.gals.android_tv.controller.MovieDetailsController;
import uz.gals.android_tv.database.DatabaseHelper;

public final class MovieDetailsActivity_MembersInjector implements MembersInjector<MovieDetailsActivity> {
  /**
   * Providers are held rather than values, so every injectMembers call asks them again; whether
   * that yields a new or shared object is up to each provider.
   */
  private final Provider<LastPositionController> lastPositionControllerProvider;

  private final Provider<MovieDetailsController> movieDetailsControllerProvider;

  private final Provider<DatabaseHelper> databaseHelperProvider;

  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  private final Provider<IMovieDetailsController> controllerProvider;

  public MovieDetailsActivity_MembersInjector(
      Provider<LastPositionController> lastPositionControllerProvider,
      Provider<MovieDetailsController> movieDetailsControllerProvider,
      Provider<DatabaseHelper> databaseHelperProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider,
      Provider<IMovieDetailsController> controllerProvider) {
    this.lastPositionControllerProvider = lastPositionControllerProvider;
    this.movieDetailsControllerProvider = movieDetailsControllerProvider;
    this.databaseHelperProvider = databaseHelperProvider;
    this.appSharedPreferencesProvider = appSharedPreferencesProvider;
    this.controllerProvider = controllerProvider;
  }

  /**
   * Returns a new injector over the same five providers; no provider is called here.
   */
  public static MembersInjector<MovieDetailsActivity> create(
      Provider<LastPositionController> lastPositionControllerProvider,
      Provider<MovieDetailsController> movieDetailsControllerProvider,
      Provider<DatabaseHelper> databaseHelperProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider,
      Provider<IMovieDetailsController> controllerProvider) {
    return new MovieDetailsActivity_MembersInjector(lastPositionControllerProvider, movieDetailsControllerProvider, databaseHelperProvider, appSharedPreferencesProvider, controllerProvider);
  }

  @Override
  public void injectMembers(MovieDetailsActivity instance) {
    // A null target throws before any provider is called, so no provider's get runs for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Direct assignment requires these fields to be non-private, which works because the activity
    // sits in this same package.
    instance.lastPositionController = lastPositionControllerProvider.get();
    instance.movieDetailsController = movieDetailsControllerProvider.get();
    instance.databaseHelper = databaseHelperProvider.get();
    instance.appSharedPreferences = appSharedPreferencesProvider.get();
    instance.controller = controllerProvider.get();
  }

  /**
   * Per-field variants check nothing first: for a null instance the provider's get still runs, and
   * the assignment then throws NullPointerException.
   */
  public static void injectLastPositionController(MovieDetailsActivity instance,
      Provider<LastPositionController> lastPositionControllerProvider) {
    instance.lastPositionController = lastPositionControllerProvider.get();
  }

  public static void injectMovieDetailsController(MovieDetailsActivity instance,
      Provider<MovieDetailsController> movieDetailsControllerProvider) {
    instance.movieDetailsController = movieDetailsControllerProvider.get();
  }

  public static void injectDatabaseHelper(MovieDetailsActivity instance,
      Provider<DatabaseHelper> databaseHelperProvider) {
    instance.databaseHelper = databaseHelperProvider.get();
  }

  public static void injectAppSharedPreferences(MovieDetailsActivity instance,
      Provider<AppSharedPreferences> appSharedPreferencesProvider) {
    instance.appSharedPreferences = appSharedPreferencesProvider.get();
  }

  public static void injectController(MovieDetailsActivity instance,
      Provider<IMovieDetailsController> controllerProvider) {
    instance.controller = controllerProvider.get();
  }
}
