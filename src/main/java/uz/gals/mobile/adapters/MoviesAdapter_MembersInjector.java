/*
 * Assigns MoviesAdapter's package-visible context field from a Provider. This can happen through
 * the MembersInjector interface or through the static injectContext helper, and each call asks the
 * provider for a fresh value.
 */
package uz.gals.mobile.adapters;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MoviesAdapter_MembersInjector implements MembersInjector<MoviesAdapter> {
  private final Provider<Context> contextProvider;

  public MoviesAdapter_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<MoviesAdapter> create(Provider<Context> contextProvider) {
    return new MoviesAdapter_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(MoviesAdapter instance) {
    // A null instance is rejected with NullPointerException before the provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.context = contextProvider.get();
  }

  /**
   * Takes the provider directly instead of using the instance field, so no injector object is
   * needed.
   */
  public static void injectContext(MoviesAdapter instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }
}
