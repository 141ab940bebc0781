/*
 * Fills the two @Inject fields of SearchActivity, adapter and controller, from the providers given
 * at construction. injectMembers rejects a null instance with a NullPointerException; otherwise it
 * calls each provider's get once, adapter first. The static injectAdapter and injectController
 * each set one field from a provider passed in per call. The fields are assigned directly, which
 * compiles because they are package-private and this class is in the same package.
 */
package uz.gals.mobile.splash;

import dagger.MembersInjector;

import javax.inject.Provider;

import uz.gals.android_tv.controller.ISearchController;
import uz.gals.mobile.adapters.MoviesAdapter;

public final class SearchActivity_MembersInjector implements MembersInjector<SearchActivity> {
  private final Provider<MoviesAdapter> adapterProvider;

  private final Provider<ISearchController> controllerProvider;

  public SearchActivity_MembersInjector(
      Provider<MoviesAdapter> adapterProvider, Provider<ISearchController> controllerProvider) {
    this.adapterProvider = adapterProvider;
    this.controllerProvider = controllerProvider;
  }

  public static MembersInjector<SearchActivity> create(
      Provider<MoviesAdapter> adapterProvider, Provider<ISearchController> controllerProvider) {
    return new SearchActivity_MembersInjector(adapterProvider, controllerProvider);
  }

  @Override
  public void injectMembers(SearchActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.adapter = adapterProvider.get();
    instance.controller = controllerProvider.get();
  }

  public static void injectAdapter(SearchActivity instance, Provider<MoviesAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }

  public static void injectController(SearchActivity instance, Provider<ISearchController> controllerProvider) {
    instance.controller = controllerProvider.get();
  }
}
