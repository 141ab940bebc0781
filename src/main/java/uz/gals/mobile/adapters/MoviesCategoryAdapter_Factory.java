/*
 * Supplies MoviesCategoryAdapter instances to Dagger. get() constructs the adapter with a context
 * from contextProvider and then runs the members injector on it, which assigns the context field a
 * second time. The static create method builds the factory from the injector and the provider.
 */
package uz.gals.mobile.adapters;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MoviesCategoryAdapter_Factory implements Factory<MoviesCategoryAdapter> {
  private final MembersInjector<MoviesCategoryAdapter> moviesCategoryAdapterMembersInjector;

  private final Provider<Context> contextProvider;

  public MoviesCategoryAdapter_Factory(
      MembersInjector<MoviesCategoryAdapter> moviesCategoryAdapterMembersInjector,
      Provider<Context> contextProvider) {
    this.moviesCategoryAdapterMembersInjector = moviesCategoryAdapterMembersInjector;
    this.contextProvider = contextProvider;
  }

  @Override
  public MoviesCategoryAdapter get() {
    // The members injector runs after the constructor, so its provider's context is the one left
    // in the field. The constructor's value is overwritten.
    return MembersInjectors.injectMembers(
        moviesCategoryAdapterMembersInjector, new MoviesCategoryAdapter(contextProvider.get()));
  }

  public static Factory<MoviesCategoryAdapter> create(
      MembersInjector<MoviesCategoryAdapter> moviesCategoryAdapterMembersInjector,
      Provider<Context> contextProvider) {
    return new MoviesCategoryAdapter_Factory(moviesCategoryAdapterMembersInjector, contextProvider);
  }
}
