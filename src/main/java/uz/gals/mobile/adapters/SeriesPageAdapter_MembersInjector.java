/*
 * Dagger members injector that fills the context field of a SeriesPageAdapter from a Context
 * provider. create wraps a provider in a new injector; injectMembers rejects a null adapter before
 * assigning, while the static injectContext assigns with no null check.
 */
package uz.gals.mobile.adapters;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SeriesPageAdapter_MembersInjector implements MembersInjector<SeriesPageAdapter> {
  private final Provider<Context> contextProvider;

  public SeriesPageAdapter_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<SeriesPageAdapter> create(Provider<Context> contextProvider) {
    return new SeriesPageAdapter_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(SeriesPageAdapter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection makes a fresh get call, so the provider's scoping decides whether adapters
    // share one Context.
    instance.context = contextProvider.get();
  }

  public static void injectContext(SeriesPageAdapter instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }
}
