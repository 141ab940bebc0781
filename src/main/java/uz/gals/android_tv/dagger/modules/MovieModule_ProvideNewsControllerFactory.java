/*
 * Supplies an INewsController from MovieModule.provideNewsController, passing in the
 * IDatabaseHelper from its provider. Unlike its sibling factories, its dependency is the database
 * helper rather than a concrete controller class.
 */
package uz.gals.android_tv.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uz.gals.android_tv.controller.INewsController;
import uz.gals.android_tv.database.IDatabaseHelper;

public final class MovieModule_ProvideNewsControllerFactory implements Factory<INewsController> {
  private final MovieModule module;

  private final Provider<IDatabaseHelper> databaseHelperProvider;

  public MovieModule_ProvideNewsControllerFactory(
      MovieModule module, Provider<IDatabaseHelper> databaseHelperProvider) {
    this.module = module;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public INewsController get() {
    // Each call fetches the helper again and rejects a null result with NullPointerException and
    // this message.
    return Preconditions.checkNotNull(
        module.provideNewsController(databaseHelperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<INewsController> create(
      MovieModule module, Provider<IDatabaseHelper> databaseHelperProvider) {
    return new MovieModule_ProvideNewsControllerFactory(module, databaseHelperProvider);
  }
}
