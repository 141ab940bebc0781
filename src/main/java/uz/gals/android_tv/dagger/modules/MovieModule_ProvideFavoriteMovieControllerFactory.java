/*
 * Feeds MovieModule.provideFavoriteMovieController to Dagger as a Factory: each get() takes an
 * IDatabaseHelper from its provider and has the module build a new FavoriteMovieController around
 * it.
 */
package uz.gals.android_tv.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uz.gals.android_tv.controller.IFavoriteMovieController;
import uz.gals.android_tv.database.IDatabaseHelper;

public final class MovieModule_ProvideFavoriteMovieControllerFactory
    implements Factory<IFavoriteMovieController> {
  private final MovieModule module;

  /**
   * Source of the database helper handed to each new controller.
   */
  private final Provider<IDatabaseHelper> databaseHelperProvider;

  public MovieModule_ProvideFavoriteMovieControllerFactory(
      MovieModule module, Provider<IDatabaseHelper> databaseHelperProvider) {
    this.module = module;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public IFavoriteMovieController get() {
    // Checks the module's result for null; the module constructs a new object each time, so this
    // does not throw.
    return Preconditions.checkNotNull(
        module.provideFavoriteMovieController(databaseHelperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only wraps the constructor; the factory keeps no controller, so every get() builds another.
   */
  public static Factory<IFavoriteMovieController> create(
      MovieModule module, Provider<IDatabaseHelper> databaseHelperProvider) {
    return new MovieModule_ProvideFavoriteMovieControllerFactory(module, databaseHelperProvider);
  }
}
