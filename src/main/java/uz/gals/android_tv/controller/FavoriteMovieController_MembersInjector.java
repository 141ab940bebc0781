/*
 * Sets the database helper field of a FavoriteMovieController from a stored Provider.
 * injectMembers first rejects a null target with a descriptive NullPointerException, then calls
 * get(). The static injectDatabaseHelper makes the same assignment without that check. The
 * constructor and create only keep the provider.
 */
package uz.gals.android_tv.controller;

import dagger.MembersInjector;

import javax.inject.Provider;

import uz.gals.android_tv.database.IDatabaseHelper;

public final class FavoriteMovieController_MembersInjector implements MembersInjector<FavoriteMovieController> {
  private final Provider<IDatabaseHelper> databaseHelperProvider;

  public FavoriteMovieController_MembersInjector(Provider<IDatabaseHelper> databaseHelperProvider) {
    this.databaseHelperProvider = databaseHelperProvider;
  }

  public static MembersInjector<FavoriteMovieController> create(
      Provider<IDatabaseHelper> databaseHelperProvider) {
    return new FavoriteMovieController_MembersInjector(databaseHelperProvider);
  }

  @Override
  public void injectMembers(FavoriteMovieController instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.databaseHelper = databaseHelperProvider.get();
  }

  public static void injectDatabaseHelper(FavoriteMovieController instance,
      Provider<IDatabaseHelper> databaseHelperProvider) {
    instance.databaseHelper = databaseHelperProvider.get();
  }
}
