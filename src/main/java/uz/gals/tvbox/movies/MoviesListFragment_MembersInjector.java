/*
 * Fills the moviesController and context fields of a MoviesListFragment from two Dagger providers.
 * injectMembers throws NullPointerException for a null target, then sets both fields. The static
 * helpers each set one field, and create builds an injector from the same two providers. Each
 * assignment asks its provider again, so whether the instances are shared depends on how the
 * providers are scoped.
 */
package uz.gals.tvbox.movies;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import uz.gals.android_tv.controller.MoviesController;

public final class MoviesListFragment_MembersInjector
    implements MembersInjector<MoviesListFragment> {
  private final Provider<MoviesController> moviesControllerProvider;

  private final Provider<Context> contextProvider;

  public MoviesListFragment_MembersInjector(
      Provider<MoviesController> moviesControllerProvider,
      Provider<Context> contextProvider) {
    this.moviesControllerProvider = moviesControllerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public void injectMembers(MoviesListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are package-private and this class is in the same package, which is what lets it
    // assign them directly.
    instance.moviesController = moviesControllerProvider.get();
    instance.context = contextProvider.get();
  }

  public static MembersInjector<MoviesListFragment> create(
      Provider<MoviesController> moviesControllerProvider,
      Provider<Context> contextProvider) {
    return new MoviesListFragment_MembersInjector(
        moviesControllerProvider, contextProvider);
  }

  public static void injectMoviesController(
      MoviesListFragment instance, Provider<MoviesController> moviesControllerProvider) {
    instance.moviesController = moviesControllerProvider.get();
  }

  public static void injectContext(
      MoviesListFragment instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }
}
