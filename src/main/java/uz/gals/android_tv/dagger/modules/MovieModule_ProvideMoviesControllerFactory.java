/*
 * Supplies an IMovieController by passing the MoviesController from its provider to
 * MovieModule.provideMoviesController. The factory stores nothing beyond its two constructor
 * arguments, so every get() call goes through the provider and the module again.
 */
package uz.gals.android_tv.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uz.gals.android_tv.controller.IMovieController;
import uz.gals.android_tv.controller.MoviesController;

public final class MovieModule_ProvideMoviesControllerFactory implements Factory<IMovieController> {
  private final MovieModule module;

  private final Provider<MoviesController> controllerProvider;

  public MovieModule_ProvideMoviesControllerFactory(
      MovieModule module, Provider<MoviesController> controllerProvider) {
    this.module = module;
    this.controllerProvider = controllerProvider;
  }

  @Override
  public IMovieController get() {
    // A null from provideMoviesController becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideMoviesController(controllerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IMovieController> create(
      MovieModule module, Provider<MoviesController> controllerProvider) {
    return new MovieModule_ProvideMoviesControllerFactory(module, controllerProvider);
  }
}
