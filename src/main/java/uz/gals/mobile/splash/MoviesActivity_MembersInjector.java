/*
 * Assigns the adapter and controller fields of a MoviesActivity from two stored providers.
 * injectMembers rejects a null target before fetching anything, then calls get once on each
 * provider. The static inject methods each set one field from a provider passed in, with no null
 * check.
 */
package uz.gals.mobile.splash;

import dagger.MembersInjector;

import javax.inject.Provider;

import uz.gals.android_tv.controller.IMovieController;
import uz.gals.mobile.adapters.MoviesAdapter;

public final class MoviesActivity_MembersInjector implements MembersInjector<MoviesActivity> {
  private final Provider<MoviesAdapter> adapterProvider;

  private final Provider<IMovieController> controllerProvider;

  public MoviesActivity_MembersInjector(Provider<MoviesAdapter> adapterProvider,
      Provider<IMovieController> controllerProvider) {
    this.adapterProvider = adapterProvider;
    this.controllerProvider = controllerProvider;
  }

  public static MembersInjector<MoviesActivity> create(Provider<MoviesAdapter> adapterProvider,
      Provider<IMovieController> controllerProvider) {
    return new MoviesActivity_MembersInjector(adapterProvider, controllerProvider);
  }

  @Override
  public void injectMembers(MoviesActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call fetches again, so injecting twice can give a different adapter unless the provider
    // returns the same one.
    instance.adapter = adapterProvider.get();
    instance.controller = controllerProvider.get();
  }

  public static void injectAdapter(MoviesActivity instance, Provider<MoviesAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }

  public static void injectController(MoviesActivity instance,
      Provider<IMovieController> controllerProvider) {
    instance.controller = controllerProvider.get();
  }
}
