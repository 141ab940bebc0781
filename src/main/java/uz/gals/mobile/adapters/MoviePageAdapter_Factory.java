/*
 * Creates MoviePageAdapter for Dagger. It calls the constructor with a Context from the provider,
 * which also builds the adapter's inflater, and then runs the members injector, which sets the
 * @Inject context field again from its own provider. create() wraps the constructor with the same
 * two dependencies.
 */
package uz.gals.mobile.adapters;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MoviePageAdapter_Factory implements Factory<MoviePageAdapter> {
  private final MembersInjector<MoviePageAdapter> moviePageAdapterMembersInjector;

  private final Provider<Context> contextProvider;

  public MoviePageAdapter_Factory(
      MembersInjector<MoviePageAdapter> moviePageAdapterMembersInjector,
      Provider<Context> contextProvider) {
    this.moviePageAdapterMembersInjector = moviePageAdapterMembersInjector;
    this.contextProvider = contextProvider;
  }

  @Override
  public MoviePageAdapter get() {
    return MembersInjectors.injectMembers(
        moviePageAdapterMembersInjector, new MoviePageAdapter(contextProvider.get()));
  }

  public static Factory<MoviePageAdapter> create(
      MembersInjector<MoviePageAdapter> moviePageAdapterMembersInjector,
      Provider<Context> contextProvider) {
    return new MoviePageAdapter_Factory(moviePageAdapterMembersInjector, contextProvider);
  }
}
