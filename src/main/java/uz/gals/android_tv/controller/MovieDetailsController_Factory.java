/*
 * Dagger factory that builds a MovieDetailsController: get constructs it with the movie and
 * category services from their providers and then runs the members injector over it. The injector
 * sets those two services again and adds the database helper and preferences, so each get asks the
 * service providers twice.
 */
package uz.gals.android_tv.controller;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import uz.gals.android_tv.networking.services.CategoryService;
import uz.gals.android_tv.networking.services.MovieService;

public final class MovieDetailsController_Factory implements Factory<MovieDetailsController> {
  private final MembersInjector<MovieDetailsController> movieDetailsControllerMembersInjector;

  private final Provider<MovieService> movieServiceProvider;

  private final Provider<CategoryService> categoryServiceProvider;
  public MovieDetailsController_Factory(
      MembersInjector<MovieDetailsController> movieDetailsControllerMembersInjector, 
      Provider<MovieService> movieServiceProvider,
      Provider<CategoryService> categoryServiceProvider) {
    this.movieDetailsControllerMembersInjector = movieDetailsControllerMembersInjector;
    this.movieServiceProvider = movieServiceProvider;
    this.categoryServiceProvider = categoryServiceProvider;
  }

  /**
   * Builds a new controller on every call; this class caches nothing.
   */
  @Override
  public MovieDetailsController get() {
    return MembersInjectors.injectMembers(
        movieDetailsControllerMembersInjector,
        new MovieDetailsController(movieServiceProvider.get(), categoryServiceProvider.get()));
  }

  /**
   * Static entry point that Dagger's component code uses; it just stores the three arguments.
   */
  public static Factory<MovieDetailsController> create(
      MembersInjector<MovieDetailsController> movieDetailsControllerMembersInjector, 
      Provider<MovieService> movieServiceProvider,
      Provider<CategoryService> categoryServiceProvider) {
    return new MovieDetailsController_Factory(
        movieDetailsControllerMembersInjector, movieServiceProvider, categoryServiceProvider);
  }
}
