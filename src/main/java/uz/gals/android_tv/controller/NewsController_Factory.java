/*
 * Creates a NewsController on each get() by passing the database helper from its provider to the
 * constructor. No fields are injected afterwards.
 */
package uz.gals.android_tv.controller;

import dagger.internal.Factory;

import javax.inject.Provider;

import uz.gals.android_tv.database.IDatabaseHelper;

public final class NewsController_Factory implements Factory<NewsController> {
  private final Provider<IDatabaseHelper> databaseHelperProvider;

  public NewsController_Factory(Provider<IDatabaseHelper> databaseHelperProvider) {
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public NewsController get() {
    // Builds a new controller on every call and asks the provider anew each time.
    return new NewsController(databaseHelperProvider.get());
  }

  public static Factory<NewsController> create(Provider<IDatabaseHelper> databaseHelperProvider) {
    return new NewsController_Factory(databaseHelperProvider);
  }
}
