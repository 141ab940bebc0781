/*
 * Assigns MoviesCategoryAdapter's package-visible context field from a Provider. This works
 * through the MembersInjector interface or through the static injectContext helper, and the
 * provider is asked for a value on every call.
 */
package uz.gals.mobile.adapters;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MoviesCategoryAdapter_MembersInjector
    implements MembersInjector<MoviesCategoryAdapter> {
  private final Provider<Context> contextProvider;

  public MoviesCategoryAdapter_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<MoviesCategoryAdapter> create(Provider<Context> contextProvider) {
    return new MoviesCategoryAdapter_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(MoviesCategoryAdapter instance) {
    // Fails fast on a null instance, before the provider is called, by throwing
    // NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.context = contextProvider.get();
  }

  /**
   * Static form that takes the provider as an argument, so the field can be set without building
   * an injector.
   */
  public static void injectContext(
      MoviesCategoryAdapter instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }
}
