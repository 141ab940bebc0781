/*
 * Assigns the @Inject context field of a MoviePageAdapter from a Context provider. injectMembers
 * throws NullPointerException for a null adapter, while the static injectContext makes the same
 * assignment with the provider passed in and no null check. Only the field changes, so the
 * inflater built in the constructor keeps the constructor's Context.
 */
package uz.gals.mobile.adapters;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MoviePageAdapter_MembersInjector implements MembersInjector<MoviePageAdapter> {
  private final Provider<Context> contextProvider;

  public MoviePageAdapter_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<MoviePageAdapter> create(Provider<Context> contextProvider) {
    return new MoviePageAdapter_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(MoviePageAdapter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.context = contextProvider.get();
  }

  public static void injectContext(MoviePageAdapter instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }
}
