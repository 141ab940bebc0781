/*
 * Dagger MembersInjector that fills MFragment's three @Inject fields from providers, which is why
 * those fields are not private. injectMembers rejects a null instance, then calls each provider's
 * get once, in the order helper, context, moviesController. Each static inject method sets a
 * single field from the provider it is given. Whether get returns a shared object or a new one
 * depends on the provider, not on this class.
 */
package uz.gals.tvbox.home;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import uz.gals.android_tv.controller.MoviesController;
import uz.gals.android_tv.database.IDatabaseHelper;

public final class MFragment_MembersInjector implements MembersInjector<MFragment> {
  private final Provider<IDatabaseHelper> helperProvider;

  private final Provider<Context> contextProvider;

  private final Provider<MoviesController> moviesControllerProvider;

  public MFragment_MembersInjector(
      Provider<IDatabaseHelper> helperProvider,
      Provider<Context> contextProvider,
      Provider<MoviesController> moviesControllerProvider) {
    this.helperProvider = helperProvider;
    this.contextProvider = contextProvider;
    this.moviesControllerProvider = moviesControllerProvider;
  }

  public static MembersInjector<MFragment> create(
      Provider<IDatabaseHelper> helperProvider,
      Provider<Context> contextProvider,
      Provider<MoviesController> moviesControllerProvider) {
    return new MFragment_MembersInjector(helperProvider, contextProvider, moviesControllerProvider);
  }

  @Override
  public void injectMembers(MFragment instance) {
    // Fails fast on null before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }

    instance.helper = helperProvider.get();

    instance.context = contextProvider.get();

    instance.moviesController = moviesControllerProvider.get();
  }

  public static void injectHelper(MFragment instance,
      Provider<IDatabaseHelper> helperProvider) {
    instance.helper = helperProvider.get();
  }

  public static void injectContext(MFragment instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }

  public static void injectMoviesController(MFragment instance,
      Provider<MoviesController> moviesControllerProvider) {
    instance.moviesController = moviesControllerProvider.get();
  }
}
