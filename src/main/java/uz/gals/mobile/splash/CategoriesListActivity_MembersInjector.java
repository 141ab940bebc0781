/*
 * Sets CategoriesListActivity's adapter and controller fields from two providers through Dagger's
 * MembersInjector contract, and CategoriesListActivity_Factory applies such an injector to each
 * new instance. injectMembers refuses a null instance before touching any provider. The static
 * inject methods each set a single field.
 */
package uz.gals.mobile.splash;

import dagger.MembersInjector;

import javax.inject.Provider;

import uz.gals.android_tv.controller.ICategoryController;
import uz.gals.mobile.adapters.CategoryListAdapter;

public final class CategoriesListActivity_MembersInjector
    implements MembersInjector<CategoriesListActivity> {
  private final Provider<CategoryListAdapter> adapterProvider;

  private final Provider<ICategoryController> controllerProvider;

  public CategoriesListActivity_MembersInjector(
      Provider<CategoryListAdapter> adapterProvider,
      Provider<ICategoryController> controllerProvider) {
    this.adapterProvider = adapterProvider;
    this.controllerProvider = controllerProvider;
  }

  public static MembersInjector<CategoriesListActivity> create(
      Provider<CategoryListAdapter> adapterProvider,
      Provider<ICategoryController> controllerProvider) {
    return new CategoriesListActivity_MembersInjector(adapterProvider, controllerProvider);
  }

  @Override
  public void injectMembers(CategoriesListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Direct assignment from this class requires the activity's fields to be non-private.
    instance.adapter = adapterProvider.get();
    instance.controller = controllerProvider.get();
  }

  public static void injectAdapter(
      CategoriesListActivity instance, Provider<CategoryListAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }

  public static void injectController(
      CategoriesListActivity instance, Provider<ICategoryController> controllerProvider) {
    instance.controller = controllerProvider.get();
  }
}
