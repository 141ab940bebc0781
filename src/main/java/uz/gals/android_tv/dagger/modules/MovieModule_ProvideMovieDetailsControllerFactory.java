/*
 * Supplies an IMovieDetailsController to Dagger. It takes a MovieDetailsController from its
 * provider and passes it through MovieModule.provideMovieDetailsController. The module and the
 * provider are fixed at construction, and each get() asks the provider again without caching a
 * result.
 */
package uz.gals.android_tv.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uz.gals.android_tv.controller.IMovieDetailsController;
import uz.gals.android_tv.controller.MovieDetailsController;

public final class MovieModule_ProvideMovieDetailsControllerFactory
    implements Factory<IMovieDetailsController> {
  private final MovieModule module;

  private final Provider<MovieDetailsController> controllerProvider;

  public MovieModule_ProvideMovieDetailsControllerFactory(
      MovieModule module, Provider<MovieDetailsController> controllerProvider) {
    this.module = module;
    this.controllerProvider = controllerProvider;
  }

  @Override
  public IMovieDetailsController get() {
    // If the module method returns null, checkNotNull throws NullPointerException with this
    // message, so null is never injected.
    return Preconditions.checkNotNull(
        module.provideMovieDetailsController(controllerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point for wiring; it only wraps the two arguments in a new factory.
   */
  public static Factory<IMovieDetailsController> create(
      MovieModule module, Provider<MovieDetailsController> controllerProvider) {
    return new MovieModule_ProvideMovieDetailsControllerFactory(module, controllerProvider);
  }
}
