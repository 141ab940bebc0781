/*
 * Fills the @Inject context field of a CategoryListAdapter from a Context provider. The instance
 * method injectMembers throws NullPointerException for a null adapter. The static injectContext
 * takes its provider as an argument and makes the same assignment without a null check.
 */
package uz.gals.mobile.adapters;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CategoryListAdapter_MembersInjector implements MembersInjector<CategoryListAdapter> {
  private final Provider<Context> contextProvider;

  public CategoryListAdapter_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<CategoryListAdapter> create(Provider<Context> contextProvider) {
    return new CategoryListAdapter_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(CategoryListAdapter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.context = contextProvider.get();
  }

  public static void injectContext(CategoryListAdapter instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }
}
