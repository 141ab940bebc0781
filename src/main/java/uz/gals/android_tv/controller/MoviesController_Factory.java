/*
 * Dagger factory that builds a MoviesController: get constructs it with the movie, category and
 * channel services from their providers and then passes it through the members injector, which
 * sets its @Inject fields, such as databaseHelper and appSharedPreferences. Until that injection
 * has run, both fields are null, so the controller must come from this factory or another path
 * that injects its members.
 */
package uz.gals.android_tv.controller;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import uz.gals.android_tv.networking.services.CategoryService;
import uz.gals.android_tv.networking.services.ChannelService;
import uz.gals.android_tv.networking.services.MovieService;

public final class MoviesController_Factory implements Factory<MoviesController> {
  private final MembersInjector<MoviesController> moviesControllerMembersInjector;

  private final Provider<MovieService> serviceProvider;

  private final Provider<CategoryService> categoryServiceProvider;

  private final Provider<ChannelService> channelServiceProvider;

  public MoviesController_Factory(
      MembersInjector<MoviesController> moviesControllerMembersInjector, 
      Provider<MovieService> serviceProvider, 
      Provider<CategoryService> categoryServiceProvider, 
      Provider<ChannelService> channelServiceProvider) {
    this.moviesControllerMembersInjector = moviesControllerMembersInjector;
    this.serviceProvider = serviceProvider;
    this.categoryServiceProvider = categoryServiceProvider;
    this.channelServiceProvider = channelServiceProvider;
  }

  /**
   * Builds a new controller on every call; the static lastCall is still shared among all of them.
   */
  @Override
  public MoviesController get() {
    return MembersInjectors.injectMembers(
        moviesControllerMembersInjector,
        new MoviesController(
            serviceProvider.get(), categoryServiceProvider.get(), channelServiceProvider.get()));
  }

  /**
   * Static entry point for Dagger's component code; it just stores the injector and the three
   * providers.
   */
  public static Factory<MoviesController> create(
      MembersInjector<MoviesController> moviesControllerMembersInjector, 
      Provider<MovieService> serviceProvider, 
      Provider<CategoryService> categoryServiceProvider, 
      Provider<ChannelService> channelServiceProvider) {
    return new MoviesController_Factory(
        moviesControllerMembersInjector,
        serviceProvider,
        categoryServiceProvider,
        channelServiceProvider);
  }
}
