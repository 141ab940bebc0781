/*
 * Fills FavoriteMoviesFragment's injected context and controller from providers. injectMembers
 * sets context first and then controller, writing directly into the fragment's package-visible
 * fields. The static methods each set one of those fields on its own.
 */
package uz.gals.mobile.splash.fragments;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import uz.gals.android_tv.controller.IFavoriteMovieController;

public final class FavoriteMoviesFragment_MembersInjector
    implements MembersInjector<FavoriteMoviesFragment> {
  private final Provider<Context> contextProvider;

  private final Provider<IFavoriteMovieController> controllerProvider;

  public FavoriteMoviesFragment_MembersInjector(
      Provider<Context> contextProvider,
      Provider<IFavoriteMovieController> controllerProvider) {
    this.contextProvider = contextProvider;
    this.controllerProvider = controllerProvider;
  }

  public static MembersInjector<FavoriteMoviesFragment> create(
      Provider<Context> contextProvider,
      Provider<IFavoriteMovieController> controllerProvider) {
    return new FavoriteMoviesFragment_MembersInjector(contextProvider, controllerProvider);
  }

  @Override
  public void injectMembers(FavoriteMoviesFragment instance) {
    // Null is rejected with NullPointerException before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Values are fetched anew on every call, so whether fragments share one controller depends on
    // the provider's scope.
    instance.context = contextProvider.get();
    instance.controller = controllerProvider.get();
  }

  public static void injectContext(
      FavoriteMoviesFragment instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }

  public static void injectController(
      FavoriteMoviesFragment instance,
      Provider<IFavoriteMovieController> controllerProvider) {
    instance.controller = controllerProvider.get();
  }
}
