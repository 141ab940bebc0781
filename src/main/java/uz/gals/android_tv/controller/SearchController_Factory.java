/*
 * Produces a SearchController by constructing it with the movie service and then letting the
 * members injector set appSharedPreferences. Every get() returns a new, injected controller.
 */
package uz.gals.android_tv.controller;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import uz.gals.android_tv.networking.services.MovieService;

public final class SearchController_Factory implements Factory<SearchController> {
  private final MembersInjector<SearchController> searchControllerMembersInjector;

  private final Provider<MovieService> movieServiceProvider;

  public SearchController_Factory(
      MembersInjector<SearchController> searchControllerMembersInjector,
      Provider<MovieService> movieServiceProvider) {
    this.searchControllerMembersInjector = searchControllerMembersInjector;
    this.movieServiceProvider = movieServiceProvider;
  }

  @Override
  public SearchController get() {
    // The injector runs before the instance is returned. doSearch reads appSharedPreferences, so a
    // controller built only through the constructor would throw there.
    return MembersInjectors.injectMembers(
        searchControllerMembersInjector, new SearchController(movieServiceProvider.get()));
  }

  public static Factory<SearchController> create(
      MembersInjector<SearchController> searchControllerMembersInjector,
      Provider<MovieService> movieServiceProvider) {
    return new SearchController_Factory(searchControllerMembersInjector, movieServiceProvider);
  }
}
