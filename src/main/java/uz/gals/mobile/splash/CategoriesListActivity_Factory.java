/*
 * Builds CategoriesListActivity instances for Dagger. Each get() constructs a new activity with
 * the no-argument constructor and hands it to the stored members injector, which fills its adapter
 * and controller fields before the activity is returned.
 */
package uz.gals.mobile.splash;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class CategoriesListActivity_Factory implements Factory<CategoriesListActivity> {
  private final MembersInjector<CategoriesListActivity> categoriesListActivityMembersInjector;

  public CategoriesListActivity_Factory(
      MembersInjector<CategoriesListActivity> categoriesListActivityMembersInjector) {
    this.categoriesListActivityMembersInjector = categoriesListActivityMembersInjector;
  }

  @Override
  public CategoriesListActivity get() {
    // MembersInjectors.injectMembers returns the same instance it was given, after injection.
    return MembersInjectors.injectMembers(
        categoriesListActivityMembersInjector, new CategoriesListActivity());
  }

  public static Factory<CategoriesListActivity> create(
      MembersInjector<CategoriesListActivity> categoriesListActivityMembersInjector) {
    return new CategoriesListActivity_Factory(categoriesListActivityMembersInjector);
  }
}
