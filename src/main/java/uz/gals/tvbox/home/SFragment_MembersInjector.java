/*
 * Dagger members injector for SFragment. It keeps one Provider per injected field. injectMembers
 * assigns each field of the fragment the value from its provider's get(), in the order controller,
 * helper, context. The static inject helpers set a single field each, and create builds an
 * injector from the three providers.
 */
package uz.gals.tvbox.home;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import uz.gals.android_tv.controller.MoviesController;
import uz.gals.android_tv.database.IDatabaseHelper;

public final class SFragment_MembersInjector implements MembersInjector<SFragment> {
  private final Provider<MoviesController> moviesControllerProvider;

  private final Provider<IDatabaseHelper> helperProvider;

  private final Provider<Context> contextProvider;

  public SFragment_MembersInjector(
      Provider<MoviesController> moviesControllerProvider,
      Provider<IDatabaseHelper> helperProvider,
      Provider<Context> contextProvider) {
    this.moviesControllerProvider = moviesControllerProvider;
    this.helperProvider = helperProvider;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<SFragment> create(
      Provider<MoviesController> moviesControllerProvider,
      Provider<IDatabaseHelper> helperProvider,
      Provider<Context> contextProvider) {
    return new SFragment_MembersInjector(moviesControllerProvider, helperProvider, contextProvider);
  }

  @Override
  public void injectMembers(SFragment instance) {
    // A null instance is rejected before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Writes the fields directly, which needs them to be visible within the package.
    instance.moviesController = moviesControllerProvider.get();
    instance.helper = helperProvider.get();
    instance.context = contextProvider.get();
  }

  /**
   * These per-field helpers skip the null check that injectMembers performs.
   */
  public static void injectMoviesController(
      SFragment instance, Provider<MoviesController> moviesControllerProvider) {
    instance.moviesController = moviesControllerProvider.get();
  }

  public static void injectHelper(
      SFragment instance, Provider<IDatabaseHelper> helperProvider) {
    instance.helper = helperProvider.get();
  }

  public static void injectContext(
      SFragment instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }
}
