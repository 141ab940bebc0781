/*
 * Supplies an ISeriesController by passing the SeriesController from its provider to
 * MovieModule.provideSeriesController. The module and the provider are set once in the
 * constructor, and get() reads both on every call.
 */
package uz.gals.android_tv.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uz.gals.android_tv.controller.ISeriesController;
import uz.gals.android_tv.controller.SeriesController;

public final class MovieModule_ProvideSeriesControllerFactory
    implements Factory<ISeriesController> {
  private final MovieModule module;

  private final Provider<SeriesController> controllerProvider;

  public MovieModule_ProvideSeriesControllerFactory(
      MovieModule module, Provider<SeriesController> controllerProvider) {
    this.module = module;
    this.controllerProvider = controllerProvider;
  }

  @Override
  public ISeriesController get() {
    // When the module method returns null, checkNotNull throws NullPointerException with this
    // message instead of handing null on.
    return Preconditions.checkNotNull(
        module.provideSeriesController(controllerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ISeriesController> create(
      MovieModule module, Provider<SeriesController> controllerProvider) {
    return new MovieModule_ProvideSeriesControllerFactory(module, controllerProvider);
  }
}
