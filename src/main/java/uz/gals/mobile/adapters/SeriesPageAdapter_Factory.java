/*
 * Supplies SeriesPageAdapter instances to Dagger. get() constructs the adapter with a context from
 * contextProvider and then runs the members injector, which assigns the context field again. The
 * static create method builds the factory from the injector and the provider.
 */
package uz.gals.mobile.adapters;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SeriesPageAdapter_Factory implements Factory<SeriesPageAdapter> {
  private final MembersInjector<SeriesPageAdapter> seriesPageAdapterMembersInjector;

  private final Provider<Context> contextProvider;

  public SeriesPageAdapter_Factory(
      MembersInjector<SeriesPageAdapter> seriesPageAdapterMembersInjector,
      Provider<Context> contextProvider) {
    this.seriesPageAdapterMembersInjector = seriesPageAdapterMembersInjector;
    this.contextProvider = contextProvider;
  }

  @Override
  public SeriesPageAdapter get() {
    // Field injection runs after construction, so the context field may hold a different value
    // from the one the constructor used to build the inflater.
    return MembersInjectors.injectMembers(
        seriesPageAdapterMembersInjector, new SeriesPageAdapter(contextProvider.get()));
  }

  public static Factory<SeriesPageAdapter> create(
      MembersInjector<SeriesPageAdapter> seriesPageAdapterMembersInjector,
      Provider<Context> contextProvider) {
    return new SeriesPageAdapter_Factory(seriesPageAdapterMembersInjector, contextProvider);
  }
}
