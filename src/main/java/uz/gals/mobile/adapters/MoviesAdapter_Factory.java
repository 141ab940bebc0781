/*
 * Supplies MoviesAdapter instances to Dagger. get() builds the adapter with a context from
 * contextProvider and then passes it to the members injector, which assigns the context field
 * again. create is the static entry point that wires both dependencies.
 */
package uz.gals.mobile.adapters;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MoviesAdapter_Factory implements Factory<MoviesAdapter> {
  private final MembersInjector<MoviesAdapter> moviesAdapterMembersInjector;

  private final Provider<Context> contextProvider;

  public MoviesAdapter_Factory(
      MembersInjector<MoviesAdapter> moviesAdapterMembersInjector,
      Provider<Context> contextProvider) {
    this.moviesAdapterMembersInjector = moviesAdapterMembersInjector;
    this.contextProvider = contextProvider;
  }

  @Override
  public MoviesAdapter get() {
    // Construction happens first and field injection second, so the context field ends up holding
    // the value from the members injector's own provider, not the one given to the constructor.
    return MembersInjectors.injectMembers(
        moviesAdapterMembersInjector, new MoviesAdapter(contextProvider.get()));
  }

  public static Factory<MoviesAdapter> create(
      MembersInjector<MoviesAdapter> moviesAdapterMembersInjector,
      Provider<Context> contextProvider) {
    return new MoviesAdapter_Factory(moviesAdapterMembersInjector, contextProvider);
  }
}
