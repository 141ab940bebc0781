/*
 * Dagger members injector that fills the controller and context fields of MoviesFragment from two
 * providers. injectMembers rejects a null instance, then sets both fields, fetching a value from
 * each provider on every call. The static inject methods each set one field and skip the null
 * check.
 */
package uz.gals.tvbox.movies;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import uz.gals.android_tv.controller.IMovieController;

public final class MoviesFragment_MembersInjector implements MembersInjector<MoviesFragment> {
  private final Provider<IMovieController> controllerProvider;

  private final Provider<Context> contextProvider;

  public MoviesFragment_MembersInjector(
      Provider<IMovieController> controllerProvider, Provider<Context> contextProvider) {
    this.controllerProvider = controllerProvider;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<MoviesFragment> create(
      Provider<IMovieController> controllerProvider, Provider<Context> contextProvider) {
    return new MoviesFragment_MembersInjector(controllerProvider, contextProvider);
  }

  @Override
  public void injectMembers(MoviesFragment instance) {
    if (instance == null) {
      // Checked first, so a null fragment fails with a clear message instead of at the first field
      // write.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.controller = controllerProvider.get();
    instance.context = contextProvider.get();
  }

  public static void injectController(
      MoviesFragment instance, Provider<IMovieController> controllerProvider) {
    instance.controller = controllerProvider.get();
  }

  public static void injectContext(MoviesFragment instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }
}
