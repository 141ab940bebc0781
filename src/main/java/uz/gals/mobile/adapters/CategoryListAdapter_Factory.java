/*
 * Builds CategoryListAdapter instances for Dagger. get() first calls the constructor with a
 * Context taken from the provider, then hands the new object to the members injector, which sets
 * the @Inject context field again. create() is a static shortcut to the constructor that takes the
 * same two dependencies.
 */
package uz.gals.mobile.adapters;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CategoryListAdapter_Factory implements Factory<CategoryListAdapter> {
  private final MembersInjector<CategoryListAdapter> categoryListAdapterMembersInjector;

  private final Provider<Context> contextProvider;

  public CategoryListAdapter_Factory(
      MembersInjector<CategoryListAdapter> categoryListAdapterMembersInjector,
      Provider<Context> contextProvider) {
    this.categoryListAdapterMembersInjector = categoryListAdapterMembersInjector;
    this.contextProvider = contextProvider;
  }

  @Override
  public CategoryListAdapter get() {
    // Construction runs first, so the constructor's own Context assignment is made before field
    // injection writes over it.
    return MembersInjectors.injectMembers(
        categoryListAdapterMembersInjector, new CategoryListAdapter(contextProvider.get()));
  }

  public static Factory<CategoryListAdapter> create(
      MembersInjector<CategoryListAdapter> categoryListAdapterMembersInjector,
      Provider<Context> contextProvider) {
    return new CategoryListAdapter_Factory(categoryListAdapterMembersInjector, contextProvider);
  }
}
